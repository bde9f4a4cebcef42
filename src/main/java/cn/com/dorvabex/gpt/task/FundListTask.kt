/*
 * GET task that searches funds and hands a FundListBean to its callback.
 */
package cn.com.dorvabex.gpt.task

import cn.com.dorvabex.gpt.model.FundListBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

internal class FundListTask(callback: ApiCallback<FundListBean>) : APIGetTask(callback) {
    override fun onSetupParams(vararg params: Any?) {
        // Only the first argument is used, sent as searchKey; with no arguments or a null first
        // argument, no key is added.
        if (params.isNotEmpty() && params[0] != null) put("searchKey", params[0]!!)
    }

    override fun getApi(): String {
        return "/api/ai/finance/fund_list"
    }
}
