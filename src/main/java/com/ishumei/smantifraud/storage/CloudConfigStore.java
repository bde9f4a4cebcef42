/*
 * Persists a config string, plus a user-data string with an expiry timestamp, in one private
 * SharedPreferences file. User data is returned only while its saved expiry lies ahead of the
 * system clock. The data and its expiry are written by separate calls, and every writer uses
 * apply, so writes complete asynchronously.
 */
package com.ishumei.smantifraud.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class CloudConfigStore {
    private static final String PREFS_NAME = "cloudms.conf";
    private static final String KEY_CONF = "conf";
    private static final String KEY_DATA = "ud";
    /**
     * Holds epoch milliseconds, compared against System.currentTimeMillis.
     */
    private static final String KEY_EXPIRY = "uet";

    public static void setConfig(Context context, String config) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_CONF, config);
        editor.apply();
    }

    public static String getConfig(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_CONF, null);
    }

    public static String getUserData(Context context) {
        try {
            // With a stored expiry of 1000 and a current time of 1500, this returns null without
            // reading the data.
            if (isExpired(context)) {
                return null;
            }
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_DATA, null);
        } catch (Throwable unused) {
            // Any failure gives null, the same result as absent or expired data.
            return null;
        }
    }

    public static void setExpiry(Context context, long expiry) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            editor.putLong(KEY_EXPIRY, expiry);
            editor.apply();
        } catch (Throwable unused) {
        }
    }

    public static void setUserData(Context context, String userData) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            editor.putString(KEY_DATA, userData);
            editor.apply();
        } catch (Throwable unused) {
        }
    }

    // A missing expiry time (-1) counts as expired.
    public static boolean isExpired(Context context) {
        try {
            long expiry = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_EXPIRY, -1L);
            // Equal times count as unexpired; a failed read also falls through to false.
            if (System.currentTimeMillis() > expiry) {
                return true;
            }
        } catch (Throwable unused) {
        }
        return false;
    }
}
