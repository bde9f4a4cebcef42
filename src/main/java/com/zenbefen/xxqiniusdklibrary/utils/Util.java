package com.zenbefen.xxqiniusdklibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Util {
	/** URL-safe Base64 (no wrapping) of the text's UTF-8 bytes: a key usable in paths and file names. */
	public static String urlsafeBase64(String text) {
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
	}
}
