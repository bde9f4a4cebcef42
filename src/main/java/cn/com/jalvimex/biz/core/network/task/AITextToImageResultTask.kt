/*
 * Polls the result of a text-to-image job with a GET, passing the job id as taskId.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.AITextToImageResultBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class AITextToImageResultTask(callback: ApiCallback<AITextToImageResultBean>?) :
    APIGetTask(callback) {
    /**
     * Only the first argument is read; if it is null or missing, the request carries no taskId.
     */
    override fun onSetupParams(vararg params: Any?) {
        params.let {
            if (params.isEmpty()) return
            if (params[0] != null) {
                this.put("taskId", params[0])
            }
        }
    }

    override fun getApi(): String {
        return "/api/ai/create/imageTaskResult"
    }
}
