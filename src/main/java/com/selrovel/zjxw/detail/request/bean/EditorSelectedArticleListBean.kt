/*
 * Serializable page of ArticleBean items with an optional banner image string and a nullable
 * has_more flag.
 */
package com.selrovel.zjxw.detail.request.bean

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

data class EditorSelectedArticleListBean(
    var list: List<ArticleBean>? = null,
    var banner_image: String? = null,
    var has_more: Boolean? = null
) : Serializable
