/*
 * Serializable holder for a nullable ArticleBean list and a has_more flag, which defaults to false
 * when omitted.
 */
package zjol.com.cn.news.reporterhelp.bean

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

data class RelatedArticleListBean(
    var article_list: MutableList<ArticleBean>? = null,
    var has_more: Boolean? = false
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 8234242508084474945L
    }
}
