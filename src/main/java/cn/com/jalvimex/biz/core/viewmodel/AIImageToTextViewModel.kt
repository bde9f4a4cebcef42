/*
 * Runs an image-to-text flow over server-sent events. Uploaded image URLs are posted to an
 * image-to-key-info stream, and once that stream ends with text, the accumulated text becomes the
 * keyword for a second key-info-to-content stream. Each stream chunk is parsed and merged under
 * the ViewModel's monitor. mKeyInfoEventSource and mContentEventSource double as "current stream"
 * markers: listeners ignore callbacks once the matching field has been cleared or replaced, and
 * cancelRequest clears both fields. Results are handed to coroutines in viewModelScope, and some
 * errors reach observers through mImageToTextSharedFlow, while text styles and feedback use
 * ApiCall tasks tracked in mApiCall.
 */
package cn.com.jalvimex.biz.core.viewmodel

import android.content.Context
import cn.com.jalvimex.biz.core.viewmodel.receiveContentLogin as contentLogin
import cn.com.jalvimex.biz.core.viewmodel.receiveKeyInfoError as keyInfoError
import cn.com.jalvimex.biz.core.viewmodel.receiveKeyInfoLogin as keyInfoLogin
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.jalvimex.biz.core.model.AICreateBean
import cn.com.jalvimex.biz.core.model.AICreateConfigBean
import cn.com.jalvimex.biz.core.model.AICreateResponse
import cn.com.jalvimex.biz.core.model.AIErrorBean
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor
import cn.com.jalvimex.biz.core.network.DailySSLSocketManager
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.APIManager
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.AICreateConfigTask
import cn.com.jalvimex.biz.core.network.task.AIFeedbackTask
import cn.com.jalvimex.biz.core.utils.MediaUploadUtils
import com.core.network.api.ApiCall
import com.core.network.utils.ParamsBuilder
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.SettingManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class AIImageToTextViewModel : ViewModel() {

    /**
     * With no replay, collectors that subscribe late miss earlier emissions. The extra buffer of
     * 10 lets emit return without waiting while that many values are pending for slow collectors,
     * after which emit suspends.
     */
    val mImageToTextSharedFlow = MutableSharedFlow<Any?>(0, 10)

    var mApiCall: ApiCall? = null
    /**
     * mTextStyle and mTextCount are sent as "style" and "number" in both the content request and
     * the feedback payload, so changing them between the two makes the feedback describe different
     * settings.
     */
    var mTextStyle: String? = null
    var mTextCount = 100
    /**
     * Starts at -1 and is passed unchanged as the last argument of the feedback task, so callers
     * set it before calling feedback.
     */
    var mLikeStatus = -1

    private var mKeyword: String? = null
    private var mImageIds: String? = null
    private var mAIKeyInfo: AICreateBean? = null
    /**
     * A non-null value means that stream is the current one. Listeners compare against this field,
     * so nulling it makes any later callbacks from the old source do nothing.
     */
    var mKeyInfoEventSource: EventSource? = null
    var mAIContent: AICreateBean? = null
    var mContentEventSource: EventSource? = null

    /**
     * Cancels the pending ApiCall and both streams, then clears the fields. A cancel that throws
     * is only logged, so the field is still cleared and the stream's later callbacks are ignored.
     */
    fun cancelRequest() {
        mApiCall?.cancel()
        mApiCall = null
        mKeyInfoEventSource?.let {
            try {
                it.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mKeyInfoEventSource = null
        }
        mContentEventSource?.let {
            try {
                it.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mContentEventSource = null
        }
    }

    fun feedback(messageId: String? = null) {
        // Captured by the callback so that onAfter clears mApiCall only if it still holds this
        // call, and not a newer request started in the meantime.
        var call: ApiCall? = null
        // The first JSON argument repeats the request settings (keyword, style, count,
        // comma-joined image ids). The second carries the generated text, followed by the message
        // id and the like status.
        call = AIFeedbackTask(object : APIExpandCallBack<Any>() {

            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }

            override fun onError(s: String?, i: Int) {
                super.onError(s, i)
                viewModelScope.launch {
                    emitFeedbackError(s ?: "")
                }
            }

            override fun onSuccess(bean: Any?) {
                viewModelScope.launch {
                    emitFeedbackSuccess()
                }
            }

        }).exe(3, JSONObject().also {
            it.put("keyword", mKeyword)
            it.put("style", mTextStyle)
            it.put("number", mTextCount)
            it.put("images", mImageIds)
        }.toString(), JSONObject().also {
            // This is the text accumulated by receiveContent, which stays null if no content
            // stream has delivered a chunk yet.
            it.put("content", mAIContent?.result)
        }.toString(), messageId, mLikeStatus)
        mApiCall = call
    }

    private suspend fun feedbackSuccess() {
    }

    private suspend fun feedbackError(message: String?) {
    }

    /**
     * Clears the previous accumulated content before opening a new stream, so the first chunk that
     * arrives becomes the new mAIContent.
     */
    fun getContent(context: Context, keyword: String, messageId: Long?) {
        mKeyword = keyword
        mAIContent = null
        val sslSM = DailySSLSocketManager()
        // A fresh client is built for each call. The 10-minute read and write timeouts keep a
        // slow, long-running event stream open, while connecting still fails after 20 seconds.
        val factory = EventSources.createFactory(OkHttpClient.Builder()
                .addInterceptor(DailyHeaderInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .sslSocketFactory(sslSM.sslSocketFactory, sslSM.x509TrustManager)
                .hostnameVerifier(sslSM.hostnameVerifier)
                .build())
        val listener: EventSourceListener = object : EventSourceListener() {

            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                // Events that arrive after cancelRequest has nulled the field are dropped,
                // including the remaining chunks of a stream already marked as ended.
                if (synchronized(this@AIImageToTextViewModel) { mContentEventSource == null }) return
                receiveContent(context, data, messageId)
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                // Only the current stream reports closure. A stream that receiveContent already
                // cancelled on isEnd or isError no longer matches, so it does not also trigger
                // emitContentClosed.
                if (synchronized(this@AIImageToTextViewModel) { mContentEventSource == eventSource }) {
                    viewModelScope.launch {
                        emitContentClosed(eventSource, messageId)
                    }
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                if (synchronized(this@AIImageToTextViewModel) { mContentEventSource == eventSource }) {
                    // A failure of the current stream tears down everything cancelRequest tracks,
                    // including the other stream and any pending ApiCall.
                    cancelRequest()
                    viewModelScope.launch {
                        emitContentFailure(messageId)
                    }
                }
            }

        }
        val urlEvent: String = Uri.Builder().scheme(APIManager.scheme())
                .encodedAuthority(SettingManager.getInstance().host)
                .path("/api/ai/create/stream/keyInfoToContent")
                .build().toString()
        // The body holds the keyword plus the current mTextStyle and mTextCount. Images are not
        // sent here, because the keyword already comes from them.
        val json: String = JSONObject(hashMapOf<String, Any?>().also {
            it["keyword"] = keyword
            it["style"] = mTextStyle
            it["number"] = mTextCount
        }).toString()
        val body: RequestBody = json.toRequestBody(ParamsBuilder.JSON_MEDIA_TYPE)
        val request: Request = Request.Builder()
                .url(urlEvent)
                .post(body)
                .addHeader("Accept", "text/event-stream")
                .build()
        // The source is created while the monitor is held. An early callback therefore waits for
        // the assignment instead of seeing a null field and being dropped.
        synchronized(this) {
            mContentEventSource = factory.newEventSource(request, listener)
        }
    }

    private suspend fun contentFailure(messageId: Long?) {
    }

    private suspend fun contentClosed(eventSource: EventSource, messageId: Long?) {
    }

    /**
     * Opens the first stage of the flow. Its messageId is forwarded unchanged to the content
     * stream when receiveKeyInfo chains into getContent.
     */
    fun getImageKeyInfo(context: Context, pictureList: List<String>, messageId: Long?) {
        mAIKeyInfo = null
        val sslSM = DailySSLSocketManager()
        val factory = EventSources.createFactory(OkHttpClient.Builder()
                .addInterceptor(DailyHeaderInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .sslSocketFactory(sslSM.sslSocketFactory, sslSM.x509TrustManager)
                .hostnameVerifier(sslSM.hostnameVerifier)
                .build())
        val listener: EventSourceListener = object : EventSourceListener() {

            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                // This check uses the same monitor as receiveKeyInfo, so an event cannot slip in
                // between cancelRequest clearing the field and its own processing.
                if (synchronized(this@AIImageToTextViewModel) { mKeyInfoEventSource == null }) return
                receiveKeyInfo(context, data, messageId)
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                if (synchronized(this@AIImageToTextViewModel) { mKeyInfoEventSource == eventSource }) {
                    viewModelScope.launch {
                        emitKeyInfoClosed(eventSource, messageId)
                    }
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                if (synchronized(this@AIImageToTextViewModel) { mKeyInfoEventSource == eventSource }) {
                    cancelRequest()
                    viewModelScope.launch {
                        emitKeyInfoFailure(messageId)
                    }
                }
            }

        }
        val urlEvent: String = Uri.Builder().scheme(APIManager.scheme())
                .encodedAuthority(SettingManager.getInstance().host)
                .path("/api/ai/create/stream/imageToKeyInfo")
                .build().toString()
        // The list of image URLs is serialized as a JSON array under "images".
        val json: String = JSONObject(hashMapOf<String, Any?>().also {
            it["images"] = pictureList
        }).toString()
        val body: RequestBody = json.toRequestBody(ParamsBuilder.JSON_MEDIA_TYPE)
        val request: Request = Request.Builder()
                .url(urlEvent)
                .post(body)
                .addHeader("Accept", "text/event-stream")
                .build()
        synchronized(this) {
            // As in getContent, the source is created under the lock so the listener's identity
            // checks see it.
            mKeyInfoEventSource = factory.newEventSource(request, listener)
        }
    }

    private suspend fun keyInfoFailure(messageId: Long?) {
    }

    private suspend fun keyInfoClosed(eventSource: EventSource, messageId: Long?) {
    }

    /**
     * The fields are read without the lock, so the answer can briefly lag behind a concurrent
     * cancel or start.
     */
    fun isRequesting(): Boolean {
        return mKeyInfoEventSource != null || mContentEventSource != null
    }

    /**
     * Stops both streams before the scope is cancelled, so no network callbacks keep running for a
     * cleared ViewModel.
     */
    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }

    /**
     * Merges one content chunk into mAIContent and publishes the running text. Code 0 carries
     * data, 402 and 50101 go to receiveContentExpired, 50500 goes to the login handler, and any
     * other code cancels and emits an error.
     */
    @Synchronized
    fun receiveContent(context: Context, data: String, messageId: Long?) {
        try {
            val response: AICreateResponse = JsonUtils.objectFromJson(data, AICreateResponse::class.java)
            when (response.code) {
                0 -> {
                    val bean: AICreateBean? = response.data
                    if (null != bean) {
                        bean.messageId = messageId
                        bean.messageType = 1
                        // The first chunk object itself becomes the accumulator, so later chunks
                        // mutate that same instance.
                        if (mAIContent == null) {
                            mAIContent = bean
                        } else {
                            if (!bean.result.isNullOrEmpty()) {
                                if (!mAIContent?.result.isNullOrEmpty()) {
                                    mAIContent?.let { it.result = it.result + bean.result }
                                } else {
                                    mAIContent?.result = bean.result
                                }
                            }
                            mAIContent?.isEnd = bean.isEnd
                            mAIContent?.isError = bean.isError
                            mAIContent?.errorMessage = bean.errorMessage
                            // The outgoing bean is overwritten with the full text. For example,
                            // chunks "Hel" then "lo" make the second bean's result "Hello", so
                            // receivers always get cumulative text.
                            bean.result = mAIContent?.result
                        }
                        // Cancelling here nulls mContentEventSource. Any trailing events are then
                        // ignored and onClosed does not fire emitContentClosed.
                        if (bean.isEnd == true || bean.isError == true) {
                            cancelRequest()
                        }
                        viewModelScope.launch {
                            receiveContentResult(bean, messageId)
                        }
                    }
                }
                402, 50101 -> {
                    viewModelScope.launch {
                        receiveContentExpired(context, response)
                    }
                }
                50500 -> {
                    viewModelScope.launch {
                        contentLogin(context)
                    }
                }
                else -> {
                    viewModelScope.launch {
                        val responseMessage: String? = response.message
                        cancelRequest()
                        if (messageId == null) {
                            // A null messageId yields a plain Throwable, while a known id yields
                            // an AIErrorBean tied to that message. Either way, an empty server
                            // message is replaced by a fixed fallback text.
                            mImageToTextSharedFlow.emit(Throwable(if (responseMessage.isNullOrEmpty()) "网络不给力" else responseMessage))
                        } else {
                            mImageToTextSharedFlow.emit(AIErrorBean(messageId, if (responseMessage.isNullOrEmpty()) "网络不给力" else responseMessage))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A chunk that fails to parse is only logged and skipped, and the stream stays open.
            e.printStackTrace()
        }
    }

    private suspend fun receiveContentLogin(context: Context) {
    }

    private suspend fun receiveContentRetry(context: Context, response: AICreateResponse) {
    }

    private suspend fun receiveContentUpdate(bean: AICreateBean, messageId: Long?) {
    }

    /**
     * Unlike receiveContent, intermediate key-info chunks are not published. Something happens
     * only once the accumulated state reports end or error.
     */
    @Synchronized
    fun receiveKeyInfo(context: Context, data: String, messageId: Long?) {
        try {
            val response: AICreateResponse = JsonUtils.objectFromJson(data, AICreateResponse::class.java)
            when (response.code) {
                0 -> {
                    val bean: AICreateBean? = response.data
                    if (null != bean) {
                        if (mAIKeyInfo == null) {
                            mAIKeyInfo = bean
                        } else {
                            if (!bean.result.isNullOrEmpty()) {
                                if (!mAIKeyInfo?.result.isNullOrEmpty()) {
                                    mAIKeyInfo?.let { it.result = it.result + bean.result }
                                } else {
                                    mAIKeyInfo?.result = bean.result
                                }
                            }
                            mAIKeyInfo?.isEnd = bean.isEnd
                            mAIKeyInfo?.isError = bean.isError
                            mAIKeyInfo?.errorMessage = bean.errorMessage
                        }
                        // The flags are read from the accumulator, which copies them from each new
                        // chunk, so the latest chunk decides.
                        if (mAIKeyInfo?.isEnd == true || mAIKeyInfo?.isError == true) {
                            cancelRequest()
                            if (mAIKeyInfo?.isEnd == true && !mAIKeyInfo?.result.isNullOrEmpty()) {
                                // Runs while the lock is still held. cancelRequest has just
                                // cleared the key-info stream, and getContent now installs the
                                // content stream using the full accumulated text as its keyword.
                                getContent(context, mAIKeyInfo?.result!!, messageId)
                            } else {
                                viewModelScope.launch {
                                    // This path covers an error or an ended stream with empty
                                    // text. It passes the last chunk, not the accumulated text.
                                    receiveKeyInfoResult(bean, messageId)
                                }
                            }
                        }
                    }
                }
                402, 50101 -> {
                    viewModelScope.launch {
                        receiveKeyInfoExpired(context, response)
                    }
                }
                50500 -> {
                    viewModelScope.launch {
                        keyInfoLogin(context)
                    }
                }
                else -> {
                    viewModelScope.launch {
                        keyInfoError(messageId, response)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun receiveKeyInfoLogin(context: Context) {
    }

    private suspend fun receiveKeyInfoRetry(context: Context, response: AICreateResponse) {
    }

    private suspend fun receiveKeyInfoUpdate(messageId: Long?, bean: AICreateBean) {
    }

    private suspend fun receiveKeyInfoError(messageId: Long?, response: AICreateResponse) {
    }


    /**
     * Assigns mApiCall directly, so this call replaces any pending feedback call there without
     * cancelling it.
     */
    fun getTextStyle(loadViewHolder: LoadViewHolder?) {
        mApiCall = AICreateConfigTask(object : APIExpandCallBack<AICreateConfigBean>() {

            override fun onAfter() {
                super.onAfter()
                // Clears the field unconditionally, unlike feedback, which checks identity first.
                mApiCall = null
            }

            override fun onError(s: String?, i: Int) {
                viewModelScope.launch {
                    emitTextStyleError(s)
                }
            }

            override fun onSuccess(bean: AICreateConfigBean?) {
                // A successful response with a null body emits nothing, so the caller sees neither
                // success nor error.
                if (null != bean) {
                    viewModelScope.launch {
                        emitTextStyleSuccess(bean)
                    }
                }
            }

        }).bindLoadViewHolder(loadViewHolder).exe()
    }

    private suspend fun textStyleSuccess(bean: AICreateConfigBean) {
    }

    private suspend fun textStyleError(message: String?) {
    }

    fun uploadImages(context: Context, mediaList: List<ScanEntity>, needGetImageKey: Boolean) {
        MediaUploadUtils.instance.uploadFile(context, mediaList, 0, 1280, 2048) { imgList ->
            val pictureList: MutableList<String> = mutableListOf()
            val imageIds: MutableList<String> = mutableListOf()
            var errorCount: Int = 0
            var illegalCount: Int = 0
            imgList.forEach {
                // An entry missing either its id or its URL counts as failed. Error code 11002
                // additionally counts it toward the separately reported subset.
                if (it.image_id.isNullOrEmpty() || it.image_url.isNullOrEmpty()) {
                    errorCount++
                    if (it.errorCode != null && it.errorCode == 11002) {
                        illegalCount++
                    }
                } else {
                    pictureList.add(it.image_url!!)
                    imageIds.add(it.image_id!!)
                    // cleanUpPrivateFile runs only for entries that uploaded successfully and only
                    // when the key-info stage will follow.
                    if (needGetImageKey) {
                        viewModelScope.launch {
                            cleanUpPrivateFile(it)
                        }
                    }
                }
            }
            // Any single failure aborts the whole batch. With 3 failures, 1 of them code 11002,
            // the message reports 3 failed including 1. mImageIds is then left unchanged and no
            // stream starts.
            if (errorCount > 0) {
                var message: String
                if (illegalCount > 0) {
                    message = "${errorCount}张图片上传失败（${illegalCount}张不符合平台规范）"
                } else {
                    message = "${errorCount}张图片上传失败"
                }
                viewModelScope.launch {
                    emitUploadError(message)
                }
            } else {
                // For example, ids "a" and "b" are stored as "a,b". With an empty result list,
                // errorCount stays 0, so this branch runs with empty lists.
                mImageIds = imageIds.joinToString(",")
                if (needGetImageKey) {
                    // The key-info stage starts with a null messageId, so any error it later emits
                    // through the shared flow arrives as a plain Throwable.
                    getImageKeyInfo(context, pictureList, null)
                } else {
                    viewModelScope.launch {
                        emitUploadSuccess()
                    }
                }
            }
        }
    }

    private suspend fun uploadImageDone() {
    }

    private suspend fun uploadImageError(message: String) {
    }

    private suspend fun uploadImageKey(entity: ScanEntity) {
    }
}
