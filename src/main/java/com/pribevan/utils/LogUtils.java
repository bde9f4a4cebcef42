package com.pribevan.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "xsb";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
