/*
 * Converts millisecond timestamps to date text and parses date text back, using the device's
 * default time zone. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads. Formatting and parsing default to Locale.CHINA.
 */
package com.selrovel.core.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * 日期默认格式化函数
     *
     * @param timeMills 毫秒数
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDate(long timeMills) {
        // The current year is read before the calendar is moved to the target time, because the
        // same object is reused.
        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(timeMills);

        // Dates in the current year omit the year, giving "03月05日"; other years give
        // "2021年03月05日".
        SimpleDateFormat sdf = new SimpleDateFormat(currYear == calendar.get(Calendar.YEAR) ?
                "MM月dd日" : "yyyy年MM月dd日", Locale.CHINA);

        return sdf.format(calendar.getTime());
    }

    public static String formatTime(long timeMills, String pattern) {
        return formatTime(timeMills, pattern, Locale.CHINA);
    }

    /**
     * 日期格式化
     *
     * @param timeMills 毫秒数
     * @param pattern   模板
     */
    public static String formatTime(long timeMills, String pattern, Locale locale) {
        String result = "";

        // The constructor is outside the try, so an invalid pattern throws
        // IllegalArgumentException to the caller instead of returning "".
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);

        try {
            result = format.format(new Date(timeMills));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 字符串转毫秒数
     *
     * @param timeStr 字符串
     * @param pattern 模板
     */
    public static long parseTime(String timeStr, String pattern) {
        // Returns 0 when parsing fails, including for null input, and that value is the same as
        // the epoch timestamp.
        long result = 0;

        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);

        try {
            result = format.parse(timeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
