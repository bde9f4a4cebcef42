/*
 * Shows a text through CustomToast, passing 0 as its third argument.
 */
package com.zenbefen.android.factory.util.ui;

import android.content.Context;

import com.zenbefen.android.factory.widget.CustomToast;

public class ToastUtil {
	public static void showToast(Context context, String text) {
		CustomToast.showToast(context, text, 0);
	}
}
