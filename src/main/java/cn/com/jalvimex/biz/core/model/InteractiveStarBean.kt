/*
 * Serializable data for a personal head text and link, a list of AvatarBorderBean pictures, and a
 * comment link and picture.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class InteractiveStarBean(
    var personal_head_text: String? = null,
    var personal_head_link_url: String? = null,
    val pic_urls: List<AvatarBorderBean>? = null,
    var comment_link_url: String? = null,
    var comment_pic_url: String? = null
) : Serializable
