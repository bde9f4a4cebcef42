/*
 * Pairs top and bottom image urls with a theme id and a nested ThemeBean.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class RecommendThemeBean(
    var top_img_url: String? = null,
    var bottom_img_url: String? = null,
    var theme_id: Int? = 0,
    var theme: ThemeBean? = null
) : Serializable
