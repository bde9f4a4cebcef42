/*
 * Fetches the online report list from a fixed GET endpoint without sending any query parameters,
 * and passes the resulting FirstTierTopBean to the given callback.
 */
package zjol.com.cn.news.reporterhelp.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

import zjol.com.cn.news.reporterhelp.bean.FirstTierTopBean

class FirstTierTopTask(callback: ApiCallback<FirstTierTopBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
    }

    override fun getApi(): String {
        return "/api/report/online_list"
    }
}
