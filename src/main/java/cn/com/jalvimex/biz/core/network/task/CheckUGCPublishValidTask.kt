/*
 * Calls the community validate endpoint with a parameterless GET, and its callback is typed for
 * CheckUGCPublishValidData and must not be null.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.CheckUGCPublishValidData
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class CheckUGCPublishValidTask(callback: ApiCallback<CheckUGCPublishValidData>) : APIGetTask(callback) {
    override fun getApi(): String {
        return "/api/community/validate"
    }

    override fun onSetupParams(vararg params: Any?) {
    }
}
