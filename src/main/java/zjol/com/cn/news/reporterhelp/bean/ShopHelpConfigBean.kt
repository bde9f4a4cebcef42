/*
 * Serializable pair of nullable strings, pic_url and url.
 */
package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

/**
 * @Description 商城配置Bean
 */
data class ShopHelpConfigBean(
    var pic_url:String? = null,
    var url:String? = null
):Serializable{
    companion object{
        /**
         * A fixed ID keeps the serialized form compatible when the class is recompiled.
         */
        private const val serialVersionUID: Long = -7828441529938712031L;
    }
}
