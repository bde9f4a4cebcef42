/*
 * Serializable set of Android resource IDs for calendar styling, which defaults to this module's
 * drawables and its main color.
 */
package com.selrovel.zjxw.detail.request.bean

import com.selrovel.zjxw.detail.R
import java.io.Serializable

data class CalendarStyleBean(
    var topBg: Int = R.drawable.module_detail_bg_calendar_top_default,
    var selectedBg: Int = R.drawable.module_detail_bg_oval_main,
    var todayBg: Int = R.drawable.module_detail_bg_oval_p12main,
    var todayTextColor: Int = R.color.color_main
) : Serializable
