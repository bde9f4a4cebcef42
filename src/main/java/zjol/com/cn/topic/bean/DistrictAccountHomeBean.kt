/*
 * Bundles TabBean and ArticleBean lists with two flags; has_more may be null, while has_followed
 * is never null and defaults to false.
 */
package zjol.com.cn.topic.bean

import cn.com.jalvimex.biz.core.model.ArticleBean

import com.selrovel.core.model.TabBean

import java.io.Serializable

data class DistrictAccountHomeBean(
    var class_list: MutableList<TabBean>? = null,
    var article_list: List<ArticleBean>? = null,
    var has_more: Boolean? = null,
    var has_followed: Boolean = false
) : Serializable
