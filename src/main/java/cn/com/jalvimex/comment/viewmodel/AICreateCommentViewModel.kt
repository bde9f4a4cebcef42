/*
 * Streams AI-refined comment text over server-sent events and passes results, errors and notices
 * to the UI through one shared event flow. refineComment cancels any earlier stream and posts the
 * question. Each frame from the current source then goes to receiveData, which merges partial text
 * into one accumulated bean and emits it, or emits a Throwable carrying a message. The feedback
 * task reports its outcome on the same flow, and observeEvents collects that flow until
 * cancelObserving is called. mEventSource marks the live stream, so listener callbacks from any
 * other source are ignored. Feedback reasons are delivered separately through mFeedbackLiveData.
 */
package cn.com.jalvimex.comment.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.model.AICreateBean
import cn.com.jalvimex.biz.core.model.AICreateConfigBean
import cn.com.jalvimex.biz.core.model.AICreateResponse
import cn.com.jalvimex.biz.core.model.AITitleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor
import cn.com.jalvimex.biz.core.network.DailySSLSocketManager
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.APIManager
import cn.com.jalvimex.biz.core.network.task.AICreateConfigTask
import cn.com.jalvimex.biz.core.network.task.AIFeedbackTask
import cn.com.jalvimex.biz.core.network.task.ApiInit
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.analytics.Analytics
import com.core.network.api.ApiCall
import com.core.network.utils.ParamsBuilder
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.SettingManager
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class AICreateCommentViewModel : ViewModel() {
    /**
     * The stream currently in use; callbacks compare their own source to it with ==, and
     * cancelRequest sets it to null, so a stream counts as current only until it is cancelled or
     * replaced.
     */
    var mEventSource: EventSource? = null

    /**
     * 加载数据事件
     */
    private val eventFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 10)

    /**
     * Shared by feedback and getFeedbackReason, so starting one overwrites the reference to the
     * other; each task's onAfter sets it back to null.
     */
    var mApiCall: ApiCall? = null

    private var job: Job? = null

    val mFeedbackLiveData = MutableLiveData<List<String>>()

    //创作详情
    private var createBean: AICreateBean? = null

    /**
     * Sent unchanged as the last argument of the feedback task; -1 until a caller sets it.
     */
    var mLikeStatus = -1


    //评论内容润色
    fun refineComment(context: Context, content: String) {
        //每次重新评论更新bean
        mEventSource?.cancel()
        mEventSource = null
        createBean = null
        val sslSocketManager = DailySSLSocketManager()
        // The connect timeout is 20 seconds, but read and write timeouts are 10 minutes, so a long
        // gap between frames does not close the open stream.
        val client = OkHttpClient.Builder().addInterceptor(DailyHeaderInterceptor()).retryOnConnectionFailure(true)
            .connectTimeout(20, TimeUnit.SECONDS).readTimeout(10, TimeUnit.MINUTES).writeTimeout(10, TimeUnit.MINUTES)
            .sslSocketFactory(sslSocketManager.sslSocketFactory, sslSocketManager.x509TrustManager)
            .hostnameVerifier(sslSocketManager.hostnameVerifier).build()
        val edl: EventSourceListener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                // Frames of a stream that was cancelled or replaced are ignored.
                if (mEventSource != eventSource) return
                receiveData(context, data)
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                // A close is treated as a failure only if the stream is still current one second
                // later. After an isEnd frame, cancelRequest has already set mEventSource to null,
                // so nothing is emitted. A stream that closes without such a frame emits the fixed
                // network message.
                if (this@AICreateCommentViewModel.mEventSource == eventSource) {
                    viewModelScope.launch {
                        delay(1000)
                        //判断eventSource是否仍是当前请求
                        if (this@AICreateCommentViewModel.mEventSource == eventSource) {
                            cancelRequest()
                            getEventFlow().emit(Throwable("网络不给力"))
                        }
                    }
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                // Cancels before emitting, so the failed source is no longer current when
                // collectors receive the error.
                if (this@AICreateCommentViewModel.mEventSource == eventSource) {
                    cancelRequest()
                    viewModelScope.launch {
                        getEventFlow().emit(Throwable("网络不给力"))
                    }
                }
            }
        }

        // The host comes from SettingManager and the scheme from APIManager. The body is the JSON
        // object {"question": content}, and the Accept header asks for an event stream.
        val request = Request.Builder().url(Uri.Builder().scheme(APIManager.scheme())
            .encodedAuthority(SettingManager.getInstance().host).path("/api/ai/create/stream/refine_comment").build().toString())
            .post(JSONObject(mapOf("question" to content)).toString().toRequestBody(ParamsBuilder.JSON_MEDIA_TYPE))
            .addHeader("Accept", "text/event-stream").build()
        // The source starts connecting asynchronously; any frame is dropped unless it comes from
        // the source assigned here.
        mEventSource = EventSources.createFactory(client).newEventSource(request, edl)
        Analytics.createWithPageTypeAndEnd("7000005", "评论区", false).setEventName("点击ai润色").build().sendEvent()
    }

    /**
     * 多次调用没问题，注意判断是否是同一个eventSource
     */
    fun cancelRequest() {
        // The HTTP task and the stream are cleared together. Once both fields are null, further
        // calls do nothing.
        mApiCall?.cancel()
        mApiCall = null
        if (mEventSource != null) {
            try {
                mEventSource!!.cancel()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            mEventSource = null
        }
    }

    /**
     * AI写评反馈
     */
    fun feedback(content: String, titleList: List<AITitleBean>, source: String? = null) {
        // Serializes the question and every title into separate JSON strings. Success and error
        // both reach collectors as Throwable messages; the error message may be null.
        mApiCall = AIFeedbackTask(object :
            APIExpandCallBack<Any>() {
            override fun onSuccess(t: Any?) {
                viewModelScope.launch {
                    getEventFlow().emit(Throwable("感谢您的反馈"))
                }
            }

            override fun onError(message: String?, mCode: Int) {
                super.onError(message, mCode)
                viewModelScope.launch {
                    getEventFlow().emit(Throwable(message))
                }
            }

            override fun onAfter() {
                super.onAfter()
                mApiCall = null
            }
        })
            .exe(
                1,
                JSONObject().put("question", content).toString(),
                JSONObject().put("list", JSONArray().also { jsonArray ->
                    titleList.forEach {
                        jsonArray.put(it.title)
                    }
                }
                ).toString(),
                source,mLikeStatus
            )
    }

    /**
     * Frames arrive on OkHttp callback threads, and the lock keeps each merge into createBean
     * whole.
     */
    @Synchronized
    private fun receiveData(context: Context, str: String) {
        try {
            JsonUtils.objectFromJson(str, AICreateResponse::class.java).apply {
                when (code) {
                    0 -> {
                        data?.apply {
                            // The first frame's data becomes createBean itself. Later frames
                            // append their text, copy the end and error flags, then replace their
                            // own result with the total. For example, frames "Hel" then "lo" leave
                            // both createBean and the second frame's data holding "Hello".
                            if (createBean == null) {
                                createBean = this
                            } else {
                                if (!result.isNullOrEmpty()) {
                                    if (!createBean?.result.isNullOrEmpty()) {
                                        createBean?.result = createBean?.result?.plus(result)
                                    } else {
                                        createBean?.result = result
                                    }
                                }
                                createBean?.isEnd = isEnd
                                createBean?.isError = isError
                                createBean?.errorMessage = errorMessage
                                result = createBean?.result
                            }
                            // Cancelling on end or error clears mEventSource, so the following
                            // onClosed emits nothing.
                            if (data?.isEnd == true || data?.isError == true) {
                                cancelRequest()
                            }
                            // emit suspends, so it runs on viewModelScope; the emitted object is
                            // the whole response, whose data holds the accumulated text.
                            viewModelScope.launch {
                                if (data?.isError == true) {
                                    getEventFlow().emit(
                                        Throwable(
                                            if (data?.errorMessage.isNullOrEmpty()) {
                                                "网络不给力"
                                            } else {
                                                data?.errorMessage
                                            }
                                        )
                                    )
                                } else {
                                    //返回累加后的bean
                                    getEventFlow().emit(this@apply)
                                }
                            }
                        }
                    }
                    // The toast shows only while the session id is valid. The local cache is
                    // cleared only for a logged-in user. Then the session is expired and
                    // recreated, the login route opens and the stream is cancelled.
                    402, 50101 -> {
                        viewModelScope.launch {
                            if (UserBiz.get().ifValidSessionId()) {
                                ZBToast.showShortText(context, message)
                            }
                            if (UserBiz.get().isLoginUser) UserBiz.get().clearLocalCache()
                            UserBiz.get().sessionExpired()
                            ApiInit.createSession(context, null)
                            Nav.with(context)
                                .to(UIUtils.getStringById(R.string.router_path_login))
                            cancelRequest()
                        }
                    }
                    // Unlike the codes above, this clears the cache and opens login without
                    // expiring or recreating the session.
                    50500 -> {
                        viewModelScope.launch {
                            UserBiz.get().clearLocalCache()
                            Nav.with(context)
                                .to(UIUtils.getStringById(R.string.router_path_login))
                            cancelRequest()
                        }
                    }
                    else -> {
                        // Any other code ends the stream, reporting the server message or the
                        // fixed fallback text when the message is empty.
                        viewModelScope.launch {
                            getEventFlow().emit(
                                Throwable(
                                    if (message.isNullOrEmpty()) {
                                        "网络不给力"
                                    } else {
                                        message
                                    }
                                )
                            )
                        }
                        cancelRequest()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 取消事件观察
     */
    fun cancelObserving() {
        // Only the job from the latest observeEvents call is tracked, so this cancels that
        // collector alone.
        job?.cancel()
    }

    override fun onCleared() {
        // Ends any open stream and task so their callbacks no longer reach this model after it is
        // cleared.
        cancelRequest()
        super.onCleared()
    }

    fun getEventFlow() = eventFlow

    /**
     * 在生命周期作用域内收集事件
     */
    fun observeEvents(
        lifecycleOwner: LifecycleOwner,
        callback: ((Any?) -> Unit)
    ) {
        // The collection ends when the owner's lifecycle scope is cancelled or cancelObserving is
        // called.
        job = lifecycleOwner.lifecycleScope.launch {
            getEventFlow().collect {
                callback(it)
            }
        }
    }

    /**
     * 获取反馈原因列表
     */
    fun getFeedbackReason() {
        // An empty or missing reason list is ignored, leaving the LiveData unchanged; postValue
        // can be called from any thread.
        mApiCall = AICreateConfigTask(object : APIExpandCallBack<AICreateConfigBean>() {
            override fun onSuccess(bean: AICreateConfigBean?) {
                val feedbackList = bean?.feedback_reasons1
                if (!feedbackList.isNullOrEmpty()) {
                    mFeedbackLiveData.postValue(feedbackList)
                }
            }

            override fun onAfter() {
                super.onAfter()
                mApiCall = null
            }
        }).exe()
    }

}
