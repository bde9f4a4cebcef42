/*
 * Wraps a list of circles with a has_more flag; neither constructor argument has a default.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class CirclesListResponse(
    var circle_list: MutableList<CirclesData>?,
    var has_more: Boolean?
) : Serializable
