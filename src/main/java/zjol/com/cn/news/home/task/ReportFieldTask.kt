/*
 * GET request task for the report field list, parsed into ReportFieldResponse; unlike
 * ColumnCategoryTask, its callback must be non-null.
 */
package zjol.com.cn.news.home.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.news.home.bean.ReportFieldResponse

class ReportFieldTask(callback: ApiCallback<ReportFieldResponse>) : APIGetTask(callback) {
    override fun onSetupParams(vararg tParams: Any?) {
    }

    override fun getApi(): String {
        return "/api/report/field/list"
    }
}
