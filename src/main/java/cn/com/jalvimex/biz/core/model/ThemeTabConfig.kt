/*
 * Describes one tab's look: constructor values give image type, sizing, type and colors, and body
 * properties hold image or Lottie JSON paths.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class ThemeTabConfig(
    var img_type: Int? = 0,
    var max_size: Boolean? = false,
    var select_color: String? = null,
    var type: Int? = 0,
    var unselect_color: String? = null
) : Serializable {
    /**
     * Body properties are left out of the generated equals, hashCode, copy and component
     * functions.
     */
    var select_icon_image_path: String? = null
    var select_lottie_json_path: String? = null
    var unselect_icon_image_path: String? = null
    var unselect_lottie_json_path: String? = null

    override fun toString(): String {
        return "ThemeTabConfig(img_type=$img_type, max_size=$max_size, select_color=$select_color, type=$type, unselect_color=$unselect_color)"
    }
}
