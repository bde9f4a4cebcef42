/*
 * Serializable model of one calendar cell. Every field is nullable except the style, which
 * defaults to a fresh CalendarStyleBean.
 */
package com.selrovel.zjxw.detail.request.bean

import java.io.Serializable
import java.util.Date

data class CalendarBean(
    var date: Date? = null, //日期
    var day: Int? = 1, //日期 如：日
    var hasData: Boolean? = false, //是否有数据
    var selected: Boolean? = false,
    var calendarStyleBean: CalendarStyleBean = CalendarStyleBean(),
    var enable: Boolean? = false,
    var isToday: Boolean? = false
) : Serializable
