/*
 * Serializable holder for a global ThemeBean, a RecommendThemeBean and an integer has_new.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

class ThemeConfigBean (
    var has_new: Int? = 0,
    var global: ThemeBean? = null,
    var remind: RecommendThemeBean? = null
) : Serializable
