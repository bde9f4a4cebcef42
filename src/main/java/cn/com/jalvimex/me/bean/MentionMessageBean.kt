/*
 * Holds one mention message: who sent it, what it says, its media links, and its read and status
 * flags.
 */
package cn.com.jalvimex.me.bean

import java.io.Serializable

/**
 * Serializable so it can travel whole; cert_type, quality_type and official_cert_status can never
 * be null.
 */
data class MentionMessageBean(
    var content: String? = null,
    var type: Int? = 0,
    var article_url: String? = null,
    var list_pic: String? = null,
    var unread: Boolean? = false,
    var account_id: String? = null,
    var nick_name: String? = null,
    var image_url: String? = null,
    var cert_type: Int = 0,
    var quality_type: Int = 0,
    var time_line: String? = null,
    var author_url: String? = null,
    var official_cert_status: Int = 0,
    var expression_url: String? = null,
    var pic_url: String? = null,
    var id: String? = null,
    var sort_number: Long? = 0,
    var status: Int? = 0) : Serializable
