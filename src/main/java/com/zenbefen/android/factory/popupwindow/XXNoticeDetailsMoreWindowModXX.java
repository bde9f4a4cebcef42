/*
 * A small white two-row popup menu, sized to its content and placed at coordinates fixed at
 * construction. The first row reports onEdit and the second reports onCancel, to the listener set
 * at the time of the tap.
 */
package com.zenbefen.android.factory.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.xxlivebase.R;

/** The "more" menu of a notice of one's own, at a screen position: edit or revoke. */
public class XXNoticeDetailsMoreWindowModXX extends PopupWindow {
	/**
	 * show uses these offsets with NO_GRAVITY, so they place the popup's top-left corner relative
	 * to the top-left of the anchor's window.
	 */
	private final int x;
	private final int y;
	private OnEventClickListener listener;

	public interface OnEventClickListener {
		void onEdit();

		void onCancel();
	}

	public XXNoticeDetailsMoreWindowModXX(Context context, int x, int y) {
		super(context);
		this.x = x;
		this.y = y;
		LinearLayout menu = new LinearLayout(context);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(Color.WHITE);
		menu.addView(item(context, R.string.xx_notice_edit, true));
		menu.addView(item(context, R.string.xx_notice_revoke, false));
		setContentView(menu);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
		setOutsideTouchable(true);
	}

	/**
	 * edit chooses the callback: true for the edit row, false for the revoke row, which reports
	 * onCancel. A tap with no listener does nothing. The menu stays open after a tap unless the
	 * listener dismisses it.
	 */
	private View item(Context context, int text, final boolean edit) {
		TextView item = new TextView(context);
		item.setText(text);
		int pad = Util.dip2px(12);
		item.setPadding(pad, pad, pad, pad);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener == null) return;
				if (edit) listener.onEdit();
				else listener.onCancel();
			}
		});
		return item;
	}

	public void setOnEventClickListener(OnEventClickListener listener) {
		this.listener = listener;
	}

	/** Shows the menu at the position given at construction. */
	public void show(View anchor) {
		showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
	}
}
