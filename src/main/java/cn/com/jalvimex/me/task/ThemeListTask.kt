/*
 * Requests the theme list by GET. The first call parameter, if present, is sent as start and later
 * ones are dropped; with no parameters, no start field is sent.
 */
package cn.com.jalvimex.me.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import cn.com.jalvimex.me.bean.ThemeListBean
import com.core.network.callback.ApiCallback

/**
 * 主题列表
 */
class ThemeListTask(callback: ApiCallback<ThemeListBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any) {
        if (params.isNotEmpty()) {
            params[0]?.let {
                put("start", it)
            }
        }
    }

    override fun getApi(): String {
        return "/api/theme/list"
    }
}
