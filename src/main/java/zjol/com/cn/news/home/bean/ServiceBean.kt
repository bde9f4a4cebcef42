/*
 * Describes one service entry with an id, name, picture and address. show_hot and show_new are
 * non-null and default to false.
 */
package zjol.com.cn.news.home.bean

import java.io.Serializable

data class ServiceBean(
        var id: Long? = 0L,
        var name: String? = null,
        var pic_url: String? = null,
        var service_url: String? = null, // 服务地址
        var show_hot: Boolean = false,
        var show_new: Boolean = false,
        var service_login: Int? = null // 需要登录判断
) : Serializable {

    companion object {

        private const val serialVersionUID: Long = -4922890181575443592
    }
}
