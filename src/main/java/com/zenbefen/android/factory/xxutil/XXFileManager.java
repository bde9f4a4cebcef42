package com.zenbefen.android.factory.xxutil;

import com.zenbefen.android.factory.base.BaseApplication;

import java.io.File;

/** Files of the live module: a temp folder (in the app's cache) for photos being cropped. */
public class XXFileManager {
	private static final XXFileManager INSTANCE = new XXFileManager();

	public static XXFileManager get() {
		return INSTANCE;
	}

	public File getTempFolder() {
		File folder = new File(BaseApplication.getInstance().getCacheDir(), "xx_temp");
		if (!folder.exists()) folder.mkdirs();
		return folder;
	}
}
