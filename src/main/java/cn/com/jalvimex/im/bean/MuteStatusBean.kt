/*
 * Serializable mute status made of a nullable block flag and an end-time string.
 */
package cn.com.jalvimex.im.bean

import java.io.Serializable

data class MuteStatusBean(
    var block: Boolean? = false,
    var block_end_time: String? = null
) :Serializable
