package cn.com.jalvimex.biz.core.utils

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

import java.io.Serializable

/**
 * Unread message counts for the badges: IM (from the IM SDK), hot pushes and @mentions (from
 * /api/message/get_unread_number).
 */
class MessageManager private constructor() {

    var unreadIMCount: Long = 0L
    var unreadHotCount: Long = 0L
    var unreadMentionCount: Long = 0L
    var unreadNoticeCount: Long = 0L

    /** Everything but hot pushes, which the Me tab does not badge. */
    fun getUnreadMessageCountExcludeHot(): Long =
        unreadIMCount.coerceAtLeast(0) + unreadMentionCount + unreadNoticeCount

    /**
     * Reloads the server counts, then calls onUpdated; a logged-out user has none. On an error
     * the old counts stay and onUpdated still runs.
     */
    fun getTotalUnreadMessageCount(onUpdated: () -> Unit) {
        if (!UserBiz.get().isLoginUser) {
            unreadHotCount = 0
            unreadMentionCount = 0
            unreadNoticeCount = 0
            onUpdated()
            return
        }
        UnreadNumberTask(object : APIExpandCallBack<UnreadNumberBean>() {
            override fun onSuccess(data: UnreadNumberBean?) {
                if (data != null) {
                    unreadHotCount = data.hot_push_number
                    unreadMentionCount = data.mention_number
                    unreadNoticeCount = data.notice_number
                }
                onUpdated()
            }

            override fun onError(message: String?, status: Int) {
                onUpdated()
            }
        }).exe()
    }

    class UnreadNumberBean : Serializable {
        var hot_push_number: Long = 0
        var mention_number: Long = 0
        var notice_number: Long = 0
    }

    private class UnreadNumberTask(callback: ApiCallback<UnreadNumberBean>) : APIGetTask(callback) {
        override fun onSetupParams(vararg params: Any?) {}

        override fun getApi(): String = "/api/message/get_unread_number"
    }

    companion object {
        private val INSTANCE = MessageManager()

        @JvmStatic
        fun getInstance(): MessageManager = INSTANCE
    }
}
