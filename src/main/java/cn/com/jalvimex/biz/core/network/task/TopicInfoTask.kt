/*
 * Looks up a topic by name through a GET on /api/ugc_topic/info_by_name, reporting to an
 * APIExpandCallBack typed TopicInfoBean.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.TopicInfoBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

/**
 * FileName: TopicInfoTask
 */
class TopicInfoTask(callback: APIExpandCallBack<TopicInfoBean>) :
    APIGetTask(callback) {

    override fun getApi(): String {
        return "/api/ugc_topic/info_by_name"
    }

    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty()) {
            // A missing or null first argument sends the request with no name.
            if (params[0] != null) {
                put("name", params[0])
            }
        }
    }
}
