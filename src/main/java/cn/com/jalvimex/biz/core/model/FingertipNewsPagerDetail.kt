/*
 * Holds one news pager entry with its content list, cover and share fields, and url.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * Every field is nullable with a default, so a missing value stays null or zero.
 */
data class FingertipNewsPagerDetail(
    var auto_pk: Int? = 0,
    var content_list: List<FingertipNewsPagerContent>? = null,
    var cover_image: String? = null,
    var created_at: Long? = 0,
    var created_by: String? = null,
    var pub_date: Int? = 0,
    var pushed: Int? = 0,
    var share_image: String? = null,
    var share_subtitle: String? = null,
    var share_title: String? = null,
    var updated_at: Long? = 0,
    var updated_by: String? = null,
    var url: String? = null
) : Serializable
