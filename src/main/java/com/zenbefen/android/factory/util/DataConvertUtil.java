package com.zenbefen.android.factory.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Formatting of times shown in lists and timers. */
public class DataConvertUtil {

	public static String timestampToString(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	public static String getNowTime(String pattern) {
		return timestampToString(System.currentTimeMillis(), pattern);
	}

	/** The text re-formatted in pattern (so that times with and without seconds compare); unparsable text as it is. */
	public static String formatTime(String time, String pattern) {
		try {
			SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
			return f.format(f.parse(time));
		} catch (Exception e) {
			return time;
		}
	}

	/** True when time1 is before time2 (both in pattern); false when either cannot be read. */
	public static boolean compareTime(String time1, String time2, String pattern) {
		try {
			SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
			return f.parse(time1).before(f.parse(time2));
		} catch (ParseException e) {
			return false;
		} catch (NullPointerException e) {
			return false;
		}
	}

	/** "today HH:mm" words for a time of today, "yesterday", else the date in pattern. */
	public static String getRefrshTime(long millis, String pattern) {
		long diff = System.currentTimeMillis() - millis;
		if (diff >= 0 && diff < 60 * 1000L) return "刚刚";
		if (diff >= 0 && diff < 60 * 60 * 1000L) return (diff / 60000) + "分钟前";
		if (isSameDay(millis, 0)) return "今天 " + timestampToString(millis, "HH:mm");
		if (isSameDay(millis, -1)) return "昨天 " + timestampToString(millis, "HH:mm");
		return timestampToString(millis, pattern);
	}

	/** "今天 HH:mm" for a time of today, else the date in pattern. */
	public static String getTimeSpecialToday(long millis, String pattern) {
		if (isSameDay(millis, 0)) return "今天 " + timestampToString(millis, "HH:mm");
		return timestampToString(millis, pattern);
	}

	/** A count-down as "HH:mm:ss" (days, when any, in front as "d天"). */
	public static String getTimeByLong(long millis) {
		long s = millis / 1000;
		long d = s / 86400;
		String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", (s % 86400) / 3600, (s % 3600) / 60, s % 60);
		return d > 0 ? d + "天" + hms : hms;
	}

	private static boolean isSameDay(long millis, int dayOffset) {
		Calendar a = Calendar.getInstance();
		a.add(Calendar.DAY_OF_YEAR, dayOffset);
		Calendar b = Calendar.getInstance();
		b.setTimeInMillis(millis);
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}
}
