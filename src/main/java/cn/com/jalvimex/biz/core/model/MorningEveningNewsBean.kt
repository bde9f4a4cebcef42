/*
 * Serializable holder pairing an optional template string with one detail record.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class MorningEveningNewsBean(
        var template :String? = null,
        var detail:MorningEveningNewsDetail?=null
):Serializable
