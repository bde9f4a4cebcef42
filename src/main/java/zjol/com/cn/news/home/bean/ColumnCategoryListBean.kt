/*
 * Wraps a list of column categories in one Serializable object, and the list may be null.
 */
package zjol.com.cn.news.home.bean

import java.io.Serializable

data class ColumnCategoryListBean(
        var class_list: MutableList<ColumnCategoryBean>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 6510724385464075837
    }
}
