/*
 * Holds the state for a recommended-articles list: the article id to load, the last loaded detail
 * bean, and LiveData streams for the article list and for errors. Call setArticleId first, because
 * loadArticleDetail sends articleId to ArticleDetailTask and it defaults to 0. On success the
 * callback stores the bean and posts the recommend-widget articles. Cancel and error post a
 * message and code pair instead. postValue is used because the callbacks may run off the main
 * thread.
 */
package com.selrovel.zjxw.detail.ui.normal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.ArticleDetailBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask

import com.selrovel.core.utils.isNotBlank

class HotRecommendListViewModel : ViewModel() {

    /**
     * The first value is the message, which is empty when none was given. The second value is the
     * error code.
     */
    private val errorLiveData: MutableLiveData<Pair<String, Int>> = MutableLiveData()
    private val articlesLiveData: MutableLiveData<List<ArticleBean>> = MutableLiveData()
    private var articleId: Long = 0L
    private var detailBean: ArticleDetailBean? = null

    fun getErrorLiveData(): MutableLiveData<Pair<String, Int>> {
        return errorLiveData
    }

    fun getArticlesLiveData(): MutableLiveData<List<ArticleBean>> {
        return articlesLiveData
    }

    fun getArticleId(): Long {
        return articleId
    }

    fun setArticleId(articleId: Long) {
        this.articleId = articleId
    }

    fun getDetailBean(): ArticleDetailBean? {
        return detailBean
    }

    fun setDetailBean(detailBean: ArticleDetailBean?) {
        this.detailBean = detailBean
    }

    fun getDocTitle(): String {
        // A null bean, null article or blank title all return an empty string, so callers never
        // get null.
        return if (detailBean?.article?.doc_title.isNotBlank()) {
            detailBean!!.article!!.doc_title
        } else {
            ""
        }
    }

    fun loadArticleDetail() {
        ArticleDetailTask(object : APIExpandCallBack<ArticleDetailBean>() {
            override fun onSuccess(bean: ArticleDetailBean?) {
                setDetailBean(bean)
                if (!bean?.article?.recommend_widget?.articles.isNullOrEmpty()) {
                    // When the bean, article, widget or list is missing or empty, an empty list is
                    // posted instead, so observers always get an update on success.
                    getArticlesLiveData().postValue(bean!!.article!!.recommend_widget.articles!!)
                } else {
                    getArticlesLiveData().postValue(arrayListOf())
                }
            }

            override fun onCancel() {
                // Cancellation goes through the same error stream, with an empty message and a
                // fixed code.
                getErrorLiveData().postValue(Pair("", 400504))
            }

            override fun onError(message: String?, code: Int) {
                getErrorLiveData().postValue(Pair(message ?: "", code))
            }

        }).exe(articleId.toString())
    }
}
