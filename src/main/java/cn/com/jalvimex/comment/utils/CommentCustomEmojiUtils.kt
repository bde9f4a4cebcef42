/*
 * Caches the custom emoji tabs in one process-wide instance created lazily under synchronization.
 * fetchCustomEmojis runs the list task and stores the result before calling the callback.
 * getCustomEmojiTabs returns whatever was last stored by a fetch or by setCustomEmojiTabs, and
 * null before either has run.
 */
package cn.com.jalvimex.comment.utils

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.comment.model.CommentCustomEmojiListBean
import cn.com.jalvimex.comment.model.CommentCustomEmojiListBean.CustomEmojiTabBean
import cn.com.jalvimex.comment.task.CommentCustomEmojiListTask

class CommentCustomEmojiUtils {

    /**
     * 自定义表情列表
     */
    private var customEmojiTabs: List<CustomEmojiTabBean>? = null

    companion object {
        @JvmStatic
        val instance: CommentCustomEmojiUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CommentCustomEmojiUtils() }
    }

    fun fetchCustomEmojis(callback: (List<CustomEmojiTabBean>?) -> Unit) {
        CommentCustomEmojiListTask(object : APIExpandCallBack<CommentCustomEmojiListBean>() {
            override fun onSuccess(bean: CommentCustomEmojiListBean?) {
                // A missing or empty list is stored as an empty list, so the callback receives
                // null only from onError, and onError leaves the earlier cache in place.
                customEmojiTabs =
                    if (bean?.list.isNullOrEmpty()) ArrayList() else bean?.list
                callback(customEmojiTabs)
            }

            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                callback(null)
            }
        }).exe()
    }

    fun getCustomEmojiTabs(): List<CustomEmojiTabBean>? {
        return customEmojiTabs
    }

    fun setCustomEmojiTabs(list: List<CustomEmojiTabBean>?) {
        customEmojiTabs = list
    }
}
