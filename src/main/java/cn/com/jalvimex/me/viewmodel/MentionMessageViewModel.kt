/*
 * Fetches the mention list and posts the bean to result on success. A passed view is wrapped in a
 * LoadViewHolder, so the network layer shows load state on it. Without a view, the error text goes
 * to errorMessage instead. mApiCall keeps the pending call so onCleared can cancel it.
 */
package cn.com.jalvimex.me.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.me.bean.MentionMessageListBean
import cn.com.jalvimex.me.task.MentionMessageListTask

import com.core.network.api.ApiCall

class MentionMessageViewModel : ViewModel() {
    var mApiCall: ApiCall? = null

    val result = MutableLiveData<MentionMessageListBean>()

    val errorMessage = MutableLiveData<String>()

    fun loadMentions(view: View? = null) {
        var call: ApiCall? = null
        call = MentionMessageListTask(object : APIExpandCallBack<MentionMessageListBean>() {
            override fun onSuccess(bean: MentionMessageListBean?) {
                // Cleared before posting, and only if this call is still the stored one.
                if (mApiCall === call) mApiCall = null
                result.postValue(bean)
            }

            override fun onError(s: String?, i: Int) {
                super.onError(s, i)
                if (mApiCall === call) mApiCall = null
                //加载更多不动态显示，如果绑定了有错误信息提示的UI，这里要传 bindLoadViewHolder(LoadViewHolder？)
                if (view == null) {
                    // Only the view-less path reports here: loadMentions() posts s, but
                    // loadMentions(v) does not.
                    errorMessage.postValue(s)
                }
            }

        }).bindLoadViewHolder(if (view == null) null else LoadViewHolder(view)).exe()
        // Assigned after exe returns, so the callbacks compare against this handle.
        mApiCall = call
    }

    override fun onCleared() {
        if (mApiCall != null) {
            mApiCall?.cancel()
            mApiCall = null
        }
        super.onCleared()
    }
}
