/*
 * Serializable data class holding a nullable count, a rate kept as text, and an optional URL.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

data class ReporterHelpConfigBean(
    var total_count: Long? = 0,
    var complete_rate: String?="0",
    var week_url:String? = null
):Serializable{
    companion object {
        private const val serialVersionUID: Long = -339751686252531887L
    }
}
