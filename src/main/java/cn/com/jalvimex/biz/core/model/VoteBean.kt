/*
 * Serializable data holder for one vote and its comments; every field is nullable and defaults to
 * null, so it can be built empty and filled later.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class VoteBean(
    var vote_desc: String? = null,
    var vote_url: String? = null,
    var view_ratio: String? = null,
    var comment_id: String? = null,
    var comment_account_name: String? = null,
    var comments: List<CommentBean>? = null,
    var vote_comment: String? = null
) : Serializable
