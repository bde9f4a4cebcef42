/*
 * Creates a topic with a form POST whose name comes from the first argument.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.TopicLabelListBean
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask

import com.core.network.callback.ApiCallback

class CreateTopicTask(callback: ApiCallback<TopicLabelListBean>?) :
    APIPostFormTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        params.let {
            if (it.isEmpty()) return
            // Unlike the other tasks there is no null check here, so a null first argument is
            // passed straight to put.
            this.put("name", params[0])
        }
    }

    override fun getApi(): String {
        return "/api/ugc_topic/create_sync"
    }
}
