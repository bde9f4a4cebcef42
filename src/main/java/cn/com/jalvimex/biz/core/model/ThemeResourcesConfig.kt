/*
 * Serializable holder for one nullable url string, null by default.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

data class ThemeResourcesConfig (var url:String?=null):Serializable{

    override fun toString(): String {
        return "ThemeResourcesConfig(url=$url)"
    }
}
