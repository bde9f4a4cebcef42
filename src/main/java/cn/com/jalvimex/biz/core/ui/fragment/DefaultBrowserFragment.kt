/*
 * Shows a web page inside a WebView and builds the title bar around it: share, back, close and
 * service-collect buttons. newInstance packs the arguments into a Bundle. onViewCreated unpacks
 * them in initArgs, and then initView installs a JS bridge and a WebView strategy, loads the URL
 * and binds the clicks. The page can reshape the window through defineMenu. That stores a
 * ZBJTDefineWebBean, which updateWebWindow applies together with the keyboard insets reported
 * through onKeyboardStateChanged. Back and close first ask the page's shouldClose and may show a
 * confirmation dialog, while some bridge calls and intercepted URLs end the activity with a result
 * instead.
 */
package cn.com.jalvimex.biz.core.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.com.jalvimex.biz.core.databinding.ModuleBizFragmentDefaultBrowserBinding
import cn.com.jalvimex.biz.core.model.AliFaceVerifyResponseBean
import cn.com.jalvimex.biz.core.nav.LinkControl
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.ServiceCollectTask
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.utils.KeyboardStateWatcher
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.analytics.ObjectType
import com.common.bridge.bean.JSShareBean
import com.common.bridge.bean.ZBJTDefineWebBean
import com.common.bridge.bean.ZBJTReturnBean
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.SystemBarUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as click listener for its own title-bar buttons and as listener for keyboard show/hide
 * events. The fields below are written by argument parsing, bridge callbacks and keyboard events,
 * and are read whenever the window layout is recomputed.
 */
class DefaultBrowserFragment : BaseBrowserFragment(), View.OnClickListener,
    KeyboardStateWatcher.KeyboardListener {

    /** 本页地址 **/
    private lateinit var mUrl: String

    /** 本页标题 **/
    private var mLinkTitle: String? = null

    /** 客户端自定义 **/
    private var mDefineWebBean: ZBJTDefineWebBean? = null

    /** 是否允许分享 **/
    private var mIsAllowShare = true

    /** 分享的内容 **/
    private var mJSShareBean: JSShareBean<*>? = null

    /**
     * Created in initView. defineMenu replies through its callback, and onShareClick passes that
     * callback to the share bean.
     */
    private var mJSBridge: TMJSBridge? = null

    /** 是否允许侧滑返回 **/
    private var mCanSlideBack = true

    /**
     * Zero means the page has no service. Only a positive value makes initArgs read the name, area
     * and collect flag, and the collect button state is only set when this is nonzero.
     */
    private var mServiceId = 0
    /**
     * Current collected state, flipped only in the collect task's onSuccess, so a failed request
     * leaves the button unchanged.
     */
    private var mIsServiceCollect = false
    private var mServiceName: String? = null
    private var mServiceAreaId = 0

    /**
     * Last status bar height reported by the keyboard watcher. updateWebWindow uses it as root top
     * padding only while no page config has been received.
     */
    private var mStatusBarHeight = 0// 状态栏高度
    /**
     * Bottom padding that keeps content above the keyboard, or 0 while the keyboard is hidden.
     */
    private var mMarginBottom = 0

    private var mKeyboardStateWatcher: KeyboardStateWatcher? = null

    /**
     * Handed to the page by getJSONString; an empty string is sent when this is null.
     */
    private var mH5Json: String? = null
    /**
     * A one- to three-character code whose characters set the initial bar layout in
     * updateWebWindowFromGazeControl.
     */
    private var mGazeControl: String? = null

    /**
     * Inflated on first access, which happens in onCreateView, and the same binding is used for
     * the rest of the fragment's life.
     */
    private val mBinding: ModuleBizFragmentDefaultBrowserBinding by lazy {
        ModuleBizFragmentDefaultBrowserBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArgs must run first, because initView reads mUrl, the service fields and the gaze
        // code; reading mUrl before it is set throws.
        initArgs()
        initView()
    }

    private fun initArgs() {
        arguments?.apply {
            // The non-null assertion throws if "url" is missing. newInstance always stores it.
            mUrl = getString("url")!!
            mLinkTitle = getString("link_title")
            mIsAllowShare = getBoolean("is_show_share", true)
            // getInt yields 0 when the key is absent, which is the case whenever newInstance
            // received a serviceId of 0 or less.
            mServiceId = getInt("service_id")
            if (mServiceId > 0) {
                mServiceName = getString("service_name")
                mServiceAreaId = getInt("service_area_id")
                mIsServiceCollect = getBoolean("service_collect")
            }
            mH5Json = getString("h5_json")
            // Share stays enabled only if both the argument and LinkControl allow it; a false
            // argument skips the LinkControl check.
            if (mIsAllowShare) {
                mIsAllowShare =
                    LinkControl.getInstance().isAllowShare(Uri.parse(mUrl))
            }
            mGazeControl = getString("gaze_control")
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initView() {
        // The watcher is attached to the root view, so this can only run once the view exists.
        mKeyboardStateWatcher = KeyboardStateWatcher(requireView(), this)
        mBinding.tvRedTitle.visibility = View.VISIBLE
        mBinding.ivRedShare.visibility = if (mIsAllowShare) View.VISIBLE else View.GONE
        // The close button stays hidden until a finished page has back history.
        mBinding.ivClose.visibility = View.GONE
        // Called before loading, so the title starts with the narrow 50dp padding unless the
        // collect button is visible.
        setTitlePadding()
        // Applies the gaze code before the page loads; a later defineMenu call from the page
        // overrides it through updateWebWindow.
        updateWebWindowFromGazeControl()

        if (mServiceId != 0) {
            mBinding.tvCollect.isSelected = mIsServiceCollect
            mBinding.tvCollect.text = if (mIsServiceCollect) "已收藏" else "收藏"
        }

        // A service name takes priority as title, and setReceivedTitle then leaves the title
        // alone.
        if (!mServiceName.isNullOrEmpty()) {
            setTitle(mServiceName, null)
        }

        // 创建JS桥接实例
        mJSBridge = object : TMJSBridge(mBinding.webView) {
            // Stores the page's window config, applies it at once, and reports success with code
            // "1" to the given callbackId.
            override fun defineMenu(
                bean: ZBJTDefineWebBean,
                callbackId: String?
            ) {
                mDefineWebBean = bean
                updateWebWindow()
                // 回调网页
                mJSBridge?.jsCallback?.apply {
                    val returnBean: ZBJTReturnBean<*> = ZBJTReturnBean<Any?>()
                    returnBean.code = "1"
                    callWithJson(returnBean, callbackId)
                }
            }

            override fun getJSONString(callbackId: String?) {
                super.getJSONString(callbackId)
                jsCallback?.apply {
                    callJs(mH5Json ?: "", callbackId)
                }
            }

            // Returns the page's JSON to the caller under "h5_json" with RESULT_OK and finishes
            // the activity, so the page is closed as soon as it saves.
            override fun setJSONString(json: String?) {
                super.setJSONString(json)
                val it = Intent()
                it.putExtra("h5_json", json)
                activity?.setResult(Activity.RESULT_OK, it)
                activity?.finish()
            }

            // Keeps the page's share data, which onShareClick prefers over the page title and
            // mUrl.
            override fun updateAppShareData(shareInfo: JSShareBean<*>?) {
                super.updateAppShareData(shareInfo)
                mJSShareBean = shareInfo
            }
        }

        // The bridge and strategy are installed before loadUrl, so callbacks from the first page
        // are handled.
        mBinding.webView.setJSBridge(mJSBridge)
        // 设置策略
        mBinding.webView.setStrategy(object : TMStrategy(mBinding.webView) {
            override fun onPageFinished(url: String?) {
                super.onPageFinished(url)
                // Close is offered only when there is history to skip. The padding is then
                // recomputed, because close visibility decides its width.
                mBinding.ivClose.visibility =
                    if (mBinding.webView.canGoBack()) View.VISIBLE else View.GONE
                setTitlePadding()
            }

            override fun setReceivedTitle(title: String?) {
                super.setReceivedTitle(title)
                // Page titles are used only without a service name, and a non-null link title
                // still wins inside setTitle.
                if (mServiceName.isNullOrEmpty()) {
                    setTitle(title, mLinkTitle)
                }
            }

            /**
             * 拦截跳转：有赞地址、兑吧原生页、人脸认证结果
             */
            override fun shouldOverrideUrlLoading(url: String): Boolean {
                // Storing the new address makes the comparison below match, so these URLs load
                // normally, and later shares use the current address.
                if (url.contains("youzan")) {
                    // 记录有赞当前页面地址
                    mUrl = url
                }
                // 与本页地址仅有 http/https 之差时不拦截
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (mUrl.replaceFirst(Regex("^https:"), "http:") == url.replaceFirst(Regex("^https:"), "http:")) {
                        return false
                    }
                }

                val uri = Uri.parse(url)
                // 兑吧链接可跳原生页时走原生页
                val dabaUrl = uri.getQueryParameter("url")
                // Only the nested "url" query parameter is inspected. The link is consumed only
                // when LinkControl chooses a native page, and otherwise checking continues below.
                if (!dabaUrl.isNullOrEmpty() && dabaUrl.contains("duiba")) {
                    if (LinkControl.getInstance().isJumpToNativePage(Uri.parse(dabaUrl))) {
                        activity?.run { Nav.with(activity).to(dabaUrl) }
                        return true
                    }
                }
                val aliResponse = uri.getQueryParameter("response")
                // A "response" query parameter is parsed as a face-verification JSON result and
                // returned under "data". If parsing throws, the stack trace is printed and the URL
                // falls through to default handling.
                if (!aliResponse.isNullOrEmpty()) {
                    // 将认证结果返回给上一页
                    try {
                        val responseBean = JsonUtils.objectFromJson(
                            aliResponse,
                            AliFaceVerifyResponseBean::class.java
                        )
                        val intent = Intent()
                        intent.putExtra("data", responseBean)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return super.shouldOverrideUrlLoading(url)
            }

        })
        mBinding.webView.setVerticalScrollBarEnabled(false)
        // Tells the page the status bar height in dp as an integer query parameter. For example,
        // 72px at density 3 is sent as "24".
        val url = Uri.parse(mUrl).buildUpon()
            .appendQueryParameter(
                "status_bar_height",
                UIUtils.px2dp(UIUtils.getStatusBarHeight()).toInt().toString()
            )
            .build().toString()
        mBinding.webView.loadUrl(url)
        mBinding.ivRedShare.setOnClickListener(this)
        mBinding.ivRedBack.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.tvCollect.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }

    override fun onDestroyView() {
        // The WebView is destroyed together with the fragment's view, before the superclass tears
        // down.
        mBinding.webView.destroy()
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // One fast-click guard covers all four buttons.
        if (ClickTracker.isFastClick()) return
        if (v == mBinding.ivRedShare) {
            onShareClick()
        } else if (v === mBinding.ivRedBack) {
            backPress()
        } else if (v === mBinding.ivClose) {
            // Close asks the page for confirmation and then finishes the activity instead of going
            // back.
            checkEditStatus(true)
        } else if (v === mBinding.tvCollect) {
            onCollectClick()
        }
    }

    private fun onCollectClick() {
        // The request asks for the opposite of the current state. Only on success does the UI
        // toggle and a local "action_collect_service" broadcast go out to listeners.
        ServiceCollectTask(object :
            APIExpandCallBack<Void?>() {
            override fun onError(errorMsg: String?, errorCode: Int) {
                ZBToast.showShortText(activity, errorMsg)
            }

            override fun onSuccess(data: Void?) {
                mIsServiceCollect = !mIsServiceCollect
                mBinding.tvCollect.isSelected = mIsServiceCollect
                mBinding.tvCollect.text = if (mIsServiceCollect) "已收藏" else "收藏"
                LocalBroadcastManager.getInstance(requireActivity())
                    .sendBroadcast(
                        Intent("action_collect_service")
                    )
            }
        }).setTag(this).exe(
            mServiceAreaId, mServiceId, !mIsServiceCollect
        )
        // Runs right after the request starts, before onSuccess flips the state, so it logs the
        // action being requested: not collected logs a collect event, otherwise an uncollect
        // event.
        if (!mIsServiceCollect) {
            Analytics.createWithPageTypeAndEnd("A0024", "服务页面", false)
                .setEventName("点击收藏").setLinkUrl(mUrl).setObjectTypeName("C41")
                .setServiceId(mServiceId.toString()).setServiceName(mServiceName).build().reset()
        } else {
            Analytics.createWithPageTypeAndEnd("A0124", "服务页面", false)
                .setEventName("取消收藏").setLinkUrl(mUrl).setObjectTypeName("C41")
                .setServiceId(mServiceId.toString()).setServiceName(mServiceName).build().reset()
        }
    }

    private fun onShareClick() {
        val title = pageTitle

        val analytic =
            Analytics.createWithPageTypeAndEnd("800018", "外链页", false)
                .setEventName("点击分享").setObjectType(ObjectType.C01).build()

        analytic.reset()
        val shareAnalytic = ShareAnalytic.create("外链页").objectType("C01").build()

        val media = arrayOf(
            CUSTOM_SHARE_MEDIA.COPY_LINK,
            CUSTOM_SHARE_MEDIA.REFRESH
        )
        val bean = UmengShareBean.getInstance()

        // Page-supplied share data is used only when the bridge also exists. An empty page title
        // falls back to the displayed title, and without page data the displayed title and mUrl
        // are shared.
        if (mJSShareBean != null && mJSBridge != null) {
            bean.setAnalytic(shareAnalytic)
                .setCustomShareMediaType(*media)
                .setJsCallback(mJSBridge!!.jsCallback)
                .setResultCallback(mJSShareBean!!.resultCallback)
                .setTitle(
                    if (TextUtils.isEmpty(mJSShareBean!!.title)) title else mJSShareBean!!.title
                ).setTextContent(mJSShareBean!!.desc).setImage(mJSShareBean!!.imgUrl)
                .setTargetUrl(mJSShareBean!!.link)
                .setPicShare(mJSShareBean!!.isPicShare)
        } else {
            bean.setAnalytic(shareAnalytic).setCustomShareMediaType(*media)
                .setTitle(title)
                .setTargetUrl(mUrl)
        }
        UmengShareUtils
            .getInstance()
            .startShare(
                activity, bean
            ) { _, platform ->
                if (platform == CUSTOM_SHARE_MEDIA.REFRESH) {
                    mBinding.webView.reload()
                }
            }
    }

    override fun backPress() {
        // The page can disable back through defineMenu (slide value 1), and then back does nothing
        // at all.
        if (!mCanSlideBack) {
            return
        }
        Analytics.createWithPageTypeAndEnd("800001", "外链页", false)
            .setEventName("点击返回").setObjectType(ObjectType.C01).build().reset()
        // Without history the activity is closed, otherwise the WebView goes back, after the
        // page's confirmation in either case.
        checkEditStatus(!mBinding.webView.canGoBack())
    }

    /**
     * Reads whatever the title view currently shows, whether it came from the service name, the
     * link title or the page.
     */
    private val pageTitle: String?
        get() = mBinding.tvRedTitle.text?.toString()

    /**
     * 二度确认
     * @param isClose
     */
    private fun checkEditStatus(isClose: Boolean) {
        // The page's shouldClose gets isClose. A null or empty answer acts at once, and any other
        // text becomes the dialog message, with "确定" running the same action. The result callback
        // hops to the main thread through lifecycleScope, so it is dropped once the lifecycle is
        // destroyed.
        mBinding.webView.evaluateScriptForResult("javascript:window.CxwH5.shouldClose($isClose)") {
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    if (it.isNullOrEmpty()) {
                        closeOrGoBack(isClose)
                    } else {
                        val dialog = ZBDialog(activity)
                        dialog.applyBuilder(
                            ZBDialog.Builder().setMessage(it)
                                .setLeftText("取消").setRightText("确定")
                                .setRightListener {
                                    if (ClickTracker.isFastClick()) return@setRightListener
                                    closeOrGoBack(isClose)
                                }).show()
                    }
                }
            }
        }
    }

    private fun closeOrGoBack(isClose: Boolean) {
        if (isClose) {
            activity?.finish()
        } else {
            mBinding.webView.goBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets dark status bar content before returning the root; this first access of mBinding
        // inflates the layout.
        DarkStatusBar.getInstance().setDarkStatusBar(activity)
        return mBinding.root
    }

    private fun setTitle(title: String?, linkTitle: String?) {
        // linkTitle replaces the page title whenever it is non-null; newInstance stores it only
        // when non-empty.
        mBinding.tvRedTitle.text = if (linkTitle != null) linkTitle else title
    }

    private fun setTitlePadding() {
        // Symmetric padding keeps the title centred: 50dp on each side when neither close nor
        // collect is visible, and 110dp when either is, to clear those buttons.
        if (mBinding.ivClose.visibility != View.VISIBLE && mBinding.tvCollect.visibility != View.VISIBLE) {
            mBinding.tvRedTitle.setPadding(
                UIUtils.dp2px(50f).toInt(),
                0,
                UIUtils.dp2px(50f).toInt(),
                0
            )
        } else {
            mBinding.tvRedTitle.setPadding(
                UIUtils.dp2px(110f).toInt(),
                0,
                UIUtils.dp2px(110f).toInt(),
                0
            )
        }
    }

    override fun onKeyboardStateChanged(
        isVisible: Boolean,
        keyboardHeight: Int,
        statusBarHeight: Int,
        navigationBarHeight: Int
    ) {
        mStatusBarHeight = statusBarHeight
        // For example, a 900px keyboard with a 120px navigation bar gives 780px of bottom padding.
        mMarginBottom = if (isVisible) keyboardHeight - navigationBarHeight else 0
        // Reapplies the layout so the new bottom padding takes effect under either the page config
        // or the default branch.
        updateWebWindow()
    }

    /**
     * 解析窗口参数
     */
    private fun updateWebWindowFromGazeControl() {
        // With three characters, the third picks the status bar mode ('2' gives true, else false)
        // and the second hides the nav container when '2'. A visible container gets the status bar
        // height as root top padding. Two characters skip the status bar and padding, and one
        // character only affects share. In every case, '0' as first character hides share while
        // the container is visible. Other lengths change nothing.
        if (mGazeControl.isNullOrEmpty()) {
            return
        }
        if (mGazeControl!!.length == 3) {
            if (mGazeControl!![2] == '2') {
                SystemBarUtils.getInstance().setStatusBarColor(activity, Color.TRANSPARENT, true)
            } else {
                SystemBarUtils.getInstance().setStatusBarColor(activity, Color.TRANSPARENT, false)
            }
            mBinding.moduleBizNavContainer.visibility =
                if (mGazeControl!![1] == '2') View.GONE else View.VISIBLE
            if (mBinding.moduleBizNavContainer.visibility == View.VISIBLE) {
                mBinding.root.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0)
            } else {
                mBinding.root.setPadding(0, 0, 0, 0)
            }
            if (mBinding.moduleBizNavContainer.visibility == View.VISIBLE) {
                mBinding.ivRedShare.visibility =
                    if (mGazeControl!![0] == '0') View.GONE else View.VISIBLE //分享按钮
            }
        } else if (mGazeControl!!.length == 2) {
            mBinding.moduleBizNavContainer.visibility =
                if (mGazeControl!![1] == '2') View.GONE else View.VISIBLE
            if (mBinding.moduleBizNavContainer.visibility == View.VISIBLE) {
                mBinding.ivRedShare.visibility =
                    if (mGazeControl!![0] == '0') View.GONE else View.VISIBLE //分享按钮
            }
        } else if (mGazeControl!!.length == 1) {
            if (mBinding.moduleBizNavContainer.visibility == View.VISIBLE) {
                mBinding.ivRedShare.visibility =
                    if (mGazeControl!![0] == '0') View.GONE else View.VISIBLE //分享按钮
            }
        }
    }

    /**
     * 解析窗口参数
     */
    fun updateWebWindow() {
        // Before any page config, the root gets top padding equal to the reported status bar
        // height only while the nav container is shown, plus the keyboard bottom padding.
        if (mDefineWebBean == null) {
            val paddingTop: Int =
                if (mBinding.moduleBizNavContainer.visibility == View.VISIBLE) mStatusBarHeight else 0
            mBinding.root.setPadding(0, paddingTop, 0, mMarginBottom)
            return
        }
        // 处理statusBar
        if (mDefineWebBean!!.statusBar == 2) {
            SystemBarUtils.getInstance().setStatusBarColor(activity, Color.TRANSPARENT, true)
        } else if (mDefineWebBean!!.statusBar == 3) {
            SystemBarUtils.getInstance().setStatusBarColor(activity, Color.TRANSPARENT, false)
        } else {
            SystemBarUtils.getInstance().setStatusBarColor(
                activity,
                Color.WHITE,
                true
            )
        }
        // 处理侧滑
        mCanSlideBack = mDefineWebBean!!.getSlide() != 1
        // 处理导航
        val hideNavigation = mDefineWebBean!!.navigationBar == 0
        mBinding.moduleBizNavContainer.visibility =
            if (!hideNavigation) View.VISIBLE else View.GONE
        if (mBinding.moduleBizNavContainer.visibility == View.VISIBLE) {
            mBinding.ivRedShare.visibility =
                if (mDefineWebBean!!.shareBtn != 0) View.VISIBLE else View.GONE //分享按钮
        }
        // A hidden bar with a transparent status bar mode gets no top padding. Every other case
        // pads the container's top by the status bar height; both keep the keyboard bottom
        // padding.
        if (hideNavigation) {
            if (mDefineWebBean!!.statusBar == 2) {
                mBinding.moduleBizNavContainer.setPadding(0, 0, 0, mMarginBottom)
                return
            } else if (mDefineWebBean!!.statusBar == 3) {
                mBinding.moduleBizNavContainer.setPadding(0, 0, 0, mMarginBottom)
                return
            }
        }
        mBinding.moduleBizNavContainer.setPadding(
            0,
            UIUtils.getStatusBarHeight(),
            0,
            mMarginBottom
        )
    }

    companion object {
        /**
         * Optional strings are stored only when non-empty, and the service fields only when
         * serviceId is positive. Otherwise initArgs reads null for the strings and 0 or false for
         * the service fields.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            linkTitle: String? = null,
            isShowShare: Boolean,
            serviceId: Int,
            serviceName: String? = null,
            serviceAreaId: Int,
            isServiceCollect: Boolean,
            h5Json: String? = null,
            gazeControl: String? = null,
        ): DefaultBrowserFragment {
            val bundle = Bundle()
            bundle.putString("url", url)
            if (!linkTitle.isNullOrEmpty()) {
                bundle.putString("link_title", linkTitle)
            }
            bundle.putBoolean("is_show_share", isShowShare)
            if (serviceId > 0) {
                bundle.putInt("service_id", serviceId)
                bundle.putString("service_name", serviceName)
                bundle.putInt("service_area_id", serviceAreaId)
                bundle.putBoolean("service_collect", isServiceCollect)
            }
            if (!h5Json.isNullOrEmpty()) {
                bundle.putString("h5_json", h5Json)
            }
            if (!gazeControl.isNullOrEmpty()) {
                bundle.putString("gaze_control", gazeControl)
            }
            val fragment =
                DefaultBrowserFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
