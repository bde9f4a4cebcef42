/*
 * Extends the live top bar with a right-aligned row of two buttons built in code, a function
 * button and a close button. Both share one click handler: close calls closeVideo and the other
 * button calls anchorFunc on the listener set through setHorTopListener. Clicks before a listener
 * is set do nothing.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenbefen.android.factory.listeners.XXHorTopFuncListener;
import com.zenbefen.android.factory.listeners.XXTopInformationListener;
import com.zenbefen.android.factory.util.Util;

/** The landscape host's top bar: the live top bar plus a function button and a close button. */
public class ModXingXiuLiveHorTopView extends ModXingXiuLiveTopView {
	public ImageView iv_live_host_tab;
	public ImageView iv_live_close;
	private XXHorTopFuncListener horTopListener;

	public ModXingXiuLiveHorTopView(Context context, boolean isPush, String anchorId, String roomId) {
		super(context, isPush, "0", anchorId, roomId);
		LinearLayout buttons = new LinearLayout(context);
		// dip2px converts 36 dp to pixels for the device density; the result is both the width and
		// the height of each button.
		int size = Util.dip2px(36);
		iv_live_host_tab = new ImageView(context);
		iv_live_host_tab.setImageResource(android.R.drawable.ic_menu_manage);
		buttons.addView(iv_live_host_tab, new LinearLayout.LayoutParams(size, size));
		iv_live_close = new ImageView(context);
		iv_live_close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		buttons.addView(iv_live_close, new LinearLayout.LayoutParams(size, size));
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pins the button row to the right edge of the bar.
		lp.addRule(ALIGN_PARENT_RIGHT);
		addView(buttons, lp);
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (horTopListener == null) return;
				// Anything but the close button counts as the function button.
				if (v == iv_live_close) horTopListener.closeVideo();
				else horTopListener.anchorFunc();
			}
		};
		iv_live_host_tab.setOnClickListener(click);
		iv_live_close.setOnClickListener(click);
	}

	public void setHorTopListener(XXHorTopFuncListener listener) {
		// One listener object may fill both roles, top-bar buttons and the information callbacks
		// below.
		this.horTopListener = listener;
		// the same screen also opens the user cards of the room
		if (listener instanceof XXTopInformationListener) setInformationListener((XXTopInformationListener) listener);
	}
}
