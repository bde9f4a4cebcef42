/*
 * Serializable data class joining one ShopHelpConfigBean with a list of ReporterHelpDetailBean
 * items; either may be null.
 */
package zjol.com.cn.news.reporterhelp.bean

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean
import java.io.Serializable

data class ShopHelpBean(
    var recommend_config:ShopHelpConfigBean? = null,
    var report_list:List<ReporterHelpDetailBean>? = null
):Serializable{
    companion object {
        private const val serialVersionUID: Long = 1633494813980454822L
    }
}
