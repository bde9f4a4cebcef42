/*
 * Serializable report reason with an id, a display name and a selection flag.
 */
package cn.com.jalvimex.comment.model

import java.io.Serializable

data class CommentReportReasonBean(
    var id: String? = null,
    var type_name: String? = null,
    var selected: Boolean = false,
) : Serializable
