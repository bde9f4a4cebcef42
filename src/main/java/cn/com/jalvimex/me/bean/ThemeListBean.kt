/*
 * Holds one page of theme entries; unlike the mention page, the list itself may be null.
 */
package cn.com.jalvimex.me.bean

import cn.com.jalvimex.biz.core.model.ThemeBean
import java.io.Serializable

class ThemeListBean(val list: List<ThemeBean>? = null,var has_more: Boolean? = false) : Serializable
