/*
 * Shows the same bottom popup as the picture picker, filled by SelectPicturePopupWindow.setUp from
 * the video array resource. The inner handler passes each tap to the OnVideoSelectedListener set
 * at that moment and drops the tap when none is set.
 */
package com.zenbefen.android.factory.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.zenbefen.android.factory.xxlivebase.R;

/** Where a video comes from, at the bottom of the screen: 0 record, 1 pick from storage, 2 cancel. */
public class SelectVideoPopupWindow extends PopupWindow {
	private OnVideoSelectedListener listener;

	public interface OnVideoSelectedListener {
		void OnVideoSelected(View v, int position);
	}

	public SelectVideoPopupWindow(Context context) {
		super(context);
		// Reuses the picture picker's layout, so the rows look and close the same way in both
		// pickers.
		SelectPicturePopupWindow.setUp(this, context, R.array.xx_select_video, new SelectPicturePopupWindow.OnSelectedListener() {
			@Override
			public void OnSelected(View v, int position) {
				if (listener != null) listener.OnVideoSelected(v, position);
			}
		});
	}

	public void setOnSelectedListener(OnVideoSelectedListener listener) {
		this.listener = listener;
	}

	public void showPopupWindow(View parent) {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void dismissPopupWindow() {
		if (isShowing()) dismiss();
	}
}
