/*
 * Serializable configuration with a remaining count that defaults to -1, three feedback reason
 * lists, and cover and content styles.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class AICreateConfigBean(
    var remain_count: Int? = -1,
    var feedback_reasons1: MutableList<String>?,
    var feedback_reasons2: MutableList<String>?,
    var feedback_reasons3: MutableList<String>?,
    var cover_styles: MutableList<AIImageStyleBean>?,
    var content_styles: MutableList<String>?
) : Serializable
