/*
 * Drives a long-form community post editor: loaders fill LiveData with circle detail, circle list,
 * topic label and draft article content, and the publish path uploads the cover and then submits
 * the post. Publishing starts at resetState, which either runs the chain uploadImage →
 * uploadToCloud → completeUpload → submit or calls submit directly once articleId is set. Each
 * step stores its request in mApiCall, and each step's onAfter clears it only while it still
 * refers to that step. This lets onCleared cancel whatever request is currently tracked. Results
 * reach the UI as pairs on messageLiveData, and errorPosted limits one publish attempt to a single
 * error.
 */
package zjol.com.cn.fashion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.ArticleDetailBean
import cn.com.jalvimex.biz.core.model.ChatInitBean
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.model.CirclesDetailBean
import cn.com.jalvimex.biz.core.model.CirclesListResponse
import cn.com.jalvimex.biz.core.model.CommunityPublishData
import cn.com.jalvimex.biz.core.model.DataToken
import cn.com.jalvimex.biz.core.model.PublishData
import cn.com.jalvimex.biz.core.model.TokenEntity
import cn.com.jalvimex.biz.core.model.TopicInfoBean
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.model.UploadImageBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.ChatInitTask
import cn.com.jalvimex.biz.core.network.task.CirclesListTask
import cn.com.jalvimex.biz.core.network.task.CommunityEditTask
import cn.com.jalvimex.biz.core.network.task.CommunityPublishTask
import cn.com.jalvimex.biz.core.network.task.EditArticleDetailTask
import cn.com.jalvimex.biz.core.network.task.RealCirclesDetailTask
import cn.com.jalvimex.biz.core.network.task.TopicInfoTask
import cn.com.jalvimex.biz.core.network.task.UploadALiYunTask
import cn.com.jalvimex.biz.core.network.task.UploadImageCompleteTask
import cn.com.jalvimex.biz.core.network.task.UploadImageTokenTask
import cn.com.jalvimex.biz.core.network.task.UploadQiNiuTask
import cn.com.jalvimex.biz.core.utils.MD5

import com.core.network.api.ApiCall

import java.io.File
import java.util.UUID

class PublishLongNewsViewModel : ViewModel() {
    var mApiCall: ApiCall? = null
    var draftId: String? = null
    var chatInitBean: ChatInitBean? = null
    /**
     * Set by the first postError of an attempt so later failures in the same chain stay silent;
     * only resetState clears it.
     */
    private var errorPosted = false
    val mCirclesLiveData: MutableLiveData<CirclesData?> by lazy { MutableLiveData() }
    val mTopicLiveData: MutableLiveData<TopicLabelBean?> by lazy { MutableLiveData() }

    var abstractText: String? = null
    var coverPath: String? = null
    var coverHashEnabled = true
    var notifyEnabled = true
    var original = false
    /**
     * Stays null until completeUpload stores the uploaded image id here; resetState reads null as
     * "cover not uploaded yet".
     */
    var articleId: Long? = null
    /**
     * Must be assigned before resetState, because submit reads it and an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTitle: String

    /**
     * The first value is 0 after a successful submit and -1 for an error; the second is the
     * message text.
     */
    val messageLiveData = MutableLiveData<Pair<Int, String?>>()
    lateinit var mHtmlContent: String
    val mArticleBeanLiveData by lazy { MutableLiveData<ArticleBean?>() }

    /**
     * A value of 0 or below means no circle, and submit then sends null instead of a one-element
     * list.
     */
    var circleId: Long = 0
    val mCirclesListLiveData by lazy { MutableLiveData<CirclesListResponse?>() }
    var topicId: Long = 0

    /**
     * chatInitBean is replaced only when the response has gpt_people_enabled equal to 1; any other
     * value, or a null bean, keeps the earlier value.
     */
    fun loadChatInit(parentId: Long?) {
        mApiCall = ChatInitTask(object : APIExpandCallBack<ChatInitBean>() {
            override fun onAfter() {
                super.onAfter()
                mApiCall = null
            }

            override fun onSuccess(bean: ChatInitBean?) {
                val enabled = bean?.tip?.gpt_people_enabled
                if (enabled == 1) {
                    chatInitBean = bean
                }
            }

        }).exe(2, parentId)
    }

    /**
     * Error and cancel both post null, so observers always get an answer and must handle a missing
     * circle.
     */
    fun loadCircleDetail(id: Long?) {
        RealCirclesDetailTask(object : APIExpandCallBack<CirclesDetailBean>() {

            override fun onSuccess(bean: CirclesDetailBean?) {
                mCirclesLiveData.postValue(bean?.detail)
            }

            override fun onError(message: String?, code: Int) {
                mCirclesLiveData.postValue(null)
            }

            override fun onCancel() {
                mCirclesLiveData.postValue(null)
            }
        }).exe(id)
    }

    /**
     * Posts at most one -1 message per publish attempt, whichever step fails first.
     */
    private fun postError(message: String?) {
        if (!errorPosted) {
            errorPosted = true
            messageLiveData.postValue(-1 to message)
        }
    }

    /**
     * Publish entry point. With articleId null, the cover at coverPath is uploaded first, and a
     * null coverPath makes the !! throw NullPointerException. Once completeUpload has set
     * articleId, a retry after a failed submit skips the upload and submits again.
     */
    fun resetState() {
        errorPosted = false
        if (articleId == null) {
            uploadImage(coverPath!!)
        } else {
            submit()
        }
    }

    /**
     * Posts only when the response carries a topic_label; errors and empty results leave
     * mTopicLiveData unchanged.
     */
    fun loadTopicInfo(topicName: String) {
        TopicInfoTask(object : APIExpandCallBack<TopicInfoBean>() {

            override fun onSuccess(bean: TopicInfoBean?) {
                bean?.topic_label?.let {
                    mTopicLiveData.postValue(it)
                }
            }

        }).exe(topicName)
    }

    /**
     * Errors and cancels are swallowed, so observers see nothing unless the request succeeds.
     */
    fun loadCirclesList() {
        CirclesListTask(object : APIExpandCallBack<CirclesListResponse>() {

            override fun onSuccess(response: CirclesListResponse?) {
                mCirclesListLiveData.postValue(response)
            }

            override fun onError(message: String?, code: Int) {
            }

            override fun onCancel() {
            }

        }).exe()
    }

    /**
     * Fetches the article identified by draftId, showing progress through the bound holder; errors
     * post nothing.
     */
    fun loadArticleDetail(holder: LoadViewHolder?) {
        EditArticleDetailTask(object : APIExpandCallBack<ArticleDetailBean>() {

            override fun onSuccess(bean: ArticleDetailBean?) {
                mArticleBeanLiveData.postValue(bean?.article)
            }

            override fun onError(message: String?, code: Int) {
            }

        }).bindLoadViewHolder(holder).exe(draftId)
    }

    /**
     * Builds PublishData with positional arguments, so the order must match its constructor.
     */
    private fun submit() {
        // Circle and topic ids become one-element lists only when positive, for example circleId 0
        // gives null. The cover hash is the MD5 of the coverPath string itself, not of the file
        // bytes, and is sent only when hashing is enabled and the path is non-empty.
        val data = PublishData(
            13,
            articleId?.toString(),
            null,
            null,
            null,
            mTitle,
            mHtmlContent,
            null,
            if (circleId > 0) mutableListOf(circleId) else null,
            if (topicId > 0) mutableListOf(topicId) else null,
            if (notifyEnabled) 1 else 0,
            if (coverHashEnabled && !coverPath.isNullOrEmpty()) MD5.md5(coverPath) else null,
            null,
            null,
            null,
            draftId,
            null,
            original
        )
        // A null or empty draftId creates a new post; otherwise the draft is edited. Both branches
        // post code 0 with a different message on success.
        if (draftId.isNullOrEmpty()) {
            mApiCall = CommunityPublishTask(object : APIExpandCallBack<CommunityPublishData>() {
                override fun onSuccess(data: CommunityPublishData?) {
                    messageLiveData.postValue(0 to "发布成功")
                }

                override fun onAfter() {
                    super.onAfter()
                    mApiCall = null
                }

                override fun onError(message: String?, code: Int) {
                    postError(message)
                }
            }).exe(data)
        } else {
            mApiCall = CommunityEditTask(object : APIExpandCallBack<CommunityPublishData>() {
                override fun onSuccess(data: CommunityPublishData?) {
                    messageLiveData.postValue(0 to "提交成功，等待重新审核")
                }

                override fun onAfter() {
                    super.onAfter()
                    mApiCall = null
                }

                override fun onError(message: String?, code: Int) {
                    postError(message)
                }
            }).exe(data)
        }
    }

    /**
     * The name keeps the local file's extension when the file exists and falls back to ".png". For
     * example, "a.jpg" becomes 32 hex characters plus ".jpg", since the dashes are stripped from
     * the UUID.
     */
    private fun uploadImage(path: String) {
        val file = File(path)
        val ext = if (file.exists()) "." + file.extension else ".png"
        val fileName = UUID.randomUUID().toString().replace("-", "") + ext
        // Declared before assignment so that onAfter can check identity with ===. A finishing step
        // therefore clears mApiCall only if a later step has not already replaced it.
        var call: ApiCall? = null
        call = UploadImageTokenTask(object : APIExpandCallBack<DataToken>() {
            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }

            override fun onError(message: String?, code: Int) {
                postError(message)
            }

            override fun onSuccess(token: DataToken?) {
                // A missing token or upload token ends the chain with a generic error instead of
                // attempting a cloud upload.
                if (token?.getUploadToken() != null) {
                    val uploadToken = token.getUploadToken()
                    uploadToCloud(uploadToken, path, fileName)
                } else {
                    postError("图片上传失败")
                }
            }
        }).exe(fileName)
        mApiCall = call
    }

    private fun uploadToCloud(token: TokenEntity, path: String, fileName: String) {
        // Cloud type 1 and type 2 use different upload tasks with different form fields from the
        // token. Any other type posts an error, and both supported branches go on to
        // completeUpload with the token's id.
        when (token.getCloudType()) {
            1 -> {
                var call: ApiCall? = null
                call = UploadQiNiuTask(object : APIExpandCallBack<Any>() {
                    override fun onAfter() {
                        super.onAfter()
                        if (mApiCall === call) mApiCall = null
                    }

                    override fun onError(message: String?, code: Int) {
                        postError(message)
                    }

                    override fun onSuccess(result: Any?) {
                        completeUpload(token.getId())
                    }
                }, token.getUploadUrl()).exe(token.getKey(), token.getToken(), path)
                mApiCall = call
            }
            2 -> {
                var call: ApiCall? = null
                call = UploadALiYunTask(object : APIExpandCallBack<Any>() {
                    override fun onAfter() {
                        super.onAfter()
                        if (mApiCall === call) mApiCall = null
                    }

                    override fun onError(message: String?, code: Int) {
                        postError(message)
                    }

                    override fun onSuccess(result: Any?) {
                        completeUpload(token.getId())
                    }
                }, token.getUploadUrl()).exe(token.getCallback(), token.getKey(), fileName, token.getAccessid(), token.getPolicy(), token.getToken(), path)
                mApiCall = call
            }
            else -> {
                postError("图片上传失败")
            }
        }
    }

    /**
     * On success the image id becomes articleId before submit, so a later resetState after a
     * failed submit does not upload again.
     */
    private fun completeUpload(imageId: Long) {
        var call: ApiCall? = null
        call = UploadImageCompleteTask(object : APIExpandCallBack<UploadImageBean>() {
            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }

            override fun onError(message: String?, code: Int) {
                postError(message)
            }

            override fun onSuccess(bean: UploadImageBean?) {
                articleId = imageId
                submit()
            }
        }).exe(imageId)
        mApiCall = call
    }

    /**
     * Cancels only the request currently tracked in mApiCall; loaders that never set it are not
     * cancelled here.
     */
    override fun onCleared() {
        mApiCall?.cancel()
        mApiCall = null
        super.onCleared()
    }
}
