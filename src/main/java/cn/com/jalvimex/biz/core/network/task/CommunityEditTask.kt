/*
 * Sends an edited community post as a form POST whose only field, data, holds the post serialised
 * to JSON and then encrypted.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.CommunityPublishData
import cn.com.jalvimex.biz.core.model.PublishData
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import cn.com.jalvimex.biz.core.utils.PublishEncryptHelper
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.JsonUtils

class CommunityEditTask(callback: ApiCallback<CommunityPublishData>) :
    APIPostFormTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        params.let {
            if (params.isEmpty()) {
                return
            }
            // A first argument that is not PublishData is ignored and nothing is sent; the key is
            // the current session id with a fixed suffix, so it depends on the logged-in session.
            if (params[0] != null && params[0] is PublishData) {
                put(
                    "data",
                    PublishEncryptHelper.encryptString(
                        JsonUtils.toJson(params[0]),
                        (UserBiz.get().sessionId + "PUBLISH_KEY_PLACEHOLDER")
                    )
                )
            }
        }
    }

    override fun getApi(): String {
        return "/api/community/edit"
    }
}
