/*
 * Loads one page of an audio column's detail and publishes either the bean or the error message
 * through LiveData. At most one request is tracked: each load cancels the one held in mApiCall,
 * each callback clears it when it finishes, and onCleared cancels any request still pending.
 */
package cn.torvavel.news.listen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.torvavel.news.listen.bean.AudioColumnDetailBean
import cn.torvavel.news.listen.task.AudioColumnDetailTask

import com.core.network.api.ApiCall

class AudioColumnDetailViewModel : ViewModel() {

    val audioDetailLiveData = MutableLiveData<AudioColumnDetailBean>()
    val errorLiveData = MutableLiveData<String>()
    var mApiCall: ApiCall? = null

    private fun cancelRequest() {
        if (mApiCall != null) {
            mApiCall?.cancel()
            mApiCall = null
        }
    }

    fun loadColumnDetail(columnId: String, page: Int, holder: LoadViewHolder? = null) {
        // Cancelling first keeps a slow reply for an earlier page from overwriting this one.
        cancelRequest()
        mApiCall = AudioColumnDetailTask(object : APIExpandCallBack<AudioColumnDetailBean>() {
            override fun onSuccess(bean: AudioColumnDetailBean?) {
                mApiCall = null
                // postValue can be called from any thread; a null bean is posted unchanged.
                audioDetailLiveData.postValue(bean)
            }

            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                mApiCall = null
                errorLiveData.postValue(message)
            }
        }).bindLoadViewHolder(holder).exe(columnId, page)
    }

    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
}
