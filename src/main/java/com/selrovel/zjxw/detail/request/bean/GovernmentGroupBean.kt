/*
 * Serializable holder for one named group of articles.
 */
package com.selrovel.zjxw.detail.request.bean

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

/**
 * All three fields are nullable, so readers must handle missing values.
 */
data class GovernmentGroupBean(
    val group_id: String?,
    val group_name: String?,
    val articles: MutableList<ArticleBean>?
) : Serializable
