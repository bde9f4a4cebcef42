/*
 * Sends a GET to the mute-status endpoint, with its callback typed for MuteStatusBean. It adds no
 * request parameters.
 */
package cn.com.jalvimex.im.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.com.jalvimex.im.bean.MuteStatusBean
import com.core.network.callback.ApiCallback

class IMMuteStatusTask(callback: ApiCallback<MuteStatusBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
    }

    override fun getApi(): String = "/api/im/block/info"
}
