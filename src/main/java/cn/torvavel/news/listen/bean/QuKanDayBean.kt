package cn.torvavel.news.listen.bean

import java.io.Serializable

/**
 * 回看一周的日期对应实体类
 */
data class QuKanDayBean(
    /**
     *  天 名称。周一，周二……
     */
    var week_day_name: String? = null,
    /**
     *  天 01/25
     */
    var day: String? = null,
    /**
     *  时间:年月日
     */
    var day_year: String? = null,
    /**
     *  时间戳
     */
    var time: Long = 0,
    var active: Boolean = false
) : Serializable
