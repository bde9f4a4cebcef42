/*
 * Serializable comment-title model whose detail field is typed Any and defaults to true.
 */
package com.selrovel.zjxw.detail.request.bean

import java.io.Serializable

data class CommentTitleBean(
    var paddingTop: Int,
    var detail: Any = true
) : Serializable
