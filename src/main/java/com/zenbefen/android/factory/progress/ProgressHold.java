/*
 * Keeps at most one non-cancelable progress dialog in a static field; showing a new message first
 * dismisses the old one.
 */
package com.zenbefen.android.factory.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/** One blocking progress message at a time (upload, reconnect...). */
public class ProgressHold {
	private static ProgressDialog dialog;

	public static void showLoading(Context context, String message) {
		hideLoading();
		// A finishing activity gets no dialog, and the previous one has already been hidden, so
		// nothing is shown.
		if (context instanceof Activity && ((Activity) context).isFinishing()) return;
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void hideLoading() {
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
