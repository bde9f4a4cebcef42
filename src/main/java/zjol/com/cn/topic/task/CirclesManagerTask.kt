/*
 * Requests the circle manager list as a CirclesManagerBean through a GET task.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.topic.bean.CirclesManagerBean

/**
 * 获取管理员列表
 */
class CirclesManagerTask(callback: ApiCallback<CirclesManagerBean>?) :
    APIGetTask(callback) {
    /**
     * This checks for an empty argument list, so a call with no arguments, like a null first one,
     * adds no circle_id.
     */
    override fun onSetupParams(vararg params: Any?) {
        if (params.isNotEmpty() && params[0] != null) {
            put("circle_id", params[0])
        }
    }

    override fun getApi(): String {
        return "/api/circle/manager_list"
    }
}
