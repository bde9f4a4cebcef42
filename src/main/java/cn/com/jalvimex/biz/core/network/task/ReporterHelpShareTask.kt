/*
 * Posts an id, taken from the first argument, to /api/report/share_report, and reports to a
 * callback typed Void.
 */
package cn.com.jalvimex.biz.core.network.task

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask
import com.core.network.callback.ApiCallback

class ReporterHelpShareTask(callBack: ApiCallback<Void>) : APIPostFormTask(callBack) {

    override fun onSetupParams(vararg params: Any) {
        if (params.isNotEmpty() && params[0] != null) {
            put("id", params[0])
        }
    }

    override fun getApi(): String {
        return "/api/report/share_report"
    }
}
