/*
 * Loads the theme list, shows load state on the given view and posts the bean to result on
 * success. mApiCall holds the call until onSuccess nulls it. onCleared cancels the call if it is
 * still set.
 */
package cn.com.jalvimex.me.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.me.bean.ThemeListBean
import cn.com.jalvimex.me.task.ThemeListTask

import com.core.network.api.ApiCall

class ThemeListViewModel : ViewModel() {
    var mApiCall: ApiCall? = null

    val result = MutableLiveData<ThemeListBean>()

    fun loadThemes(loadView: View) {
        mApiCall = ThemeListTask(object : APIExpandCallBack<ThemeListBean>() {
            override fun onSuccess(bean: ThemeListBean?) {
                // Cleared unconditionally, because this model keeps only one call at a time.
                mApiCall = null
                result.postValue(bean)
            }
        }).bindLoadViewHolder(LoadViewHolder(loadView)).exe()
    }

    override fun onCleared() {
        if (mApiCall != null) {
            mApiCall?.cancel()
        }
        super.onCleared()
    }

}
