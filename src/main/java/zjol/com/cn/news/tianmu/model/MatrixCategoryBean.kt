/*
 * Wraps a nullable list of CategoryBean items, which are also Serializable.
 */
package zjol.com.cn.news.tianmu.model

import java.io.Serializable

data class MatrixCategoryBean(
    var list: List<CategoryBean>? = null
) : Serializable
