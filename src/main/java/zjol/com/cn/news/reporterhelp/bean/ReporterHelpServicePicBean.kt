/*
 * Serializable data class pairing two nullable strings, pic_url and link_url, both defaulting to
 * null.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

data class ReporterHelpServicePicBean(
    var pic_url:String? = null,
    var link_url:String? = null
):Serializable{
    companion object {
        private const val serialVersionUID: Long = 2141517686197832539L
    }
}
