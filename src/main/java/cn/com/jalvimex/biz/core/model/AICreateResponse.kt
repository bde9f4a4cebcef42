/*
 * Serializable envelope holding a code (default 0), a message and an AICreateBean.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class AICreateResponse(var code: Int? = 0, var data: AICreateBean?, var message: String?) : Serializable
