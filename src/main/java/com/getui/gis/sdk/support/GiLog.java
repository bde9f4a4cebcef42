/*
 * Logs messages to logcat under tag and always forwards them to GiLogger; debug text reaches
 * logcat only when debugEnabled is true, while errors always do.
 */
package com.getui.gis.sdk.support;

public final class GiLog {

    public static boolean debugEnabled;
    public static String tag = "GI-DebugMode";

    public static void logDebug(String message) {
        if (debugEnabled) {
            android.util.Log.d(tag, "--- " + safeString(message) + " ---");
        }
        GiLogger.debug(safeString(message));
    }

    public static void logError(String message, Throwable throwable) {
        // throwable must not be null, because toString is called on it before any null check.
        String content = message + throwable.toString();
        android.util.Log.e(tag, "--- " + safeString(content) + " ---");
        GiLogger.error(safeString(content), throwable);
    }

    private static String safeString(String text) {
        return text != null ? text : "null";
    }
}
