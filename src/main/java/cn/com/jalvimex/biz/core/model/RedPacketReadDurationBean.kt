/*
 * Holds two nullable watch-time integers, one for news and one for video, each defaulting to 0.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class RedPacketReadDurationBean(
    var watch_time_news: Int? = 0,
    var watch_time_video: Int? = 0
) : Serializable
