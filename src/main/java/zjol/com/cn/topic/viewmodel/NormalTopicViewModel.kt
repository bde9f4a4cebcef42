/*
 * Loads a topic's article list from a fixed endpoint path, posting the bean to articleList on
 * success and true to loadFailed on error.
 */
package zjol.com.cn.topic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.TopicArticleListBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.NormalTopicArticleListTask

class NormalTopicViewModel : ViewModel() {
    val articleList = MutableLiveData<TopicArticleListBean>()
    val loadFailed = MutableLiveData<Boolean>()

    fun loadArticles(topicId: String, channelId: String?, holder: LoadViewHolder? = null) {
        val api = "/api/article/channel_list"
        // Falls back to topicId when channelId is null or empty, so channelId "" with topicId "42"
        // requests "42".
        val channelCode = if (channelId.isNullOrEmpty()) topicId else channelId
        NormalTopicArticleListTask(object : APIExpandCallBack<TopicArticleListBean>() {
            override fun onSuccess(bean: TopicArticleListBean?) {
                articleList.postValue(bean)
            }
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                loadFailed.postValue(true)
            }
        }, api).bindLoadViewHolder(holder).exe(channelCode)
    }
}
