/*
 * Writes info, debug and error lines to Logcat under one fixed tag; String.valueOf turns a null
 * message into the text "null" before it reaches Log.
 */
package com.selrovel.passport.util;

import android.util.Log;

/**
 * Passport log lines under the tag "ZbPassport".
 */
public final class Logger {

    private static final String TAG = "ZbPassport";

    private Logger() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
