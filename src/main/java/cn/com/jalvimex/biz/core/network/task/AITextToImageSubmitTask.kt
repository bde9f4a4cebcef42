/*
 * Submits a text-to-image job as a POST, filling description, style, count and size_type from the
 * first four positional arguments.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.AITextToImageTaskBean
import cn.com.jalvimex.biz.core.network.compatible.APIPostTask

import com.core.network.callback.ApiCallback

class AITextToImageSubmitTask(callback: ApiCallback<AITextToImageTaskBean>?) :
    APIPostTask(callback) {
    /**
     * Each index maps to one key, null entries are left out, and the chain stops at the array's
     * end, so passing only a description sends just that field and a fifth argument is never read.
     */
    override fun onSetupParams(vararg params: Any?) {
        params.let {
            if (params.isEmpty()) return
            if (params[0] != null) {
                this.put("description", params[0])
            }
            if (params.size <= 1) return
            if (params[1] != null) {
                this.put("style", params[1])
            }
            if (params.size <= 2) return
            if (params[2] != null) {
                this.put("count", params[2])
            }
            if (params.size <= 3) return
            if (params[3] != null) {
                this.put("size_type", params[3])
            }
        }
    }

    override fun getApi(): String {
        return "/api/ai/create/submitTxtToImageTask"
    }
}
