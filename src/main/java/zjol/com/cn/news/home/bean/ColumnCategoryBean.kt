/*
 * Holds one category: its id, name, list of topic labels and whether it is selected.
 */
package zjol.com.cn.news.home.bean

import cn.com.jalvimex.biz.core.model.TopicLabelBean
import java.io.Serializable

data class ColumnCategoryBean(
        var id: Long? = 0,
        var name: String? = null,
        var columns: MutableList<TopicLabelBean>? = null,
        var selected: Boolean? = false
) : Serializable {
    companion object {
        /**
         * Fixed so that serialized copies stay readable.
         */
        private const val serialVersionUID: Long = 292355749813796587
    }
}
