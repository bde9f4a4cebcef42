/*
 * Serializable wrapper holding one optional RecommendEventFocusBean under nav_info.
 */
package zjol.com.cn.list.bean

import java.io.Serializable

data class NavEventFocusBean(
        /**
         * 导航信息
         */
        var nav_info: RecommendEventFocusBean? = null
): Serializable
