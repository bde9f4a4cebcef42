/*
 * Loads reporter help-zone data through SearchReportTask and publishes each successful result on
 * helpZoneLiveData, using postValue so the callback may run off the main thread. requestHelpZone
 * records the latest call in mApiCall, and onCleared cancels it.
 */
package com.selrovel.daily.search.result.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.jalvimex.biz.core.model.ReporterHelpZoneBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import com.core.network.api.ApiCall
import com.selrovel.daily.search.result.task.SearchReportTask

class SearchReportViewModel : ViewModel() {

    var mApiCall: ApiCall? = null
    val helpZoneLiveData = MutableLiveData<ReporterHelpZoneBean>()

    fun requestHelpZone(
        ext: String? = null,
        page: Int? = null,
        holder: LoadViewHolder? = null
    ) {
        // Declared before it is assigned so the callback's onAfter can compare mApiCall against
        // this particular call.
        var call: ApiCall? = null
        call = SearchReportTask(object : APIExpandCallBack<ReporterHelpZoneBean>() {
            override fun onSuccess(data: ReporterHelpZoneBean?) {
                helpZoneLiveData.postValue(data)
            }

            override fun onAfter() {
                super.onAfter()
                // Cleared when this call finishes, unless a newer request has replaced it.
                if (mApiCall === call) mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe(ext, page)
        // Only the newest request is tracked, so an earlier call that is still running is not
        // cancelled later, and its own onAfter leaves mApiCall alone.
        mApiCall = call
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the most recently started request, since earlier calls are no longer
        // referenced.
        mApiCall?.cancel()
        mApiCall = null
    }
}
