/*
 * Fetches the district-account columns that can be followed as a DistrictAccountHomeBean; the
 * request carries no parameters.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.topic.bean.DistrictAccountHomeBean

/**
 * 地方号-可关注
 */
class DistrictAccountClassListTask(callback: ApiCallback<DistrictAccountHomeBean>?) : APIGetTask(callback) {
    override fun getApi(): String {
        return "/api/topic_label/cloumns_class_list"
    }

    /**
     * Any arguments passed here are ignored.
     */
    override fun onSetupParams(vararg params: Any?) {
    }
}
