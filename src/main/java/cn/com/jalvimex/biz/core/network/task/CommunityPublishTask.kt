/*
 * Publishes a new community post through a form POST, built exactly like the edit task but aimed
 * at the publish endpoint.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.CommunityPublishData
import cn.com.jalvimex.biz.core.model.PublishData
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import cn.com.jalvimex.biz.core.utils.PublishEncryptHelper
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.JsonUtils

class CommunityPublishTask(callback: ApiCallback<CommunityPublishData>) :
    APIPostFormTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        params.let {
            if (params.isEmpty()) {
                return
            }
            // The PublishData argument is turned into JSON, encrypted with a key formed from the
            // current session id plus a fixed suffix, and placed under data; other argument types
            // produce an empty request.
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
        return "/api/community/publish"
    }
}
