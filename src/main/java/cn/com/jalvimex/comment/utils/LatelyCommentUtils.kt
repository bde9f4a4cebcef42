/*
 * Keeps a single in-progress comment draft as JSON in shared preferences under one key, reached
 * through a lazy singleton. Each save replaces the earlier draft. Loading returns null when
 * nothing is stored or the JSON fails to parse.
 */
package cn.com.jalvimex.comment.utils

import cn.com.jalvimex.comment.model.LatelyComment
import com.selrovel.core.db.SPHelper
import com.selrovel.core.utils.JsonUtils

class LatelyCommentUtils {

    fun clearIfEditing(contentId: String?, parentId: String?) {
        val comment = loadLatelyComment()
        // Removes the draft only when both ids match. For example, a stored id "a" with a null
        // parentId is cleared by ("a", null) but not by ("a", "b"). With no draft stored, two null
        // arguments also match.
        if (comment?.id == contentId && comment?.parentId == parentId) {
            SPHelper
                .getInstance()
                .remove("comment_lately_editing")
        }
    }

    fun loadLatelyComment(): LatelyComment? {
        val json = SPHelper
            .getInstance()
            .getString("comment_lately_editing", "")
        if (json.isNullOrEmpty()) return null
        return try {
            JsonUtils.objectFromJson(json, LatelyComment::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun saveLatelyComment(latelyComment: LatelyComment) {
        SPHelper
            .getInstance()
            .put("comment_lately_editing", JsonUtils.toJson(latelyComment))
            .applyChanges()
    }

    companion object {
        @JvmStatic
        val instance: LatelyCommentUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LatelyCommentUtils() }
    }
}
