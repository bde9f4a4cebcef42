package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * description: gpt 对话框实体
 */
data class CirclesGptWindowBean(
    var image_url: String? = null,
    var link_url: String? = null,
    var bubble_text: String? = null,
    var bubble_timestamp: Long? = null,
) : Serializable
