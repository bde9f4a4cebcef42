/*
 * Holds one news item's title, description, image and url as nullable strings.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class FingertipNewsPagerContent(
    var description: String? = null,
    var image: String? = null,
    var title: String? = null,
    var url: String? = null
) : Serializable
