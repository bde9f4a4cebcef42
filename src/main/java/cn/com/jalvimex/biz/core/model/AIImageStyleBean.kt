/*
 * Serializable data holder for a named image style URL with selection state.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class AIImageStyleBean(
    var url: String?,
    var name: String?,
    var selected: Boolean? = false
):Serializable
