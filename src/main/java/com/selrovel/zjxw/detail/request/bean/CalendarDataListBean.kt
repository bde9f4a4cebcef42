/*
 * Serializable wrapper holding a nullable list of dates stored as Long values.
 */
package com.selrovel.zjxw.detail.request.bean

import java.io.Serializable

data class CalendarDataListBean(var date_list: List<Long>? = null) : Serializable
