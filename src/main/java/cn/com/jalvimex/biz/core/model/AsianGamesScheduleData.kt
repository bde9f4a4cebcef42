package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Description:直播赛事列表的比赛数据
 */
data class AsianGamesScheduleData(
        val begin_date_str: String?,
        val begin_datetime: Long = 0,
        val end_datetime: Long = 0,
        val jump_url: String?,
        // 名字
        val name: String?,
        // 状态
        val status: Int = 0) : Serializable
