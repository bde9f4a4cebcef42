/*
 * Loads the creator achievement display data with a parameterless GET, with the callback typed for
 * CreativeAchievementDetailBean.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.CreativeAchievementDetailBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class CreativeAchievementTask(callback: ApiCallback<CreativeAchievementDetailBean>?): APIGetTask(callback) {
    override fun getApi(): String {
        return "/api/create/achievement/show"
    }

    override fun onSetupParams(vararg params: Any?) {
    }
}
