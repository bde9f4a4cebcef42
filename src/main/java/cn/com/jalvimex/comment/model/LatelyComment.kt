/*
 * Serializable snapshot of a comment with its ids, text, optional custom emoji, attached media and
 * mentioned users, all of them nullable.
 */
package cn.com.jalvimex.comment.model

import cn.com.jalvimex.biz.core.model.MentionUserBean

import com.selrovel.core.model.ScanEntity

import java.io.Serializable

data class LatelyComment(
    var id: String?,
    var parentId: String?,
    var text: String?,
    var custom_emoji: CommentCustomEmojiListBean.CustomEmojiBean?,
    var mediaEntity: ScanEntity?,
    var userList: MutableList<MentionUserBean>?
) : Serializable
