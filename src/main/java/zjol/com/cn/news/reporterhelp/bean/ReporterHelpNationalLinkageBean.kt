/*
 * Serializable data class grouping two titles, a URL, a string list list_pics and a list of
 * ArticleBean items, all nullable.
 */
package zjol.com.cn.news.reporterhelp.bean

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

data class ReporterHelpNationalLinkageBean(
    var title:String? = null,
    var more_title:String?=null,
    var url:String?=null,
    var list_pics:List<String>?=null,
    var articles: List<ArticleBean>?=null
):Serializable{
    companion object {
        private const val serialVersionUID: Long = -4207165619964818844L
    }
}
