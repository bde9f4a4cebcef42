package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * 帖子置顶时间
 */
data class CirclesArticleTopTimeBean(
    var time: Int,//时间长度
    var selected: Boolean? = false, // true 选中; false 未选中
) : Serializable
