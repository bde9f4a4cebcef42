/*
 * Builds the POST body for AI creation feedback from up to seven positional arguments, mapping
 * each index to a fixed key in order: type, input, output, reason, favorite, ai_channel_id,
 * ai_source_type.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostTask

import com.core.network.callback.ApiCallback

class AIFeedbackTask(callback: ApiCallback<Any>?) : APIPostTask(callback) {
    /**
     * A null argument skips only its own key, while a shorter array stops early; for example
     * ("like", "hi", null) sends type and input, and arguments past the seventh are ignored.
     */
    override fun onSetupParams(vararg params: Any?) {
        params.let {
            if (params.isEmpty()) return
            if (params[0] != null) {
                this.put("type", params[0])
            }
            if (params.size <= 1) return
            if (params[1] != null) {
                this.put("input", params[1])
            }
            if (params.size <= 2) return
            if (params[2] != null) {
                this.put("output", params[2])
            }
            if (params.size <= 3) return
            if (params[3] != null) {
                this.put("reason", params[3])
            }
            if (params.size <= 4) return
            if (params[4] != null) {
                this.put("favorite", params[4])
            }
            if (params.size <= 5) return
            if (params[5] != null) {
                this.put("ai_channel_id", params[5])
            }
            if (params.size <= 6) return
            if (params[6] != null) {
                this.put("ai_source_type", params[6])
            }
        }
    }

    override fun getApi(): String {
        return "/api/ai/create/feedback"
    }
}
