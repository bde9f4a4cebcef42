/*
 * GET request for the AI daily paper popup list, delivered to the callback as an
 * AIDailyPaperListBean.
 */
package zjol.com.cn.launcher.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

import zjol.com.cn.launcher.bean.AIDailyPaperListBean

/**
 * ai 日报task
 */
class AIDailyPaperTask(callback: ApiCallback<AIDailyPaperListBean>) : APIGetTask(callback) {

    override fun getApi(): String = "/api/channel/ai/popup"

    /**
     * Sends no request parameters.
     */
    override fun onSetupParams(vararg params: Any) {
    }
}
