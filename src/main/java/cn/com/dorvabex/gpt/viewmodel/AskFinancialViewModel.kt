/*
 * Holds LiveData for the company, investment and fund dimension lists and for the company and fund
 * search results, filling each one from its own GET task. Each load or search method starts a
 * task, posts the returned bean's list on success, and stores the started call in the single
 * shared apiCall field. Because that field holds only one call, cancelRequest and onCleared can
 * reach only the most recently started request, while earlier requests keep running and still post
 * their results.
 */
package cn.com.dorvabex.gpt.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.dorvabex.gpt.model.CompanyBean
import cn.com.dorvabex.gpt.model.CompanyListBean
import cn.com.dorvabex.gpt.model.DimensionBean
import cn.com.dorvabex.gpt.model.DimensionListBean
import cn.com.dorvabex.gpt.model.FundBean
import cn.com.dorvabex.gpt.model.FundListBean
import cn.com.dorvabex.gpt.task.CompanyDimensionListTask
import cn.com.dorvabex.gpt.task.CompanyListTask
import cn.com.dorvabex.gpt.task.FundDimensionListTask
import cn.com.dorvabex.gpt.task.FundListTask
import cn.com.dorvabex.gpt.task.InvestmentDimensionListTask
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import com.core.network.api.ApiCall

/**
 * 智能问答
 */
internal class AskFinancialViewModel : ViewModel() {


    /**
     * Holds the latest started call. Each callback clears it in onAfter only if it still points at
     * that callback's own call, so an older request that finishes cannot wipe out a newer one.
     */
    private var apiCall: ApiCall? = null
    private val companyDimensions = MutableLiveData<List<DimensionBean>>()
    private val investmentDimensions = MutableLiveData<List<DimensionBean>>()
    private val fundDimensions = MutableLiveData<List<DimensionBean>>()
    private val companyList = MutableLiveData<List<CompanyBean>>()
    private val fundList = MutableLiveData<List<FundBean>>()

    fun loadCompanyDimensions() {
        // Declared before the task is built so the callback can capture it and compare it with
        // apiCall once exe has returned it.
        var call: ApiCall? = null
        call = CompanyDimensionListTask(object : APIExpandCallBack<DimensionListBean>() {
            override fun onSuccess(bean: DimensionListBean?) {
                // postValue lets the result be delivered from any thread; a null bean posts null.
                companyDimensions.postValue(bean?.dimension_list)
            }

            override fun onAfter() {
                if (apiCall === call) apiCall = null
            }
        }).exe()
        // Replaces any earlier call without cancelling it.
        apiCall = call
    }

    fun loadFundDimensions() {
        var call: ApiCall? = null
        call = FundDimensionListTask(object : APIExpandCallBack<DimensionListBean>() {
            override fun onSuccess(bean: DimensionListBean?) {
                fundDimensions.postValue(bean?.dimension_list)
            }

            override fun onAfter() {
                if (apiCall === call) apiCall = null
            }
        }).exe()
        apiCall = call
    }

    /**
     * These getters return the mutable LiveData itself, so callers can also set values on it.
     */
    fun getCompanyDimensions(): MutableLiveData<List<DimensionBean>> {
        return companyDimensions
    }

    fun getInvestmentDimensions(): MutableLiveData<List<DimensionBean>> {
        return investmentDimensions
    }

    fun getFundDimensions(): MutableLiveData<List<DimensionBean>> {
        return fundDimensions
    }


    /**
     * Cancels the tracked request when the ViewModel is discarded.
     */
    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }

    /**
     * Cancels only the call held in apiCall; calls it has already replaced are not reached.
     */
    fun cancelRequest() {
        apiCall?.cancel()
        apiCall = null
    }


    fun loadInvestmentDimensions() {
        var call: ApiCall? = null
        call = InvestmentDimensionListTask(object : APIExpandCallBack<DimensionListBean>() {
            override fun onSuccess(bean: DimensionListBean?) {
                investmentDimensions.postValue(bean?.dimension_list)
            }

            override fun onAfter() {
                if (apiCall === call) apiCall = null
            }
        }).exe()
        apiCall = call
    }


    /**
     * The keyword becomes the searchKey parameter of CompanyListTask. A new search replaces the
     * tracked call, so cancelRequest stops only the latest search.
     */
    fun searchCompanies(keyword: String) {
        var call: ApiCall? = null
        call = CompanyListTask(object : APIExpandCallBack<CompanyListBean>() {
            override fun onSuccess(bean: CompanyListBean?) {
                companyList.postValue(bean?.stock_list)
            }

            override fun onAfter() {
                if (apiCall === call) apiCall = null
            }
        }).exe(keyword)
        apiCall = call
    }

    fun getCompanies(): MutableLiveData<List<CompanyBean>> {
        return companyList
    }

    fun getFunds(): MutableLiveData<List<FundBean>> {
        return fundList
    }

    /**
     * Follows the same flow as searchCompanies, posting the fund list to fundList.
     */
    fun searchFunds(keyword: String) {
        var call: ApiCall? = null
        call = FundListTask(object : APIExpandCallBack<FundListBean>() {
            override fun onSuccess(bean: FundListBean?) {
                fundList.postValue(bean?.fund_list)
            }

            override fun onAfter() {
                if (apiCall === call) apiCall = null
            }
        }).exe(keyword)
        apiCall = call
    }
}
