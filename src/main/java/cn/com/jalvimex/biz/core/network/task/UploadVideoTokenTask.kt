/*
 * Fetches a video upload token by GET from /api/video/uploadToken into a DataToken callback.
 * Positional arguments supply file_name, type and id, and the fixed keys lib_type and big_file are
 * set at the end.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.DataToken
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

class UploadVideoTokenTask(callback: ApiCallback<DataToken>) :
    APIGetTask(callback) {

    override fun getApi(): String {
        return "/api/video/uploadToken"
    }

    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty()) {
            if (params[0] != null) {
                put("file_name", params[0])
            }
            // Returns when only the file name was passed.
            when (params.size - 1) {
                0 -> return
            }
            if (params[1] != null) {
                put("type", params[1])
            }
            when (params.size - 2) {
                0 -> return
            }
            if (params[2] != null) {
                put("id", params[2])
            }
        }
        put("lib_type", 100)
        put("big_file", 1)
    }
}
