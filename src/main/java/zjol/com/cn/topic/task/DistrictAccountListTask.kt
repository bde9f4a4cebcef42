/*
 * Fetches the full district-account list as a DistrictAccountListBean through a GET task, with the
 * first argument sent as id.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.topic.bean.DistrictAccountListBean

/**
 * 地方号列表
 */
class DistrictAccountListTask(callback: ApiCallback<DistrictAccountListBean>?) : APIGetTask(callback) {
    /**
     * An empty argument list is accepted; a missing or null first argument adds no id.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params.isNotEmpty()&&params[0]!=null) {
            put("id",params[0])
        }
    }

    override fun getApi(): String {
        return "/api/topic_label/cloumns_all_list"
    }
}
