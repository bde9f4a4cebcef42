/*
 * Hosts a web-page rich text editor in a WebView and links it to native pickers, the keyboard and
 * the host activity's lifecycle. Kotlin drives the page by evaluating window functions for
 * content, the toolbar, the loading state, scrolling and insertion. The inner JS interface
 * receives page calls to collapse the keyboard or to open the image, topic and user pickers, and
 * feeds their results back through the insert methods. Focus changes and keyboard-watcher events
 * both go through adjustForKeyboard. The context must be an AppCompatActivity, because init casts
 * it to register the lifecycle callbacks that pause, resume and destroy the WebView.
 */
package zjol.com.cn.fashion.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Base64
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.ui.dialog.SearchTopicDialogFragment
import cn.com.jalvimex.biz.core.ui.dialog.SearchUserDialogFragment
import cn.com.jalvimex.biz.core.utils.KeyboardStateWatcher
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.utils.MediaUploadUtils
import com.common.bridge.widget.CommonWebView
import com.selrovel.core.glide.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The view registers itself as its own lifecycle observer and keyboard listener, so the host does
 * not have to forward those events.
 */
class RichTextEditorWebView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : CommonWebView(context, attributeSet), DefaultLifecycleObserver,
    KeyboardStateWatcher.KeyboardListener {
    /**
     * Passed to the user search dialog in selectUser. It stays 0 until setCircleId is called.
     */
    private var circleId = 0L
    /**
     * Holds the JS function name that the page passed to selectImage, so the images can be
     * inserted after the picker and upload finish. A later selectImage call overwrites it.
     */
    private var pendingCallback = ""
    /**
     * Nullable so onDestroy can release it and drop the reference.
     */
    private var keyboardWatcher: KeyboardStateWatcher? = null

    /*
    * 初始化参数
    * */
    init {
        //添加从生命周期监听
        (context as AppCompatActivity).lifecycle.addObserver(this)
        //添加焦点变化监听
        setOnFocusChangeListener { _, hasFocus ->
            //记录键盘高度
            val windowInsetsCompat =
                ViewCompat.getRootWindowInsets(context.window.decorView)
            // The bottom IME inset is taken as the keyboard height. When root insets are
            // unavailable it becomes 0, which adjustForKeyboard treats as a closed keyboard.
            val keyboardHeight = windowInsetsCompat?.getInsets(
                WindowInsetsCompat.Type.ime()
            )?.bottom ?: 0
            // Focus events use the same show/hide rules as the keyboard watcher, using the inset
            // height measured at that moment.
            adjustForKeyboard(hasFocus, keyboardHeight)
        }
        //关闭长按事件
        setOnLongClickListener(null)

        //添加键盘变化监听
        keyboardWatcher = KeyboardStateWatcher(context.window.decorView, this)

    }

    /**
     * 设置圈子id，邀请圈友使用
     * */
    fun setCircleId(circleId: Long) {
        // Only stored here. It is read later when the user search dialog is created.
        this.circleId = circleId
    }

    /**
     *  设置自动高度 true-自动高度
     * */
    fun setAutoHeight(autoHeight: Boolean) {
        // The Boolean is interpolated as a bare true/false literal in the JS call.
        val evaluateJs = "javascript:window.isAutoHeight($autoHeight)"
        evaluateJavascript(evaluateJs, null)
    }

    /**
     * 获取内容
     */
    fun requestContent(callback: (text: String?, html: String?, imgCount: Int, length: Int) -> Unit) {
        // evaluateJavascript delivers the page's return value asynchronously as a JSON-encoded
        // string, and parseContent turns it into the callback arguments.
        evaluateJavascript("javascript:window.getContent()") {
            parseContent(callback, it)
        }
    }

    /**
     * 解析从Web页面获取的内容
     * */
    private fun parseContent(callback: (text: String?, html: String?, imgCount: Int, length: Int) -> Unit, data: String?) {
        // A null result or a non-object value makes JSONObject throw, and the catch below handles
        // it.
        try {
            val json = JSONObject(data)
            // A missing key gives null for text and html and 0 for the two counts, rather than
            // failing.
            val text = if (json.has("text")) json.getString("text") else null
            val html = if (json.has("html")) json.getString("html") else null
            val imgCount = if (json.has("imgCount")) json.getInt("imgCount") else 0//图片数目
            val length = if (json.has("length")) json.getInt("length") else 0

            callback(text, html, imgCount, length)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // On any parse error the caller still gets a callback, with empty strings and zero
            // counts. selectImage then reads the image count as 0.
            callback("", "", 0, 0)
        }
    }

    /**
     * 设置内容
     */
    fun setContent(html: String?) {
        // A null or empty html sends nothing, so the editor keeps whatever content it already has.
        if (!html.isNullOrEmpty()) {
            // NO_WRAP Base64 contains only letters, digits, +, / and =, so quotes or newlines in
            // the HTML cannot break the single-quoted JS literal. The page-side setContent
            // receives the encoded text.
            val b64Html = Base64.encode(html.toByteArray(), Base64.NO_WRAP)
            evaluateJavascript(
                "javascript:window.setContent('${String(b64Html)}')",
                null
            )
        }
    }

    /*
     * 插入图片
     * */
    private fun insertImages(imgEvaluateJs: String, medias: MutableList<ScanEntity>) {
        (context as AppCompatActivity).lifecycleScope.launch {
            // The 300 ms wait, then focusing, then the 600 ms wait give the keyboard time to
            // appear before insertion. This runs in the activity's lifecycleScope on the main
            // thread, so it stops if the activity is destroyed.
            delay(300)
            // 显示键盘
            UIUtils.requestFocusAndShowKeyboard(this@RichTextEditorWebView)
            // 延迟等待键盘
            delay(600)
            // 提交内容给富文本框
            val mediasJson = JSONArray()
            // Each entity becomes {id, path} from image_id and image_url. The JSONArray's string
            // form is spliced in directly as the JS argument.
            medias.forEach {
                mediasJson.put(JSONObject().apply {
                    put("id", it.image_id)
                    put("path", it.image_url)
                })
            }
            // The function name comes from the page, so the call has the form
            // javascript:name([...]).
            evaluateJavascript("javascript:$imgEvaluateJs($mediasJson)", null)
            // 延迟等待图片插入
            delay((medias.size * 300).toLong())

            // 滚到光标位置
            scrollToCursor()
        }

    }

    /*
    * 滚到光标位置
    * */
    private fun scrollToCursor() {

        // Used after every insertion and toolbar change, so the caret stays visible above the
        // keyboard.
        val evaluateJs = "javascript:window.scrollToCursor()"
        //滚到光标位置
        evaluateJavascript(evaluateJs, null)
    }

    /*
     * 插入话题
     * */
    fun insertTopic(topicLabelBean: TopicLabelBean) {
        (context as AppCompatActivity).lifecycleScope.launch {
            // The topic object is spliced into the call as a JS object literal.
            val topicJson = JSONObject().apply {
                put("id", topicLabelBean.id)
                put("url", topicLabelBean.url)
                put("name", topicLabelBean.name)
            }
            evaluateJavascript("javascript:insertTopic($topicJson)", null)
            // The pause gives the page time to insert the topic before it scrolls to the caret.
            delay(300)
            //滚到光标位置
            scrollToCursor()
        }

    }

    /*
    * 插入用户
    * */
    fun insertUser(user: UserInfoBean) {
        (context as AppCompatActivity).lifecycleScope.launch {
            // The same pattern as insertTopic, using the account id, author URL and nickname
            // fields.
            val userJson = JSONObject().apply {
                put("account_id", user.account_id)
                put("author_url", user.author_url)
                put("nick_name", user.nick_name)
            }
            // insertUser is called as a page-global function, just as insertTopic is.
            evaluateJavascript("javascript:insertUser($userJson)", null)
            delay(300)
            //滚到光标位置
            scrollToCursor()
        }

    }

    /*
     * 富文本框交互接口类
     * */
    inner class RichTextEditorJsInterface {
        //折叠键盘
        @JavascriptInterface
        fun collapseKeyboard(isMain: Int) {
            (context as FragmentActivity).lifecycleScope.launch {
                //ui线程，折叠键盘
                withContext(Dispatchers.Main) {
                    // JavascriptInterface methods run on a WebView background thread, hence the
                    // launch and the switch to Main. The toolbar is hidden first. Then the
                    // keyboard is hidden, focus is cleared, and the hide is repeated twice at 300
                    // ms intervals.
                    setToolbarVisible(false)
                    //隐藏键盘
                    UIUtils.hideSoftInput(this@RichTextEditorWebView)
                    //清空焦点
                    clearFocus()

                    delay(300)
                    //再次隐藏键盘
                    UIUtils.hideSoftInput(this@RichTextEditorWebView)

                    delay(300)
                    //再次隐藏键盘
                    UIUtils.hideSoftInput(this@RichTextEditorWebView)
                }
            }
        }

        //选择图片
        @JavascriptInterface
        fun selectImage(imgEvaluateJs: String) {
            //计算剩余数量
            (context as FragmentActivity).lifecycleScope.launch {
                // The current content is read first to count the images already in the editor. For
                // example, 45 images allow 5 more picks, 30 allow 9 (the per-pick cap), and 50 or
                // more show a toast instead of opening the picker.
                requestContent { _, _, imgCount, _ ->

                    if (imgCount >= MAX_PIC_COUNT) {
                        ZBToast.showShortText(
                            context,
                            "单篇文章最多可添加${MAX_PIC_COUNT}张图"
                        )
                    } else {
                        // Runs inside the evaluateJavascript callback, which is on the main
                        // thread. The launch keeps the picker start inside the activity's
                        // lifecycle.
                        val activity = context as FragmentActivity
                        activity.lifecycleScope.launch {
                            //记录插入图片的回调
                            pendingCallback = imgEvaluateJs
                            //打开图片选择器
                            PictureSelector.create(activity)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(PictureGlideEngine.get())
                                .setMaxSelectNum((MAX_PIC_COUNT - imgCount).coerceAtMost(9))
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(picked: ArrayList<LocalMedia>?) {
                                        // Each picked item becomes a ScanEntity built from its
                                        // available path, its MIME type (empty when null) and its
                                        // size. A null picker result gives null here.
                                        val medias = picked?.map { ScanEntity(uri = Uri.parse(it.availablePath), mimeType = it.mimeType ?: "", size = it.size) }
                                        //关闭页面
                                        if (activity.isFinishing) return
                                        // With nothing picked, focus and the keyboard come back
                                        // after 300 ms, and no upload or loading dialog is
                                        // started.
                                        if (medias == null || medias.isEmpty()) {
                                            activity.lifecycleScope.launch {
                                                delay(300)
                                                // 显示键盘
                                                UIUtils.requestFocusAndShowKeyboard(this@RichTextEditorWebView)
                                            }
                                            return
                                        }
                                        //显示菊花
                                        LoadingDialogUtils.newInstance()
                                            .showLoading(activity, "图片上传中")
                                        //上传
                                        MediaUploadUtils
                                            .instance
                                            .uploadFile(
                                                activity,
                                                medias.toMutableList()
                                            ) { resp ->
                                                //隐藏菊花
                                                LoadingDialogUtils.newInstance()
                                                    .dismissLoadingDialogNoText()
                                                //关闭页面
                                                if (activity.isFinishing) return@uploadFile
                                                //上传成功的图片
                                                val successMedias = mutableListOf<ScanEntity>()
                                                //错误个数
                                                var errorCount = 0
                                                // invalidCount is a subset of errorCount. A result
                                                // fails when image_id or image_url is null or empty,
                                                // and among those only errorCode 11002 adds to
                                                // invalidCount.
                                                var invalidCount = 0
                                                resp.forEach {
                                                    if (it.image_id.isNullOrEmpty() || it.image_url.isNullOrEmpty()) {
                                                        errorCount++
                                                        if (it.errorCode == 11002) {
                                                            invalidCount++
                                                        }
                                                    } else {
                                                        // Only entities that carry both an id and a URL are
                                                        // inserted. The others are counted for the toast.
                                                        successMedias.add(it)
                                                    }
                                                }

                                                //插入游览器
                                                if (successMedias.size > 0) {
                                                    // Uses pendingCallback rather than the captured
                                                    // parameter, so the most recent selectImage function
                                                    // name applies.
                                                    insertImages(
                                                        pendingCallback, successMedias
                                                    )
                                                } else {
                                                    // When no image succeeds there is nothing to insert,
                                                    // so only the focus and keyboard are restored.
                                                    activity.lifecycleScope.launch {
                                                        delay(300)
                                                        // 显示键盘
                                                        UIUtils.requestFocusAndShowKeyboard(
                                                            this@RichTextEditorWebView
                                                        )
                                                    }
                                                }
                                                // The toast gives the failed count and, only when it
                                                // is non-zero, a bracketed count of the 11002
                                                // failures. For example, 3 failures with 1 such
                                                // error show both numbers.
                                                if (errorCount > 0) {
                                                    val msg =
                                                        "$errorCount" + "张图片上传失败" + if (invalidCount > 0) "（$invalidCount" + "张不符合平台规范）" else ""
                                                    ZBToast.showShortText(activity, msg)
                                                }
                                            }
                                    }

                                    // Cancelling does nothing, so the keyboard is not reopened in
                                    // this case.
                                    override fun onCancel() {
                                    }
                                })

                        }

                    }

                }
            }
        }

        //选择话题
        @JavascriptInterface
        fun selectTopic(num: Int) {
            (context as FragmentActivity).lifecycleScope.launch {
                //ui线程,打开话题选择器
                withContext(Dispatchers.Main) {
                    //弹出搜索话题页面
                    val fragment =
                        SearchTopicDialogFragment.newInstance(2) {
                            (context as FragmentActivity).lifecycleScope.launch {
                                //把焦点还给原来的输入框
                                // 显示键盘
                                delay(300)
                                // Whether or not a topic was chosen (null means none), focus and
                                // the keyboard return after 300 ms before insertion. The dialog is
                                // added with commitAllowingStateLoss, so it does not throw if the
                                // activity state is already saved.
                                UIUtils.requestFocusAndShowKeyboard(this@RichTextEditorWebView)
                                if (it != null) {
                                    //插入
                                    insertTopic(it)
                                }
                            }
                        }
                    //添加到页面
                    (context as FragmentActivity).supportFragmentManager
                        .beginTransaction()
                        .add(
                            fragment,
                            SearchTopicDialogFragment::class.simpleName
                        )
                        .commitAllowingStateLoss()

                }
            }
        }

        //选择用户
        @JavascriptInterface
        fun selectUser(num: Int) {
            (context as FragmentActivity).lifecycleScope.launch {
                //ui线程,打开用户选择器
                withContext(Dispatchers.Main) {
                    //弹出搜索用户界面
                    val fragment =
                        SearchUserDialogFragment.newInstance(circleId) {
                            (context as FragmentActivity).lifecycleScope.launch {
                                //抢回焦点
                                // 显示键盘
                                delay(300)
                                // The same return-focus flow as selectTopic. The dialog was built
                                // with circleId, so setCircleId must be called before the page
                                // triggers this.
                                UIUtils.requestFocusAndShowKeyboard(this@RichTextEditorWebView)
                                //判断选择了好友了没
                                if (it != null) {
                                    //插入
                                    insertUser(it)
                                }
                            }
                        }
                    //添加到页面
                    (context as FragmentActivity).supportFragmentManager
                        .beginTransaction()
                        .add(
                            fragment,
                            SearchUserDialogFragment::class.simpleName
                        )
                        .commitAllowingStateLoss()

                }
            }
        }
    }

    /**
     * 隐藏/显示 编辑页的加载状态
     */
    fun setLoadingVisible(isVisible: Boolean) {
        // Unlike setToolbarVisible, this is public, so the host screen can toggle the page's
        // loading state.
        evaluateJavascript("javascript:window.isShowLoading(${isVisible})", null)
    }

    /**
     * 隐藏/显示 富文本框工具栏
     */
    private fun setToolbarVisible(isVisible: Boolean) {
        // Called from adjustForKeyboard and collapseKeyboard, so the toolbar is shown only while
        // the editor is focused with the keyboard open.
        val evaluateJs = "javascript:window.isShowToolbar(${isVisible})"
        evaluateJavascript(evaluateJs, null)
    }

    /**
     * 键盘状态监听: false-关闭 true-开启
     */
    private fun adjustForKeyboard(hasFocus: Boolean, keyboardHeight: Int) {


        // Focused with a positive height shows the toolbar. Unfocused with a positive height, or
        // focused with zero height, hides it. Unfocused with zero height changes nothing. Both
        // acting branches then scroll to the caret.
        if (hasFocus && keyboardHeight > 0) {
            //设置父容器不可获取焦点
            val parent = parent as ViewGroup
            // Making the parent non-focusable keeps it from taking focus away from the editor.
            // This casts the parent to ViewGroup, applies only while the parent is focusable, and
            // is never reverted here.
            if (parent.isFocusable) {
                parent.isFocusable = false
                parent.isFocusableInTouchMode = false
            }
            // Posting defers the JS calls until after the current event and layout pass.
            post {
            //显示工具栏
                setToolbarVisible(true)
                //滚到光标位置
                scrollToCursor()
            }
        } else if ((!hasFocus && keyboardHeight > 0) || (hasFocus && keyboardHeight == 0)) {

            // Hides the toolbar when the keyboard and focus disagree, for example when focus is
            // lost while the keyboard is still up.
            post {
                //隐藏工具栏
                setToolbarVisible(false)
                //滚到光标位置
                scrollToCursor()
            }
        }
    }

    /**
     * The qualified super calls the observer's default. The unqualified onPause() that follows is
     * the WebView's own pause.
     */
    override fun onPause(owner: LifecycleOwner) {
        // The interface default does nothing, but the call keeps the override complete.
        super<DefaultLifecycleObserver>.onPause(owner)
        //暂停富文本
        onPause()
    }

    /**
     * Mirrors onPause: the observer default first, then the WebView's onResume().
     */
    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        //恢复富文本
        onResume()
    }

    /**
     * The WebView is destroyed first. Then the keyboard watcher is released and cleared, so no
     * keyboard callbacks reach the destroyed view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        //销毁富文本
        destroy()
        //销毁键盘监听
        keyboardWatcher?.destroy()
        keyboardWatcher = null
        // The unqualified super call resolves to the DefaultLifecycleObserver default, since it is
        // the supertype that declares onDestroy(owner).
        super.onDestroy(owner)
    }

    override fun onKeyboardStateChanged(
        isOpen: Boolean,
        keyboardHeight: Int,
        statusBarHeight: Int,
        navigationBarHeight: Int,
    ) {
        // Keyboard changes feed the same rules as focus changes, using the watcher's keyboard height and
        // the current focus.
        val hasFocus = hasFocus()
        // The status and navigation bar heights are ignored here.
        adjustForKeyboard(hasFocus, keyboardHeight)

    }

    /**
     * MAX_PIC_COUNT caps the total number of images per article. selectImage also caps each pick
     * at 9.
     */
    companion object {
        //单篇文章最多图片数
        private const val MAX_PIC_COUNT = 50
    }

}
