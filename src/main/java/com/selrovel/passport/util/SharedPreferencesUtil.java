/*
 * Process-wide holder of one private preferences file, created on the first getInstance call;
 * later calls return that holder and ignore their context. Values are strings only, missing keys
 * read as null, and writes use apply, so the disk write happens in the background.
 */
package com.selrovel.passport.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The passport's own preferences ("zb_passport").
 */
public final class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;

    private final SharedPreferences preferences;

    private SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences("zb_passport", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
