/*
 * Serializable holder for one AI creation message: its result text plus end and error flags.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class AICreateBean(
    var messageId: Long? = null,
    var messageType: Int? = null,
    var type: Int? = null,
    var result: String?,
    var isEnd: Boolean? = false,
    var isError: Boolean? = false,
    var errorMessage: String?
) : Serializable
