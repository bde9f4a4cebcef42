/*
 * Serializable city entry whose name, code and nested url-and-picture element are all nullable.
 */
package zjol.com.cn.fashion.bean

import java.io.Serializable

data class SlowLiveHeaderCityData(
    val name:String?,
    val code:String?,
    val element:SlowLiveHeaderCityElementData?
):Serializable
