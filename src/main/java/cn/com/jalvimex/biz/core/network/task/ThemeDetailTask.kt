/*
 * Fetches a theme by GET from /api/theme/detail into a ThemeDetail callback.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.ThemeDetail
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

class ThemeDetailTask(callback: ApiCallback<ThemeDetail>) :
    APIGetTask(callback) {

    override fun getApi(): String = "/api/theme/detail"

    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty()) {
            val value = params[0]
            // Only a positive Long is sent as id, so an Int such as 5, a zero or a null leaves the
            // request without one.
            if (value is Long && value > 0) {
                put("id", value)
            }
        }
    }

}
