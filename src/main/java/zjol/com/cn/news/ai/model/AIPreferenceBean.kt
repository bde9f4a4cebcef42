/*
 * Describes one channel in the preference list: its id, name and selection flag, which starts
 * false.
 */
package zjol.com.cn.news.ai.model

import java.io.Serializable

/**
 * Description: AI频道偏好设置Item实体类
 */
data class AIPreferenceBean(
        var channel_id: String? = null,//频道id
        var channel_name: String? = null,//频道名称
        var selected: Boolean? = false,//是否选中 true选中 false未选中
        ) : Serializable {
    companion object {
        /**
         * The flag is Boolean?, so null is a separate state from false.
         */
        private const val serialVersionUID = -5350388319151606041L
    }
}
