/*
 * Streams an AI answer over server-sent events and merges its incremental chunks into one
 * accumulated message, which is emitted on messageFlow after each successful chunk and again when
 * the stream ends. askQuestion posts a form request on the client built by initHttpClient, which
 * must run first because mOkHttpClient is lateinit. Each event goes to receiveData: the first
 * successful chunk becomes currentMessage, and later chunks append their content, configured extra
 * keys and nested text answers into its jsonData. finishMessage marks the message ended and
 * cancels the source, and mEventSource doubles as the in-progress flag read by isRequesting and by
 * the listener callbacks. initChat joins the server config with a local history check into
 * chatInitLiveData, whose config decides which extra keys receiveData accumulates; the other
 * methods save, clear and send feedback on messages stored locally per category, session and
 * account.
 */
package cn.com.dorvabex.gpt.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.dorvabex.gpt.R
import cn.com.dorvabex.gpt.model.ChatInitH5Bean
import cn.com.dorvabex.gpt.model.ChatResponseBean
import cn.com.jalvimex.biz.core.model.ChatInitBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor
import cn.com.jalvimex.biz.core.network.DailySSLSocketManager
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.APIManager
import cn.com.jalvimex.biz.core.network.task.AIFeedbackTask
import cn.com.jalvimex.biz.core.network.task.ApiInit
import cn.com.jalvimex.biz.core.network.task.ChatInitTask
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.selrovel.core.model.ChatMessageBean
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.SettingManager
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.daily.db.bean.GPTMessageBean
import com.selrovel.daily.db.dao.GPTMessageDaoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The caller sets category, sessionId and categoryId before initChat or askQuestion, because the
 * request form, the init task and every local query read them at call time.
 */
class ChatMessageViewModel : ViewModel() {

    companion object {
        const val PAGE_SIZE = 10
    }

    //问答频道
    var category = 0

    //聊天session_id
    var sessionId: String? = null

    //频道id
    var categoryId: String? = null

    //问答进行中状态
    var mEventSource: EventSource? = null

    //暂存完全体数据
    private var currentMessage: ChatMessageBean? = null

    //SSE客户端
    private lateinit var mOkHttpClient: OkHttpClient

    //记录页码
    var pageIndex = 0

    //是否还有更多
    var hasMore = false

    //是否进入过详情
    var initialized = false

    //记录最新总页码的最后一个消息id
    var lastMessageId: Long = -1

    //最新消息是否已保存过了
    var messageSaved = true

    /**
     * Filled by initChat; receiveData reads config.ai_content_append_keys from it on every chunk,
     * so until a value is posted no extra keys are accumulated.
     */
    val chatInitLiveData = MutableLiveData<ChatInitH5Bean>()

    /**
     * Carries mixed payloads: a ChatMessageBean per chunk and at the end of a stream, null when a
     * stream stops on an error code, and a Throwable whose message is display text from feedback.
     * With no replay, values emitted while nothing collects are lost; the extra buffer of 10 lets
     * emitters run ahead of a slow collector without suspending.
     */
    val messageFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 10)

    /**
     * Turns the callback-based init task into a suspend call, so initChat can await it alongside
     * the history query; an error resumes with null instead of throwing.
     */
    private suspend fun getInitData() = suspendCoroutine<ChatInitBean?> { cont ->
        ChatInitTask(object : APIExpandCallBack<ChatInitBean>() {

            override fun onSuccess(bean: ChatInitBean?) {
                cont.resume(bean)
            }

            override fun onError(s: String?, i: Int) {
                cont.resume(null)
            }

        }).exe(category, categoryId)
    }

    //问答结束
    private fun finishMessage() {
        // For is_ths answers, jsonData is rebuilt from only the listed fields, so the accumulated
        // chunk JSON is replaced by this smaller object. Otherwise the existing JSON keeps its
        // fields and only is_end is set. currentMessage itself is not reset here; askQuestion does
        // that.
        currentMessage?.apply {
            is_end = true
            if (is_ths == true) {//SSE传输结束后，若 联接同花顺服务器，再次修改该字段的值
                JSONObject().apply {
                    put("message_id", message_id)
                    put("is_end", true)
                    put("is_ths", true)
                    put("message_type", 1)
                    put("ask_question", ask_question)
                    put("ai_source_type", ai_source_type)
                    if (!ths_text_answer.isNullOrEmpty()) {
                        put("ths_text_answer", ths_text_answer)
                    }
                    jsonData = toString()
                }
            } else if (!jsonData.isNullOrEmpty()) {
                JSONObject(jsonData!!).let { json ->
                    json.put("is_end", true)
                    jsonData = json.toString()
                }
            }
        }
        // currentMessage can still be null here, for example when the connection fails before any
        // successful chunk arrives, so collectors must accept null as an end signal.
        viewModelScope.launch {
            messageFlow.emit(currentMessage)
        }
        // Clearing mEventSource makes isRequesting false and makes onEvent drop any event that
        // still arrives afterwards.
        cancelRequest()
    }

    //SSE回调
    @Synchronized
    private fun receiveData(
        context: Context,
        eventData: String,
        question: String?,
        messageId: Long,
        aiSourceType: Int? = 0,
        deepSeek: Boolean? = false,
        networkSearch: Boolean? = false
    ) {
        // receiveData is @Synchronized because the SSE reader thread calls it while it mutates the
        // shared currentMessage. Any exception inside, including a malformed event, reaches the
        // final catch and is only printed, so that chunk is dropped and the stream continues.
        try {
            val originBean = JsonUtils.objectFromJson(eventData, ChatResponseBean::class.java)
            // Code 0 carries a chunk. 402 and 50101 reset the session and open login, 50500 clears
            // user data and opens login, and every other code ends the request with an optional
            // toast.
            when (originBean.code) {
                0 -> {
                    val dataBean = originBean.data
                    // The chunk is stamped with the caller's id, question and flags, so whichever
                    // chunk becomes currentMessage carries them too.
                    dataBean?.apply {
                        //记录最新消息的id、类型
                        message_id = messageId
                        message_type = 1
                        ask_question = question
                        ai_source_type = aiSourceType
                        deep_seek = deepSeek
                        network_search = networkSearch
                        //config里返回了字段，说明已配单次请求返回的字段值
                        chatInitLiveData.value?.config?.ai_content_append_keys?.apply {
                            // Only a non-empty config list attaches a map. Each key starts with an
                            // empty value, and the LinkedHashMap keeps the configured order.
                            if (isNotEmpty()) {
                                // A fresh map holding the configured keys is attached to every chunk. Only the first
                                // chunk's map survives, because that bean becomes currentMessage.
                                ai_content_append_keys = LinkedHashMap()
                                forEach { ai_content_append_keys?.put(it, "") }
                            }
                        }
                        // isCreate is true only for the first successful chunk of a stream. That
                        // chunk is then currentMessage itself, so its content is not appended to
                        // itself below.
                        val isCreate = currentMessage == null
                        //第一条数据暂存完全体消息
                        if (currentMessage == null) {
                            currentMessage = this
                        }
                        // An error chunk is neither merged into jsonData nor emitted on its own;
                        // only when it also ends the stream does finishMessage emit
                        // currentMessage.
                        if (is_error == true) {//有错误直接返回，不缓存json
                            if (is_end == true) {
                                finishMessage()
                            }
                            return
                        }
                        currentMessage?.apply {
                            // The raw event is parsed again so that fields outside
                            // ChatResponseBean survive. jData is then overwritten with accumulated
                            // values and stored as jsonData, so jsonData always describes the
                            // whole answer so far, not only this chunk.
                            val jo = JSONObject(eventData)
                            val jData = jo.getJSONObject("data")
                            if (!isCreate) {//仅回答相关字段需拼接
                                // Inside currentMessage.apply, content is the accumulated text.
                                // Example: accumulated "Hel" and event "lo" give "Hel" + "lo" =
                                // "Hello" in both fields. An event without content gets the
                                // accumulated text written into jData. An empty accumulation takes
                                // the event text, which jData already holds.
                                val content = content
                                var eventContent: String? = null
                                if (jData.has("content")) {
                                    eventContent = jData.getString("content")
                                }
                                if (!content.isNullOrEmpty() && !eventContent.isNullOrEmpty()) {
                                    //拼接content
                                    this.content = content + eventContent
                                    jData.put("content", this.content)
                                } else if (!content.isNullOrEmpty() && eventContent.isNullOrEmpty()) {
                                    jData.put("content", content)
                                } else if (content.isNullOrEmpty() && !eventContent.isNullOrEmpty()) {
                                    this.content = eventContent
                                }
                            }
                            //同花顺工作中，回调的wencai_result字段要解析
                            if (is_ths == true) {
                                // is_ths is read from currentMessage, so the first chunk decides
                                // the mode. wencai_result is a string that holds JSON; each
                                // non-empty section.text_answer is appended, so "A" then "B" give
                                // "AB". A parse error is printed and the rest of the chunk is
                                // still processed.
                                try {
                                    if (jData.has("wencai_result")) {
                                        val wencaiResult = jData.getString("wencai_result")
                                        if (wencaiResult.isNotEmpty()) {
                                            val wencaiObj = JSONObject(wencaiResult)
                                            if (wencaiObj.has("section")) {
                                                val secObj = wencaiObj.getJSONObject("section")
                                                if (secObj.has("text_answer")) {
                                                    val textAnswer = secObj.getString("text_answer")
                                                    if (textAnswer.isNotEmpty()) {
                                                        ths_text_answer = if (ths_text_answer.isNullOrEmpty()) {
                                                            textAnswer
                                                        } else {
                                                            ths_text_answer + textAnswer
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            //回传过的才有有效值需要替换
                            if (!ths_text_answer.isNullOrEmpty()) {
                                // The accumulated answer replaces this chunk's piece, so jsonData
                                // always holds the full text.
                                jData.put("ths_text_answer", ths_text_answer)
                            }
                            //配置返回了的字段，也是需要拼接的
                            ai_content_append_keys?.apply {
                                // put only replaces values of keys already present, so the map's
                                // structure stays the same and the iterator remains valid. Example
                                // for one key: "" plus "ab" gives "ab", and then "ab" plus "cd"
                                // gives "abcd", with jData receiving the same value; an event
                                // lacking the key gets the stored value written into jData.
                                val mapIterator = this.iterator()
                                //遍历配置List的Key，拼接value
                                while (mapIterator.hasNext()) {
                                    val currItem = mapIterator.next()
                                    val currKey = currItem.key
                                    val currVal = currItem.value
                                    var eventVal: String? = null
                                    if (jData.has(currKey)) {
                                        eventVal = jData.getString(currKey)
                                    }
                                    if (!currVal.isNullOrEmpty() && !eventVal.isNullOrEmpty()) {
                                        val finalVal = currVal + eventVal
                                        put(currKey, finalVal)
                                        jData.put(currKey, finalVal)
                                    } else if (!currVal.isNullOrEmpty() && eventVal.isNullOrEmpty()) {
                                        jData.put(currKey, currVal)
                                    } else if (currVal.isNullOrEmpty() && !eventVal.isNullOrEmpty()) {
                                        put(currKey, eventVal)
                                    }
                                }
                            }
                            //--------------------deep_seek等的自定义逻辑
                            //deep_seek开始思考
                            if ((deep_seek_start_time ?: 0) == 0L && dataBean.content?.startsWith(
                                    "<think>"
                                ) == true
                            ) {
                                // The start is taken from this chunk's own text, not from the
                                // accumulated content, and only while no start is recorded.
                                deep_seek_start_time = System.currentTimeMillis()
                            }
                            //deep_seek结束，计算总思考时间
                            if ((deep_seek_start_time ?: 0) > 0 && dataBean.content?.contains(
                                    "</think>"
                                ) == true
                            ) {
                                // Duration in milliseconds: a start at 1000 and "</think>" seen at
                                // 4500 give 3500. Resetting the start to 0 stops a later closing
                                // tag from measuring again.
                                message_think_duration = System.currentTimeMillis() - currentMessage!!.deep_seek_start_time!!
                                deep_seek_start_time = 0
                            }
                            if ((message_think_duration ?: 0) > 0) {
                                // Once it is positive, the duration is written into every later
                                // chunk's JSON as well.
                                jData.put("message_think_duration", currentMessage?.message_think_duration)
                            }
                            //--------------------deep_seek等的结束
                            //最新拼接的data字符串单独重置，如有多个field，使用变量来传递对应的值
                            jData.put("message_id", messageId)
                            jData.put("message_type", 1)
                            jData.put("ask_question", question)
                            jData.put("ai_source_type", aiSourceType)

                            //是否有参考文章的标记
                            if (jData.has("search_results")) {
                                try {
                                    // A non-empty array replaces the cache. An empty array, a
                                    // value that fails to parse as an array, or a missing field
                                    // all fall back to the last cached array, so references stay
                                    // in jsonData once they have appeared.
                                    val searchResultsArr = jData.getJSONArray("search_results")
                                    //本次返回参考文章数字更新
                                    if (searchResultsArr.length() > 0) {
                                        search_results_arr = searchResultsArr
                                    } else {
                                        //本次返回0条，则取上一条
                                        if (search_results_arr != null) {
                                            jData.put("search_results", search_results_arr)
                                        }
                                    }
                                } catch (p: Exception) {
                                    p.printStackTrace()
                                    //解析失败，取上一条
                                    if (search_results_arr != null) {
                                        jData.put("search_results", search_results_arr)
                                    }
                                }
                            } else {
                                //没有字段直接取上一条的缓存
                                if (search_results_arr != null) {
                                    jData.put("search_results", search_results_arr)
                                }
                            }

                            jsonData = jData.toString()
                            // The end flag comes from the current chunk and is stored on
                            // currentMessage, so it records whether that latest chunk ended the
                            // answer.
                            is_end = dataBean.is_end
                        }
                        // Collectors receive the chunk bean, but its jsonData is the accumulated
                        // message. The emit is launched on viewModelScope, so it runs after this
                        // synchronized method returns.
                        dataBean.jsonData = currentMessage?.jsonData
                        viewModelScope.launch {
                            messageFlow.emit(dataBean)
                        }
                    }
                }

                // UI work such as toasts and navigation is launched on viewModelScope. The toast
                // needs a valid session id, and the local cache is cleared only for a logged-in
                // user. A new session is then created, login opens, null is emitted and the stream
                // is cancelled.
                402, 50101 -> {
                    viewModelScope.launch {
                        if (UserBiz.get().ifValidSessionId()) {
                            ZBToast.showShortText(context, originBean.message)
                        }
                        if (UserBiz.get().isLoginUser) {//未注销的状态下，转成功用户提示重新登录
                            UserBiz.get().clearLocalCache()
                        }
                        UserBiz.get().sessionExpired()
                        ApiInit.createSession(context, null)
                        Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login))
                        messageFlow.emit(null)
                        cancelRequest()
                    }
                }

                // Unlike the branch above, this one clears the cache unconditionally and neither
                // shows a toast nor creates a new session.
                50500 -> {
                    viewModelScope.launch {
                        //清理用户信息、跳转登录
                        UserBiz.get().clearLocalCache()
                        Nav.with(context).to(UIUtils.getStringById(R.string.router_path_login))
                        messageFlow.emit(null)
                        cancelRequest()
                    }
                }

                else -> {
                    // This path skips finishMessage, so currentMessage is not marked ended;
                    // collectors get null and the stream is cancelled.
                    viewModelScope.launch {
                        if (!question.isNullOrEmpty()) {//首次请求报错
                            if (!originBean.message.isNullOrEmpty()) {
                                ZBToast.showShortText(context, originBean.message)
                            }
                        }
                        messageFlow.emit(null)
                        cancelRequest()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Repeated calls are harmless because the field is cleared after the first cancel. It is
     * cleared even when cancel throws, so the callbacks' identity checks then fail and a cancelled
     * stream does not run finishMessage again.
     */
    fun cancelRequest() {
        mEventSource?.apply {
            try {
                cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mEventSource = null
        }
    }

    /**
     * initHttpClient must have run first. Resetting currentMessage makes the first chunk of the
     * new stream start a fresh accumulated message.
     */
    fun askQuestion(
        context: Context,
        keyword: String?,
        history: String?,
        messageId: Long,
        aiSourceType: Int? = 0,
        deepSeek: Boolean? = false,
        networkSearch: Boolean? = false
    ) {
        currentMessage = null
        val eventSourceListener = object : EventSourceListener() {
            // A normal close waits 1 s and finishes only if the same source is still stored. A new
            // question or a cancel during that second replaces or clears the field, and then the
            // old stream does not finish anything.
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                //正常关闭的SSE服务端连接
                if (this@ChatMessageViewModel.mEventSource == eventSource) {
                    viewModelScope.launch {
                        //延迟后再判断是否结束
                        delay(1000)
                        if (this@ChatMessageViewModel.mEventSource == eventSource) {//延迟后还是原来对象，说明没有新的消息问出，算结束
                            finishMessage()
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
                // Events are dropped once cancelRequest or finishMessage has cleared the field.
                if (this@ChatMessageViewModel.mEventSource == null) {
                    return
                }
                receiveData(
                    context,
                    data,
                    keyword,
                    messageId,
                    aiSourceType,
                    deepSeek,
                    networkSearch
                )
            }

            // Failures of a source that is no longer current are ignored. The toast is shown only
            // for requests that sent a keyword.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                if (this@ChatMessageViewModel.mEventSource == eventSource) {
                    finishMessage()
                    if (!keyword.isNullOrEmpty()) {
                        viewModelScope.launch {
                            ZBToast.showShortText(context, "网络不给力")
                        }
                    }
                }
            }
        }

        // The host comes from settings as an already-encoded authority, the scheme from
        // APIManager, and the stream path is fixed.
        val urlString = Uri.Builder()
            .encodedAuthority(SettingManager.getInstance().host)
            .scheme(APIManager.scheme())
            .path("/api/gpt/search_stream")
            .build()
            .toString()

        // Optional text fields are left out when they are null or empty, while flags always go as
        // "1" or "0". For example, deepSeek null sends is_deep "0", and aiSourceType null sends
        // ai_source_type "0".
        val formBody = FormBody.Builder().apply {
            add("category", category.toString())
            if (!keyword.isNullOrEmpty()) {
                add("keyword", keyword)
            }
            if (!history.isNullOrEmpty()) {
                add("history", history)
            }
            if (!categoryId.isNullOrEmpty()) {
                add("ai_channel_id", categoryId!!)
            }
            add("ai_source_type", aiSourceType?.toString() ?: "0")
            add("is_deep", if (deepSeek == true) "1" else "0")
            add("is_net", if (networkSearch == true) "1" else "0")
        }.build()

        // Accept asks for an event stream; any other headers come from DailyHeaderInterceptor on
        // the client.
        val request = Request.Builder()
            .url(urlString)
            .post(formBody)
            .addHeader("Accept", "text/event-stream")
            .build()

        // The factory opens the connection asynchronously. The returned source is stored so that
        // isRequesting reports true and the listener can compare identities.
        mEventSource = EventSources.createFactory(mOkHttpClient)
            .newEventSource(request, eventSourceListener)
    }

    //清空当前页面记录
    fun clearMessage() {
        // Deletes the stored rows of this category, account and session on the IO dispatcher.
        // Afterwards messageSaved is false and lastMessageId is back to -1.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                GPTMessageDaoHelper.getInstance().deleteMessages(
                    category,
                    UserBiz.get().accountID,
                    sessionId
                )
                messageSaved = false
                lastMessageId = -1
            }
        }
    }

    //反馈回答
    fun feedback(type: Int, messageId: Long, likeStatus: Int, reason: String? = null) {
        // The question is looked up at messageId - 1, so answer 6 pairs with question 5. Ids of 1
        // or less cannot have a question before them and are ignored.
        if (messageId <= 1) {
            return
        }
        viewModelScope.launch {
            //查询问题
            val questionRecord = withContext(Dispatchers.IO) {
                try {
                    GPTMessageDaoHelper.getInstance()
                        .queryMessage(
                            messageId - 1,
                            category,
                            sessionId,
                            UserBiz.get().accountID
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            //查询回答
            val answerRecord = withContext(Dispatchers.IO) {
                try {
                    GPTMessageDaoHelper.getInstance()
                        .queryMessage(messageId, category, sessionId, UserBiz.get().accountID)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Feedback is sent only when both rows exist and are message beans.
            if (questionRecord != null && answerRecord != null &&
                questionRecord is GPTMessageBean && answerRecord is GPTMessageBean
            ) {
                val questionBean =
                    JsonUtils.objectFromJson(questionRecord.message, ChatMessageBean::class.java)
                val question = questionBean.content
                val localImgIds = questionBean.local_image_ids
                // sourceType stays 0 when the answer JSON lacks the field or fails to parse. In
                // that failure case answerRecordJson is null and the template below sends the text
                // "null".
                var sourceType = 0
                var answerRecordJson: JSONObject? = null
                try {
                    answerRecordJson = JSONObject(answerRecord.message)
                    if (answerRecordJson.has("ai_source_type")) {
                        sourceType = answerRecordJson.getInt("ai_source_type")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Both outcomes are emitted as a Throwable whose message is display text: the
                // server error on failure, a fixed thanks message on success.
                AIFeedbackTask(object : APIExpandCallBack<Any>() {
                    override fun onError(s: String?, i: Int) {
                        super.onError(s, i)
                        viewModelScope.launch { messageFlow.emit(Throwable(s)) }
                    }

                    override fun onSuccess(o: Any?) {
                        viewModelScope.launch { messageFlow.emit(Throwable("感谢您的反馈")) }
                    }
                }).exe(
                    type,
                    JSONObject().apply {
                        put("question", question)
                        put("images", localImgIds)
                    }.toString(),
                    "$answerRecordJson",
                    reason,
                    likeStatus,
                    sessionId,
                    sourceType
                )
            }
        }
    }

    //初始化页面，获取初始数据
    fun initChat() {
        // The config request and the history query run concurrently, and both are awaited before
        // one combined value is posted.
        viewModelScope.launch {
            val configDeferred = async {
                //获取初始配置
                getInitData()
            }
            // The query limit of 1 is enough, since has_more only records whether any stored
            // message exists.
            val hasHistoryDeferred = async(Dispatchers.IO) {
                //查询是否有过问答历史
                val historyList = GPTMessageDaoHelper.getInstance().queryLatestMessages(
                    category,
                    sessionId,
                    UserBiz.get().accountID,
                    1
                )
                historyList?.isNotEmpty() == true
            }
            val chatInitBean = configDeferred.await()
            val hasHistory = hasHistoryDeferred.await()
            val h5Bean = ChatInitH5Bean().apply {
                this.category = this@ChatMessageViewModel.category
                this.category_id = this@ChatMessageViewModel.categoryId
                this.config = chatInitBean
                this.has_more = hasHistory
            }
            chatInitLiveData.postValue(h5Bean)
        }
    }

    /**
     * Must run before askQuestion. The read and write timeouts of 10 minutes keep a long, mostly
     * idle event stream open, and TLS uses the socket factory, trust manager and hostname verifier
     * from DailySSLSocketManager.
     */
    fun initHttpClient(context: Context) {
        val sslSocketManager = DailySSLSocketManager()
        val builder = OkHttpClient.Builder()
            .addInterceptor(DailyHeaderInterceptor())
            .retryOnConnectionFailure(true)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .sslSocketFactory(
                sslSocketManager.sslSocketFactory,
                sslSocketManager.x509TrustManager
            )
            .hostnameVerifier(sslSocketManager.hostnameVerifier)
        mOkHttpClient = builder.build()
    }

    /**
     * Runs on the IO dispatcher; messageSaved becomes true only when the save does not throw.
     */
    fun saveMessage(message: String?, messageId: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    GPTMessageDaoHelper.getInstance().saveMessage(
                        messageId,
                        category,
                        sessionId,
                        UserBiz.get().accountID,
                        message
                    )
                    messageSaved = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    //判断问答是否还在进行中
    fun isRequesting() = mEventSource != null

    /**
     * Cancelling here stops an open stream, so its callbacks no longer emit results once the
     * ViewModel has been cleared.
     */
    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
}
