/*
 * Thin wrappers over android.util.Log that print only while UIUtils.isDebug() is true. Each level
 * comes in two forms: one uses the shared tag and one takes the tag as an argument. initTag sets
 * the shared tag from the app_name string resource.
 */
package com.selrovel.core.utils;

import android.content.Context;
import android.util.Log;

import com.selrovel.core.R;

public class LogUtils {

    /**
     * Stays null until initTag runs with a non-null context. A null context leaves any earlier tag
     * unchanged.
     */
    private static String tag;

    public static void initTag(Context context) {
        if (context == null) {
            return;
        }
        tag = context.getString(R.string.app_name);
    }

    private LogUtils() {
    }

    public static void verbose(String message) {
        if (UIUtils.isDebug())
            Log.v(tag, message);
    }

    public static void verboseWithTag(String tag, String message) {
        if (UIUtils.isDebug())
            Log.v(tag, message);
    }

    public static void debug(String message) {
        if (UIUtils.isDebug())
            Log.d(tag, message);
    }

    public static void debugWithTag(String tag, String message) {
        if (UIUtils.isDebug())
            Log.d(tag, message);
    }

    public static void info(String message) {
        if (UIUtils.isDebug())
            Log.i(tag, message);
    }

    public static void infoWithTag(String tag, String message) {
        if (UIUtils.isDebug())
            Log.i(tag, message);
    }

    public static void warn(String message) {
        if (UIUtils.isDebug())
            Log.w(tag, message);
    }

    public static void warnWithTag(String tag, String message) {
        if (UIUtils.isDebug())
            Log.w(tag, message);
    }

    public static void error(String message) {
        if (UIUtils.isDebug())
            Log.e(tag, message);
    }

    public static void errorWithTag(String tag, String message) {
        if (UIUtils.isDebug())
            Log.e(tag, message);
    }
}
