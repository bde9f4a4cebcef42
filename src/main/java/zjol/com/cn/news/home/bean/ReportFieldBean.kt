/*
 * Holds one report field entry with an id, name, sort number and selection flag, all nullable and
 * defaulting to null.
 */
package zjol.com.cn.news.home.bean

import java.io.Serializable

data class ReportFieldBean(
        var id: Long? = null,
        var name: String? = null,
        var sort_number: Long? = null,
        var selected: Boolean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -7030553764276643256
    }
}
