/*
 * Wraps one page of mention messages, with has_more saying whether more follow.
 */
package cn.com.jalvimex.me.bean

import java.io.Serializable

data class MentionMessageListBean(var list: List<MentionMessageBean>,var has_more: Boolean? = false) : Serializable
