/*
 * Saves the AI channel preference by posting channel_ids as a form.
 */
package zjol.com.cn.news.ai.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

/** AI 频道用户偏好配置 */
class AIPreferenceSetTask(callback: ApiCallback<Void>) : APIPostFormTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        // A missing or null first argument leaves channel_ids out of the form.
        if (params.isNotEmpty() && params[0] != null) {
            put("channel_ids", params[0])
        }
    }

    override fun getApi(): String
        = "/api/channel/ai/preference"
}
