/*
 * Pairs a style number, which defaults to 0, with recommended picture entries, which default to
 * null.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class CirclesRecommendInfo(
    var style: Int? = 0,
    var list: MutableList<CirclesRecommendPicBean>? = null
) : Serializable
