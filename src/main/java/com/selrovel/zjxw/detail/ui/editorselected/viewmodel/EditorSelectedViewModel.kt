/*
 * Loads the editor-picked article list for an optional date and page and publishes the outcome on
 * two LiveData fields: the bean on success, the message on error. Only one call is tracked at a
 * time in mApiCall. Each new load first cancels the tracked call, each callback clears the field
 * when it finishes, and onCleared cancels whatever is still tracked.
 */
package com.selrovel.zjxw.detail.ui.editorselected.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder

import com.core.network.api.ApiCall
import com.selrovel.zjxw.detail.request.bean.EditorSelectedArticleListBean
import com.selrovel.zjxw.detail.request.task.EditorSelectedArticleListTask

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 编辑精选详情页 视图数据管理对象
 */
class EditorSelectedViewModel : ViewModel() {
    val articleListLiveData: MutableLiveData<EditorSelectedArticleListBean> = MutableLiveData()
    val errorLiveData: MutableLiveData<String> = MutableLiveData()
    var mApiCall: ApiCall? = null

    /**
     * Does nothing when no call is tracked; otherwise cancels it and forgets it.
     */
    private fun cancelRequest() {
        mApiCall?.run {
            cancel()
            mApiCall = null
        }
    }

    /**
     * 加载编辑精选文章列表
     */
    fun loadArticles(date: Date? = null, page: Int? = null, holder: LoadViewHolder? = null) {
        // Runs before the new task is assigned, so mApiCall refers only to the latest request.
        cancelRequest()
        // A null date gives a null dateText; otherwise the text has eight digits, in year, month
        // and day order.
        val dateText = date?.let {
            SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(date)
        }
        mApiCall = EditorSelectedArticleListTask(
            object : APIExpandCallBack<EditorSelectedArticleListBean>() {
                override fun onSuccess(bean: EditorSelectedArticleListBean?) {
                    mApiCall = null
                    // postValue can be called from any thread. The bean is posted as received, so
                    // observers may get null.
                    articleListLiveData.postValue(bean)
                }

                override fun onError(message: String?, code: Int) {
                    super.onError(message, code)
                    mApiCall = null
                    // The message may be null; it is posted unchanged after the base class has
                    // handled the error.
                    errorLiveData.postValue(message)
                }
            }).bindLoadViewHolder(holder).exe(dateText, page)
    }

    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
}
