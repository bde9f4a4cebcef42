/*
 * GET request task for one home service detail; its callback is typed Void, so the response yields
 * no parsed bean.
 */
package zjol.com.cn.news.home.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

class ServiceDetailTask(callback: ApiCallback<Void>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg tParams: Any?) {
        if (tParams.isNotEmpty()) {
            // Sends id only when a first, non-null argument is given.
            tParams[0]?.let {
                put("id" , tParams[0])
            }
        }
    }

    override fun getApi(): String {
        return "/api/home/service_detail"
    }

}
