/*
 * Holds the state for editing an existing short-video article. The caller sets the article id and
 * the optional location, source, topic and mention list, then calls loadArticle, which posts the
 * fetched article to LiveData. publish builds a PublishData from that loaded article plus the
 * stored fields and sends it with CommunityEditTask. The outcome is posted as a code and message
 * pair. Only the publish call is kept, so only it is cancelled when the ViewModel is cleared.
 */
package zjol.com.cn.fashion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.ArticleDetailBean
import cn.com.jalvimex.biz.core.model.CommunityPublishData
import cn.com.jalvimex.biz.core.model.MentionUserBean
import cn.com.jalvimex.biz.core.model.PublishData
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.CommunityEditTask
import cn.com.jalvimex.biz.core.network.task.EditArticleDetailTask

import com.core.network.api.ApiCall

class EditShortVideoViewModel : ViewModel() {
    private var articleId: String? = null
    private var topic: String? = null
    private var location: String? = null
    private var source: String? = null
    private val mArticleBeanLiveData by lazy { MutableLiveData<ArticleBean>() }
    /**
     * On success this holds 0 with a fixed success text; on failure it holds the HTTP code and the
     * error message.
     */
    private val publishResult = MutableLiveData<Pair<Int, String?>>()
    private var publishCall: ApiCall? = null
    /**
     * Starts as an empty list; setMentionUsers may replace it with null, and publish passes it on
     * as is.
     */
    private var mentionUsers: List<MentionUserBean>? = ArrayList()//@用户列表
    override fun onCleared() {//取消发布任务
        publishCall?.cancel()
        super.onCleared()
    }

    //加载文章数据
    fun loadArticle(holder: LoadViewHolder?) {
        val task = EditArticleDetailTask(object : APIExpandCallBack<ArticleDetailBean>() {
            override fun onSuccess(bean: ArticleDetailBean?) {
                mArticleBeanLiveData.postValue(bean?.article)
            }

            // Load errors are ignored, so the article LiveData keeps whatever value it had before,
            // or none on a first load.
            override fun onError(msg: String?, httpCode: Int) {

            }
        })
        // articleId must be set beforehand, because it is the task's only parameter.
        task.bindLoadViewHolder(holder).exe(articleId)
    }

    //    获取文章数据
    fun getArticleLiveData(): MutableLiveData<ArticleBean> {
        return mArticleBeanLiveData
    }

    //获取地址
    fun getLocation(): String? {
        return location
    }

    //获取来源
    fun getSource(): String? {
        return source
    }

    //获取话题
    fun getTopic(): String? {
        return topic
    }

    //发布结果
    fun getPublishResult(): MutableLiveData<Pair<Int, String?>> {
        return publishResult
    }

    //获取@用户列表
    fun getMentionUsers(): List<MentionUserBean>? {
        return mentionUsers
    }

    fun getArticleId(): String? {
        return articleId
    }

    //发布文章
    fun publish(title: String) {
        // This throws if no article has been posted yet. Because postValue only updates the value
        // after a main-thread dispatch, publish must run after the article has actually arrived.
        val article = getArticleLiveData().value!!
        val type = 10
        val shortMediaIds = article.short_media_ids
        val source = source
        val location = location
        val topic = topic
        // A missing circle or an id of 0 or less gives null instead of a list; for example, an id
        // of 42 gives [42]. The same rule applies to board_id on the next line.
        val circleIds = if ((article.circle?.id ?: 0L) > 0) arrayListOf(article.circle?.id!!) else null
        val communityIds = if ((article.circle?.board_id ?: 0L) > 0) arrayListOf(article.circle?.board_id!!) else null
        val data = PublishData(type, shortMediaIds, source, topic, location, title,
                null, null, circleIds, communityIds,
                null, null, article.video_id, null, null, article.uuid, mentionUsers, false)
        // The call is stored so that onCleared can cancel it; a second publish overwrites the
        // reference to the earlier call.
        publishCall = CommunityEditTask(object : APIExpandCallBack<CommunityPublishData>() {
            override fun onSuccess(data: CommunityPublishData?) {
                publishResult.postValue(0 to "提交成功，等待重新审核")
            }

            override fun onError(msg: String?, httpCode: Int) {
                publishResult.postValue(httpCode to msg)
            }
        }).exe(data)
    }

    fun setLocation(location: String?) {
        this.location = location
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun setTopic(topic: String?) {
        this.topic = topic
    }


    fun setMentionUsers(users: List<MentionUserBean>?) {
        mentionUsers = users
    }

    fun setArticleId(articleId: String?) {
        this.articleId = articleId
    }
}
