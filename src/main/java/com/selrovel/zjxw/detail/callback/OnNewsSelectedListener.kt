package com.selrovel.zjxw.detail.callback

import java.util.Date

/** A day's morning or evening paper picked in the calendar; paperType is MorningEveningNewsTimeType.type. */
interface OnNewsSelectedListener {
    fun onNewsSelected(date: Date, paperType: Int)
}
