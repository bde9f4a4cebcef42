/*
 * Serializable pair of a nullable message id and an error message.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class AIErrorBean(var messageId: Long? = null,var errorMessage: String?) : Serializable
