/*
 * Fetches the topic ranking with a GET, passing an optional type and start taken from the first
 * two arguments.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.TopicLabelListBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class HotTopicListTask(callback: ApiCallback<TopicLabelListBean>?) :
    APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        params.let {
            if (it.isEmpty()) return
            if (params[0] != null) {
                this.put("type", params[0])
            }
            // start is read only when a second argument exists and is non-null, so a
            // single-argument call sends type alone, and a null type still lets start through.
            if (it.size > 1) {
                if (params[1] != null)
                    this.put("start", params[1])
            }
        }
    }

    override fun getApi(): String {
        return "/api/ugc_topic/rank"
    }
}
