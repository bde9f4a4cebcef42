/*
 * Posts an id and an optional type to /api/image/complete, with an UploadImageBean as the result.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.UploadImageBean
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

class UploadImageCompleteTask(callback: ApiCallback<UploadImageBean>) :
    APIPostFormTask(callback) {

    override fun getApi(): String {
        return "/api/image/complete"
    }

    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty()) {
            val value = params[0]
            // The id must be a positive Long, and any other type or value leaves it out. type is
            // added whenever a second non-null argument exists.
            if (value is Long && value > 0) {
                put("id", value)
            }
            if (params.size > 1 && params[1] != null) {
                put("type", params[1])
            }
        }
    }
}
