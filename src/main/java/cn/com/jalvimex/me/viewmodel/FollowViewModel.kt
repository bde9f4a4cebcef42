/*
 * Loads either the topics an account follows or its followers and posts the response to result.
 * Both loaders share the one mApiCall slot, so starting either cancels any request still pending.
 * Each callback clears the slot only if it still holds its own call, and onCleared cancels
 * whatever is left.
 */
package cn.com.jalvimex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.me.bean.UserFollowFansResponse
import cn.com.jalvimex.me.task.FollowedTopicTask
import cn.com.jalvimex.me.task.UserFollowListTask

import com.core.network.api.ApiCall

class FollowViewModel : ViewModel() {

    var mApiCall: ApiCall? = null

    /**
     * 关注列表数据结果
     */
    val result = MutableLiveData<UserFollowFansResponse>()

    fun loadFollowedTopics(accountId: String, holder: LoadViewHolder? = null) {
        mApiCall?.cancel()
        // Declared before the task is built so the callback can capture it and later compare by
        // identity.
        var call: ApiCall? = null
        call = FollowedTopicTask(object : APIExpandCallBack<UserFollowFansResponse>() {
            override fun onSuccess(response: UserFollowFansResponse?) {
                result.postValue(response)
            }

            override fun onAfter() {
                super.onAfter()
                // Identity check: a superseded request that finishes late must not clear the
                // handle of a newer one.
                if (mApiCall === call) mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe(accountId)
        mApiCall = call
    }

    /**
     * Same flow as loadFollowedTopics but with UserFollowListTask, and it posts to the same
     * result.
     */
    fun loadFollowers(accountId: String, holder: LoadViewHolder? = null) {
        mApiCall?.cancel()
        var call: ApiCall? = null
        call = UserFollowListTask(object : APIExpandCallBack<UserFollowFansResponse>() {
            override fun onSuccess(response: UserFollowFansResponse?) {
                result.postValue(response)
            }

            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe(accountId)
        mApiCall = call
    }

    override fun onCleared() {
        super.onCleared()
        mApiCall?.cancel()
        mApiCall = null
    }
}
