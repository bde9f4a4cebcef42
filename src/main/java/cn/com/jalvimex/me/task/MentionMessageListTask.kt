/*
 * Requests the mention list by GET, with a callback typed to MentionMessageListBean. The first
 * call parameter, if present, is sent as start; with no parameters, no start field is sent.
 */
package cn.com.jalvimex.me.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.com.jalvimex.me.bean.MentionMessageListBean
import com.core.network.callback.ApiCallback

class MentionMessageListTask(callback: ApiCallback<MentionMessageListBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any) {
        if (params.isNotEmpty()) {
            params[0]?.let {
                put("start", it)
            }
        }
    }

    override fun getApi(): String {
        return "/api/account_dynamic/mention_list"
    }
}
