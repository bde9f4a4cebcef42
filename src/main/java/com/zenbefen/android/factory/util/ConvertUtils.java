package com.zenbefen.android.factory.util;

import java.math.BigDecimal;

/** Lenient conversions of configuration and server text. */
public class ConvertUtils {

	/** "1" or "true" (any case) is true; null or anything else is false. */
	public static boolean toBoolean(String value) {
		return toBoolean(value, false);
	}

	public static boolean toBoolean(String value, boolean def) {
		if (value == null || value.trim().length() == 0) return def;
		String v = value.trim();
		return "1".equals(v) || "true".equalsIgnoreCase(v);
	}

	public static int toInt(String value) {
		return toInt(value, 0);
	}

	public static int toInt(String value, int def) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			try {
				return (int) Double.parseDouble(value.trim());
			} catch (Exception e2) {
				return def;
			}
		}
	}

	public static float toFloat(String value) {
		return toFloat(value, 0f);
	}

	public static float toFloat(String value, float def) {
		try {
			return Float.parseFloat(value.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/** value rounded half-up to scale decimals. */
	public static float round(float value, int scale) {
		return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
