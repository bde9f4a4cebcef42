/*
 * Loads one page of news for a date and page number and publishes the result through a LiveData
 * that observers read via getNewsLiveData. The in-flight request is kept in mApiCall so it can be
 * cancelled when the ViewModel is cleared.
 */
package com.selrovel.zjxw.detail.ui.morningevening.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.MorningEveningNewsBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder

import com.core.network.api.ApiCall
import com.selrovel.zjxw.detail.request.task.MorningEveningNewsDetailTask

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MorningEveningNewsDetailViewModel : ViewModel() {
    private val newsLiveData = MutableLiveData<MorningEveningNewsBean>()
    fun getNewsLiveData() = newsLiveData

    var mApiCall: ApiCall? = null

    fun loadNews(date: Date, page: Int, holder: LoadViewHolder?) {
        // The date is sent as an eight-digit year-month-day string.
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
        var call: ApiCall? = null
        call = MorningEveningNewsDetailTask(
            object : APIExpandCallBack<MorningEveningNewsBean?>() {
                override fun onSuccess(bean: MorningEveningNewsBean?) {
                    // Identity comparison clears mApiCall only if it still holds this request, so
                    // an older request finishing does not drop a newer one; postValue allows
                    // delivery from a background thread.
                    if (mApiCall === call) mApiCall = null
                    getNewsLiveData().postValue(bean)
                }
            }
        ).bindLoadViewHolder(holder)
            .exe(format.format(date),page)
        mApiCall = call
    }

    override fun onCleared() {
        mApiCall?.cancel()
        super.onCleared()
    }
}
