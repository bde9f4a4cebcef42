/*
 * Loads the fingertip newspaper for one day and publishes the result through paperLiveData, which
 * gets null when the request fails. mApiCall holds the latest request so onCleared can cancel it.
 */
package com.selrovel.zjxw.detail.ui.fingertip.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.jalvimex.biz.core.model.FingertipNewsPagerBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import com.core.network.api.ApiCall
import com.selrovel.zjxw.detail.request.task.FingertipNewsPaperDetailTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FingerNewsPaperDetailViewModel : ViewModel() {
    var mApiCall: ApiCall? = null
    val paperLiveData: MutableLiveData<FingertipNewsPagerBean?> = MutableLiveData()

    fun loadPaperByDate(date: Date) {
        // The date is sent as a yyyyMMdd string.
        val ds = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
        var call: ApiCall? = null
        call = FingertipNewsPaperDetailTask(object : APIExpandCallBack<FingertipNewsPagerBean?>() {
            override fun onSuccess(bean: FingertipNewsPagerBean?) {
                // The identity check clears mApiCall only if it still refers to this request, so a
                // late callback from an older load leaves a newer handle in place.
                if (mApiCall === call) mApiCall = null
                paperLiveData.postValue(bean)
            }

            override fun onError(errMsg: String?, errCode: Int) {
                super.onError(errMsg, errCode)
                if (mApiCall === call) mApiCall = null
                paperLiveData.postValue(null)
            }
        }).exe(ds.format(date))
        mApiCall = call
    }

    override fun onCleared() {
        mApiCall?.cancel()
        super.onCleared()
    }
}
