/*
 * Returns the app's picture folder, on external app storage when available or else internal
 * storage, and creates it when missing.
 */
package com.zenbefen.android.factory.util.file;

import android.content.Context;

import java.io.File;

public class StorageUtils {
	/** The app's picture folder, ending in a separator. */
	public static String getPath(Context context) {
		File dir = context.getExternalFilesDir("pictures");
		if (dir == null) dir = new File(context.getFilesDir(), "pictures");
		if (!dir.exists()) dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}
}
