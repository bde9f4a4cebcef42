/*
 * Fetches the circle manager permissions with a parameterless GET; the callback is typed for
 * CirclesPermissionListBean and must not be null.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.CirclesPermissionListBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class CirclesPermissionTask(callback: ApiCallback<CirclesPermissionListBean>) : APIGetTask(callback) {
    override fun getApi(): String {
        return "/api/circle/manager_permission"
    }

    override fun onSetupParams(vararg params: Any?) {
    }
}
