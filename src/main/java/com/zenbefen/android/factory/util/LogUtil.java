/*
 * Sends error and debug messages to the Android log under one shared tag.
 */
package com.zenbefen.android.factory.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "zenbefen";

	public static void e(String msg) {
		// A null message is logged as the text "null".
		Log.e(TAG, String.valueOf(msg));
	}

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}
}
