/*
 * Loads what an audio player screen shows (audio info, comments, article detail and a column's
 * audio article) and posts each to its own LiveData. The first three pair their result with the
 * article id, so an observer can tell which article a reply belongs to. They drop null responses
 * silently and keep no call handle, so none of these requests is ever cancelled. Only the column
 * load reports failures.
 */
package cn.torvavel.news.listen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.ArticleDetailBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.comment.model.CommentResponse
import cn.com.jalvimex.comment.task.CommentFloorListTask
import cn.torvavel.news.listen.bean.AudioArticleBean
import cn.torvavel.news.listen.task.AudioDetailTask
import cn.torvavel.news.listen.task.ColumnAudioDetailTask

import com.selrovel.core.model.CustomThrowable

class AudioViewModel : ViewModel() {
    val articleLiveData = MutableLiveData<ArticleBean>()
    val audioInfoLiveData = MutableLiveData<Pair<String, AudioArticleBean.AudioInfo>>()
    val commentLiveData = MutableLiveData<Pair<String, CommentResponse>>()
    val articleDetailLiveData = MutableLiveData<Pair<String, ArticleBean>>()
    val throwableLiveData = MutableLiveData<CustomThrowable>()

    fun loadAudioInfo(articleId: String) {
        AudioDetailTask(object : APIExpandCallBack<AudioArticleBean>() {
            override fun onSuccess(bean: AudioArticleBean?) {
                if (bean != null) {
                    // Posts only when both the bean and its audio_info are present; otherwise
                    // nothing is emitted.
                    bean.audio_info?.let {
                        audioInfoLiveData.postValue(Pair(articleId, it))
                    }
                }
            }
        }).exe(articleId)
    }

    fun loadComments(articleBean: ArticleBean) {
        // The request uses the id that NewsUtils.getCommentId derives from the article, while the
        // result is paired with articleBean.id.
        CommentFloorListTask(object : APIExpandCallBack<CommentResponse>() {
            override fun onSuccess(bean: CommentResponse?) {
                if (bean != null) {
                    commentLiveData.postValue(Pair(articleBean.id, bean))
                }
            }
        }).exe(NewsUtils.getCommentId(articleBean))
    }

    fun loadArticleDetail(articleBean: ArticleBean) {
        // The request uses NewsUtils.getLikeAndCollectId(articleBean), and only a non-null nested
        // article is posted, paired with articleBean.id.
        ArticleDetailTask(object : APIExpandCallBack<ArticleDetailBean>() {
            override fun onSuccess(bean: ArticleDetailBean?) {
                if (bean != null) {
                    bean.article?.let {
                        articleDetailLiveData.postValue(Pair(articleBean.id, it))
                    }
                }
            }
        }).exe(NewsUtils.getLikeAndCollectId(articleBean), null, null, 1, null, true)
    }

    /**
     * 加载栏目音频内容
     */
    fun loadColumnAudio(columnId: String?) {
        ColumnAudioDetailTask(object : APIExpandCallBack<ArticleBean>() {
            override fun onSuccess(bean: ArticleBean?) {
                if (bean != null) {
                    // Player fields are filled in before posting: likes on, comment level 1,
                    // player type 5, and a play id made of the column prefix plus the bean id, so
                    // id 42 gives audio_square_selected_column_42.
                    bean.isLike_enabled = true
                    bean.comment_level = 1
                    bean.audio_play_id = "audio_square_selected_column_" + bean.id
                    bean.audio_player_type = 5
                    articleLiveData.postValue(bean)
                } else {
                    // A successful call with no body is still reported as a failure, with code -1
                    // and an empty message.
                    throwableLiveData.postValue(CustomThrowable(-1, ""))
                }
            }

            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                throwableLiveData.postValue(CustomThrowable(code, message))
            }
        }).exe(columnId)
    }
}
