/*
 * Fetches the AI channel list by GET and passes the parsed bean to the callback.
 */
package zjol.com.cn.news.ai.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.news.ai.model.AIChannelListBean

/** AI 频道列表接口 */
class AIChannelListTask(callback: ApiCallback<AIChannelListBean>) : APIGetTask(callback) {
    override fun getApi(): String
        = "/api/channel/ai/list"

    /**
     * Sends no parameters, and any passed to exe are ignored.
     */
    override fun onSetupParams(vararg params: Any?) {
    }
}
