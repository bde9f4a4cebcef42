/*
 * Serializable holder for audio text plus title, content and two type codes that default to 1.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

data class AudioInfoBean(
    var content: String?,
    var ai_title: String?,
    var ai_content: String?,
    var ai_biz_type: Int? = 1,
    var ai_report_type: Int? = 1
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -1279186077935220295L
    }
}
