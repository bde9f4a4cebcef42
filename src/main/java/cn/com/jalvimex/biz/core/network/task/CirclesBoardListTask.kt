/*
 * Lists the boards of one circle with a GET, sending circle_id from the first argument; that
 * argument must exist, and a null value sends no id.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

class CirclesBoardListTask(callback: ApiCallback<CirclesData>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        params[0]?.let{
            put("circle_id",params[0])
        }
    }

    override fun getApi(): String {
        return "/api/circle/manager/board/list"
    }
}
