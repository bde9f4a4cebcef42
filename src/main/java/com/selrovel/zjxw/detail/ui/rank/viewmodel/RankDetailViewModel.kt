/*
 * Runs a RankDetailTask for the given rank type and publishes its outcome through liveData, which
 * CityRankActivity observes. Results are sent with postValue, so the callbacks may run on any
 * thread. An error is published as null. mApiCall holds the in-flight call, is cleared when the
 * call completes, and is cancelled in onCleared if the call is still pending.
 */
package com.selrovel.zjxw.detail.ui.rank.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack

import com.core.network.api.ApiCall
import com.selrovel.zjxw.detail.request.bean.RankDetailBean
import com.selrovel.zjxw.detail.request.task.RankDetailTask

class RankDetailViewModel : ViewModel() {
    val liveData = MutableLiveData<RankDetailBean?>()
    var mApiCall: ApiCall? = null
    fun requestRankDetail(rankType: Int) {
        mApiCall = RankDetailTask(object : APIExpandCallBack<RankDetailBean>() {
            override fun onSuccess(t: RankDetailBean?) {
                // The reference is dropped once the call completes, so onCleared has nothing left
                // to cancel.
                mApiCall = null
                liveData.postValue(t)
            }

            override fun onError(tip: String?, errorCode: Int) {
                super.onError(tip, errorCode)
                mApiCall = null
                // Null tells the observer that no detail is available.
                liveData.postValue(null)
            }

        }).exe(rankType)
    }

    override fun onCleared() {
        mApiCall?.cancel()
        super.onCleared()
    }
}
