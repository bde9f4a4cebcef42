/*
 * Builds a full-width bottom popup whose rows are the strings of an array resource, and turns a
 * row tap into a position callback. The static setUp does the layout and popup settings, and the
 * video picker shares it. The constructor gives setUp a handler that passes each tap to whatever
 * listener is set at that moment. So setOnSelectedListener may be called before or after
 * construction, and a tap with no listener set is dropped.
 */
package com.zenbefen.android.factory.popupwindow;

import android.app.Activity;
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

/** Where a picture comes from, at the bottom of the screen: 0 camera, 1 gallery, 2 cancel. */
public class SelectPicturePopupWindow extends PopupWindow {
	/**
	 * Null until setOnSelectedListener is called; it is read on every tap.
	 */
	private OnSelectedListener listener;

	public interface OnSelectedListener {
		void OnSelected(View v, int position);
	}

	public SelectPicturePopupWindow(Context context) {
		this(context, R.array.xx_select_picture);
	}

	protected SelectPicturePopupWindow(Context context, int items) {
		super(context);
		setUp(this, context, items, new OnSelectedListener() {
			@Override
			public void OnSelected(View v, int position) {
				if (listener != null) listener.OnSelected(v, position);
			}
		});
	}

	/** Fills a bottom popup with the items; a tap reports the item's position. */
	static void setUp(PopupWindow popup, Context context, int items, final OnSelectedListener handler) {
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.WHITE);
		// A row's position is its index in this array, so reordering the resource changes what
		// each position means to listeners.
		String[] texts = context.getResources().getStringArray(items);
		for (int i = 0; i < texts.length; i++) {
			// Copied into a final local so each click listener keeps its own index; for example,
			// the third row always reports 2.
			final int position = i;
			TextView item = new TextView(context);
			item.setText(texts[i]);
			item.setGravity(Gravity.CENTER);
			int pad = Util.dip2px(12);
			item.setPadding(pad, pad, pad, pad);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handler.OnSelected(v, position);
				}
			});
			list.addView(item);
		}
		popup.setContentView(list);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Focusable lets the popup take key events, so the back key closes it; with
		// outside-touchable set as well, a tap outside closes it too.
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
	}

	public void setOnSelectedListener(OnSelectedListener listener) {
		this.listener = listener;
	}

	public void showPopupWindow(Activity activity, View parent) {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void dismissPopupWindow() {
		if (isShowing()) dismiss();
	}
}
