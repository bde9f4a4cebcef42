/*
 * Serializable data holder whose five fields are all nullable and default to null.
 */
package cn.torvavel.news.listen.bean

import java.io.Serializable

data class LiveInteractBean(
    var image_url: String? = null,
    var name:String? = null,
    var rate:String? = null,
    var url:String? = null,
    var bgColor:Int? = null
): Serializable {

}
