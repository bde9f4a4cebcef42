/*
 * Requests the expert tag list from a fixed GET endpoint without adding any parameters, and passes
 * the parsed ExpertTagListBean to the callback.
 */
package zjol.com.cn.news.reporterhelp.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask

import com.core.network.callback.ApiCallback

import zjol.com.cn.news.reporterhelp.bean.ExpertTagListBean

class ExpertTagListTask(callback: ApiCallback<ExpertTagListBean>?) : APIGetTask(callback) {
    override fun getApi(): String {
        return "/api/report/user/tag/list"
    }

    override fun onSetupParams(vararg params: Any?) {
    }
}
