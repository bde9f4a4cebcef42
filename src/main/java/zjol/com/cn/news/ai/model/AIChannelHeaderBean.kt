/*
 * Holds the AI channel header: nullable top and bottom menu lists plus a background image URL.
 */
package zjol.com.cn.news.ai.model

import java.io.Serializable

data class AIChannelHeaderBean(
    var nav_menu_top: MutableList<AIChannelHeaderItemBean>? = null,
    var nav_menu_bottom: MutableList<AIChannelHeaderItemBean>? = null,
    var bg_down_image_url: String? = null
  ) : Serializable {
    companion object {
        private const val serialVersionUID = 4980775061189701136L
    }
}
