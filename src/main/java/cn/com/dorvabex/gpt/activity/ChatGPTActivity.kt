/*
 * Runs a chat screen in which a web view draws the conversation, while native views handle the
 * header, the model picker, quick questions, text input and voice input. Start-up reads the
 * arguments, then builds the views, then loads data. The init LiveData from the view model themes
 * the page, picks a model, builds the quick questions and attaches or reloads the web view. The
 * web view's bridge then calls back into this class to ask questions, load history, send feedback
 * and open documents. Typed text, quick questions, dialogs, the bridge and speech all end in
 * askQuestion, which refuses while isAnswering() holds. Speech uses the NUI engine that onStart
 * creates, an AudioRecord that is read on demand, and a countdown that gathers text in
 * speechBuffer; an unfinished answer in currentMessage is closed and saved when it is stopped or
 * when the page is destroyed.
 */
package cn.com.dorvabex.gpt.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.torvavel.tts.AliNuiManager
import cn.com.torvavel.tts.Utils
import cn.com.torvavel.tts.token.Auth
import cn.com.dorvabex.gpt.R
import cn.com.dorvabex.gpt.adapter.QuickQuestionAdapter
import cn.com.dorvabex.gpt.databinding.ModuleGptActivityChatGptBinding
import cn.com.dorvabex.gpt.dialog.AskCompanyDialog
import cn.com.dorvabex.gpt.dialog.AskFundDialog
import cn.com.dorvabex.gpt.dialog.AskInvestmentDialog
import cn.com.dorvabex.gpt.dialog.GuessGuideDialog
import cn.com.dorvabex.gpt.dialog.SearchVideoDialog
import cn.com.dorvabex.gpt.dialog.SelectAIModelPopupWindow
import cn.com.dorvabex.gpt.impl.OnRecordListener
import cn.com.dorvabex.gpt.model.ChatInitH5Bean
import cn.com.dorvabex.gpt.model.ChatJsCallbackBean
import cn.com.dorvabex.gpt.viewmodel.ChatMessageViewModel
import cn.com.dorvabex.gpt.widget.EmojiFilter
import cn.com.jalvimex.biz.core.model.AIModelBean
import cn.com.jalvimex.biz.core.model.AliNuiTokenBean
import cn.com.jalvimex.biz.core.model.GPTThemeBean
import cn.com.jalvimex.biz.core.nav.MakeLogin
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.GetAliNuiTokenTask
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.AIFeedbackDialogFragment
import cn.com.jalvimex.biz.core.ui.dialog.CircleAIImageToTextDialogFragment
import cn.com.jalvimex.biz.core.utils.Base64Utils
import cn.com.jalvimex.biz.core.utils.GPTConfigManager
import cn.com.jalvimex.biz.core.utils.GptWebPreloadManager
import cn.com.jalvimex.biz.core.utils.KeyboardStateWatcher
import cn.com.jalvimex.biz.core.utils.MD5
import cn.com.jalvimex.biz.core.utils.MaxInputFilter
import cn.com.jalvimex.biz.core.utils.NetUtils
import cn.com.jalvimex.biz.core.viewmodel.AIImageToTextViewModel
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.common.bridge.bean.ZBJTAIGptHistoryMessageBean
import com.common.bridge.bean.ZBJTAIGptInitBean
import com.common.bridge.bean.ZBJTAIGptMessageFeedbackBean
import com.common.bridge.bean.ZBJTAIGptOpenOfficialDocBean
import com.common.bridge.util.JSCallback
import com.common.bridge.widget.CommonWebView
import com.hjq.permissions.PermissionDescription
import com.hjq.permissions.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.ChatMessageBean
import com.selrovel.core.model.QuickQuestionBean
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.ui.widget.CommonLoadPlaceholder
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.FileUtils
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * AI对话页
 * 1. 头像及主题展示
 * 2. web加载展示
 * 3. 消息调度
 * 4. 语音输入
 */
class ChatGPTActivity : DailyActivity(), OnRecordListener, View.OnClickListener, TextWatcher,
    OnItemClickListener, MakeLogin, KeyboardStateWatcher.KeyboardListener, INativeNuiCallback {

    /**
     * Speech engine. onStart releases any previous instance and builds a new one, and onDestroy
     * releases it, so the recording calls here rely on onStart having run first.
     */
    private var nativeNui: NativeNui? = null
    /**
     * Microphone source. startRecording creates it when it is null, and onNuiNeedAudioData reads
     * from it. onNuiAudioStateChanged starts, stops or releases it, and on close it is set to null
     * so the next recording builds a fresh one.
     */
    private var audioRecord: AudioRecord? = null
    /**
     * Folder under the external cache, created in onStart and passed to the engine's init.
     */
    private var debugPath: String? = null
    /**
     * Engine token. onStart reads it from preferences or, if that is empty, fetches it over the
     * network; dialogParam passes it to Auth.refreshTokenIfNeed each time a dialog starts.
     */
    private var token: String? = null
    /**
     * Holds the result of AliNuiManager init. startRecording shows a toast and does nothing while
     * this is false, which also covers the time a token fetch is still pending.
     */
    private var initSuccess = false //是否初始化

    //viewBinding
    internal val binding: ModuleGptActivityChatGptBinding by lazy {
        // Inflated on first access. onCreate forces that access through setContentView before any
        // other view work.
        ModuleGptActivityChatGptBinding.inflate(layoutInflater)
    }

    // webview
    internal var webView: CommonWebView? = null
    /**
     * Finished sentences of the current recording. EVENT_VAD_START creates a new builder. When
     * transcription completes, or an error arrives after the countdown has ended, the trimmed text
     * is submitted and this is set back to null.
     */
    internal var speechBuffer: StringBuilder? = null //语音输入片段缓存
    /**
     * Latest sentence that is not yet final. EVENT_SENTENCE_END appends it to speechBuffer; VAD
     * end, cancel and stop clear it.
     */
    private var currentPartial: String? = null //当前最新的识别结果

    /**
     * buildRecognizeParam also hard-codes 8000 as sample_rate, so the two values must change
     * together.
     */
    private val sampleRate = 8000 //音频采样率
    /**
     * Seconds left in the current recording. A value of 0 means no countdown is running;
     * onRecordStateChanged and the error branch of onNuiEventCallback use this to tell a live
     * recording from a finished one.
     */
    internal var recordCountdown = 0L //录音倒计时
    private var countdownDisposable: Disposable? = null //录音倒计时
    /**
     * 8000 * 40 / 1000 = 320 samples per 40 ms. The AudioRecord buffer is frameSize * 4 = 1280
     * bytes; at 16-bit mono that is 640 samples, or 80 ms of audio.
     */
    private val frameSize = sampleRate * 40 / 1000 //数据块大小[40ms]
    /**
     * Set when startRecording passes the permission and init checks. EVENT_VAD_START is ignored
     * unless it is true, and the error retry path clears it just before starting again.
     */
    private var recordRequested: Boolean = false //是否已发起录音

    //对话
    internal val chatViewModel: ChatMessageViewModel by viewModels()
    /**
     * Both view models can be answering at once; isAnswering and stopAnswer check both.
     */
    internal val imageToTextViewModel: AIImageToTextViewModel by viewModels()
    /**
     * Job that collects messageFlow. onDestroy cancels it together with imageToTextJob.
     */
    private var chatJob: Job? = null
    private var imageToTextJob: Job? = null

    // 快捷提问
    private var quickQuestionAdapter: QuickQuestionAdapter? = null

    // 输入框
    private var keyboardWatcher: KeyboardStateWatcher? = null
    /**
     * Written only by onKeyboardStateChanged. It hides the quick questions and the ask-financial
     * row, and it decides whether a touch on the header or the web area closes the keyboard.
     */
    private var keyboardVisible = false //是否显示键盘

    // 思考中...
    private var thinkingJob: Job? = null

    // 当前正在回答的消息
    internal var currentMessage: ChatMessageBean? = null

    // 数据
    internal var initBean: ChatInitH5Bean? = null
    /**
     * Registered with observeForever, which is not bound to the lifecycle, so onDestroy removes it
     * by hand. It can run more than once, because the retry button calls initChat again.
     */
    private val chatInitObserver = Observer<ChatInitH5Bean> { data ->
        initBean = data

        //主题
        applyTheme()

        //模型
        data.config?.llm_list?.let {
            // The model switcher gets its click listeners only when more than one model is
            // configured. With one model or a null list, updateModelUi(null) is called, which
            // changes only the network-search toggles and the quick-question visibility.
            if (it.size > 1) {
                binding.moduleGptTvModel.setOnClickListener(this)
                binding.moduleGptIvArrow.setOnClickListener(this)
                binding.moduleGptTvModel.visibility = View.VISIBLE
                binding.moduleGptIvArrow.visibility = View.VISIBLE

                //首次进入显示参数指定的模型类型
                var model: AIModelBean? = null
                // The model is chosen from three sources in order: the modelType argument
                // (Int.MAX_VALUE means none was given), then the type the popup saved in
                // preferences (default 0), then the current pageIndex. For example, with types [0,
                // 1], no argument and a saved 1, type 1 is picked and pageIndex becomes 1.
                if (modelType != Int.MAX_VALUE) {
                    model = it.firstOrNull { it.model_type == modelType }
                }
                if (model == null) {
                    //参数不存在读取默认的模型
                    val defModel = SPHelper.getInstance().getInt("sp_key_ai_model_type", 0)
                    model = it.firstOrNull { it.model_type == defModel }
                }
                // In this last fallback pageIndex is left as it is, and model stays null if no
                // configured type equals pageIndex.
                if (model == null) {
                    //默认模型未找到则根据类型取模型
                    model = it.firstOrNull { it.model_type == chatViewModel.pageIndex }
                    updateModelUi(model)
                } else {
                    chatViewModel.pageIndex = model.model_type ?: 0
                    updateModelUi(model)
                }
            } else {
                //只有一个模型隐藏 模型切换功能
                updateModelUi(null)
            }
        } ?: kotlin.run {
            updateModelUi(null)
        }

        //快捷问题
        if (!data.config?.quick_questions_newest.isNullOrEmpty()) {
            // For category 4 a local search-video entry goes first, at adapter position 0.
            // onItemClick recognises it by is_search_video, not by its position.
            val dataList = ArrayList<QuickQuestionBean>()
            if (chatViewModel.category == 4) {
                //短视频 添加一个 “搜索视频”
                val questionBean = QuickQuestionBean().apply {
                    question = "搜索视频"
                    is_search_video = true
                }
                dataList.add(questionBean)
            }
            // The !! cannot fail here, because the isNullOrEmpty check above already passed.
            dataList.addAll(data.config?.quick_questions_newest!!)

            //创建快捷问题Adapter
            quickQuestionAdapter = QuickQuestionAdapter(dataList, theme).apply {
                setOnItemClickListener(this@ChatGPTActivity)
            }
            binding.rvQuickQuestion.adapter = quickQuestionAdapter

            //弹窗引导层
            showGuessGuideIfNeeded()

        } else if (chatViewModel.category == 4) {
            //短视频 添加一个 “搜索视频”
            val dataList = ArrayList<QuickQuestionBean>()
            // When no quick questions are configured, category 4 still gets a list that holds only
            // the search-video entry. Other categories build no adapter in that case.
            val questionBean = QuickQuestionBean().apply {
                question = "搜索视频"
                is_search_video = true
            }
            dataList.add(questionBean)

            //创建快捷问题Adapter
            quickQuestionAdapter = QuickQuestionAdapter(dataList, theme).apply {
                setOnItemClickListener(this@ChatGPTActivity)
            }
            binding.rvQuickQuestion.adapter = quickQuestionAdapter
        }

        //快捷问题
        updateQuickQuestionVisibility()

        //初始化失败时显示错误页
        if (data.config == null) {
            // A null config counts as a failed init, and the retry button calls initChat again.
            // Otherwise a web view that is already attached is reloaded; when there is none yet,
            // one is requested from GptWebPreloadManager through an InitListener.
            binding.moduleGptLoading.showError()
        } else {
            //web
            webView?.let { web ->
                web.reload()
            } ?: run {
                //从缓存获取web
                GptWebPreloadManager.get().getGptWeb(InitListener(this))
            }
        }
    }

    //对话web回调
    private var jsCallback: JSCallback? = null
    /**
     * Theme read by applyTheme and the icon updaters. Its image fields are local file paths, and
     * each is used only when the file exists.
     */
    internal var theme: GPTThemeBean? = null
    /**
     * Created on first access, which happens in attachWebView, so it stays bound to the web view
     * present at that moment. Its overrides are the entry points for calls made by the page.
     */
    private val bridge: TMJSBridge by lazy {
        object : TMJSBridge(webView) {

            // web准备完成
            override fun aiGptInit(bean: ZBJTAIGptInitBean?, callBackId: String?) {
                // If init data has arrived, this hides the loading view, copies the theme into
                // initBean and fills its images. prepareImages runs before callJs so the page
                // receives the images, and history loads only after that. If no init data has
                // arrived yet, only the callback id is stored in initMessage.
                initBean?.let {
                    //隐藏loading
                    binding.moduleGptLoading.hide()

                    //主题
                    theme?.let { theme ->
                        it.theme = theme
                    }

                    //图片
                    prepareImages()

                    //callback(initBean)
                    callJs(initBean!!, callBackId!!)

                    //历史记录
                    lifecycleScope.launch {
                        ChatGPTInitTask(this@ChatGPTActivity).execute()
                    }
                } ?: kotlin.run {
                    initMessage = callBackId
                }
            }

            // web发起提问
            override fun aiGptSendMessage(bean: ChatMessageBean?) {
                // Questions with empty content are dropped. Otherwise the question is submitted
                // first and then logged, and the log is written whether or not askQuestion
                // accepted it.
                if (bean == null || bean.content.isNullOrEmpty()) {
                    return
                }
                submitQuestion(bean.content, false)

                // Only message_event 1 and 2 are logged, each under its own event name. deepthink
                // is 1 only when pageIndex is 1 or -1 and hasMore is true; search is 1 when
                // pageIndex is -1 or initialized is true. For example, pageIndex 0 with both
                // switches on gives deepthink 0 and search 1.
                when (bean.message_event) {
                    1 -> {
                        //点击试一试
                        Analytics.createWithPageTypeAndEnd(
                            "600020",
                            "",
                            false
                        ).setEventName("点击试一试")
                            .setAction("试一试").setEndEventName(
                                Analytics.AnalyticsExtBuilder().setContent(bean.content)
                                    .setAiCode(chatViewModel.sessionId)
                                    .setCategory(chatViewModel.category)
                                    .setModel(chatViewModel.pageIndex)
                                    .setDeepthink(if ((chatViewModel.pageIndex == 1 || chatViewModel.pageIndex == -1) && chatViewModel.hasMore) 1 else 0)
                                    .setSearch(if (chatViewModel.pageIndex == -1 || chatViewModel.initialized) 1 else 0)
                                    .toJsonString()
                            ).build().reset()
                    }

                    2 -> {
                        //点击相关问题
                        Analytics.createWithPageTypeAndEnd(
                            "7000015",
                            "智能助手对话页", false
                        ).setEventName("点击相关问题")
                            .setEndEventName(
                                Analytics.AnalyticsExtBuilder().setContent(bean.content)
                                    .setAiCode(chatViewModel.sessionId)
                                    .setCategory(chatViewModel.category)
                                    .setModel(chatViewModel.pageIndex)
                                    .setDeepthink(if ((chatViewModel.pageIndex == 1 || chatViewModel.pageIndex == -1) && chatViewModel.hasMore) 1 else 0)
                                    .setSearch(if (chatViewModel.pageIndex == -1 || chatViewModel.initialized) 1 else 0)
                                    .toJsonString()
                            ).build().reset()
                    }
                }
            }

            // 打开官网或者报纸
            override fun aiGptOpenOfficialDocumentPage(bean: ZBJTAIGptOpenOfficialDocBean?) {
                // Debounced with the same ClickTracker as onClick, so a fast double tap opens only
                // one page.
                if (ClickTracker.isFastClick()) {
                    return
                }

                bean?.let {
                    // A page opens only when html is present. html arrives Base64-encoded and is
                    // decoded to text for the data extra. type 0 is labelled 报纸 and any other
                    // value 网站.
                    if (!bean.html.isNullOrEmpty()) {
                        val bundle = Bundle()
                        val webType = if (bean.type == 0) "报纸" else "网站"
                        bundle.putString("title", bean.title)
                        bundle.putString(
                            "data",
                            String(Base64Utils.decode(bean.html))
                        )
                        bundle.putString("url", bean.url)
                        bundle.putString("type", webType)
                        Nav.with(this@ChatGPTActivity).setExtras(bundle)
                            .to(getString(R.string.router_path_load_html))
                    }
                }
            }

            // 消息反馈 点赞/点踩
            override fun aiGptFeedback(bean: ZBJTAIGptMessageFeedbackBean?) {
                bean?.let {
                    // Maps the category to a module code: 0→100, 1→101, 2→102, 4→104, and any
                    // other value, including 3, → 103.
                    val aiModuleType = when (chatViewModel.category) {
                        0 -> 100
                        1 -> 101
                        2 -> 102
                        4 -> 104
                        else -> 103
                    }
                    // message_like 1 sends a like directly. message_like 2 opens the feedback
                    // dialog only when a non-empty feedback_list is configured. Other values do
                    // nothing. commitAllowingStateLoss keeps the commit from throwing if the call
                    // arrives after state was saved.
                    if (bean.message_like == 1) {
                        // 点赞
                        chatViewModel.feedback(aiModuleType, bean.message_id, 1)
                    } else if (bean.message_like == 2) {
                        //点踩
                        initBean?.config?.feedback_list?.apply {
                            if (isNotEmpty()) {
                                val dialog = AIFeedbackDialogFragment(this, false, FeedbackCallback(
                                    this@ChatGPTActivity, aiModuleType, bean
                                ))
                                this@ChatGPTActivity.supportFragmentManager.beginTransaction()
                                    .add(dialog, AIFeedbackDialogFragment::class.java.simpleName)
                                    .commitAllowingStateLoss()
                            }
                        }
                    }
                }
            }

            // 加载历史消息
            override fun aiGptGetHistory(bean: ZBJTAIGptHistoryMessageBean?, callBackId: String?) {
                bean?.let {
                    // historyPending makes the history event fire once per page instance, while
                    // every request still loads history.
                    if (historyPending) {
                        historyPending = false //进入详情只上报一次
                        //下拉 查看历史聊天记录
                        val content = Analytics.AnalyticsExtBuilder().setAiCode(chatViewModel.sessionId)
                            .setCategory(chatViewModel.category).toJsonString()
                        Analytics.createWithPageTypeAndEnd(
                            "640001",
                            "智能助手对话框", false
                        ).setEventName("下拉查看历史聊天记录")
                            .setEndEventName(content)
                            .build().reset()
                    }
                    //加载历史消息
                    lifecycleScope.launch {
                        // The loader runs in lifecycleScope, so it stops if the page is destroyed
                        // while loading.
                        ChatGPTHistoryLoader(this@ChatGPTActivity, bean, callBackId!!).load()
                    }
                }
            }

            // 调起图生文
            override fun aiGptOpenImage2Text() {
                showImageToTextDialog()
            }

            // 保存同花顺数据
            override fun aiGptGetThsMessage(message_id: Long?, content: String?) {
                // Passes the call to handleThsMessage, which saves the content under this message
                // id.
                handleThsMessage(message_id!!, content)
            }
        }
    }

    //日志上报
    private var pageAnalytics: Analytics? = null

    //提问模型type 从参数获取
    private var modelType = Int.MAX_VALUE

    //下拉查看历史记录 只上报一次
    private var historyPending: Boolean = true

    /**
     * recordLimitSeconds limits each recording and sets both recordCountdown and the length of the
     * interval timer. maxInputLength feeds MaxInputFilter and the count label.
     */
    companion object {

        private const val recordLimitSeconds = 60L //录音最大时长
        private const val maxInputLength = 200

    }

    /* 设置遮罩图 */
    internal fun showLogo() {
        // Calling this again has no effect once the logo is visible. It is used after the chat is
        // cleared and when an offline submit has no question.
        if (binding.moduleGptIvLogo.isVisible) {
            return
        }

        binding.moduleGptIvLogo.visibility = View.VISIBLE
    }

    /**
     * initArgs must run before initView, because initView reads the category that initArgs sets in
     * order to restore the switches. initData runs last, since the observer it registers uses both
     * views and arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initArgs()
        initView()
        initData()
    }

    /**
     * The touch-down listeners on the header and the web area only close the keyboard, which is
     * why the accessibility lint is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {

        //亮屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //底部虚拟按键
        window.apply {
            // From Android Q on, the system may draw a contrast scrim behind a transparent
            // navigation bar; turning that off lets the page show through.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isNavigationBarContrastEnforced = false
            }
            navigationBarColor = Color.TRANSPARENT
        }

        //状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // The header's top margin follows the status bar inset so the header sits just below
            // it. The insets are returned unconsumed.
            val layoutParams = binding.moduleGptClHeader.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = systemBarsInsets.top
            insets
        }

        //loading页 重新加载
        binding.moduleGptLoading.setOnRetryClickListener {
            // Retry shows the loading view again and repeats initChat, which runs chatInitObserver
            // again.
            binding.moduleGptLoading.showLoading()
            chatViewModel.initChat()
        }

        //快捷问题
        binding.rvQuickQuestion.apply {
            // A horizontal row, with 10.0 passed to ListSpaceDivider as the gap between items.
            addItemDecoration(ListSpaceDivider(10.0, false))
            layoutManager = LinearLayoutManager(this@ChatGPTActivity, RecyclerView.HORIZONTAL, false)
        }

        //发送按钮
        binding.ivSubmit.isEnabled = false
        // Submit starts disabled; afterTextChanged enables it as soon as there is text.
        binding.tvRecord.setOnRecordListener(this)
        binding.etContent.apply {
            // Emoji are filtered out and input is capped at maxInputLength (200) characters.
            filters = arrayOf<InputFilter>(
                EmojiFilter(this@ChatGPTActivity),
                MaxInputFilter(this@ChatGPTActivity, maxInputLength)
            )
            addTextChangedListener(this@ChatGPTActivity)
        }

        //添加监听
        binding.ivSubmit.setOnClickListener(this)
        binding.ivStopAnswerKeyboardHide.setOnClickListener(this) //停止回答
        binding.ivStopAnswerKeyboardShow.setOnClickListener(this) //停止回答
        binding.moduleGptIvClose.setOnClickListener(this) //关闭页面
        binding.ivRecordKeyboardHide.setOnClickListener(this) //切换为语音
        binding.ivRecordKeyboardShow.setOnClickListener(this) //切换为语音
        binding.moduleGptIvClear.setOnClickListener(this) //清空对话
        binding.ivImageToText.setOnClickListener(this) //图生文
        binding.clDeepSeekKeyboardHide.setOnClickListener(this) //深度思考
        binding.clDeepSeekKeyboardShow.setOnClickListener(this) //深度思考
        binding.clNetworkSearchKeyboardHide.setOnClickListener(this) //联网搜索
        binding.clNetworkSearchKeyboardShow.setOnClickListener(this) //联网搜索

        //提问入口
        binding.tvAskCompany.setOnClickListener(this)
        binding.tvAskInvestment.setOnClickListener(this)
        binding.tvAskFund.setOnClickListener(this)
        binding.tvContent.setOnClickListener(this)

        //键盘显示/隐藏
        keyboardWatcher = KeyboardStateWatcher(window.decorView, this)

        //关闭键盘
        binding.moduleGptClHeader.setOnTouchDownListener {
            // Touching the header or the web area closes the keyboard only while it is open.
            if (keyboardVisible) {
                UIUtils.hideSoftInput(binding.etContent)
            }
        }
        binding.moduleGptWebMessage.setOnTouchDownListener {
            if (keyboardVisible) {
                UIUtils.hideSoftInput(binding.etContent)
            }
        }

        //阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // outlineSpotShadowColor exists only from API 28, hence the P check; older devices
            // keep the default shadow.
            val colorP25 = ContextCompat.getColor(this, R.color.color_p25388ccb)
            binding.tvRecord.outlineSpotShadowColor = colorP25
            binding.tvContent.outlineSpotShadowColor = colorP25
            binding.clBottomKeyboardShow.outlineSpotShadowColor = colorP25
        }

        //默认状态 输入框距底部边距为 导航栏高度 + 10
        val layoutParams = binding.clBottomKeyboardHide.layoutParams as ViewGroup.MarginLayoutParams
        // The collapsed bar's margin is the navigation bar height plus 10 adapted px, for example
        // 48 + 30 = 78 px if 10 adapts to 30. onKeyboardStateChanged later sets it to the bar
        // height alone.
        layoutParams.bottomMargin = UIUtils.getNavigationBarHeightFromInsets(window.decorView) + 10.0f.toAdaptedPx()
        binding.clBottomKeyboardHide.requestLayout()

        //深度思考 记住打开状态
        if (chatViewModel.category == 0) {
            // The deep-thinking switch is restored only for category 0, and network search only
            // for categories 0 and 4. These are the same categories in which updateModelUi can
            // show the toggles, and the view model flags are set to match the restored selection.
            val deepSeekSwitch = SPHelper.getInstance().getBoolean("sp_key_deep_seek_switch", false)
            if (deepSeekSwitch) {
                binding.clDeepSeekKeyboardHide.setSelected(true)
                binding.clDeepSeekKeyboardShow.setSelected(true)
                chatViewModel.hasMore = true
                updateDeepSeekIcons()
            }
        }

        //联网搜索 记住打开状态
        if (chatViewModel.category == 0 || chatViewModel.category == 4) {
            val networkSearchSwitch = SPHelper.getInstance().getBoolean("sp_key_network_search_switch", false)
            if (networkSearchSwitch) {
                binding.clNetworkSearchKeyboardHide.setSelected(true)
                binding.clNetworkSearchKeyboardShow.setSelected(true)
                chatViewModel.initialized = true
                updateNetworkSearchIcons()
            }
        }
    }

    private fun initData() {
        // The HTTP client is set up before initChat issues the request whose result
        // chatInitObserver handles.
        chatViewModel.initHttpClient(this)
        chatViewModel.chatInitLiveData.observeForever(chatInitObserver)
        chatViewModel.initChat()

        //对话
        chatJob = lifecycleScope.launch {
            // Both flows are collected by InitDataCollector in lifecycleScope. The jobs are kept
            // so onDestroy can cancel them.
            chatViewModel.messageFlow.collect(InitDataCollector(this@ChatGPTActivity))
        }

        //图生文
        imageToTextJob = lifecycleScope.launch {
            imageToTextViewModel.mImageToTextSharedFlow.collect(
                InitDataCollector(
                    this@ChatGPTActivity
                )
            )
        }
    }

    private fun handleThsMessage(message_id: Long, content: String?) {
        // Saves the content under the given id through the view model, with no check on the UI.
        chatViewModel.saveMessage(content, message_id)
    }

    internal fun attachWebView() {

        // A view can have only one parent, and addView throws if it already has one, so a web view
        // that came from elsewhere is detached first.
        webView?.let {
            if (it.parent is ViewGroup) {
                (it.parent as ViewGroup).removeView(it)
            }
        }

        //添加web
        binding.moduleGptWebMessage.addView(
            webView,
            0,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
        )

        // The web view is added at index 0, so it draws beneath the container's other children. It
        // is constrained to all four parent edges with MATCH_CONSTRAINT, so it fills the
        // container.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.moduleGptWebMessage)
        constraintSet.connect(
            webView!!.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            webView!!.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            webView!!.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            webView!!.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.moduleGptWebMessage)

        //背景透明
        webView!!.setBackgroundColor(Color.TRANSPARENT)
        // With a transparent background the themed background shows through; clipping is turned
        // off so content drawn past the view's bounds is not cut.
        webView!!.apply {
            clipChildren = false
            clipToPadding = false
        }
        // A load error swaps in the error view. Reaching 100% hides the placeholder only while it
        // still shows LOADING, so an error shown earlier stays visible.
        webView!!.setStrategy(object : TMStrategy(webView) {
            override fun onReceivedError() {
                super.onReceivedError()
                binding.moduleGptLoading.showError()
            }

            override fun onProgressChanged(newProgress: Int) {
                super.onProgressChanged(newProgress)
                if (newProgress == 100) {
                    if (binding.moduleGptLoading.getStatus() == CommonLoadPlaceholder.LoadStatus.LOADING) {
                        binding.moduleGptLoading.hide()
                    }
                }
            }
        })
        // jsCallback is taken from the bridge after it is set. callJs does nothing while
        // jsCallback is still null.
        webView!!.setNewBridge(bridge)

        jsCallback = bridge.jsCallback
    }

    /**
     * Styling per category. Only category 0 uses the theme object; the other categories use fixed
     * resources plus avatar and name images from initBean.config.tip.
     */
    private fun applyTheme() {
        when (chatViewModel.category) {
            0 -> {
                //设置主题背景
                binding.moduleGptIvName.setImageResource(R.mipmap.module_gpt_ic_gpt_name)
                // A non-zero theme.font_color means a dark status bar with the default colours.
                // Zero switches the header, input and record controls to a white-on-translucent
                // style.
                theme?.let { theme ->
                    if (theme.font_color != 0) {
                        //黑色字体
                        DarkStatusBar.getInstance().setDarkStatusBar(this)
                    } else {
                        //白色字体
                        DarkStatusBar.getInstance().setLightStatusBar(this)
                        binding.moduleGptIvName.setColorFilter(Color.WHITE)
                        binding.moduleGptTvGpt.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_p65ffffff
                            )
                        )
                        binding.moduleGptIvClear.setColorFilter(Color.WHITE)
                        binding.moduleGptIvClose.setColorFilter(Color.WHITE)
                        binding.moduleGptTvModel.setTextColor(Color.WHITE)
                        binding.moduleGptIvArrow.setColorFilter(Color.WHITE)
                        binding.tvContent.elevation = 0f
                        binding.clBottomKeyboardShow.elevation = 0f
                        binding.clBottomKeyboardShow.background =
                            GradientDrawable().apply {
                                cornerRadius = 12f.toAdaptedPx().toFloat()
                                setColor(
                                    ContextCompat.getColor(
                                        this@ChatGPTActivity,
                                        R.color.color_p15ffffff
                                    )
                                )
                            }
                        binding.etContent.setHintTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_p50ffffff
                            )
                        )
                        binding.etContent.setTextColor(Color.WHITE)
                        binding.tvInputCount.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_b4c7dc
                            )
                        )
                        binding.ivRecordKeyboardHide.setImageResource(R.drawable.module_gpt_selector_input_record_white)
                        binding.ivRecordKeyboardShow.setImageResource(R.drawable.module_gpt_selector_input_record_white)
                        binding.tvRecord.setTextColor(Color.WHITE) //录音按钮
                        binding.tvRecord.background =
                            GradientDrawable().apply {
                                cornerRadius = 22.5f.toAdaptedPx().toFloat()
                                setColor(
                                    ContextCompat.getColor(
                                        binding.tvRecord.context,
                                        R.color.color_p15ffffff
                                    )
                                )
                            }
                        binding.tvRecord.applyTheme(theme)
                    }

                    // 主题图片
                    if (!theme.logo.isNullOrEmpty() && File(theme.logo!!).exists()) {
                        loadAvatar(theme.logo, R.mipmap.module_biz_ic_gpt_logo)
                    }
                    // Each theme image is a local file path and is loaded only when it is
                    // non-empty and exists on disk; otherwise the layout default stays.
                    if (!theme.chat_bg.isNullOrEmpty() && File(theme.chat_bg!!).exists()) {
                        binding.moduleGptIvBg.visibility = View.VISIBLE
                        GlideApp.with(binding.moduleGptIvBg).load(theme.chat_bg).into(binding.moduleGptIvBg)
                    }
                    if (!theme.chat_top.isNullOrEmpty() && File(theme.chat_top!!).exists()) {
                        GlideApp.with(binding.moduleGptIvTop).load(theme.chat_top).into(binding.moduleGptIvTop)
                    }
                    if (!theme.input_area_bg.isNullOrEmpty() && File(theme.input_area_bg!!).exists()) {
                        GlideApp.with(binding.moduleGptIvBottom).load(theme.input_area_bg)
                            .into(binding.moduleGptIvBottom)
                    }
                    if (!theme.stop_answer.isNullOrEmpty() && File(theme.stop_answer!!).exists()) {
                        GlideApp.with(binding.ivStopAnswerKeyboardHide).load(theme.stop_answer)
                            .into(binding.ivStopAnswerKeyboardHide)
                        GlideApp.with(binding.ivStopAnswerKeyboardShow).load(theme.stop_answer)
                            .into(binding.ivStopAnswerKeyboardShow)
                    }
                    // The icon updaters run again here because the theme may now supply its own
                    // images.
                    updateSendIcon()
                    updateDeepSeekIcons()
                    updateNetworkSearchIcons()

                    //录音组件
                    binding.moduleGptRecordWidget.applyTheme(theme)
                } ?: kotlin.run {
                    // With no theme, category 0 falls back to a dark status bar and the bundled
                    // logo.
                    DarkStatusBar.getInstance().setDarkStatusBar(this)
                    GlideApp.with(binding.moduleGptIvLogo).load(R.mipmap.module_biz_ic_gpt_logo)
                        .into(binding.moduleGptIvLogo)
                }
            }

            1 -> {
                DarkStatusBar.getInstance().setLightStatusBar(this)
                binding.moduleGptIvTop.setImageResource(R.mipmap.module_gpt_bg_header_cxb)
                binding.moduleGptTvGpt.visibility = View.GONE
                binding.moduleGptIvClear.setColorFilter(Color.WHITE)
                binding.moduleGptIvClose.setColorFilter(Color.WHITE)
                val gptLogo = initBean?.config?.tip?.gpt_people_pic_url
                loadAvatar(gptLogo, R.mipmap.module_biz_ic_gpt_reporter_help_logo)

                binding.moduleGptIvName.setImageResource(R.mipmap.module_gpt_ic_cxb)
                binding.moduleGptRecordWidget.setVoiceColor(
                    ContextCompat.getColor(
                        this@ChatGPTActivity,
                        R.color.color_main
                    )
                )
            }

            2 -> {
                binding.ivImageToText.visibility = View.VISIBLE

                // Category 2 is restyled only for the session circle_cxp. Other sessions keep the
                // layout defaults, apart from the image-to-text button.
                if (chatViewModel.sessionId == "circle_cxp") {
                    DarkStatusBar.getInstance().setDarkStatusBar(this)
                    val gptLogo = initBean?.config?.tip?.gpt_people_pic_url
                    loadAvatar(gptLogo, R.mipmap.module_biz_ic_gpt_logo)
                    GlideApp.with(binding.moduleGptIvName)
                        .load(initBean?.config?.tip?.gpt_people_name_pic_url)
                        .apply(
                            AppGlideOptions.fitCenterPlaceholderPair(
                                R.mipmap.module_gpt_ic_circle_cpx,
                                R.mipmap.module_gpt_ic_circle_cpx
                            )
                        )
                        .into(binding.moduleGptIvName)
                    binding.moduleGptRecordWidget.setVoiceColor(
                        ContextCompat.getColor(
                            this@ChatGPTActivity,
                            R.color.color_main
                        )
                    )
                }
            }

            3 -> {
                DarkStatusBar.getInstance().setDarkStatusBar(this)
                binding.moduleGptIvBeta.visibility = View.VISIBLE
                val gptLogo = initBean?.config?.tip?.gpt_people_pic_url
                loadAvatar(gptLogo, R.mipmap.module_biz_ic_gpt_logo)
                binding.moduleGptIvName.setImageResource(R.mipmap.module_gpt_ic_cxs)
                binding.moduleGptRecordWidget.setVoiceColor(
                    ContextCompat.getColor(
                        this@ChatGPTActivity,
                        R.color.color_main
                    )
                )
            }

            4 -> {
                DarkStatusBar.getInstance().setDarkStatusBar(this)
                val gptLogo = initBean?.config?.tip?.gpt_people_pic_url
                loadAvatar(gptLogo, R.mipmap.module_biz_ic_gpt_logo)
                GlideApp.with(binding.moduleGptIvName)
                    .load(initBean?.config?.tip?.gpt_people_name_pic_url)
                    .apply(
                        AppGlideOptions.fitCenterPlaceholderPair(
                            R.mipmap.module_gpt_ic_cxk,
                            R.mipmap.module_gpt_ic_cxk
                        )
                    )
                    .into(binding.moduleGptIvName)
                binding.moduleGptRecordWidget.setVoiceColor(
                    ContextCompat.getColor(
                        this@ChatGPTActivity,
                        R.color.color_main
                    )
                )
            }
        }
    }

    /**
     * Animation is decided by file extension and ignores case, so "a.GIF" loads as a GIF. The
     * fallback resource fills both slots of fitCenterPlaceholderPair.
     */
    private fun loadAvatar(gptLogo: String?, @DrawableRes fallbackResId: Int) {
        val extension = FileUtils.getFileExtension(gptLogo)
        val isGif = !TextUtils.isEmpty(extension) && extension.equals("gif", true)
        if (isGif) {
            GlideApp.with(binding.moduleGptIvLogo).asGif().load(gptLogo)
                .apply(
                    AppGlideOptions.fitCenterPlaceholderPair(
                        fallbackResId,
                        fallbackResId
                    )
                )
                .into(binding.moduleGptIvLogo)
        } else {
            GlideApp.with(binding.moduleGptIvLogo).load(gptLogo).apply(
                AppGlideOptions.fitCenterPlaceholderPair(
                    fallbackResId,
                    fallbackResId
                )
            ).into(binding.moduleGptIvLogo)
        }
    }

    /**
     * category is parsed directly with Integer.parseInt. modelType is parsed inside try, and a bad
     * value leaves Int.MAX_VALUE, which chatInitObserver reads as "no model requested".
     */
    private fun initArgs() {
        intent.extras?.let {
            it.getString("category")?.let { category ->
                chatViewModel.category = Integer.parseInt(category)
            }
            chatViewModel.sessionId = it.getString("aiCode", null)
            chatViewModel.categoryId = it.getString("circleId", null)
            keyword = it.getString("keyword", null)
            location = it.getString("loc", null)

            //指定提问模型
            val modelType = it.getString("modelType", null)
            if (!modelType.isNullOrEmpty()) {
                try {
                    this.modelType = Integer.parseInt(modelType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //上报
        if (!keyword.isNullOrEmpty() && !location.isNullOrEmpty()) {
            // The trigger event is logged only when both keyword and loc were passed.
            val content =
                Analytics.AnalyticsExtBuilder().setContent(keyword).setAiCode(chatViewModel.sessionId)
                    .setCategory(chatViewModel.category).setLoc(location).toJsonString()
            Analytics.createWithPageTypeAndEnd(
                "7000003",
                "", false
            ).setEventName("触发ai问题")
                .setEndEventName(content)
                .build().reset()
        }
    }

    // web预加载回调
    private class WebCallback(private val activity: ChatGPTActivity) :
        CallBack<ZBJTAIGptInitBean, CommonWebView>() {

        /**
         * Stores the web view that was handed over and attaches it to the chat container right
         * away.
         */
        override fun onPreLoad(pre: ZBJTAIGptInitBean?, web: CommonWebView?): Boolean {
            activity.webView = web
            activity.attachWebView()
            return true
        }
    }

    /**
     * 页面销毁时收集当前未完成的消息并异步入库。
     */
    private fun saveMessageOnDestroy() {
        // Returns at once when no answer is in progress. The message is marked as ended. If it has
        // local images, the whole bean is serialised; if it is not a ths message, jsonData gets
        // is_end set to true; a ths message or empty jsonData gives null, and nothing is saved.
        val pending = currentMessage ?: return
        pending.is_end = true
        val messageId = pending.message_id
        val category = chatViewModel.category
        val sessionId = chatViewModel.sessionId
        val dataJson: String? = if (!pending.local_image_ids.isNullOrEmpty()) {
            JsonUtils.toJson(pending)
        } else if (pending.is_ths != true) {
            pending.jsonData?.takeIf { it.isNotEmpty() }?.let {
                val jsObject = JSONObject(pending.jsonData)
                jsObject.put("is_end", true)
                pending.jsonData = jsObject.toString()
                pending.jsonData
            }
        } else {
            null
        }

        if (!dataJson.isNullOrEmpty()) {
            // GlobalScope is used because lifecycleScope is cancelled as the activity is
            // destroyed. The values are copied to locals first, so the task does not read the
            // activity later.
            GlobalScope.launch {
                SaveMessageTask(messageId, category, sessionId ?: "", dataJson).execute()
            }
        }
    }

    // 录音
    private fun startRecording() {
        // With audio permission, recording starts only once the engine init has succeeded. The
        // AudioRecord is built only when it is null, and after a close it is built again.
        if (XXPermissions.isGrantedPermission(
                this,
                PermissionLists.getRecordAudioPermission()
            )
        ) {
            if (!initSuccess) {
                ZBToast.showShortText(this, "语音还未初始化")
                return
            }

            recordRequested = true
            if (audioRecord == null) {
                audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.DEFAULT,
                    sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    frameSize * 4
                )
            }

            // The recognition parameters are set before startDialog. A non-zero return means the
            // dialog did not start, and onRecordStop resets the recording UI.
            val vadParam = buildRecognizeParam()
            nativeNui!!.setParams(vadParam)
            if (nativeNui!!.startDialog(Constants.VadMode.TYPE_P2T, dialogParam) != 0) {
                onRecordStop()
            }
        } else {
            // Without permission, the press is disabled and a request is made. The result callback
            // is empty, so the user must press again after granting.
            binding.tvRecord.mTouchEnable = false
            XXPermissions.with(this).permission(PermissionLists.getRecordAudioPermission()).interceptor(PermissionInterceptor(2))
                .description(PermissionDescription()).request { _, _ -> }
        }
    }

    /**
     * 停止回答：取消状态并同步给 Web。
     */
    private fun stopAnswer() {
        // Both view models are cancelled, because either one may be the one answering.
        chatViewModel.cancelRequest()
        imageToTextViewModel.cancelRequest()

        //还原状态
        showStopAnswer(false)

        //保存 停止回答的消息
        currentMessage?.let { pendingMessage ->
            pendingMessage.is_end = true

            // These are the same cases as in saveMessageOnDestroy, except that a ths message is
            // closed with a small object such as {"message_id":5,"is_end":true,"is_ths":true}. The
            // result is pushed to the page and saved locally.
            val dataJson = when {
                !pendingMessage.local_image_ids.isNullOrEmpty() -> {
                    JsonUtils.toJson(pendingMessage)
                }

                pendingMessage.is_ths != true -> {
                    pendingMessage.jsonData?.takeIf { it.isNotEmpty() }?.let {
                        val jsonObject = JSONObject(pendingMessage.jsonData)
                        // 手动停止 当前消息
                        jsonObject.put("is_end", true)
                        pendingMessage.jsonData = jsonObject.toString()
                        pendingMessage.jsonData
                    }
                }

                else -> {
                    val jsonObject = JSONObject()
                    jsonObject.put("message_id", pendingMessage.message_id)
                    jsonObject.put("is_end", true)
                    jsonObject.put("is_ths", true) //同花顺消息
                    jsonObject.toString()
                }
            }

            if (!dataJson.isNullOrEmpty()) {
                webView?.evaluateScriptForResult(
                    "javascript:aiGptSendMessage(JSON.stringify(${dataJson}))",
                    null
                )
                chatViewModel.saveMessage(dataJson, pendingMessage.message_id!!)
            }

            //点击停止回答
            val stopEndEvent =
                Analytics.AnalyticsExtBuilder().setAiCode(chatViewModel.sessionId)
                    .setCategory(chatViewModel.category)
                    .setModel(pendingMessage.ai_source_type ?: 0)
                    .setDeepthink(if (pendingMessage.deep_seek == true) 1 else 0)
                    .setSearch(if (pendingMessage.network_search == true) 1 else 0)
                    .toJsonString()
            // The event is logged with the model and switches stored on the message itself.
            // Afterwards currentMessage is cleared, which ends isAnswering for this message.
            Analytics.createWithPageTypeAndEnd(
                "650001",
                "智能助手对话页", false
            ).setEventName("点击停止回答")
                .setEndEventName(stopEndEvent)
                .build().reset()

            //释放
            currentMessage = null
        }
    }

    /**
     * Builds {"nls_config": {...}, "service_type": 4} with intermediate results and punctuation
     * turned on. sample_rate must equal the AudioRecord rate. On a JSON error it returns an empty
     * string.
     */
    private fun buildRecognizeParam(): String {

        return try {
            val asrParamsJson: MutableMap<String, Any> = com.alibaba.fastjson.JSONObject()
            asrParamsJson["enable_intermediate_result"] = true     // 是否返回中间识别结果
            asrParamsJson["enable_punctuation_prediction"] = true  // 是否在后处理中添加标点
            asrParamsJson["sample_rate"] = 8000
            asrParamsJson["sr_format"] = "pcm"
            val jsonString = com.alibaba.fastjson.JSONObject()
            jsonString["nls_config"] = asrParamsJson
            jsonString["service_type"] = 4
            jsonString.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Recomputed on every read. Auth.refreshTokenIfNeed fills a fresh object from the current
     * token and 1800L, and the resulting string goes to startDialog.
     */
    private val dialogParam: String
        get() {
            return try {
                val nuiParams = Auth.refreshTokenIfNeed(
                    com.alibaba.fastjson.JSONObject(),
                    1800L,
                    token
                )
                nuiParams.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }
        }

    //停止录音
    internal fun stopNuiDialog() {
        nativeNui!!.stopDialog()
    }

    //取消录音
    private fun cancelNuiDialog() {
        nativeNui!!.cancelDialog()
    }

    /**
     * The pending message is saved first, while currentMessage and the view model ids are still
     * intact. Requests are cancelled after that, and super runs last.
     */
    override fun onDestroy() {

        //保存消息
        saveMessageOnDestroy()

        //语音
        nativeNui!!.release()

        //取消倒计时
        disposeCountdown()

        keyboardWatcher?.destroy()

        chatViewModel.apply {
            chatInitLiveData.removeObserver(chatInitObserver)
            chatJob?.cancel()
            imageToTextJob?.cancel()
            cancelRequest()
        }

        imageToTextViewModel.cancelRequest()

        //web
        webView?.destroy()

        super.onDestroy()
    }

    /**
     * Safe to call repeatedly: it disposes the timer only if it is live and always clears the
     * reference.
     */
    private fun disposeCountdown() {
        countdownDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            countdownDisposable = null
        }

    }

    /**
     * 清空聊天记录：仅在已保存消息且未请求时弹窗确认，确认后通知 Web 清空并同步本地。
     */
    private fun confirmClearChat() {
        // Returns silently unless chatViewModel.messageSaved is true, and shows a toast while an
        // answer is running.
        if (!chatViewModel.messageSaved) {
            return
        }

        if (isAnswering()) {
            ZBToast.showShortText(this, "正在思考中，请稍后再试")
            return
        }

        // On confirm, the page is cleared first, then the logo overlay is shown, and then local
        // messages are removed.
        ZBDialog(this).applyBuilder(
            ZBDialog.Builder()
                .setTitle("确定删除聊天记录？")
                .setMessage("删除后不可恢复")
                .setRightText("删除")
                .setRightListener(View.OnClickListener {
                    //清空web
                    webView?.evaluateScriptForResult(
                        "javascript:aiGptCleanMessage()",
                        null
                    )

                    //logo设为遮罩
                    showLogo()

                    //清空本地
                    chatViewModel.clearMessage()
                })
        ).show()
    }

    //图生文
    private fun showImageToTextDialog() {
        // For example, flavor 幽默 and word 100 give "帮我为以下图片写配文，文字风格幽默，字数100", sent together with
        // the images.
        val dialog = CircleAIImageToTextDialogFragment { imageList, selectedWritingFlavor, word ->
            //提交问题
            val question = "帮我为以下图片写配文，文字风格" + selectedWritingFlavor + "，字数" + word
            askQuestion(question, imageList, selectedWritingFlavor, word, false, false)
        }
        supportFragmentManager.beginTransaction()
            .add(dialog, CircleAIImageToTextDialogFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun updateQuickQuestionVisibility() {
        // Quick questions show only for pageIndex 0 or 1, when an adapter exists and the keyboard
        // is hidden. The ask-financial row shows only for pageIndex -1 with the keyboard hidden,
        // so at most one of the two is visible.
        val showModels = chatViewModel.pageIndex == 0
                || chatViewModel.pageIndex == 1
        val dataEmpty = quickQuestionAdapter == null || keyboardVisible
        binding.rvQuickQuestion.visibility = if (!showModels || dataEmpty) View.GONE else View.VISIBLE
        binding.clAskFinancial.visibility = if (chatViewModel.pageIndex != -1 || keyboardVisible) View.GONE else View.VISIBLE
    }

    // 发起提问
    private fun askQuestion(
        question: String?,
        pictureAttachments: List<ScanEntity>?,
        selectedWritingFlavor: String?,
        selectedWordLimit: Int?,
        fromVoiceInput: Boolean,
        isDeepSearch: Boolean,
    ): Boolean {

        // Checks run in order: network, busy, then empty. When offline, a question gets an error
        // toast, while an empty call only shows the logo. A question can be empty if images are
        // attached.
        if (keyboardVisible) {
            UIUtils.hideSoftInput(binding.etContent)
        }

        val averable: Boolean = NetUtils.isAvailable(this)
        if (!averable) {
            if (!question.isNullOrEmpty()) {
                ZBToast.showShortText(this, getString(R.string.module_core_load_error_tip))

            } else {
                //添加遮罩图
                showLogo()
            }
            return false
        }

        if (isAnswering()) {
            ZBToast.showShortText(this, "正在思考中，请稍后再试")
            return false
        }

        if (question.isNullOrEmpty() && pictureAttachments.isNullOrEmpty()) {
            return false
        }

        // Returns true once the request is launched, not when it completes. sendInputText clears
        // the input only on true.
        lifecycleScope.launch {
            askQuestionBlock(
                pictureAttachments,
                selectedWritingFlavor,
                selectedWordLimit,
                question,
                isDeepSearch,
                fromVoiceInput,
            )
        }
        return true
    }

    // 发起提问
    fun submitQuestionWithOptions(
        question: String?,
        fromVoiceInput: Boolean,
        isDeepSearch: Boolean,
    ): Boolean {
        // Plain text question with no images, flavor or word limit. SearchVideoDialog uses it with
        // isDeepSearch set to true.
        return askQuestion(question, null, null, null, fromVoiceInput, isDeepSearch)
    }

    // 发起提问
    fun submitQuestion(question: String?, fromVoiceInput: Boolean): Boolean {
        // Entry point for typed, quick, bridge and voice questions; isDeepSearch is always false
        // here.
        return askQuestion(question, null, null, null, fromVoiceInput, false)
    }

    /**
     * keyword and location come from the keyword and loc extras. initMessage holds a callback id
     * from aiGptInit that arrived before the init data.
     */
    internal var keyword: String? = null
    private var location: String? = null
    internal var initMessage: String? = null
    /**
     * Names to look up in the theme cache. prepareImages turns them into Base64 strings in the
     * same order.
     */
    internal var imagePaths: List<String>? = null //需要转为base64的主题图片名称

    /**
     * Looks in gpt_theme/<md5(resource_url)>/ for the first file whose name contains each entry. A
     * missing file adds "" so positions stay aligned; for example, ["bg","logo"] with only a logo
     * file gives ["", base64(logo)]. With no theme, every entry is "".
     */
    internal fun prepareImages() {
        imagePaths?.let {
            val images = ArrayList<String>()
            val currentTheme = theme
            val cacheDir = if (currentTheme != null) {
                getExternalFilesDir("gpt_theme")?.absolutePath?.let { basePath ->
                    File(
                        basePath + File.separator + MD5.md5(currentTheme.resource_url) + File.separator
                    )
                }
            } else {
                null
            }
            val files = if (cacheDir != null && cacheDir.exists()) {
                cacheDir.listFiles() ?: emptyArray<File>()
            } else {
                emptyArray<File>()
            }

            it.forEach { image ->
                val file = files.firstOrNull { file -> file.name.contains(image) }
                images.add(
                    if (file != null) Base64Utils.getFileBase64(file.absolutePath, true) else ""
                )
            }

            initBean?.images = images
        }
    }

    /**
     * Starts a timed stay event each time the page resumes; onPause ends it with reset.
     */
    override fun onResume() {
        super.onResume()
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        val extBuilder = Analytics.AnalyticsExtBuilder().setAiCode(chatViewModel.sessionId)
            .setCategory(chatViewModel.category).toJsonString()
        pageAnalytics = Analytics.createWithPageTypeAndEnd(
            "APS0009",
            "智能助手对话页", true
        )
            .setEventName("智能助手对话页停留时长").setEndEventName(extBuilder)
            .build()
    }

    override fun onPause() {
        super.onPause()

        // Recording is torn down whenever the page leaves the foreground, so the microphone is not
        // held in the background.
        UIUtils.hideSoftInput(binding.etContent)

        //录音
        onRecordStop()

        pageAnalytics?.reset()
    }

    /**
     * The engine is rebuilt on every start. A cached token is used directly. Otherwise one is
     * fetched, and on success the engine is initialised and the token and today's yyyyMMdd date
     * are stored. initSuccess is set only when init returns.
     */
    override fun onStart() {
        super.onStart()
        nativeNui?.release()
        nativeNui = NativeNui()
        debugPath = externalCacheDir?.absolutePath + "/debug"
        Utils.createDir(debugPath)

        token = SPHelper.getInstance().getString("sp_key_ali_nui_token", "")
        if (!token.isNullOrEmpty()) {
            initSuccess = AliNuiManager.getInstance().init(this, nativeNui, token, debugPath, this)
        } else {
            GetAliNuiTokenTask(object : APIExpandCallBack<AliNuiTokenBean>() {
                override fun onSuccess(bean: AliNuiTokenBean?) {
                    bean?.let {
                        if (!TextUtils.isEmpty(bean.token)) {
                            token = bean.token
                            initSuccess = AliNuiManager.getInstance()
                                .init(this@ChatGPTActivity, nativeNui, token, debugPath, this@ChatGPTActivity)
                            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                            SPHelper.getInstance().put("sp_key_ali_nui_token_date", sdf.format(Date())).commit()
                            SPHelper.getInstance().put("sp_key_ali_nui_token", bean.token).commit()
                        }
                    }
                }
            }).exe()
        }
    }

    /**
     * 展示思考中消息：延时两秒后推送占位文本。
     */
    internal fun showThinkingMessage(it: Long) {
        // Replaces any pending timer. If the job is not cancelled within 2000 ms, a placeholder
        // with message_type 1 is sent to the page, prefixed with the assistant's short name when
        // there is one.
        cancelThinking()

        thinkingJob = lifecycleScope.launch {
            delay(2000)
            val extraTip = initBean?.config?.tip?.gpt_people_short_name
            val template =
                (if (extraTip.isNullOrEmpty()) "" else extraTip) + "正在绞尽脑汁思考…"
            webView?.let { web ->
                val msg = JSONObject()
                msg.put("message_type", 1)
                msg.put("message_id", it)
                msg.put("content", template)
                msg.put("is_end", "true")
                web.evaluateScriptForResult(
                    "javascript:aiGptSendMessage(JSON.stringify(${msg}))",
                    null
                )
            }
        }
    }

    /**
     * Cancels the timer if it is still running and clears the reference, so calling it twice is
     * harmless.
     */
    internal fun cancelThinking() {
        thinkingJob?.let {
            if (it.isActive) {
                it.cancel()
            }
            thinkingJob = null
        }
    }

    //猜题 每天自动提问一次
    internal fun loadGuessQuestion() {
        // Asks at most once per calendar day. The saved yyyyMMdd is compared with today, and the
        // date is stored after submitQuestion, whether or not that call was accepted.
        val configBean = GPTConfigManager.instance.getConfigBean()
        configBean?.guess_question?.apply {
            if (this.isNotEmpty()) {
                val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
                val determine = SPHelper.getInstance().getString("sp_key_gpt_guess_result_date", "")
                if (TextUtils.equals(today, determine)) {
                    return
                }

                //提交问题
                val bean = GPTConfigManager.instance.getConfigBean()
                submitQuestion(bean?.guess_question, false)

                //记录时间
                SPHelper.getInstance().put("sp_key_gpt_guess_result_date", today).commit()
            }
        }
    }

    private fun showSearchVideoDialog() {
        // Questions from this dialog are sent with isDeepSearch set to true, and the input bar
        // then goes back to its collapsed form.
        SearchVideoDialog { question ->
            submitQuestionWithOptions(question, false, true)

            //显示底部输入入口
            binding.clBottomKeyboardHide.visibility = View.VISIBLE
            binding.clBottomKeyboardShow.visibility = View.GONE
        }.show(
            supportFragmentManager,
            SearchVideoDialog::class.java.simpleName
        )
    }

    private fun showModelPopup() {
        // Choosing a model updates pageIndex and the UI and saves the type. chatInitObserver reads
        // that saved type on the next init.
        val popupWindow = SelectAIModelPopupWindow(
            this,
            chatViewModel.pageIndex,
            chatViewModel.chatInitLiveData.value?.config?.llm_list
        ) { data ->
            chatViewModel.pageIndex = data.model_type!!
            updateModelUi(data)

            //记录模型类型
            SPHelper.getInstance().put(
                "sp_key_ai_model_type",
                chatViewModel.pageIndex
            ).commit()
        }
        // The x offset centres the popup under the model name: (200 - 300) / 2 = -50 px. The y
        // offset lifts it by 8 adapted px.
        popupWindow.showAsDropDown(
            binding.moduleGptTvModel,
            (binding.moduleGptTvModel.width - popupWindow.width) / 2,
            (-8.0f).toAdaptedPx()
        )
        // The arrow turns 180° on show and back on dismiss, so repeated openings leave it where it
        // started.
        animateArrow(true)
        popupWindow.setOnDismissListener { animateArrow(false) }
    }

    private fun toggleDeepSeek() {
        // chatViewModel.hasMore holds this switch; both toggle copies stay in sync, and the state
        // is saved for initView to restore.
        chatViewModel.hasMore = !chatViewModel.hasMore
        binding.clDeepSeekKeyboardHide.setSelected(chatViewModel.hasMore)
        binding.clDeepSeekKeyboardShow.setSelected(chatViewModel.hasMore)
        updateDeepSeekIcons()

        //记住开关状态
        SPHelper.getInstance().put(
            "sp_key_deep_seek_switch",
            chatViewModel.hasMore
        ).commit()
    }

    private fun toggleNetworkSearch() {
        // chatViewModel.initialized holds this switch, and it is synced and saved the same way as
        // the deep-thinking switch.
        chatViewModel.initialized = !chatViewModel.initialized
        binding.clNetworkSearchKeyboardHide.setSelected(chatViewModel.initialized)
        binding.clNetworkSearchKeyboardShow.setSelected(chatViewModel.initialized)
        updateNetworkSearchIcons()

        //记住开关状态
        SPHelper.getInstance().put(
            "sp_key_network_search_switch",
            chatViewModel.initialized
        ).commit()
    }

    private fun toggleVoiceInput() {
        // The selected state of ivRecordKeyboardHide records which mode is active. Leaving voice
        // mode reopens the keyboard only if text is waiting; otherwise the bar collapses.
        if (binding.ivRecordKeyboardHide.isSelected) {
            binding.ivRecordKeyboardHide.setSelected(false)
            binding.ivRecordKeyboardShow.setSelected(false)
            binding.clRecord.visibility = View.GONE
            binding.clContentContainer.visibility = View.VISIBLE

            val inputContent = binding.etContent.text.toString()
            if (inputContent.isNotEmpty()) {
                binding.clBottomKeyboardShow.visibility = View.VISIBLE
                binding.clBottomKeyboardHide.visibility = View.GONE

                //键盘显示
                UIUtils.requestFocusAndShowKeyboard(binding.etContent)

            } else {
                binding.clBottomKeyboardShow.visibility = View.GONE
                binding.clBottomKeyboardHide.visibility = View.VISIBLE

                //键盘隐藏
                UIUtils.hideSoftInput(binding.etContent)
            }

        } else {
            binding.ivRecordKeyboardHide.setSelected(true)
            binding.ivRecordKeyboardShow.setSelected(true)
            binding.clRecord.visibility = View.VISIBLE
            binding.clContentContainer.visibility = View.GONE
            binding.clBottomKeyboardShow.visibility = View.GONE
            binding.clBottomKeyboardHide.visibility = View.VISIBLE

            //键盘隐藏
            UIUtils.hideSoftInput(binding.etContent)
        }
    }

    private fun animateArrow(rotate: Boolean) {
        // Uses relative rotation, so every rotate(true) must be matched by one rotate(false).
        binding.moduleGptIvArrow.animate().rotationBy(if (rotate) 180f else -180f).setDuration(300).start()
    }

    private fun updateModelUi(model: AIModelBean?) {
        // With a model, the name is set, the deep-thinking toggles show only for category 0 with
        // type 1 or -1, and type -1 fades the title to alpha 0. With a null model, these views are
        // left as they are.
        model?.let {
            //显示模型名字
            binding.moduleGptTvModel.text = model.model_name
            val modelType = model.model_type
            val showDeepSeek =
                (chatViewModel.category == 0 && (modelType == 1 || modelType == -1))
            binding.clDeepSeekKeyboardHide.visibility = if (showDeepSeek) View.VISIBLE else View.GONE
            binding.clDeepSeekKeyboardShow.visibility = if (showDeepSeek) View.VISIBLE else View.GONE
            binding.moduleGptTvGpt.alpha = if (modelType == -1) 0f else 1f
        }

        //联网搜索
        val canSearch = (chatViewModel.category == 0 || chatViewModel.category == 4) && (model == null || model.model_type == 0 || model.model_type == 1)
        // Network search shows for categories 0 and 4 when no model is given or its type is 0 or
        // 1.
        binding.clNetworkSearchKeyboardHide.visibility = if (canSearch) View.VISIBLE else View.GONE
        binding.clNetworkSearchKeyboardShow.visibility = if (canSearch) View.VISIBLE else View.GONE

        updateQuickQuestionVisibility()
    }

    private fun updateDeepSeekIcons() {
        //支持动态切图
        theme?.let {
            // Theme images are used only when both the normal and the selected files exist.
            // Otherwise the bundled pair is chosen by each image view's own selected state.
            if (!it.deep_seek_normal.isNullOrEmpty() && File(it.deep_seek_normal!!).exists()) {
                if (!it.deep_seek_selected.isNullOrEmpty() && File(it.deep_seek_selected!!).exists()) {
                    //本地化图片
                    GlideApp.with(this).load(
                        if (binding.ivDeepSeekKeyboardHide.isSelected) it.deep_seek_selected else it.deep_seek_normal
                    ).into(binding.ivDeepSeekKeyboardHide)
                    GlideApp.with(this).load(
                        if (binding.ivDeepSeekKeyboardShow.isSelected) it.deep_seek_selected else it.deep_seek_normal
                    ).into(binding.ivDeepSeekKeyboardShow)
                    return
                }
            }
        }

        //默认图片
        binding.ivDeepSeekKeyboardHide.setImageResource(
            if (binding.ivDeepSeekKeyboardHide.isSelected) {
                R.mipmap.module_gpt_ic_ai_model_selected
            } else {
                R.mipmap.module_gpt_ic_deep_seek
            }
        )
        binding.ivDeepSeekKeyboardShow.setImageResource(
            if (binding.ivDeepSeekKeyboardShow.isSelected) {
                R.mipmap.module_gpt_ic_ai_model_selected
            } else {
                R.mipmap.module_gpt_ic_deep_seek
            }
        )
    }

    private fun updateNetworkSearchIcons() {
        //支持动态切图
        theme?.let {
            // Follows the same rule as updateDeepSeekIcons, using the online_search_* files.
            if (!it.online_search_normal.isNullOrEmpty() && File(it.online_search_normal!!).exists()) {
                if (!it.online_search_selected.isNullOrEmpty() && File(it.online_search_selected!!).exists()) {
                    //平台图片
                    GlideApp.with(this).load(
                        if (binding.ivNetworkSearchKeyboardHide.isSelected) it.online_search_selected else it.online_search_normal
                    ).into(binding.ivNetworkSearchKeyboardHide)
                    GlideApp.with(this).load(
                        if (binding.ivNetworkSearchKeyboardShow.isSelected) it.online_search_selected else it.online_search_normal
                    ).into(binding.ivNetworkSearchKeyboardShow)
                    return
                }
            }
        }

        //默认图片
        binding.ivNetworkSearchKeyboardHide.setImageResource(
            if (binding.ivNetworkSearchKeyboardHide.isSelected) {
                R.mipmap.module_gpt_ic_ai_model_selected
            } else {
                R.mipmap.module_gpt_ic_network_search
            }
        )
        binding.ivNetworkSearchKeyboardShow.setImageResource(
            if (binding.ivNetworkSearchKeyboardShow.isSelected) {
                R.mipmap.module_gpt_ic_ai_model_selected
            } else {
                R.mipmap.module_gpt_ic_network_search
            }
        )
    }

    private fun showGuessGuideIfNeeded() {
        val configBean = GPTConfigManager.instance.getConfigBean()
        // Shown at most once per install: the preference flag is set right after the dialog is
        // shown.
        if (configBean?.welcome_aoyun_enabled == true
            && !SPHelper.getInstance().getBoolean("sp_key_gpt_guess_guide", false)
        ) {
            //弹窗
            GuessGuideDialog().show(
                supportFragmentManager,
                GuessGuideDialog::class.java.simpleName
            )

            //首次后不再提示
            SPHelper.getInstance().put("sp_key_gpt_guess_guide", true).commit()
        }
    }

    private fun isAnswering(): Boolean {
        // Busy while either view model is requesting or an answer message is still open in
        // currentMessage.
        return chatViewModel.isRequesting() || imageToTextViewModel.isRequesting() || currentMessage != null
    }

    internal fun callJs(data: Any, callbackId: String) {
        // Wraps the data with code "1" before handing it to the page's callback.
        val callbackBean = ChatJsCallbackBean()
        callbackBean.code = "1"
        callbackBean.data = data
        jsCallback?.callWithJson(callbackBean, callbackId)
    }

    // 回答中显示停止按钮 隐藏发送按钮
    internal fun showStopAnswer(show: Boolean) {
        // Stop and submit swap places. The image-to-text button comes back only for category 2
        // when no answer is running.
        binding.ivStopAnswerKeyboardHide.visibility = if (show) View.VISIBLE else View.GONE
        binding.ivStopAnswerKeyboardShow.visibility = if (show) View.VISIBLE else View.GONE
        binding.ivImageToText.visibility =
            if (!show && chatViewModel.category == 2) View.VISIBLE else View.GONE
        binding.ivSubmit.visibility = if (!show) View.VISIBLE else View.GONE
    }

    override fun onRecordStart() {
        // While busy, this shows a toast and disables the press so no recording starts.
        if (isAnswering()) {
            ZBToast.showShortText(this, "正在思考中，请稍后再试")
            binding.tvRecord.mTouchEnable = false
            return
        }

        startRecording()
    }

    override fun onRecordStateChanged(inCancel: Boolean) {
        // Does nothing unless the record widget is showing. While time remains it switches the
        // cancel look; otherwise it disables the press and hides the widget.
        if (binding.moduleGptRecordWidget.visibility != View.VISIBLE) {
            return
        }
        if (recordCountdown > 0) {
            binding.moduleGptRecordWidget.setCancelMode(inCancel)
        } else {
            binding.tvRecord.mTouchEnable = false
            binding.moduleGptRecordWidget.visibility = View.GONE
        }
    }

    /**
     * Stops the countdown and calls stopDialog but leaves speechBuffer alone; the
     * EVENT_TRANSCRIBER_COMPLETE handler submits any non-empty buffer.
     */
    override fun onRecordCancel() {
        //取消录音
        disposeCountdown()
        recordCountdown = 0L
        currentPartial = null

        binding.moduleGptRecordWidget.visibility = View.GONE
        stopNuiDialog()
    }

    /**
     * Cancels the dialog and drops everything gathered. Used on failed starts and in onPause.
     */
    override fun onRecordStop() {

        //取消录音
        cancelNuiDialog()

        //停止倒计时
        disposeCountdown()
        binding.tvRecord.mTouchEnable = false

        binding.moduleGptRecordWidget.visibility = View.GONE
        speechBuffer = null
        currentPartial = null
        recordCountdown = 0L
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // The icon changes only when enabled actually flips, so typing does not reload it for
        // every key.
        val enabled = s.isNotEmpty()
        if (binding.ivSubmit.isEnabled != enabled) {
            binding.ivSubmit.isEnabled = enabled
            updateSendIcon()
        }

        // Posted because lineCount is valid only after layout. The counter shows "length/200" once
        // the text wraps past two lines.
        binding.etContent.post {
            if (binding.etContent.lineCount > 2) {
                binding.tvInputCount.visibility = View.VISIBLE
                binding.tvInputCount.text = "${s.length}/$maxInputLength"
            } else {
                binding.tvInputCount.visibility = View.GONE
            }
        }
    }

    private fun updateSendIcon() {
        // The theme images are used only when both send files exist; otherwise the bundled pair
        // follows isEnabled.
        var sendEnable = R.mipmap.module_gpt_ic_submit_enable
        var sendDisable = R.mipmap.module_gpt_ic_submit_disable

        //支持动态切图
        theme?.let {
            if (!it.send_enable.isNullOrEmpty() && File(it.send_enable!!).exists()) {
                if (!it.send_disable.isNullOrEmpty() && File(it.send_disable!!).exists()) {
                    GlideApp.with(this).load(
                        if (binding.ivSubmit.isEnabled) it.send_enable else it.send_disable
                    ).into(binding.ivSubmit)
                    return
                }
            }
        }

        //默认图片
        if (binding.ivSubmit.isEnabled) {
            binding.ivSubmit.setImageResource(sendEnable)
        } else {
            binding.ivSubmit.setImageResource(sendDisable)
        }
    }

    override fun isAudioFloatDisable(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        // One debounce guards every button below; tapping the same action twice in quick
        // succession is ignored.
        if (ClickTracker.isFastClick()) return
        when (v) {
            binding.ivSubmit -> sendInputText() //发送消息
            binding.moduleGptIvClose -> finish() //关闭页面
            binding.moduleGptIvClear -> confirmClearChat() //弹窗确认清空数据
            binding.ivRecordKeyboardHide -> toggleVoiceInput() //切换语音输入
            binding.ivRecordKeyboardShow -> toggleVoiceInput() //切换语音输入
            binding.ivStopAnswerKeyboardHide -> stopAnswer() //停止回答
            binding.ivStopAnswerKeyboardShow -> stopAnswer() //停止回答
            binding.ivImageToText -> showImageToTextDialog() //图生文弹窗
            binding.clDeepSeekKeyboardHide -> toggleDeepSeek() //切换deepseek
            binding.clDeepSeekKeyboardShow -> toggleDeepSeek() //切换deepseek
            binding.clNetworkSearchKeyboardHide -> toggleNetworkSearch() //切换网络搜索
            binding.clNetworkSearchKeyboardShow -> toggleNetworkSearch() //切换网络搜索
            binding.moduleGptTvModel -> showModelPopup() //切换模型弹窗
            binding.moduleGptIvArrow -> showModelPopup() //切换模型弹窗
            binding.tvContent -> showKeyboardInput() //底部输入入口
            binding.tvAskCompany -> showAskCompanyDialog() //问公司
            binding.tvAskInvestment -> showAskInvestmentDialog() //问投资
            binding.tvAskFund -> showAskFundDialog() //问基金
        }
    }

    /**
     * Each ask dialog only fills the input and expands the bar. Nothing is sent until the user
     * taps submit.
     */
    private fun showAskCompanyDialog() {
        AskCompanyDialog { content -> //更新UI
            binding.etContent.setText(content)
            binding.etContent.setSelection(content.length)
            binding.clBottomKeyboardHide.visibility = View.GONE
            binding.clBottomKeyboardShow.visibility = View.VISIBLE
        }.show(supportFragmentManager, AskCompanyDialog::class.java.simpleName)
    }

    private fun showAskInvestmentDialog() {
        AskInvestmentDialog { content -> //更新UI
            binding.etContent.setText(content)
            binding.etContent.setSelection(content.length)
            binding.clBottomKeyboardHide.visibility = View.GONE
            binding.clBottomKeyboardShow.visibility = View.VISIBLE
        }.show(supportFragmentManager, AskInvestmentDialog::class.java.simpleName)
    }

    private fun showAskFundDialog() {
        AskFundDialog { content -> //更新UI
            binding.etContent.setText(content)
            binding.etContent.setSelection(content.length)
            binding.clBottomKeyboardHide.visibility = View.GONE
            binding.clBottomKeyboardShow.visibility = View.VISIBLE
        }.show(supportFragmentManager, AskFundDialog::class.java.simpleName)
    }

    private fun sendInputText() {
        // The text is trimmed, so input that is only whitespace counts as empty. The busy check is
        // repeated here so the input keeps its text when refused.
        val question = binding.etContent.text.toString().trim()
        if (question.isEmpty()) {
            ZBToast.showShortText(this, "请输入您的问题")
            return
        }
        if (isAnswering()) {
            ZBToast.showShortText(this, "正在思考中，请稍后再试")
            return
        }
        if (submitQuestion(question, false)) {
            binding.etContent.setText(null)
            binding.clBottomKeyboardHide.visibility = View.VISIBLE
            binding.clBottomKeyboardShow.visibility = View.GONE
        }
    }

    private fun showKeyboardInput() {
        // Expands the input bar before showing the keyboard.
        binding.clBottomKeyboardHide.visibility = View.GONE
        binding.clBottomKeyboardShow.visibility = View.VISIBLE

        //键盘显示
        UIUtils.requestFocusAndShowKeyboard(binding.etContent)
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        // The search-video entry opens its dialog. Any other entry is submitted and then logged,
        // whether or not it was accepted.
        val questionBean =
            quickQuestionAdapter!!.getData(position) as QuickQuestionBean
        if (questionBean.is_search_video) {
            //搜索视频
            showSearchVideoDialog()
        } else {
            submitQuestion(questionBean.question, false)

            //点击快捷输入
            val content =
                Analytics.AnalyticsExtBuilder().setContent(questionBean.question)
                    .setAiCode(chatViewModel.sessionId)
                    .setCategory(chatViewModel.category)
                    .setModel(chatViewModel.pageIndex)
                    .setDeepthink(if ((chatViewModel.pageIndex == 1 || chatViewModel.pageIndex == -1) && chatViewModel.hasMore) 1 else 0)
                    .setSearch(if (chatViewModel.pageIndex == -1 || chatViewModel.initialized) 1 else 0)
                    .toJsonString()
            Analytics.createWithPageTypeAndEnd(
                "600020",
                "", false
            ).setEventName("点击快捷输入")
                .setAction("快捷输入")
                .setEndEventName(content).build()
                .reset()
        }
    }

    //键盘显示/隐藏时 调整输入框位置
    override fun onKeyboardStateChanged(
        visible: Boolean,
        keyboardHeight: Int,
        statusBarHeight: Int,
        navigationBarHeight: Int
    ) {
        // Called by KeyboardStateWatcher. The flag is set first because
        // updateQuickQuestionVisibility below reads it.
        keyboardVisible = visible

        //输入框距底部边距
        val layoutParamsShow =
            binding.clBottomKeyboardShow.layoutParams as ViewGroup.MarginLayoutParams
        // The expanded input sits 10 adapted px above the keyboard, or above the navigation bar once
        // it closes. The collapsed bar always sits on the navigation bar.
        layoutParamsShow.bottomMargin = if (visible) keyboardHeight + 10.0f.toAdaptedPx() else navigationBarHeight + 10.0f.toAdaptedPx()
        binding.clBottomKeyboardShow.requestLayout()

        val layoutParamsHide =
            binding.clBottomKeyboardHide.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsHide.bottomMargin = navigationBarHeight
        binding.clBottomKeyboardHide.requestLayout()

        //快捷问题
        updateQuickQuestionVisibility()

        // When the keyboard opens, the expanded bar is forced visible and the page scrolls to the
        // bottom after layout. When it closes, the bar collapses only if the input is empty, so
        // typed text stays in view.
        if (keyboardVisible) {
            binding.clBottomKeyboardShow.visibility = View.VISIBLE
            binding.clBottomKeyboardHide.visibility = View.GONE
            binding.clBottomKeyboardShow.post {
                //滚到底部
                webView?.let { webView ->
                    webView.evaluateScriptForResult(
                        "javascript:aiGptScrollBottom()",
                        null
                    )
                }
            }
        } else {
            //无输入内容时
            val inputContent = binding.etContent.text.toString()
            if (inputContent.isEmpty()) {
                binding.clBottomKeyboardShow.visibility = View.GONE
                binding.clBottomKeyboardHide.visibility = View.VISIBLE
            }
        }
    }

    override fun onNuiNeedAudioData(buffer: ByteArray, length: Int): Int {
        // Supplies PCM to the engine on request. It returns -1 when no initialised recorder
        // exists, otherwise the number of bytes read.
        return if (audioRecord == null || audioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
            -1
        } else audioRecord!!.read(buffer, 0, length)
    }

    override fun onNuiAudioRMSChanged(rms: Float) {
        // Maps RMS from -80..-20 to a 0..1 volume: -50 gives (−50 + 80) / 60 = 0.5, values below
        // -80 give 0 and values above -20 give 1.
        val progress = if (rms < -80) 0f else if (rms > -20) 1f else (rms + 80) / 60
        //设置音量
        binding.moduleGptRecordWidget.setVoiceProgress(progress)
    }

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {

    }

    override fun onNuiEventCallback(
        event: Constants.NuiEvent,
        resultCode: Int,
        arg2: Int,
        kwsResult: KwsResult?,
        asrResult: AsrResult?
    ) {
        // Engine callbacks are moved to the main thread because every branch touches views or
        // state shared with the UI.
        runOnUiThread {
            // On completion, the trimmed buffer is submitted as voice input if it is non-empty and
            // then cleared.
            if (event == Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE) {
                //识别完成 提交问题
                binding.tvRecord.mTouchEnable = false
                binding.moduleGptRecordWidget.visibility = View.GONE
                speechBuffer?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let {
                    submitQuestion(it, true)
                    speechBuffer = null
                }
            } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT || event == Constants.NuiEvent.EVENT_SENTENCE_END) {
                // Each result's payload.result becomes the newest partial text and is shown after
                // the buffered text. At sentence end it is moved into speechBuffer.
                asrResult?.let { result ->
                    val resultObj = JSON.parseObject(result.allResponse)
                    val payloadObj = resultObj.getJSONObject("payload")
                    val sentence = payloadObj.getString("result")
                    sentence?.let {
                        currentPartial = it
                        binding.moduleGptRecordWidget.setTip(speechBuffer?.toString() + currentPartial)
                    }
                    if (event == Constants.NuiEvent.EVENT_SENTENCE_END && currentPartial != null) {
                        speechBuffer?.append(currentPartial)
                        //置空
                        currentPartial = null
                    }
                }
            } else if (event == Constants.NuiEvent.EVENT_VAD_START) {
                // Listening counts only if this page asked for it and the button is still pressed
                // and enabled; otherwise the event is ignored.
                if (!recordRequested || !binding.tvRecord.mPressed || !binding.tvRecord.mTouchEnable) {
                    return@runOnUiThread
                }
                speechBuffer = StringBuilder()
                recordCountdown = recordLimitSeconds

                //显示录音组件
                binding.moduleGptRecordWidget.visibility = View.VISIBLE

                val alphaAnimation = AlphaAnimation(0f, 1f)
                alphaAnimation.duration = 300
                binding.moduleGptRecordWidget.startAnimation(alphaAnimation)

                binding.moduleGptRecordWidget.setTip(
                    initBean?.config?.tip?.gpt_people_short_name?.let {
                        it + "正在听，请说话"
                    }
                )
                binding.moduleGptRecordWidget.setTime("")
                binding.moduleGptRecordWidget.setCancelMode(false)

                // 释放
                disposeCountdown()
                // Emits ticks 0..60 one second apart, starting at once, so the label goes "60s" …
                // "1s". At tick 60, recordCountdown reaches 0 and stopDialog ends the recording.
                countdownDisposable =
                    Flowable.intervalRange(0, recordLimitSeconds + 1, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ tick: Long ->
                            recordCountdown = recordLimitSeconds - tick
                            if (recordCountdown <= 0) {
                                //时间到 停止录音
                                stopNuiDialog()
                            } else {
                                //更新计时器
                                binding.moduleGptRecordWidget.setTime("${recordCountdown}s")
                            }
                        })
                        { throwable -> throwable.printStackTrace() }

            } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR || event == Constants.NuiEvent.EVENT_MIC_ERROR) {
                // While time remains, the error text shows only if nothing has been recognised
                // yet. Recording restarts only if the button is still held. After time has run
                // out, whatever was recognised is submitted.
                if (recordCountdown > 0) {
                    //录音时间未结束 重新拉起录音
                    val tip = Utils.getErrorMessage(resultCode, "start")
                    if (speechBuffer.isNullOrEmpty()) {
                        binding.moduleGptRecordWidget.setTip(tip)
                    }
                    if (!binding.tvRecord.mPressed || !binding.tvRecord.mTouchEnable) {
                        return@runOnUiThread
                    }

                    recordRequested = false
                    startRecording()
                } else {
                    //录音时间已结束 提交已识别内容
                    binding.moduleGptRecordWidget.visibility = View.GONE
                    speechBuffer?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let {
                        submitQuestion(it, true)
                        speechBuffer = null
                    }
                }
            } else if (event == Constants.NuiEvent.EVENT_VAD_END) {
                // Drops the unconfirmed partial when speech ends, so it is not appended later.
                currentPartial = null
            }
        }
    }

    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
        // The engine opens, pauses and closes the microphone through these states. A close
        // releases the recorder, and the next startRecording builds a fresh one.
        if (state == Constants.AudioState.STATE_OPEN) {
            if (audioRecord != null) {
                audioRecord!!.startRecording()
            }
        } else if (state == Constants.AudioState.STATE_CLOSE) {
            if (audioRecord != null) {
                audioRecord!!.release()
                audioRecord = null
            }
        } else if (state == Constants.AudioState.STATE_PAUSE) {
            if (audioRecord != null) {
                audioRecord!!.stop()
            }
        }
    }
}
