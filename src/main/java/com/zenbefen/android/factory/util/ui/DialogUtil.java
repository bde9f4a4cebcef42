package com.zenbefen.android.factory.util.ui;

import android.app.ProgressDialog;
import android.content.Context;

/** One progress message at a time (a new one replaces the shown one). */
public class DialogUtil {
	private static ProgressDialog dialog;

	public static void showProgress(Context context, String message, boolean cancelable) {
		if (dialog != null && dialog.isShowing() && dialog.getContext() == context) {
			dialog.setMessage(message);
			dialog.setCancelable(cancelable);
			return;
		}
		dismissProgress();
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	public static void dismissProgress() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (RuntimeException e) {
				// window already gone
			}
			dialog = null;
		}
	}
}
