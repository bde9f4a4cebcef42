/*
 * One header menu entry with a type code defaulting to 0, and an optional picture, link and name.
 */
package zjol.com.cn.news.ai.model

import java.io.Serializable

data class AIChannelHeaderItemBean(
    var type: Int? = 0,
    var pic: String? = null,
    var link: String? = null,
    var name: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 4980775061189701136L
    }
}
