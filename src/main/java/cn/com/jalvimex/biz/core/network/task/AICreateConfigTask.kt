/*
 * Requests the AI creation configuration with a GET to a fixed path, sending no parameters because
 * the setup hook adds nothing.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.AICreateConfigBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class AICreateConfigTask(callback: ApiCallback<AICreateConfigBean>?) : APIGetTask(callback) {

    override fun getApi(): String {
        return "/api/ai/create/config"
    }

    override fun onSetupParams(vararg params: Any?) {
    }
}
