/*
 * Posts an id and an optional type to /api/video/complete, with a callback typed Any.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

class UploadVideoCompleteTask(callback: ApiCallback<Any>) : APIPostFormTask(callback) {

    override fun getApi(): String {
        return "/api/video/complete"
    }

    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty()) {
            val value = params[0]
            // A zero, negative or non-Long first argument leaves id out, and type is sent only
            // when a second non-null argument is given.
            if (value is Long && value > 0) {
                put("id", value)
            }
            if (params.size > 1 && params[1] != null) {
                put("type", params[1])
            }
        }
    }

}
