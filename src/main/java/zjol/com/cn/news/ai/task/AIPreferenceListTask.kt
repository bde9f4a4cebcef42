/*
 * Fetches the AI channel preference list by GET and hands the parsed bean to the callback.
 */
package zjol.com.cn.news.ai.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.news.ai.model.AIPreferenceListBean

/** AI 频道用户偏好配置列表 */
class AIPreferenceListTask(callback: ApiCallback<AIPreferenceListBean>) : APIGetTask(callback) {
    override fun getApi(): String
        = "/api/channel/ai/preference_list"

    /**
     * Nothing is sent, and arguments are ignored.
     */
    override fun onSetupParams(vararg params: Any?) {
    }
}
