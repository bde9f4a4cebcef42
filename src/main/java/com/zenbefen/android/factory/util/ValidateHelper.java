package com.zenbefen.android.factory.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenbefen.android.factory.widget.CustomToast;

import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * Checks of server answers. An answer is invalid when it is empty, "null", "[]" / "{}", or a JSON
 * object carrying ErrorCode / ErrorText (the platform's error form; ErrorText "SUCCESS" is its success) or
 * error_code / error_message (the live-show server's).
 */
public class ValidateHelper {
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** Checks the answer and, when it is invalid, toasts the server's error text. */
	public static boolean isValidData(Context context, String data) {
		return isValidData(context, data, true);
	}

	public static boolean isValidData(Context context, String data, boolean showToast) {
		String error = errorOf(data);
		if (error == null) return true;
		if (showToast && context != null && error.length() > 0) CustomToast.showToast(context, error, 0);
		return false;
	}

	/** The check without a toast. */
	public static boolean isHogeValidData(Context context, String data) {
		return errorOf(data) == null;
	}

	/** Toasts the error text of a failed answer (or the failure message itself). */
	public static void showFailureError(Context context, String data) {
		String error = errorOf(data);
		if (context != null) CustomToast.showToast(context, TextUtils.isEmpty(error) ? "网络异常，请稍后重试" : error, 0);
	}

	public static boolean isMobileNO(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/** null when valid, else the error text ("" when it has none). */
	private static String errorOf(String data) {
		if (data == null) return "";
		String t = data.trim();
		if (t.isEmpty() || "null".equals(t) || "[]".equals(t) || "{}".equals(t)) return "";
		if (t.startsWith("{")) {
			try {
				JSONObject object = new JSONObject(t);
				if ((object.has("ErrorCode") || object.has("ErrorText")) && !"SUCCESS".equals(object.optString("ErrorText")))
					return object.optString("ErrorText", "");
				if (object.has("error_code") || object.has("error_message")) return object.optString("error_message", "");
			} catch (Exception e) {
				return null;
			}
		} else if (!t.startsWith("[")) {
			// plain text that is no JSON: the failure message itself
			return t;
		}
		return null;
	}
}
