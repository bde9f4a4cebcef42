/*
 * Runs a user search and posts the result to mUserLiveData, or null if the request fails. It keeps
 * the call handle so that cancelRequest and onCleared can stop a search still in flight.
 */
package cn.com.jalvimex.biz.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.SearchUserListBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.SearchUserListTask

import com.core.network.api.ApiCall

class SearchUserViewModel : ViewModel() {

    private var mApiCall: ApiCall? = null
    val mUserLiveData by lazy { MutableLiveData<SearchUserListBean>() }
    /**
     * Sent with the search only when it is above zero.
     */
    var mCircleId: Long? = null

    fun cancelRequest() {
        mApiCall?.cancel()
        mApiCall = null
    }

    override fun onCleared() {
        this.cancelRequest()
        super.onCleared()
    }

    /**
     * 搜索用户
     */
    fun searchUser(keyword: String? = null) {
        val task = SearchUserListTask(object : APIExpandCallBack<SearchUserListBean>() {
            override fun onSuccess(data: SearchUserListBean?) {
                mApiCall = null
                mUserLiveData.postValue(data)
            }


            override fun onError(error: String?, code: Int) {
                super.onError(error, code)
                mApiCall = null
                // Observers receive null here, not an empty list.
                mUserLiveData.postValue(null)
            }
        })
        // An empty keyword or a circle ID of 0 or less is sent as null. For example, keyword ""
        // with mCircleId 0 calls exe(null, null), while mCircleId 5 sends 5.
        mApiCall = task.exe(
                if (keyword.isNullOrEmpty()) null else keyword,
                if ((mCircleId ?: 0L) > 0) mCircleId else null
        )
    }

}
