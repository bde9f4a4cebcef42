/*
 * A plain serializable class rather than a data class, so equality compares instance identity.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

class AITextStyleBean(
    var name: String?,
    var selected: Boolean? = false
):Serializable
