/*
 * Serializable data for one AI comment suggestion and whether it is selected in the list.
 */
package cn.com.jalvimex.comment.model

import java.io.Serializable

data class AICommentBean(var style:String?=null,var comment:String?=null,var index:Int? = 0, var selected: Boolean? = false):
    Serializable
