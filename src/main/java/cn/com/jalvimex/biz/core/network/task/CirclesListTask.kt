/*
 * Requests the circle list in a single GET, fixing size at 10000 and ignoring any arguments
 * passed.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.CirclesListResponse
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class CirclesListTask(callback: ApiCallback<CirclesListResponse>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        put("size",10000)
    }

    override fun getApi(): String = "/api/circle/list"
}
