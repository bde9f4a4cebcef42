/*
 * Loads a UGC topic's cover and list as a TopicInfoBean through a GET task, sending the first
 * argument as id.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.topic.bean.TopicInfoBean

/**
 *get the cover information and list of ugc topics
 */
class UGCTopicInfoTask(callback: ApiCallback<TopicInfoBean>?) : APIGetTask(callback) {
    /**
     * It differs from NormalTopicInfoTask only in endpoint and key name; one argument is required,
     * and a null one omits id.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params[0]!=null) {
            put("id", params[0])
        }
    }

    override fun getApi(): String {
        return "/api/ugc_topic/info"
    }

}
