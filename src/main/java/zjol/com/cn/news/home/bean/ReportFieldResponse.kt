/*
 * Pairs a nullable list of report fields with a nullable has_more flag, and both default to null.
 */
package zjol.com.cn.news.home.bean

import java.io.Serializable

data class ReportFieldResponse (var has_more: Boolean? = null, var list: MutableList<ReportFieldBean>? = null):Serializable {
    companion object {
        private const val serialVersionUID: Long = 2993945607701720594
    }
}
