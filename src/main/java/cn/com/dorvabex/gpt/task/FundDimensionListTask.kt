/*
 * GET task that fetches the fund question dimensions and hands a DimensionListBean to its
 * callback.
 */
package cn.com.dorvabex.gpt.task

import cn.com.dorvabex.gpt.model.DimensionListBean
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback

internal class FundDimensionListTask(callback: ApiCallback<DimensionListBean>) :
        APIGetTask(callback) {

    /**
     * Adds no query parameters, so any arguments passed in are ignored.
     */
    override fun onSetupParams(vararg params: Any?) {

    }

    override fun getApi(): String {
        return "/api/ai/finance/question_fund"
    }
}
