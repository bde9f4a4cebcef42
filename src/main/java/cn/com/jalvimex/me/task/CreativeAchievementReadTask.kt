/*
 * Sends a form POST to the update_show achievement endpoint. The first call parameter, when given,
 * becomes the id field, and any later parameters are ignored.
 */
package cn.com.jalvimex.me.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

class CreativeAchievementReadTask(callback: ApiCallback<Any>?) : APIPostFormTask(callback) {
    override fun onSetupParams(vararg params: Any) {
        if (params.isNotEmpty()) {
            params[0]?.let {
                put("id", it)
            }
        }
    }

    override fun getApi(): String {
        return "/api/create/achievement/update_show"
    }
}
