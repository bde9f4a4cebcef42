/*
 * Runs a two-stage AI text-to-image flow and reports every outcome on one shared flow.
 * getTextKeyInfo posts the user's text to a server-sent-events stream. receiveData merges the
 * streamed chunks until the server marks the end, then submitTask sends the merged text with the
 * chosen style. getImageResult then polls every two seconds for the generated image URLs. Config
 * beans, result beans, cropped file paths and errors (as Throwable) are emitted on
 * mTextToImageSharedFlow, and null is emitted after a jump to login; mApiCall, mEventSource and
 * mDisposable hold the single live request, stream and poll timer, which cancelRequest tears down
 * under the view model's monitor.
 */
package cn.com.jalvimex.biz.core.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.model.AICreateBean
import cn.com.jalvimex.biz.core.model.AICreateConfigBean
import cn.com.jalvimex.biz.core.model.AICreateResponse
import cn.com.jalvimex.biz.core.model.AITextToImageResultBean
import cn.com.jalvimex.biz.core.model.AITextToImageTaskBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor
import cn.com.jalvimex.biz.core.network.DailySSLSocketManager
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.APIManager
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.AICreateConfigTask
import cn.com.jalvimex.biz.core.network.task.AIFeedbackTask
import cn.com.jalvimex.biz.core.network.task.AITextToImageResultTask
import cn.com.jalvimex.biz.core.network.task.AITextToImageSubmitTask
import cn.com.jalvimex.biz.core.network.task.ApiInit
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback
import com.core.network.api.ApiCall
import com.core.network.utils.ParamsBuilder
import com.selrovel.core.utils.ImageUtils
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.SettingManager
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject

class AITextToImageViewModel : ViewModel() {
    /**
     * Mixed payloads go to the UI here, with errors wrapped in Throwable; the replay is zero, so
     * values emitted while no collector is active are dropped, and the 10-slot buffer lets
     * emitters get ahead of a slow collector.
     */
    val mTextToImageSharedFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 10)

    /**
     * Holds the text merged from stream chunks so far; getTextKeyInfo resets it to null so a new
     * question never appends to the previous answer.
     */
    private var mAICreateBean: AICreateBean? = null

    private var mDisposable: Disposable? = null

    /**
     * The one in-flight request; each new request overwrites it, and each callback's onAfter
     * clears it only if it still holds that same call, so a newer call is not wiped.
     */
    var mApiCall: ApiCall? = null

    /**
     * The current stream; onEvent drops events once it is null, and the close and failure handlers
     * act only while the reporting stream is still this one.
     */
    var mEventSource: EventSource? = null

    /**
     * Sent as the last argument of the feedback request; it starts at -1 and is set from outside.
     */
    var mLikeStatus = -1

    /**
     * Style sent with both the image submit and the feedback request.
     */
    var mImageStyle: String? = null
    /**
     * Image address that saveImage downloads and that feedback reports as imageUrl.
     */
    var mPicUrl: String? = null

    /**
     * The merged text actually submitted for image generation, kept so feedback can send it as
     * description.
     */
    private var mKeyInfo: String? = null

    /**
     * Disposing the interval stops further poll ticks; this is called on poll error, on a
     * non-empty result and from cancelRequest.
     */
    private fun cancelTimer() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
        mDisposable = null
    }

    /**
     * Crops the saved file to a 4:3 ratio on the IO dispatcher, then emits the cropped path, or a
     * save-failed error when the crop returns null or empty.
     */
    @SuppressLint("CheckResult")
    private fun cropImage(context: Context, imagePath: String) {
        viewModelScope.launch {
            val cropImagePath =
                withContext(Dispatchers.IO) {
                    ImageUtils.cropImageToRatio(context, imagePath, 4, 3)
                }
            if (!cropImagePath.isNullOrEmpty()) {
                mTextToImageSharedFlow.emit(cropImagePath)
            } else {
                mTextToImageSharedFlow.emit(Throwable("图片保存失败"))
            }
        }
    }

    private fun getImageResult(taskId: String) {
        // The first tick fires at once and then every 2 seconds; take(15) yields counts 0 to 14,
        // so polling ends after about 28 seconds at most.
        mDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
            .take(15)//最多轮询次数
            .subscribeOn(Schedulers.io())
            .subscribe({ count ->
                synchronized(this@AITextToImageViewModel) {
                // Cancels the previous poll request before issuing the next, so at most one poll
                // request is outstanding.
                if (mApiCall != null) {
                    mApiCall!!.cancel()
                }
                // Declared before assignment so the callback can compare itself by identity with
                // mApiCall.
                var pollCall: ApiCall? = null
                pollCall = AITextToImageResultTask(object : APIExpandCallBack<AITextToImageResultBean>() {
                    override fun onAfter() {
                        super.onAfter()
                        synchronized(this@AITextToImageViewModel) {
                            if (mApiCall === pollCall) {
                                mApiCall = null
                            }
                        }
                    }

                    override fun onError(errMsg: String?, code: Int) {
                        // Any poll error ends polling; no further ticks run after the first
                        // failure.
                        cancelTimer()
                        viewModelScope.launch {
                            mTextToImageSharedFlow.emit(
                                Throwable(
                                    if (errMsg.isNullOrEmpty()) {
                                        "网络不给力"
                                    } else {
                                        errMsg
                                    }
                                )
                            )
                        }
                    }

                    override fun onSuccess(bean: AITextToImageResultBean?) {
                        viewModelScope.launch {
                            if (bean?.urls.isNullOrEmpty()) {
                                // Only the last tick (count 14) turns an empty URL list into a
                                // timeout error; an earlier empty result just waits for the next
                                // tick.
                                if (count == 14L) {
                                    mTextToImageSharedFlow.emit(Throwable("网络不给力"))
                                }
                            } else {
                                mTextToImageSharedFlow.emit(bean)
                                // A non-empty URL list is the final result, so the timer is
                                // stopped after emitting it.
                                cancelTimer()
                            }
                        }
                    }

                }).exe(taskId)
                mApiCall = pollCall
                }
            }, {
                // Handles an error from the interval stream itself, not from a poll request.
                viewModelScope.launch { mTextToImageSharedFlow.emit(Throwable("网络不给力")) }
            })
    }

    /**
     * Synchronized so chunks arriving on the stream thread are merged one at a time and never
     * interleave with cancelRequest.
     */
    @Synchronized
    private fun receiveData(context: Context, str: String) {
        try {
            // Any parse or handling exception is caught below and printed, so a bad chunk is
            // skipped and the stream keeps going.
            val bean = JsonUtils.objectFromJson(str, AICreateResponse::class.java)
            when (bean.code) {
                0 -> {//请求成功
                    bean.data?.let {
                        // The first chunk is stored as is; later chunks append their text and
                        // overwrite the status fields with the newest values, e.g. chunks "a" then
                        // "b" give "ab".
                        if (mAICreateBean == null) {
                            mAICreateBean = it
                        } else {//接口循环调用，前次数据存在则累积数据
                            if (!it.result.isNullOrEmpty()) {
                                if (!mAICreateBean?.result.isNullOrEmpty()) {
                                    mAICreateBean?.result = mAICreateBean?.result?.plus(it.result)
                                } else {
                                    mAICreateBean?.result = it.result
                                }
                            }
                            mAICreateBean?.isEnd = it.isEnd
                            mAICreateBean?.isError = it.isError
                            mAICreateBean?.errorMessage = it.errorMessage

                            // Writes the merged text back into the current chunk so the end check
                            // below submits the full text, not just the last piece.
                            it.result = mAICreateBean?.result
                        }
                        // Either flag ends the stream; because cancelRequest nulls mEventSource
                        // first, the onClosed handler that follows does not also report a failure.
                        if (it.isEnd == true || it.isError == true) {
                            cancelRequest()
                            // Only a normal end with non-empty text moves on to image generation;
                            // an error flag or empty text emits the server message or the fallback
                            // text.
                            if (it.isEnd == true && !it.result.isNullOrEmpty()) {
                                submitTask(it.result!!)
                            } else {
                                viewModelScope.launch {
                                    mTextToImageSharedFlow.emit(Throwable(if (it.errorMessage.isNullOrEmpty()) {
                                        "网络不给力"
                                    } else {
                                        it.errorMessage
                                    }))
                                }
                            }
                        }
                    }
                }
                // Session expired: shows the server message if a session id is still valid, clears
                // a logged-in user's cache, marks the session expired, creates a new session,
                // opens login and emits null so the UI can stop waiting.
                402 -> {//未登录或token过期
                    viewModelScope.launch {
                        if (UserBiz.get().ifValidSessionId()){
                            ZBToast.showShortText(context, bean.message)
                        }
                        if (UserBiz.get().isLoginUser) {
                            UserBiz.get().clearLocalCache()
                        }
                        UserBiz.get().sessionExpired()
                        ApiInit.createSession(context, null)
                        Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login))
                        mTextToImageSharedFlow.emit(null)
                        cancelRequest()
                    }
                }
                // Clears local user data and opens login without recreating a session, unlike
                // codes 402 and 50101.
                50500 -> {//清理用户本地信息并跳转登录
                    viewModelScope.launch {
                        UserBiz.get().clearLocalCache()
                        Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login))
                        mTextToImageSharedFlow.emit(null)
                        cancelRequest()
                    }
                }
                // Handled the same way as code 402.
                50101 -> {//未登录或token过期
                    viewModelScope.launch {
                        if (UserBiz.get().ifValidSessionId()){
                            ZBToast.showShortText(context, bean.message)
                        }
                        if (UserBiz.get().isLoginUser) {
                            UserBiz.get().clearLocalCache()
                        }
                        UserBiz.get().sessionExpired()
                        ApiInit.createSession(context, null)
                        Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login))
                        mTextToImageSharedFlow.emit(null)
                        cancelRequest()
                    }
                }
                else -> {
                    // Any other code ends the flow with the server message, or the fallback text
                    // when that message is empty.
                    viewModelScope.launch {
                        mTextToImageSharedFlow.emit(Throwable(if (bean.message.isNullOrEmpty()) {
                            "网络不给力"
                        } else {
                            bean.message
                        }))
                        cancelRequest()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Second stage: stores the text for later feedback and submits it with mImageStyle; a task id
     * in the response starts polling.
     */
    private fun submitTask(keyInfo: String) {
        mKeyInfo = keyInfo
        var submitCall: ApiCall? = null
        submitCall = AITextToImageSubmitTask(object : APIExpandCallBack<AITextToImageTaskBean>() {
            override fun onAfter() {
                super.onAfter()
                synchronized(this@AITextToImageViewModel) {
                    if (mApiCall === submitCall) {
                        mApiCall = null
                    }
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                viewModelScope.launch {
                    mTextToImageSharedFlow.emit(
                        Throwable(
                            if (errMsg.isNullOrEmpty()) {
                                "网络不给力"
                            } else {
                                errMsg
                            }
                        )
                    )
                }
            }

            override fun onSuccess(bean: AITextToImageTaskBean?) {
                // A response without a task id cannot be polled, so it is reported as a failure.
                if (bean?.task_id.isNullOrEmpty()) {
                    viewModelScope.launch { mTextToImageSharedFlow.emit(Throwable("网络不给力")) }
                } else {
                    getImageResult(bean?.task_id!!)
                }
            }

        }).exe(keyInfo, mImageStyle, 1, 3)
        mApiCall = submitCall
    }

    /**
     * Tears down all three channels (request, poll timer, stream); safe to call repeatedly because
     * each step checks for null and clears its field.
     */
    fun cancelRequest() {
        synchronized(this) {
            if (mApiCall != null) {
                mApiCall!!.cancel()
                mApiCall = null
            }
        }

        cancelTimer()

        // Clearing mEventSource also makes any event still queued on the stream thread return
        // early in onEvent.
        if (mEventSource != null) {
            try {
                mEventSource!!.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mEventSource = null
        }
    }

    /**
     * Sends the content with style and description in one JSON string and the image URL in
     * another, reusing state left by the generation flow.
     */
    fun feedback(content: String, contentType: String? = null) {
        var call: ApiCall? = null
        call = AIFeedbackTask(object : APIExpandCallBack<Any>() {
            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }

            override fun onError(errMsg: String?, code: Int) {
                super.onError(errMsg, code)
                viewModelScope.launch {
                    mTextToImageSharedFlow.emit(Throwable(errMsg))
                }
            }

            override fun onSuccess(data: Any?) {
                viewModelScope.launch {
                    // Success is also emitted as a Throwable carrying a thank-you message, so the
                    // UI shows it through the same path as errors.
                    mTextToImageSharedFlow.emit(Throwable("感谢您的反馈"))
                }
            }
        }).exe(
            2,
            JSONObject().put("content", content).put("style", mImageStyle)
                .put("description", mKeyInfo).toString(),
            JSONObject().put("imageUrl", mPicUrl).toString(),
            contentType,
            mLikeStatus
        )
        mApiCall = call
    }

    /**
     * Loads the style config, binding the optional holder to the request so it can show loading
     * state; a null bean emits nothing.
     */
    fun getImageStyle(holder: LoadViewHolder?) {
        mApiCall = AICreateConfigTask(object : APIExpandCallBack<AICreateConfigBean>() {
            override fun onAfter() {
                super.onAfter()
                mApiCall = null
            }

            override fun onError(errMsg: String?, code: Int) {
                viewModelScope.launch {
                    mTextToImageSharedFlow.emit(
                        Throwable(
                            if (errMsg.isNullOrEmpty()) {
                                "网络不给力"
                            } else {
                                errMsg
                            }
                        )
                    )
                }
            }

            override fun onSuccess(bean: AICreateConfigBean?) {
                if (bean == null) {
                    return
                }
                viewModelScope.launch { mTextToImageSharedFlow.emit(bean) }
            }

        }).bindLoadViewHolder(holder).exe()
    }

    /**
     * First stage: resets the merged text and opens a new stream on a client built for this call,
     * with a 20-second connect timeout and 10-minute read and write timeouts for a long-running
     * stream.
     */
    fun getTextKeyInfo(context: Context, content: String) {
        mAICreateBean = null
        val dailyManager = DailySSLSocketManager()
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(DailyHeaderInterceptor())
            .retryOnConnectionFailure(true)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .sslSocketFactory(dailyManager.getSSLSocketFactory(), dailyManager.getX509TrustManager())
            .hostnameVerifier(dailyManager.getHostnameVerifier())
            .build()
        val factory = EventSources.createFactory(okHttpClient)

        val eventSourceListener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: okhttp3.Response) {
                super.onOpen(eventSource, response)
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                // Events arriving after cancelRequest are ignored so a cancelled stream cannot
                // trigger a submit.
                if (synchronized(this@AITextToImageViewModel) { mEventSource == null }) {
                    return
                }
                receiveData(context, data)
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                // A close with no end flag seen leaves mEventSource set; after a one-second wait,
                // if it is still this stream, the close is treated as a network failure.
                if (synchronized(this@AITextToImageViewModel) { mEventSource == eventSource }) {
                    viewModelScope.launch {
                        delay(1000L)
                        if (mEventSource == eventSource) {
                            cancelRequest()
                            mTextToImageSharedFlow.emit(Throwable("网络不给力"))
                        }
                    }
                }
            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: okhttp3.Response?
            ) {
                super.onFailure(eventSource, t, response)
                // A failure is reported only for the current stream; a stream cancelled by
                // cancelRequest is already cleared and stays silent.
                if (synchronized(this@AITextToImageViewModel) { mEventSource == eventSource }) {
                    cancelRequest()
                    viewModelScope.launch { mTextToImageSharedFlow.emit(Throwable("网络不给力")) }
                }
            }
        }

        // The endpoint is built from the API scheme and the host stored in settings.
        val uri = Uri.Builder().scheme(APIManager.scheme())
            .authority(SettingManager.getInstance().host)
            .path("/api/ai/create/stream/contentToKeyInfo").build()
        val jsonString = HashMap<String, String>()
        jsonString["question"] = content
        val json = JSONObject(jsonString)

        // The lock is held while newEventSource starts the connection, so an early onEvent waits
        // until mEventSource is set instead of dropping the event.
        synchronized(this) {
            mEventSource = factory.newEventSource(
                Request.Builder().url(uri.toString())
                    .post(json.toString().toRequestBody(ParamsBuilder.JSON_MEDIA_TYPE))
                    .addHeader("Accept", "text/event-stream")
                    .build(), eventSourceListener
            )
        }
    }

    /**
     * Stops the request, timer and stream when the view model is destroyed so no callbacks emit
     * afterwards.
     */
    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }

    /**
     * Downloads mPicUrl into the non-public "picture" directory; a missing or absent file, or a
     * failed download, emits a save-failed error, otherwise the file is cropped.
     */
    fun saveImage(context: Context) {
        val params = ParamsBody.Builder().url(mPicUrl).setDir("picture")
            .setExternalStoragePublicDirectory(false)
            .callback(object : AbsDownloadCallback() {
                override fun onSuccess(filePath: String?) {
                    if (!filePath.isNullOrEmpty() && File(filePath).exists()) {
                        cropImage(context, filePath)
                    } else {
                        viewModelScope.launch {
                            mTextToImageSharedFlow.emit(Throwable("图片保存失败"))
                        }
                    }
                }

                override fun onFail(err: String) {
                    viewModelScope.launch {
                        mTextToImageSharedFlow.emit(Throwable("图片保存失败"))
                    }
                }

            }).build()
        DownloadUtils.get().download(params)
    }
}
