/*
 * Wraps a single nullable ThemeBean in a Serializable data holder.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class ThemeDetail(var detail:ThemeBean? = null):Serializable {
}
