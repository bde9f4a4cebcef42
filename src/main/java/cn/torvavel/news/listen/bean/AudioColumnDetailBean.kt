/*
 * Holds an audio column's details, its author, and one page of its records.
 */
package cn.torvavel.news.listen.bean

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

/**
 * pageNumber and totalPage default to 0, and records stays null until it is filled.
 */
data class AudioColumnDetailBean(
        var column_name: String? = null,
        var column_image: String? = null,
        var column_desc: String? = null,
        var column_author_id: String? = null,
        var column_author_name: String? = null,
        var column_author_image: String? = null,
        var column_author_url: String? = null,
        var records: MutableList<ArticleBean>? = null,
        var pageNumber: Int = 0,
        var totalPage: Int = 0) : Serializable
