package zjol.com.cn.news.reporterhelp.bean

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

/**
 * 一线记者服务首页置顶新闻
 */
data class FirstTierTopBean(
    var round_carousel: Boolean = false, //是否轮播
    var focus: MutableList<FirstTierFollowBean>? = null, //关注list
    var article_list: MutableList<ArticleBean>? = null,
    var article_more_url: String? = null
) : Serializable
