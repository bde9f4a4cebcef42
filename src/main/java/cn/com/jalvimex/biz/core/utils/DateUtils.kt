/*
 * Converts between epoch milliseconds, Date, Calendar and pattern-formatted strings, and answers
 * day, week and month questions (same day, day gaps, first and last days, weekday names) in the
 * default time zone. Most methods build a fresh Calendar from the input, set or read fields, and
 * hand back its Date or millisecond value. Methods that return a week or month boundary keep the
 * input's time of day. Parse helpers print a ParseException and return null instead of throwing.
 * The two getSomedayDate overloads and getExcerptDate share a reset-then-offset step on one
 * Calendar.
 */
package cn.com.jalvimex.biz.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * desc   : Date 工具类
 */
object DateUtils {
    /**
     * Pattern read by formatDate on every call; since it is a var, reassigning it changes all
     * later formatDate output.
     */
    var simpleDateFormat: String = "yyyy-MM-dd"
    /**
     * Pattern for a date plus 24-hour time, e.g. 2016-07-01 13:05:09.
     */
    var commonDateFormat: String = "yyyy-MM-dd HH:mm:ss"


    /**
     * 格式化日期，如:2016-07-01
     *
     * @param date
     * @return
     */
    fun formatDate(date: Date?): String {
        // A null date yields an empty string rather than an exception; a new formatter is built
        // per call, so no formatter instance is shared between calls.
        if (date != null) {
            return SimpleDateFormat(simpleDateFormat, Locale.CHINESE).format(date)
        }
        return ""
    }

    /**
     * 格式化时间段，如：下午
     *
     * @param time  时间毫秒数
     */
    fun formatHourPeriod(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // HOUR_OF_DAY is 0–23 in the default time zone, so 14:30 falls in 13..17 and gives 下午,
        // while 18 through 23 all reach the final else.
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        var period = ""
        if (hourOfDay in 0..5) {
            period = "凌晨"
        } else if (hourOfDay in 6..7) {
            period = "早上"
        } else if (hourOfDay in 8..10) {
            period = "上午"
        } else if (hourOfDay in 11..12) {
            period = "中午"
        } else if (hourOfDay in 13..17) {
            period = "下午"
        } else {
            period = "晚上"
        }
        return period
    }

    /**
     * 获取日期格式字符串
     *
     * @param timestamp  时间毫秒数
     * @param dateFormat 时间格式
     *
     */
    fun getDateFormatString(timestamp: Long, dateFormat: String): String {
        // Uses the caller's pattern, e.g. timestamp 0 with yyyy-MM-dd gives the epoch date as seen
        // in the default time zone.
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.CHINESE)
        val date = Date(timestamp)
        return simpleDateFormat.format(date)
    }

    /**
     * 日期字符串转成日期
     *
     * @param dateString 日期字符串
     * @param dateFormat 时间格式
     * @return
     */
    fun getDateStringToDate(dateString: String, dateFormat: String): Date? {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.CHINESE)
        var date1: Date? = null
        try {
            // A string that does not match the pattern leaves date1 null, so callers must handle a
            // null result.
            date1 = simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date1
    }

    /**
     * 获取两个时间相隔的天数
     *
     * @param date1
     * @param date2
     * @return
     */
    fun getDayDurations(date1: Long, date2: Long): Int {
        var count = 0
        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = date1

        val endCalendar = Calendar.getInstance()
        endCalendar.timeInMillis = date2

        // Steps the start one calendar day at a time toward the end until both fall on the same date. It
        // counts date boundaries, not 24-hour spans, so 23:00 on one day to 01:00 the next gives
        // 1.
        val step = if (startCalendar.after(endCalendar)) -1 else 1
        while (true) {
            if (isSameDay(startCalendar, endCalendar)) {
                break
            } else {
                // The count rises by one whichever way step points, so swapping the two arguments
                // gives the same non-negative result.
                count += 1
                // 向后推一天
                startCalendar.add(Calendar.DAY_OF_MONTH, step)
            }
        }
        return count
    }

    /**
     * 判断是否为同一天
     *
     * @param cal1
     * @param cal2
     * @return false或true
     */
    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // Compares calendar fields, not instants, so two Calendars in different time zones can
        // match even when their instants differ by hours.
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH))
    }

    /***
     * 找出某月最后一天的日历
     *
     * @param date
     * @return Calendar 日历
     */
    fun getEndCalendarOfMonth(date: Date?): Calendar? {
        if (date == null) {
            return null
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        // getActualMaximum accounts for month length and leap years, e.g. a February 2024 date
        // becomes the 29th; hour and minute stay as in the input.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return calendar
    }

    /**
     * 获取某月最后一天
     *
     * @param date
     * @return Date 日期
     */
    fun getEndDayOfMonth(date: Date?): Date? {
        val calendar = getEndCalendarOfMonth(date)
        return calendar?.time
    }

    /**
     * 找出那周最后一天的日历
     *
     * @param date
     * @return Calendar 日历
     */
    fun getEndCalendarOfWeek(date: Date?): Calendar? {
        if (date == null) {
            return null
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        // With Sunday as the first day the week runs Sunday to Saturday, so the maximum
        // DAY_OF_WEEK of 7 lands on that week's Saturday.
        calendar.firstDayOfWeek = Calendar.SUNDAY
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getActualMaximum(Calendar.DAY_OF_WEEK)) // Saturday
        return calendar
    }

    /**
     * 获取那周最后一天的日期
     *
     * @param date
     * @return Date 日期
     */
    fun getEndDateOfWeek(date: Date?): Date? {
        val calendar = getEndCalendarOfWeek(date)
        return calendar?.time
    }

    /**
     * 获取某天前(后)的日期
     *
     * @param number
     * @param timeMillis
     * @return
     */
    fun getSomedayDate(number: Int, timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        // Captures the start day and year so the four-argument overload can reset the Calendar
        // before applying the offset.
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        val year = calendar.get(Calendar.YEAR)
        return getSomedayDate(number, calendar, day, year)
    }

    /**
     * 从今天到未来多少天或者过去多少天的日期
     *
     * @param isBack   true为向未来推算 false为向过去推算
     * @param interval 多少天前或者后
     * @param size     集合中数据长度
     * @return 日期集合
     */
    fun getExcerptDate(isBack: Boolean, interval: Int, size: Int): List<Date> {
        // A negative interval or a size below one throws a RuntimeException instead of returning
        // an empty list.
        if (interval < 0) {
            throw RuntimeException("\"interval\" it can't be less than 0")
        }

        if (size < 1) {
            throw RuntimeException("\"size\" it can't be less than 1")
        }
        val calendar = Calendar.getInstance()
        //今天所在的天数
        val day: Int = calendar.get(Calendar.DAY_OF_YEAR)
        //今天所在的年份
        val year: Int = calendar.get(Calendar.YEAR)
        //从今天的第几天推算，后去指定天数的日期
        val dataList: MutableList<Date> = arrayListOf()
        if (isBack) {
            //起始未来（0-6）
            for (i in interval until (interval + size)) {
                dataList.add(Date(getSomedayDate(i, calendar, day, year)))
            }
        } else {
            //起始过去（0~-6）
            for (i in -interval downTo (-interval - size + 1))
                dataList.add(Date(getSomedayDate(i, calendar, day, year)))
        }
        return dataList
    }

    /**
     * 找出某月第一天的日历
     *
     * @param date
     * @return Calendar 日历
     */
    fun getFirstCalendarOfMonth(date: Date?): Calendar? {
        if (date == null) {
            return null
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The minimum DAY_OF_MONTH is 1, so the result is the 1st of the input's month at the
        // input's time of day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        return calendar
    }

    /**
     * 找出那周第一天的日历
     *
     * @param date
     * @return Calendar 日历
     */
    fun getFirstCalendarOfWeek(date: Date?): Calendar? {
        if (date == null) {
            return null
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.firstDayOfWeek = Calendar.SUNDAY
        // Moves within the Sunday-first week containing the date, so a Wednesday input goes back
        // three days.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getActualMinimum(Calendar.DAY_OF_WEEK)) // Sunday, value:1
        return calendar
    }

    /**
     * 获取那周第一天的日期
     *
     * @param date
     * @return Date 日期
     */
    fun getFirstDateOfWeek(date: Date?): Date? {
        val calendar = getFirstCalendarOfWeek(date)
        return calendar?.time
    }

    /**
     * 获取某月第一天
     *
     * @param date
     * @return Date 日期
     */
    fun getFirstDateOfMonth(date: Date?): Date? {
        val calendar = getFirstCalendarOfMonth(date)
        return calendar?.time
    }

    /**
     * 判断两个日期是否为同一年同一月
     *
     * @param date1
     * @param date2
     * @return
     */
    fun isSameYearAndMonth(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = date1
        val y1 = calendar1.get(Calendar.YEAR)
        // MONTH is zero-based here, which is fine because both sides use the same scale.
        val m1 = calendar1.get(Calendar.MONTH)

        val calendar2 = Calendar.getInstance()
        calendar2.time = date2
        val y2 = calendar2.get(Calendar.YEAR)
        val m2 = calendar2.get(Calendar.MONTH)

        return y1 == y2 && m1 == m2
    }

    /**
     * 获取周几
     *
     * @param date      日期
     * @param weekType  周
     * @return 周几（星期二，etc）
     */
    fun getWeekDay(date: Date, weekType: String = "星期"): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.firstDayOfWeek = Calendar.SUNDAY //周日开始
        // DAY_OF_WEEK values are fixed constants from Sunday 1 to Saturday 7, so a Tuesday gives 3
        // − 1 = 2 and maps to 二, while Sunday gives 0, is remapped to 7 below and maps to 日.
        val weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
        var weekStr = ""
        when (if (weekIndex == 0) 7 else weekIndex) {
            1 -> weekStr = "${weekType}一"
            2 -> weekStr = "${weekType}二"
            3 -> weekStr = "${weekType}三"
            4 -> weekStr = "${weekType}四"
            5 -> weekStr = "${weekType}五"
            6 -> weekStr = "${weekType}六"
            7 -> weekStr = "${weekType}日"
        }
        return weekStr
    }
    /**
     * Wraps the millisecond value in a Date and defers to the Date overload.
     */
    fun getWeekDay(time: Long, weekType: String = "星期"): String {
        return getWeekDay(Date(time), weekType)
    }

    /**
     * 判断是否为同一天
     *
     * @param date1
     * @param date2
     * @return false或true
     */
    fun isSameDay(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = date1
        val calendar2 = Calendar.getInstance()
        calendar2.time = date2
        // Both instants are read in the default time zone, so 23:59 and 00:01 on the following day
        // count as different days.
        return isSameDay(calendar1, calendar2)
    }


    /**
     * 获取某天前(后)的日期
     *
     * @param number
     * @param calendar
     * @param day
     * @param year
     * @return
     */
    fun getSomedayDate(number: Int, calendar: Calendar, day: Int, year: Int): Long {
        // Resetting day and year first undoes any offset left by an earlier call on the same
        // Calendar, which is what lets getExcerptDate reuse one Calendar across its loop.
        calendar.set(Calendar.DAY_OF_YEAR, day)
        calendar.set(Calendar.YEAR, year)
        // The default lenient Calendar rolls overflow into the next year, e.g. day 365 of a
        // non-leap year plus 3 becomes day 3 of the following year; negative offsets roll back the
        // same way.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + number)
        return calendar.time.time
    }

    /**
     * 字符串转日期
     *
     * @param str     日期字符串
     * @param format  时间格式
     * @return 日期Date，解析失败返回null
     */
    fun strToDate(str: String, format: String): Date? {
        val sdf = SimpleDateFormat(format, Locale.CHINESE)
        var date: Date? = null
        try {
            // Behaves like getDateStringToDate: a mismatch is printed and null is returned.
            date = sdf.parse(str)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * 字符串转日历类型
     *
     * @param string  字符串
     * @param format  格式
     * @return 日历类型
     */
    fun stringToCalendar(string: String, format: String): Calendar? {
        val sdf = SimpleDateFormat(format, Locale.CHINESE)
        try {
            // The elvis return covers a null parse result without reaching the catch block.
            val date: Date = sdf.parse(string) ?: return null
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // A ParseException yields null, like a null parse result.
        return null
    }

    /**
     * 获取一周的日期
     *
     * @param date 当前时间日期
     * @return
     */
    fun getWeekDates(date: Date = Date()): List<Date> {
        val list: MutableList<Date> = arrayListOf()
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.firstDayOfWeek = Calendar.SUNDAY //周日开始
        // Moves to the Sunday that opens the input's week, keeping the time of day.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        for (i in 0 until 7) {
            // calendar.time creates a new Date each time, so advancing the Calendar afterward does
            // not alter dates already in the list.
            val time: Date = calendar.time
            list.add(time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return list
    }

    /**
     * 获取日期所在月份
     * @return
     */
    fun getMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH counts from 0, so adding 1 makes January 1 and December 12.
        return calendar.get(Calendar.MONTH) + 1
    }

    //输入毫秒，计算得到：h:mm:ss
    fun getGapTime(ms: Long): String {
        //毫秒
        val millisecond = 1
        //小时：一小时有多少毫秒
        val hour = (60 * 60 * 1000 * millisecond).toLong()
        //某个时间段内的小时数
        val hourLevel = ms / hour
        //分钟：一分钟有多少毫秒
        val minute = (60 * 1000 * millisecond).toLong()
        //获取相差分钟级数
        val minuteLevel = (ms - hourLevel * hour) / minute
        //秒：一秒有多少毫秒
        val second = (1000 * millisecond).toLong()
        //获取相差秒级数
        val secondLevel = (ms - hourLevel * hour - minuteLevel * minute) / second

        //build the formatted string
        val strHours = StringBuilder()
        //小于十前面加零
        strHours.append(hourLevel)
        // Only minutes and seconds are zero-padded; hours are not padded and are not capped at 24,
        // e.g. 90000000 ms gives 25:00:00.
        if (minuteLevel < 10) {
            strHours.append(":0")
        } else {
            strHours.append(":")
        }

        strHours.append(minuteLevel)
        // Leftover milliseconds below a second are dropped by the integer division above, e.g.
        // 3725999 ms gives 1:02:05.
        if (secondLevel < 10) {
                strHours.append(":0")
        } else {
                strHours.append(":")
        }

        strHours.append(secondLevel)

        return strHours.toString()
    }

}
