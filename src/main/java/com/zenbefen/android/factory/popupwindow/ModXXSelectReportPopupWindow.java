/*
 * Builds one text row per entry of the xx_report_reasons array, numbered from 1, and a final
 * cancel row numbered 0. A tap on a reason goes to OnSelectedListener with its number and text;
 * the window stays open, so the caller closes it with dismissPopupWindow. Cancel closes it
 * directly.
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

/** The report reasons at the bottom of the screen; a reason is reported as its position (1-6) and text. */
public class ModXXSelectReportPopupWindow extends PopupWindow {
	private final Context mContext;
	private OnSelectedListener listener;

	public interface OnSelectedListener {
		void OnReportSelected(View v, int position, String content);
	}

	public ModXXSelectReportPopupWindow(Context context) {
		super(context);
		mContext = context;
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.WHITE);
		String[] reasons = context.getResources().getStringArray(R.array.xx_report_reasons);
		// Positions start at 1 because 0 is reserved for the cancel row added next.
		for (int i = 0; i < reasons.length; i++) list.addView(item(reasons[i], i + 1));
		list.addView(item(context.getString(R.string.xx_report_cancel), 0));
		setContentView(list);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setFocusable(true);
		setOutsideTouchable(true);
	}

	private View item(final String text, final int position) {
		TextView item = new TextView(mContext);
		item.setText(text);
		item.setGravity(Gravity.CENTER);
		int pad = Util.dip2px(12);
		item.setPadding(pad, pad, pad, pad);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Position 0 is the cancel row; it only closes the window and never reaches the
				// listener.
				if (position == 0) dismissPopupWindow();
				else if (listener != null) listener.OnReportSelected(v, position, text);
			}
		});
		return item;
	}

	public void setOnSelectedListener(OnSelectedListener listener) {
		this.listener = listener;
	}

	public void showPopupWindow(View parent) {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void dismissPopupWindow() {
		// The check makes a call on a closed window do nothing.
		if (isShowing()) dismiss();
	}
}
