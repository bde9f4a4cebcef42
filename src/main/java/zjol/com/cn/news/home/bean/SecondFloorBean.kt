/*
 * Groups the second-floor data: a list of activities, a list of services and zlb_page_name. Each
 * field is nullable, so callers must check for null.
 */
package zjol.com.cn.news.home.bean

import cn.com.jalvimex.biz.core.model.ActivityBean
import java.io.Serializable

/**
 * 类描述：二楼实体类
 */
data class SecondFloorBean(
        var activity_list: MutableList<ActivityBean>? = null, // 活动列表
        var web_link_list: MutableList<ServiceBean>? = null, // 服务
        var zlb_page_name: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = -6033247505799192992
    }
}
