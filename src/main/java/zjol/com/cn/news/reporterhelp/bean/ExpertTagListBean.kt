/*
 * Wraps a non-null string list so it can pass through Java serialization.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

/***
 *专家分类标签列表实体bean
 */
data class ExpertTagListBean(
    var list: List<String>
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -6133164104244059461L
    }
}
