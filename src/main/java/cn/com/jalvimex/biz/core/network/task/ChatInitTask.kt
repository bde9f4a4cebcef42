/*
 * Initialises a chat with a GET, sending an optional category and ai_channel_id taken from the
 * first two arguments.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.ChatInitBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class ChatInitTask(callBack: ApiCallback<ChatInitBean>) : APIGetTask(callBack) {
    /**
     * A null category is skipped without stopping the chain, so (null, 3) sends only
     * ai_channel_id.
     */
    override fun onSetupParams(vararg params: Any?) {
        params.let {
            if (it.isEmpty())
                return
            if (it[0] != null)
                put("category", it[0])
            if (it.size <= 1) return
            if (it[1] != null)
                put("ai_channel_id", it[1])
        }
    }

    override fun getApi(): String {
        return "/api/gpt/gpt_common"
    }
}
