/*
 * Carries nullable image strings, a url, an icon name, a pub_date and a nested list of content
 * items.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * pub_date defaults to 0 and every other property to null.
 */
data class RecommendFingertipBean(
    var bottom_image: String? = null,
    var content_list: List<FingertipNewsPagerContent>? = null,
    var cover_image: String? = null,
    var icon_name: String? = null,
    var name_image: String? = null,
    var top_image: String? = null,
    var url: String? = null,
    var pub_date: Int? = 0,
): Serializable
