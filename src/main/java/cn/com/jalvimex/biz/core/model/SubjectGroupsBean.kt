/*
 * Describes one group of articles with its id, name, type, unread count and timeline display and
 * sort settings.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * The constructor has no defaults, so callers must pass all eight fields, though each may be null.
 */
data class SubjectGroupsBean(
        var group_has_more: Boolean?,
        var group_id: String?,
        var group_name: String?,
        var show_subject_timeline: Int?,
        var subject_timeline_sort: Int?,
        var unread_count: Int?,
        var group_type: Int?,
        var group_articles: List<ArticleBean>?
) : Serializable
