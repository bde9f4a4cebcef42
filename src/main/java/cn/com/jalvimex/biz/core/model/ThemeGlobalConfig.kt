/*
 * Holds theme-wide style settings: two integer style codes defaulting to 0 and four nullable color
 * strings.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class ThemeGlobalConfig (
    var channel_selected_style: Int? = 0,
    var channel_text_style: Int? = 0,
    var logo_color: String? = null,
    var main_color: String? = null,
    var search_bg_color: String? = null,
    var search_main_color: String? = null
    ):Serializable {

        /**
         * Prints all six constructor properties, with null values shown as the text null.
         */
        override fun toString(): String {
            return "ThemeGlobalConfig(channel_selected_style=$channel_selected_style, channel_text_style=$channel_text_style, logo_color=$logo_color, main_color=$main_color, search_bg_color=$search_bg_color, search_main_color=$search_main_color)"
        }
}
