/*
 * Streams a generated title for the given content over server-sent events, merges the partial
 * chunks, and publishes each merged result, error Throwable or message String to one shared flow.
 * It also sends like or dislike feedback on the titles and loads feedback reasons into LiveData.
 * createTitle opens the stream, and its listener passes each event to receiveData. Callbacks are
 * handled only while their EventSource is still mEventSource, which is read and written under this
 * view model's monitor, so a stream that was replaced or cancelled goes quiet. cancelRequest stops
 * both the tracked ApiCall and the stream, and onCleared calls it.
 */
package cn.com.jalvimex.biz.core.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
import com.core.network.api.ApiCall
import com.core.network.utils.ParamsBuilder
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.SettingManager
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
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

class AICreateTitleViewModel : ViewModel() {

    /**
     * Merged state of the current stream. createTitle resets it to null, the first successful
     * chunk becomes it, and later chunks append their result text and overwrite the end and error
     * fields.
     */
    private var mAICreateBean: AICreateBean? = null
    /**
     * Only one plain call is tracked here. feedback and getFeedbackReason each overwrite it, so
     * after that cancelRequest can no longer reach an earlier call.
     */
    var mApiCall: ApiCall? = null
    /**
     * The stream the listener treats as current. Any callback that carries a different EventSource
     * is ignored.
     */
    var mEventSource: EventSource? = null
    /**
     * Carries AICreateBean chunks, Throwable errors and String messages, so collectors must tell
     * them apart by type. There is no replay, so values emitted while nothing collects are lost.
     */
    val mCreateTitleSharedFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 10)

    val mFeedbackLiveData = MutableLiveData<List<String>>()

    /**
     * Nulling mApiCall makes the identity checks in onAfter fail for the cancelled call.
     */
    fun cancelRequest() {
        mApiCall?.cancel()
        mApiCall = null
        cancelEventSource()
    }

    private fun cancelEventSource() {
        mEventSource?.let {
            //取消正常连接
            try {
                it.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Once this is cleared, no later callback from the cancelled stream passes the
            // current-stream checks.
            mEventSource = null
        }
    }

    fun createTitle(context: Context, content: String) {
        // Resetting the bean first keeps text from an earlier stream out of the new one.
        mAICreateBean = null
        cancelEventSource()
        // A new client is built on each call. The 10-minute read and write timeouts let a slow
        // stream stay open, and connecting is limited to 20 seconds.
        val builder = DailySSLSocketManager().run {
            OkHttpClient.Builder()
                .addInterceptor(DailyHeaderInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .sslSocketFactory(sslSocketFactory, x509TrustManager)
                .hostnameVerifier(hostnameVerifier)
        }
        val factory = EventSources.createFactory(builder.build())

        val listener = object : EventSourceListener() {
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                // A normal end never reaches the emit. receiveData calls cancelRequest on isEnd,
                // which nulls mEventSource, so this check fails. A close with no end chunk is
                // reported as a network error, but only if the stream is still current after one
                // second.
                if (synchronized(this@AICreateTitleViewModel) { mEventSource == eventSource }) {//只处理当前的
                    viewModelScope.launch {
                        delay(1000)
                        if (mEventSource == eventSource) {//只处理当前的
                            cancelRequest()
                            mCreateTitleSharedFlow.emit(Throwable("网络不给力"))
                        }
                    }
                }
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                //事件
                 if (synchronized(this@AICreateTitleViewModel) { mEventSource != eventSource }) {//只处理当前的
                    return
                }
                // receiveData is synchronized, so chunks are merged one at a time.
                receiveData(context, data)
            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                //失败
                super.onFailure(eventSource, t, response)
                // A failed current stream is cancelled first, so any later callback from it is
                // ignored, and then a generic error is emitted.
                if (synchronized(this@AICreateTitleViewModel) { mEventSource == eventSource }) {//只处理当前的
                    cancelRequest()
                    viewModelScope.launch {
                        mCreateTitleSharedFlow.emit(Throwable("网络不给力"))
                    }
                }

            }

            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
            }

        }
        // The body is a JSON object with only "question" set to the content, and the Accept header
        // asks for an event stream.
        val url = Uri.Builder().scheme(APIManager.scheme())
            .authority(SettingManager.getInstance().host)
            .path("/api/ai/create/stream/contentToTitle").build().toString()
        val hashMap = HashMap<String, String>()
        hashMap["question"] = content
        val body = JSONObject(hashMap as MutableMap<String, Any?>).toString()
            .toRequestBody(ParamsBuilder.JSON_MEDIA_TYPE)
        // The assignment is made under the same monitor that the listener checks hold.
        synchronized(this) {
            mEventSource = factory.newEventSource(
                Request.Builder().url(url).post(body)
                    .addHeader("Accept", "text/event-stream")
                    .build(), listener
            )
        }
    }

    /**
     * If a chunk fails to parse, the exception is printed and that chunk is dropped. The stream
     * stays open.
     */
    @Synchronized
    private fun receiveData(context: Context, data: String) {
        try {
            val apiBean = JsonUtils.objectFromJson(data, AICreateResponse::class.java)
            when (apiBean.code) {
                0 -> {
                    apiBean.data?.let { response ->
                        if (mAICreateBean == null) {
                            mAICreateBean = response
                        } else {
                            // Example: chunk results "A", then "", then "B" give a merged result
                            // of "AB". The empty chunk still updates isEnd, isError and
                            // errorMessage.
                            if (!response.result.isNullOrEmpty()) {
                                mAICreateBean?.let {
                                    it.result = if (it.result.isNullOrEmpty()) {
                                        response.result
                                    } else {
                                        it.result + response.result
                                    }
                                }
                            }
                            mAICreateBean?.let {
                                it.isEnd = response.isEnd
                                it.isError = response.isError
                                it.errorMessage = response.errorMessage
                            }
                            // Each emitted response carries the full text so far, not just its own
                            // piece.
                            response.result = mAICreateBean?.result
                        }
                        // Ending or failing cancels the stream. Because that nulls mEventSource,
                        // the delayed onClosed check will not also emit a network error.
                        if (response.isEnd == true || response.isError == true) {
                            cancelRequest()
                        }
                        // An error chunk emits errorMessage, or the default text if it is empty,
                        // in place of the bean.
                        if (response.isError == true) {
                            viewModelScope.launch {
                                mCreateTitleSharedFlow.emit(
                                    Throwable(
                                        if (response.errorMessage.isNullOrEmpty()) {
                                            "网络不给力"
                                        } else {
                                            response.errorMessage
                                        }
                                    )
                                )
                            }
                            return@let
                        }
                        viewModelScope.launch {
                            mCreateTitleSharedFlow.emit(response)
                        }
                    }
                }

                // These codes run on viewModelScope's main dispatcher. A toast is shown only if a
                // valid session id exists, and the cache is cleared only for a logged-in user. The
                // session is then expired and recreated, the login route is opened and the stream
                // is cancelled.
                402, 50101 -> {
                    viewModelScope.launch {
                        if (UserBiz.get().ifValidSessionId()) {
                            ZBToast.showShortText(context, apiBean.message)
                        }
                        if (UserBiz.get().isLoginUser) {
                            UserBiz.get().clearLocalCache()
                        }
                        UserBiz.get().sessionExpired()
                        ApiInit.createSession(context, null)
                        Nav.with(context)
                            .to(UIUtils.getStringById(R.string.router_path_login))
                        cancelRequest()
                    }
                }

                // This code clears the cache for every user and goes to login with no toast and no
                // new session.
                50500 -> {
                    viewModelScope.launch {
                        UserBiz.get().clearLocalCache()
                        Nav.with(context)
                            .to(UIUtils.getStringById(R.string.router_path_login))
                        cancelRequest()
                    }
                }

                else -> {
                    // Any other code cancels at once, before the coroutine emits the server
                    // message or the default text.
                    cancelRequest()
                    viewModelScope.launch {
                        mCreateTitleSharedFlow.emit(
                            Throwable(
                                if (apiBean.message.isNullOrEmpty()) {
                                    "网络不给力"
                                } else {
                                    apiBean.message
                                }
                            )
                        )
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 0赞 1踩
     */
    var mLikeStatus = -1

    /**
     * Sends the question, the titles and the optional reason along with mLikeStatus. Each outcome,
     * success or error, comes back as a String on the shared flow.
     */
    fun feedback(content: String, titleList: List<AITitleBean>, reason: String? = null) {
        // call is captured before it is assigned. onAfter clears mApiCall only if it still refers
        // to this call, so a newer request stays tracked.
        var call: ApiCall? = null
        val task =
            AIFeedbackTask(object : APIExpandCallBack<Any>() {
                override fun onAfter() {
                    super.onAfter()
                    if (mApiCall === call) mApiCall = null
                }

                override fun onError(errMsg: String?, code: Int) {
                    super.onError(errMsg, code)
                    // errMsg may be null, and if so null is emitted.
                    viewModelScope.launch { mCreateTitleSharedFlow.emit(errMsg) }
                }

                override fun onSuccess(data: Any?) {
                    viewModelScope.launch { mCreateTitleSharedFlow.emit("感谢您的反馈") }
                }
            })
        call = task.exe(
            1,
            JSONObject().put("question", content).toString(),
            JSONObject().put("list", JSONArray().apply {
                titleList.forEach {
                    this.put(it.title)
                }
            }).toString(),
            reason,
            mLikeStatus
        )
        mApiCall = call
    }

    fun getFeedbackReason() {
        var call: ApiCall? = null
        // Loads the config and publishes only its first feedback reason list.
        val task = AICreateConfigTask(object : APIExpandCallBack<AICreateConfigBean>() {
            override fun onAfter() {
                super.onAfter()
                if (mApiCall == call) {
                    mApiCall = null
                }
            }

            override fun onSuccess(bean: AICreateConfigBean?) {
                // An empty or missing list leaves the LiveData unchanged. postValue is used so the
                // callback can run off the main thread.
                bean?.feedback_reasons1?.let {
                    if (it.isNotEmpty()) {
                        mFeedbackLiveData.postValue(it)
                    }
                }
            }
        })
        call = task.exe()
        mApiCall = call
    }

    /**
     * Cancels the stream and the tracked call, so no callbacks are handled after the view model is
     * cleared.
     */
    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
}
