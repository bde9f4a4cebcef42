package com.zenbefen.android.factory.widget;

import android.content.Context;
import android.widget.Toast;

/** The module's toast; the last argument is a style code (0 plain, others tell success / failure), shown as a short toast. */
public class CustomToast {

	public static void showToast(Context context, String text, int style) {
		if (context == null || text == null) return;
		Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
				text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId, int style) {
		if (context == null) return;
		showToast(context, context.getString(resId), style);
	}
}
