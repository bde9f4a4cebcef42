/*
 * GET task for the slow live list, where an optional non-null first argument becomes the start
 * parameter and the response reaches the callback as SlowLiveHeaderData.
 */
package zjol.com.cn.fashion.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

import zjol.com.cn.fashion.bean.SlowLiveHeaderData

class SlowLiveListTask(callback: ApiCallback<SlowLiveHeaderData>) :
    APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty() && params[0] != null) {
            put("start", params[0])
        }
    }

    override fun getApi(): String = "/api/native_live/slow_list"
}
