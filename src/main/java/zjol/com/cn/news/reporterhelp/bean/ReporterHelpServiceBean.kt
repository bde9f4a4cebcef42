/*
 * Serializable data class with a Boolean flag and two lists of ReporterHelpServicePicBean,
 * big_images and small_images; every field may be null.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

data class ReporterHelpServiceBean(
    var big_cycle_carousel:Boolean? = false,
    var big_images: List<ReporterHelpServicePicBean>?=null,
    var small_images: List<ReporterHelpServicePicBean>?=null
):Serializable{
    companion object {
        private const val serialVersionUID: Long = -720688124383563519L
    }
}
