/*
 * Keeps one process-wide instance over a private preferences file. Writes go through apply, so
 * they are stored in the background while later reads already see the new value.
 */
package com.zenbefen.android.factory.util.file;

import android.content.Context;
import android.content.SharedPreferences;

/** Text settings of the module, kept in one preferences file. */
public class SharedPreferenceService {
	private static SharedPreferenceService instance;
	private final SharedPreferences prefs;

	private SharedPreferenceService(Context context) {
		// The application context is used, so the singleton does not hold on to the first caller's
		// activity.
		prefs = context.getApplicationContext().getSharedPreferences("zenbefen_settings", Context.MODE_PRIVATE);
	}

	public static synchronized SharedPreferenceService getInstance(Context context) {
		// The context passed to later calls is ignored.
		if (instance == null) instance = new SharedPreferenceService(context);
		return instance;
	}

	public void put(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void put(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public int get(String key, int def) {
		return prefs.getInt(key, def);
	}

	public String get(String key, String def) {
		return prefs.getString(key, def);
	}
}
