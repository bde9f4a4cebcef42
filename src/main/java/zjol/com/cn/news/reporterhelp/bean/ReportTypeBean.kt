/*
 * Serializable tag pairing an Int reportType with a name and a required selected flag.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

/***
 * 选题类型标签
 */
data class ReportTypeBean(
    var reportType: Int,
    var name: String,
    var selected: Boolean
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -1955653335859121282L
    }
}
