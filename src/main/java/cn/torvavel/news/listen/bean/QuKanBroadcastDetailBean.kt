package cn.torvavel.news.listen.bean

import java.io.Serializable

/**
 * 趣看直播频道信息
 */
data class QuKanBroadcastDetailBean(
    /**
     *  频道 id
     */
    var id: String? = null,
    /**
     *  频道名称
     */
    var name: String? = null,

    /**
     *  频道介绍
     */
    var summary: String? = null,
    /**
     *  频道 logo
     */
    var capture: String? = null,
    /**
     *  日期
     */
    var create_time: String? = null,
    /**
     *  直播地址
     */
    var live_id: String? = null,
    /**
     *  回看一周的时间日期
     */
    var calendar: List<QuKanDayBean>? = null
) : Serializable
