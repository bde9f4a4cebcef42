/*
 * Runs a single followed-channel list request and reports its result through liveData. The
 * LiveData holds either a RecommendBean or a Throwable, which is why its type is Any. mApiCall
 * tracks the request in flight so that onCleared can cancel it.
 */
package zjol.com.cn.news.follow.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean

import com.core.network.api.ApiCall

import zjol.com.cn.news.follow.task.HomeFollowChannelListTask

class HomeFollowChannelViewModel : ViewModel() {

    var mApiCall: ApiCall? = null
    val liveData: MutableLiveData<Any> = MutableLiveData()

    fun loadData(holder: LoadViewHolder? = null) {
        var call: ApiCall? = null
        call = HomeFollowChannelListTask(object : APIExpandCallBack<RecommendBean>() {

            override fun onSuccess(bean: RecommendBean?) {
                liveData.postValue(bean)
            }

            override fun onAfter() {
                super.onAfter()
                // Clears the field only if it still points to this call, so a newer request
                // started later is not forgotten.
                if (mApiCall === call) mApiCall = null
            }

            override fun onError(errorMsg: String?, code: Int) {
                super.onError(errorMsg, code)
                // With a holder bound, no Throwable is posted; a Throwable is posted only when
                // there is no holder.
                if (holder == null) {
                    liveData.postValue(Throwable(errorMsg))
                }
            }
        }).bindLoadViewHolder(holder).exe()
        // This overwrites any earlier call reference without cancelling that call.
        mApiCall = call
    }

    override fun onCleared() {
        mApiCall?.cancel()
        mApiCall = null
        super.onCleared()
    }
}
