/*
 * Holds one circle record with its boards, managers and display settings; every field except
 * article_count is nullable, so missing values stay null, or false for the three flags.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Generated equals, hashCode and copy cover every field, and all are var, so mutating an instance
 * changes its hash; serializing it also requires the board and manager list elements to be
 * Serializable.
 */
data class CirclesData(
    var background_url: String? = null,
    var board_list: MutableList<CirclesBoardBean>? = null,
    var description: String? = null,
    var id: Long? = null,
    var logo_url: String? = null,
    var name: String? = null,
    var show_style: Int? = null,
    var sort_type: Int? = null,
    var type: Int? = null,
    var url: String? = null,
    var reason: String? = null,
    var board_id: Long? = null,
    var board_name: String? = null,
    var selected: Boolean? = false,
    var sort_number: Long? = null,
    var style_url: String? = null,
    var enable_notify_standard: Boolean? = false,
    var notify_standard: String? = null,
    var publish_selected: Boolean? = false,
    var managers: MutableList<UserInfoBean>? = null,
    var article_count: Int = 0,
) : Serializable
