/*
 * Serializable wrapper holding a nullable list of report reasons.
 */
package cn.com.jalvimex.comment.model

import java.io.Serializable

data class CommentReportReasonListBean(
    var list: List<CommentReportReasonBean>? = null
) : Serializable
