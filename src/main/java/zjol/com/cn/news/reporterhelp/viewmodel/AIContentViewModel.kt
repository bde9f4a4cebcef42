/*
 * Streams AI-generated content from the server as server-sent events and republishes it to
 * observers through a shared flow. getAIContent POSTs the user's text and stores the new
 * EventSource in mEventSource. The listener passes each event to receiveData only while its source
 * is still the current one. receiveData parses each chunk as JSON and, on success, merges it into
 * aiContent and emits the merged bean. On error codes it resets or clears the session, opens the
 * login route and emits null or a message. cancelRequest nulls mEventSource, which is how
 * callbacks from an old source are made to drop out.
 */
package zjol.com.cn.news.reporterhelp.viewmodel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor
import cn.com.jalvimex.biz.core.network.DailySSLSocketManager
import cn.com.jalvimex.biz.core.network.compatible.APIManager
import cn.com.jalvimex.biz.core.network.task.ApiInit
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.SettingManager
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

import zjol.com.cn.news.R
import zjol.com.cn.news.reporterhelp.bean.AIContentBean
import zjol.com.cn.news.reporterhelp.bean.AIContentResponseBean

class AIContentViewModel : ViewModel() {
    /**
     * The stream in progress, or null when idle. Callbacks compare their own source with it by
     * reference, so setting it to null retires a stream.
     */
    var mEventSource: EventSource? = null
    /**
     * Text accumulated across the chunks of a stream. getAIContent does not reset it, so a new
     * request's chunks merge into the previous result unless a caller clears it.
     */
    var aiContent: AIContentBean? = null
    /**
     * Emits the merged AIContentBean on progress, null after a login redirect, or a String message
     * on failure. There is no replay, so late collectors miss earlier values; up to 10 emissions
     * buffer without suspending.
     */
    val events = MutableSharedFlow<Any?>(replay = 0, extraBufferCapacity = 10)

    /**
     * Synchronized so that chunks arriving on OkHttp threads merge into aiContent one at a time.
     */
    @Synchronized
    private fun receiveData(context: Context, data: String) {
        try {
            // Any parse or handling exception is caught and only printed, so a malformed event is
            // dropped and the stream continues.
            val responseBean = JsonUtils.objectFromJson(data, AIContentResponseBean::class.java)
            when (responseBean.code) {
                0 -> {
                    responseBean.data?.let {
                        // The first chunk itself becomes the accumulator, so later chunks mutate
                        // that same object.
                        if (aiContent == null) {
                            aiContent = it
                        } else {
                            // Merge the streamed chunk into the accumulated content
                            if (it.biz_type != null) {
                                aiContent?.biz_type = it.biz_type
                            }
                            if (it.type != null) {
                                aiContent?.type = it.type
                            }
                            // Scalar fields are overwritten only when the chunk carries a value,
                            // while content is appended. For example, accumulated "Hel" plus a
                            // chunk "lo" gives "Hello".
                            if (!it.title.isNullOrEmpty()) {
                                aiContent?.title = it.title
                            }
                            if (!it.content.isNullOrEmpty()) {
                                if (!aiContent?.content.isNullOrEmpty()) {
                                    aiContent?.content += it.content
                                } else {
                                    aiContent?.content = it.content
                                }
                            }
                            // is_end always comes from the latest chunk, even when that value is
                            // null.
                            aiContent?.is_end = it.is_end
                            // Copies the merged state back into the chunk so that the emitted
                            // object holds the full text so far, not just the delta.
                            it.biz_type = aiContent?.biz_type
                            it.type = aiContent?.type
                            it.title = aiContent?.title
                            it.content = aiContent?.content
                        }
                        // The final chunk cancels the stream before emitting. A later onClosed
                        // then finds mEventSource null and reports nothing.
                        if (it.is_end == true) {
                            cancelRequest()
                        }
                        // The emission runs in viewModelScope, so it does not happen once the
                        // ViewModel is cleared.
                        viewModelScope.launch {
                            events.emit(it)
                        }
                    }
                }

                // Toasts only if a session id was still valid and clears the cache only for a
                // logged-in user. It then expires the session, creates a new one, opens login,
                // stops the stream and emits null.
                402, 50101 -> {
                    viewModelScope.launch {
                        if (UserBiz.get().ifValidSessionId()) {
                            ZBToast.showShortText(context, responseBean.msg)
                        }
                        if (UserBiz.get().isLoginUser) {
                            UserBiz.get().clearLocalCache()
                        }
                        UserBiz.get().sessionExpired()
                        ApiInit.createSession(context, null)
                        Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login))
                        cancelRequest()
                        events.emit(null)
                    }
                }

                // Clears the cache and opens login without expiring or recreating the session,
                // then emits null.
                50500 -> {
                    viewModelScope.launch {
                        UserBiz.get().clearLocalCache()
                        Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login))
                        cancelRequest()
                        events.emit(null)
                    }
                }

                else -> {
                    viewModelScope.launch {
                        cancelRequest()
                        // Emits the server message, or null when it is missing or empty.
                        events.emit(responseBean.msg?.takeUnless { it.isEmpty() })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Long read and write timeouts allow slow generation, while connecting must finish within 20
     * seconds.
     */
    fun getAIContent(context: Context, content: String) {
        val builder = OkHttpClient.Builder()
            .addInterceptor(DailyHeaderInterceptor())
            .retryOnConnectionFailure(true)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.MINUTES)
            .writeTimeout(10L, TimeUnit.MINUTES)
        val sslSocketManager = DailySSLSocketManager()
        builder.sslSocketFactory(sslSocketManager.sslSocketFactory, sslSocketManager.x509TrustManager)
            .hostnameVerifier(sslSocketManager.hostnameVerifier)
        val eventSourceFactory = EventSources.createFactory(builder.build())

        val eventSourceListener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                // Events that arrive after cancelRequest, or from a replaced source, are ignored.
                if (this@AIContentViewModel.mEventSource != eventSource) {
                    return
                }
                receiveData(context, data)
            }

            // A close with no final chunk is reported as a network failure. The identity check
            // after the one-second wait skips the message if the stream was cancelled or replaced
            // during the wait.
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                if (this@AIContentViewModel.mEventSource == eventSource) {
                    viewModelScope.launch {
                        delay(1000)
                        if (this@AIContentViewModel.mEventSource == eventSource) {
                            cancelRequest()
                            events.emit("网络不给力")
                        }
                    }
                }
            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                super.onFailure(eventSource, t, response)
                // Failures from a retired source are ignored; otherwise the stream is cleared and
                // the network message is emitted.
                if (this@AIContentViewModel.mEventSource == eventSource) {
                    cancelRequest()
                    viewModelScope.launch {
                        events.emit("网络不给力")
                    }
                }
            }
        }

        // The URL is built from the configured scheme and host on each call, so a host change
        // applies to the next request.
        val aiRequestUrl = Uri.Builder().scheme(APIManager.scheme())
            .authority(SettingManager.getInstance().getHost())
            .path("/api/report/gpt/ai_output")
            .build()
            .toString()
        val request = Request.Builder().url(aiRequestUrl)
            .post(FormBody.Builder().add("content", content).build())
            .addHeader("Accept", "text/event-stream")
            .build()
        // Cancelling first means the old source no longer matches mEventSource, so its remaining
        // callbacks are ignored.
        cancelRequest()
        mEventSource = eventSourceFactory.newEventSource(request, eventSourceListener)
    }

    /**
     * Does nothing when no stream is active. A cancel exception is only printed, and mEventSource
     * is cleared either way.
     */
    fun cancelRequest() {
        mEventSource?.let {
            try {
                it.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mEventSource = null
        }
    }

    /**
     * Stops the stream when the ViewModel is destroyed so that its callbacks no longer act on this
     * object.
     */
    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
}
