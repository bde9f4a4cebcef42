/*
 * Holds a bubble's text and its disappear_rule code, both nullable.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class GPTBubbleBean(
    var bubble_content: String? = null,
    var disappear_rule: Int? = 0
) : Serializable
