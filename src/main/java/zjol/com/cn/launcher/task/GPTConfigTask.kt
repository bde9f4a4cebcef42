/*
 * GET request for GPT guess-query guide words, delivered as a GPTConfigBean; the callback may be
 * null.
 */
package zjol.com.cn.launcher.task

import cn.com.jalvimex.biz.core.model.GPTConfigBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

/**
 * 获取GPT引导词
 */
class GPTConfigTask(callback: ApiCallback<GPTConfigBean>?) :
    APIGetTask(callback) {

    override fun getApi(): String {
        return "/api/gpt/guess_query"
    }

    /**
     * Adds no parameters to the request.
     */
    override fun onSetupParams(vararg params: Any?) {
    }
}
