/*
 * Runs the three AI channel requests and reports their outcomes through one LiveData of Any, so
 * observers must check the value's type: a list bean, true after a save, or a Throwable. mApiCall
 * keeps the most recently started request so onCleared can cancel it, and each callback's onAfter
 * clears it. loadPreferenceList posts nothing on error.
 */
package zjol.com.cn.news.ai.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import com.core.network.api.ApiCall
import zjol.com.cn.news.ai.model.AIChannelListBean
import zjol.com.cn.news.ai.model.AIPreferenceListBean
import zjol.com.cn.news.ai.task.AIChannelListTask
import zjol.com.cn.news.ai.task.AIPreferenceListTask
import zjol.com.cn.news.ai.task.AIPreferenceSetTask

class AIChannelViewModel : ViewModel() {

    private val liveData = MutableLiveData<Any>()
    var mApiCall: ApiCall? = null

    /**
     * 加载频道列表
     */
    fun loadChannelList(vh: LoadViewHolder? = null) {
        // Declared first so that onAfter can compare against this exact call.
        var call: ApiCall? = null
        call = AIChannelListTask(object : APIExpandCallBack<AIChannelListBean>() {
            override fun onSuccess(bean: AIChannelListBean?) {
                liveData.postValue(bean)
            }

            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                // With a view holder bound, only the base error handling runs and nothing is
                // posted.
                if (vh == null) {
                    liveData.postValue(Throwable(message))
                }
            }

            override fun onAfter() {
                super.onAfter()
                // Clears the field only if no newer request has replaced it since.
                if (mApiCall === call) {
                    mApiCall = null
                }
            }
        }).bindLoadViewHolder(vh).exe()
        mApiCall = call
    }

    /**
     * 加载频道偏好配置
     */
    fun loadPreferenceList(vh: LoadViewHolder?) {
        mApiCall = AIPreferenceListTask(object : APIExpandCallBack<AIPreferenceListBean>() {
            override fun onSuccess(bean: AIPreferenceListBean?) {
                liveData.postValue(bean)
            }

            override fun onAfter() {
                super.onAfter()
                // Clears the field unconditionally, even if a newer request was stored.
                mApiCall = null
            }
        }).bindLoadViewHolder(vh).exe()
    }

    /**
     * 频道偏好保存
     */
    fun savePreference(channelIds: String?) {
        mApiCall = AIPreferenceSetTask(object : APIExpandCallBack<Void>() {
            override fun onSuccess(bean: Void?) {
                // A Void success has no body, so true marks the save.
                liveData.postValue(true)
            }

            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                liveData.postValue(Throwable(message))
            }

            override fun onAfter() {
                super.onAfter()
                mApiCall = null
            }
        }).exe(channelIds)
    }

    /**
     * Cancels only the request still held in mApiCall.
     */
    override fun onCleared() {
        mApiCall?.cancel()
        mApiCall = null
        super.onCleared()
    }

    fun getLiveData(): MutableLiveData<Any> {
        return liveData
    }

}
