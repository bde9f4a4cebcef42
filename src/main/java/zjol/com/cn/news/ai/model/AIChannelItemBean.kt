/*
 * One AI channel block: id, type, titles, picture, optional banner picture and URL, nested detail
 * beans and an expanded flag that starts false but may be null.
 */
package zjol.com.cn.news.ai.model

import java.io.Serializable

data class AIChannelItemBean(
    var id: Long? = 0,
    var type: Int? = 0,
    var title: String? = null,
    var sub_title: String? = null,
    var pic: String? = null,

    var banner_pic: String? = null,
    var banner_url: String? = null,

    var details: MutableList<AIChannelItemDetailBean>? = null,

    var expanded: Boolean? = false,


) : Serializable {
    companion object {
        private const val serialVersionUID = -6236940350229067640L
    }
}
