/*
 * Requests an upload token by GET from /api/image/uploadToken and delivers a DataToken. The first
 * argument is file_name and the second is type.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.DataToken
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

class UploadImageTokenTask(callback: ApiCallback<DataToken>) :
    APIGetTask(callback) {

    override fun getApi(): String {
        return "/api/image/uploadToken"
    }

    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty()) {
            if (params[0] != null) {
                put("file_name", params[0])
            }
            // The size check lets callers pass only the file name, and null entries add nothing.
            if (params.size > 1 && params[1] != null) {
                put("type", params[1])
            }
        }
    }
}
