/*
 * Fetches a broadcast's detail and its program list, posting each to its own LiveData. Both loads
 * share the single mApiCall slot, so starting either one cancels whichever request is still
 * running, and onCleared cancels the last one. On error the slot is only cleared and nothing is
 * posted, so observers see no change.
 */
package cn.torvavel.news.listen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.torvavel.news.listen.bean.QuKanBroadcastBean
import cn.torvavel.news.listen.bean.QuKanProgramListBean
import cn.torvavel.news.listen.task.QuKanBroadcastDetailTask
import cn.torvavel.news.listen.task.QuKanBroadcastProgramListTask

import com.core.network.api.ApiCall

class QuKanBroadcastViewModel : ViewModel() {
    val broadcastLiveData = MutableLiveData<QuKanBroadcastBean>()
    val programListLiveData = MutableLiveData<QuKanProgramListBean>()
    var mApiCall: ApiCall? = null

    private fun cancelRequest() {
        if (mApiCall != null) {
            mApiCall?.cancel()
            mApiCall = null
        }
    }

    fun loadBroadcastDetail(broadcastId: Long, holder: LoadViewHolder? = null) {
        // Because the slot is shared, calling loadProgramList right after this cancels the detail
        // request before it replies.
        cancelRequest()
        mApiCall = QuKanBroadcastDetailTask(object :
            APIExpandCallBack<QuKanBroadcastBean>() {
            override fun onSuccess(bean: QuKanBroadcastBean?) {
                mApiCall = null
                // A null bean is posted as is.
                broadcastLiveData.postValue(bean)
            }

            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe(broadcastId)
    }

    fun loadProgramList(id: Long?, key: String?, holder: LoadViewHolder? = null) {
        // A null id or key is forwarded to the task unchanged.
        cancelRequest()
        mApiCall = QuKanBroadcastProgramListTask(object :
            APIExpandCallBack<QuKanProgramListBean>() {
            override fun onSuccess(bean: QuKanProgramListBean?) {
                mApiCall = null
                programListLiveData.postValue(bean)
            }

            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe(id, key)
    }

    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
}
