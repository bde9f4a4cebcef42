/*
 * Requests circle details by GET from /api/circle/detail and delivers them to a CirclesDetailBean
 * callback.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.CirclesDetailBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.isValid

class RealCirclesDetailTask(callback: ApiCallback<CirclesDetailBean>) :
    APIGetTask(callback) {

    override fun getApi(): String {
        return "/api/circle/detail"
    }

    override fun onSetupParams(vararg params: Any) {
        // The id is added only when its string form passes isValid.
        if (params.isNotEmpty() && params[0].toString().isValid()) {
            put("id", params[0])
        }
    }
}
