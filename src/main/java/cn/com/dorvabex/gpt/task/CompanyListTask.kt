/*
 * GET task that searches companies and hands a CompanyListBean to its callback.
 */
package cn.com.dorvabex.gpt.task

import cn.com.dorvabex.gpt.model.CompanyListBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

class CompanyListTask(callback: ApiCallback<CompanyListBean>) : APIGetTask(callback) {


    override fun onSetupParams(vararg params: Any?) {
        // Only the first argument is used, sent as searchKey; with no arguments or a null first
        // argument, no key is added.
        if (params.isNotEmpty() && params[0] != null) put("searchKey", params[0]!!)
    }

    override fun getApi() = "/api/ai/finance/company_list"

}
