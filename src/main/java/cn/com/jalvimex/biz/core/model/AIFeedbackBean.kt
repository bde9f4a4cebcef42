/*
 * Serializable data holder for one feedback reason, with an optional flag, description and
 * selection state.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class AIFeedbackBean(
    var reason: String?,
    var other: Boolean? = false,
    var description: String? = null, // 结果描述
    var selected: Boolean? = false , // 是否已选中
):Serializable
