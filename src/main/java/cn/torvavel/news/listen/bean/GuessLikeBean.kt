/*
 * Serializable holder for a nullable ArticleBean list, which defaults to null.
 */
package cn.torvavel.news.listen.bean

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

data class GuessLikeBean(
    var article_list: List<ArticleBean>? = null
) : Serializable
