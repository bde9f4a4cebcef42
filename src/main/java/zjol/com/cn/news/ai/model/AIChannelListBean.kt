/*
 * Holds a nullable list of AIChannelItemBean entries plus top and bottom navigation link strings,
 * all null when absent.
 */
package zjol.com.cn.news.ai.model

import java.io.Serializable

/**
 * Description: AI频道集合实体类
 */
data class AIChannelListBean(
        var list: List<AIChannelItemBean>? = null,
        var nav_menu_top: String? = null,//顶部链接
        var nav_menu_bottom: String? = null,//底部链接
        ) : Serializable {
    companion object {
        /**
         * Pins the serialized form so stored instances still match this class.
         */
        private const val serialVersionUID = 2220526169085578098L
    }
}
