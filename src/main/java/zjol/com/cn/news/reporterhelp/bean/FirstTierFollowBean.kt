package zjol.com.cn.news.reporterhelp.bean

import java.io.Serializable

/**
 * 一线记者服务首页关注
 */
data class FirstTierFollowBean(
    var title: String? = null,
    var pic_url: String? = null,
    var url: String? = null
) : Serializable
