/*
 * Requests a voice service token with a parameterless GET, handing the result to a callback typed
 * for AliNuiTokenBean.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.AliNuiTokenBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class GetAliNuiTokenTask(callback: ApiCallback<AliNuiTokenBean>?) :
    APIGetTask(callback) {
    override fun getApi(): String {
        return "/api/voice/token"
    }

    override fun onSetupParams(vararg params: Any?) {
    }
}
