/*
 * Holds one category entry, with every field nullable and null by default.
 */
package zjol.com.cn.news.tianmu.model

import java.io.Serializable

data class CategoryBean(
    var area_code: String? = null,
    var area_id: String? = null,
    var class_id: Long? = null,
    var class_name: String? = null,
    var logo_url: String? = null,
    var type: Int? = null,
    var selected: Boolean? = null,
) : Serializable
