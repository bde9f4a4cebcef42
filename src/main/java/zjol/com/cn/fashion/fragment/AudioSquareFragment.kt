/*
 * Fragment for an audio home screen that loads its data once, when it first becomes visible with a
 * view, by running AudioSquareHomeListTask. On success the callback keeps the share data, then
 * renderHome fills the header sections and builds a two-tab column pager, and bindPlayTime shows
 * the total listening time. A local login/logout broadcast receiver reloads the data silently and
 * shows or hides the red-packet badge. The app bar offset drives the toolbar alpha and an optional
 * callback, and the refresh header offset is passed on to a parent FashionVideoContainerFragment.
 * The loading flag blocks overlapping refreshes, and the cached rootView makes one-time setup run
 * once even when the view is requested again.
 */
package zjol.com.cn.fashion.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.dialog.CommonRuleDialogFragment
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.adapter.ColumnsPagerAdapter
import cn.torvavel.news.listen.bean.AudioShareBean
import cn.torvavel.news.listen.bean.AudioSquareHomeBean
import cn.torvavel.news.listen.databinding.ModuleListenFragmentAudioSquareBinding
import cn.torvavel.news.listen.dialog.AudioRedPacketDialog
import cn.torvavel.news.listen.task.AudioSquareHomeListTask
import com.obribex.adapter.page.CustomClassicsHeader
import com.core.network.BaseTask
import com.core.network.cache.CachePolicy
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import kotlin.math.abs
import zjol.com.cn.fashion.R

/**
 * Handles its own clicks and app bar offsets; initView registers both listeners.
 */
class AudioSquareFragment : DailyFragment, View.OnClickListener, AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {

    /**
     * Assigned only in onCreateView when no cached root exists, so later calls reuse the first
     * inflated binding.
     */
    private lateinit var binding: ModuleListenFragmentAudioSquareBinding
    /**
     * Set once in onViewCreated; when non-null, onCreateView detaches it from its old parent and
     * returns it instead of inflating again.
     */
    private var rootView: View? = null

    /**
     * Makes the initial loadData(true) fire only once, from whichever of onViewCreated or
     * setUserVisibleHint first sees a visible fragment with a view.
     */
    private var hasRequested = false //是否请求过接口
    private var audioPlayTime = 0L //收听时长
    private var loginReceiver: BroadcastReceiver? = null
    /**
     * Receives values from 0 (expanded) to 1 (collapsed) computed in onOffsetChanged.
     */
    private var offsetListener: ((alpha: Float) -> Unit)? = null
    private var shareBean: AudioShareBean? = null
    private var analytics: Analytics? = null
    private var rule: String? = null
    /**
     * Read from the "data" argument in initArgs; it stays true for a fragment made with the
     * no-argument constructor.
     */
    private var showToolbar = true

    constructor()

    /**
     * showToolbar goes into the arguments Bundle, but offsetListener is held only in the field, so
     * a fragment built through the no-argument constructor has no listener.
     */
    constructor(showToolbar: Boolean, offsetListener: ((alpha: Float) -> Unit)? = null) : this() {
        this.offsetListener = offsetListener
        val args = Bundle()
        args.putBoolean("data", showToolbar)
        arguments = args
    }


    /**
     * Created anew on each renderHome call that reaches the column section.
     */
    private lateinit var pagerAdapter: ColumnsPagerAdapter
    /**
     * True from the start of loadData until onError or onAfter; the refresh listener and
     * notifyRefresh check it to avoid starting a second request.
     */
    private var loading = false

    /**
     * 解析数据，渲染首页
     */
    private fun renderHome(bean: AudioSquareHomeBean) {
        val self = this
        //=========================头部数据===========================
        //红包任务成员配置 - 音频
        val enable = PersonalConfigTaskManager.getInstance().isAudioRedPacketEnable(false)
        // The rule entry is shown only when the audio red-packet feature is enabled and the
        // response has a non-empty rule; the text is kept for the rule dialog in onClick.
        if (enable) {
            if (!bean.rule.isNullOrEmpty()) {
                rule = bean.rule
                binding.rule.visibility = View.VISIBLE
                binding.ruleArrow.visibility = View.VISIBLE
            } else {
                binding.rule.visibility = View.GONE
                binding.ruleArrow.visibility = View.GONE
            }
        } else {
            binding.rule.visibility = View.GONE
            binding.ruleArrow.visibility = View.GONE
        }

        //猜你喜欢
        val guessLike = bean.guess_like
        if (guessLike != null) {
            val articleList = guessLike.article_list
            if (!articleList.isNullOrEmpty()) {
                // Each article is mutated in place before binding, e.g. id 42 gets play id
                // "audio_square_guess_like_audio_42", like enabled, comment level 1 and player
                // type 5.
                articleList.forEach { article ->
                    article.isLike_enabled = true
                    article.comment_level = 1
                    article.audio_play_id = "audio_square_guess_like_audio_${article.id}"
                    article.audio_player_type = 5
                }
                binding.guessLike.setData(guessLike)
            }
        }

        //推荐广播
        val broadcastList = bean.broadcast_list
        // The section needs more than four entries, checked before and after filtering, because
        // entries without audio_url are skipped; six entries with two lacking audio leave four,
        // and nothing is set.
        if (!broadcastList.isNullOrEmpty() && broadcastList.size > 4) {
            val dataList: MutableList<ArticleBean> = ArrayList()
            for (b in broadcastList) {
                val imageUrl = b.audio_url
                if (imageUrl.isNullOrEmpty()) {
                    continue
                }
                // This local bean shadows the method parameter inside the loop.
                val bean = ArticleBean()
                bean.id = b.pid
                bean.audio_play_id = "audio_square_broadcast_${b.pid}"
                bean.list_title = b.broadcast_name
                bean.source = b.broadcast_source
                bean.audio_url = b.audio_url
                if (!b.url.isNullOrEmpty()) {
                    bean.url = b.url
                }
                bean.audio_player_type = 1
                if (!b.broadcast_img.isNullOrEmpty()) {
                    bean.list_pics = mutableListOf(b.broadcast_img)
                }
                dataList.add(bean)
            }
            if (dataList.size > 4) {
                binding.broadcast.setData(dataList)
            }
        }

        //直播间配置
        val liveInteractList = bean.live_interact
        if (!liveInteractList.isNullOrEmpty()) {
            for (i in liveInteractList.indices) {
                val interactBean = liveInteractList[i]
                // Background colors cycle by index modulo 3: indexes 0 and 3 get color_d5d9e5, 1
                // and 4 get color_e4d3d4, and 2 and 5 get color_e6e4d6.
                when (i % 3) {
                    0 -> interactBean.bgColor = ContextCompat.getColor(activity!!, R.color.color_d5d9e5)
                    1 -> interactBean.bgColor = ContextCompat.getColor(activity!!, R.color.color_e4d3d4)
                    else -> interactBean.bgColor = ContextCompat.getColor(activity!!, R.color.color_e6e4d6)
                }
            }
            binding.liveInteract.setData(liveInteractList)
        }

        //主播推荐
        val anchor = bean.anchor
        if (!anchor.isNullOrEmpty()) {
            binding.anchor.setFragment(self)
            binding.anchor.setData(anchor)
        }

        //=========================底部Tab容器===========================
        val selectedColumns = bean.selected_columns
        val anchorColumns = bean.anchor_columns

        // When both column lists are null or empty the method returns before the pager is built,
        // so any earlier adapter and tabs stay as they were.
        if (selectedColumns.isNullOrEmpty() && anchorColumns.isNullOrEmpty()) {
            return
        }
        // Both tabs are always added once either list has data; their codes are "100" and "200".
        val tabList: MutableList<TabBean> = ArrayList<TabBean>()
        val selected = TabBean()
        selected.name = "精选栏目"
        selected.code = "100"
        selected.selected_pic_id = R.mipmap.module_listen_ic_selected_column_title
        tabList.add(selected)
        val anchorTab = TabBean()
        anchorTab.name = "主播栏目"
        anchorTab.code = "200"
        anchorTab.selected_pic_id = R.mipmap.module_listen_ic_anchor_column_title
        tabList.add(anchorTab)

        //处理精选栏目数据
        if (!selectedColumns.isNullOrEmpty()) {
            for (c in selectedColumns) {
                val articleList = c.articles
                if (articleList.isNullOrEmpty()) {
                    continue
                }
                articleList.forEach { article ->
                    article.isLike_enabled = true
                    article.comment_level = 1
                    article.audio_play_id = "audio_square_selected_column_${article.id}"
                    article.audio_player_type = 5
                }
            }
        }

        //主播栏目
        if (!anchorColumns.isNullOrEmpty()) {
            // Anchor column articles get the same flags and the same
            // "audio_square_selected_column_" play-id prefix as the selected columns.
            for (audioColumn in anchorColumns) {
                if (audioColumn.articles.isEmpty()) {
                    continue
                }
                audioColumn.articles.forEach { article ->
                    article.isLike_enabled = true
                    article.comment_level = 1
                    article.audio_play_id = "audio_square_selected_column_${article.id}"
                    article.audio_player_type = 5
                }
            }
        }

        // The adapter receives the bean's original lists, including the articles changed in place
        // above.
        pagerAdapter = ColumnsPagerAdapter(
            childFragmentManager, tabList, bean.selected_columns, bean.anchor_columns
        )
        binding.viewPager.adapter = pagerAdapter
        binding.columnsTabLayout.setViewPager<TabBean>(binding.viewPager, tabList)
    }

    private fun registerLoginReceiver() {
        // Both login and logout reload silently; login hides the red-packet badge, and logout
        // shows it only while the feature is enabled.
        loginReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (TextUtils.isEmpty(action)) {
                    return
                }
                if (TextUtils.equals(action, "user_login")) {
                    loadData(false)
                    binding.redPacketStatus.visibility = View.GONE
                } else if (TextUtils.equals(action, "user_logout")) {
                    loadData(false)
                    val enable = PersonalConfigTaskManager.getInstance().isAudioRedPacketEnable(false)
                    if (enable) {
                        binding.redPacketStatus.visibility = View.VISIBLE
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("user_login")
        intentFilter.addAction("user_logout")
        // Registered only while attached to an activity; onDestroy unregisters under the same
        // condition.
        if (activity != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(activity!!)
            localBroadcastManager.registerReceiver(loginReceiver!!, intentFilter)
        }
    }

    private fun bindPlayTime(bean: AudioSquareHomeBean?) {
        if (bean == null) {
            return
        }
        audioPlayTime = bean.audio_play_time
        // A zero total shows an invitation text and hides the time view; otherwise
        // FormatUtils.formatTotalTime formats the value.
        if (audioPlayTime == 0L) {
            binding.listeningTotalTimePre.text = "快来开启收听之旅！"
            binding.listeningTotalTime.visibility = View.GONE
        } else {
            binding.listeningTotalTimePre.text = "Hi，你已累计收听"
            binding.listeningTotalTime.visibility = View.VISIBLE
            binding.listeningTotalTime.text = FormatUtils.formatTotalTime(audioPlayTime)
        }
    }

    private fun notifyParentOffset(alpha: Float) {
        val parent = parentFragment
        // Any other parent, or none, ignores the alpha.
        if (parent is FashionVideoContainerFragment) {
            parent.setTabBarAlpha(alpha)
        }
    }

    /**
     * 初始化参数
     */
    private fun initArgs() {
        arguments?.let {
            showToolbar = it.getBoolean("data")
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // Sizes the toolbar and top bar to the status bar height plus 44 adapted px and pads the
        // toolbar top by the status bar height; the insets are returned unconsumed.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val statusBarInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars())
            val statusBarHeight = statusBarInsets.top
            val toolbarHeight = statusBarHeight + 44f.toAdaptedPx()
            binding.toolbar.layoutParams.height = toolbarHeight
            binding.toolbar
                .setPadding(binding.toolbar.paddingStart, statusBarHeight, binding.toolbar.paddingEnd, binding.toolbar.paddingBottom)
            binding.topbar.layoutParams.height = toolbarHeight
            // 处理底部安全区域：如果是独立页面，底部加上 navigationBar 的高度；如果是 Fragment，底部保留 viewPager 的悬浮高度
            binding.audioContainer
                .setPadding(0, 0, 0, if (showToolbar) navigationBarInsets.bottom else 60f.toAdaptedPx())
            // The collapsed minimum height is the status bar height plus 38 adapted px.
            binding.toolbarLayout.minimumHeight = (UIUtils.getStatusBarHeight() + 38f.toAdaptedPx())
            insets
        }
        binding.toolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
        binding.topbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
        val enable = PersonalConfigTaskManager.getInstance().isAudioRedPacketEnable(false)
        if (enable) {
            binding.redPacketContainer.visibility = View.VISIBLE
            //红包入口标志
            binding.redPacketStatus.visibility = if (!UserBiz.get().isLoginUser) View.VISIBLE else View.GONE
        } else {
            binding.redPacketContainer.visibility = View.GONE
        }
        //刷新view监听
        binding.audioRefresh.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            if (!loading) {
                loadData(false)
            }
        }
        binding.refreshHeader.setOffsetChangeListener(object : CustomClassicsHeader.OffsetChangeLister {
            override fun onOffsetChanged(offset: Float) {
                // Inverts the header offset, so an offset of 0.25 sends alpha 0.75 to the parent.
                notifyParentOffset(1 - offset)
            }
        })
        binding.appBar.addOnOffsetChangedListener(this)
        binding.topBarBack.setOnClickListener(this)
        binding.rule.setOnClickListener(this)
        binding.topBarShare.setOnClickListener(this)
        binding.redPacketContainer.setOnClickListener(this)
    }

    private fun share() {
        // The local copy allows a smart cast; without share data from a response the share button
        // does nothing.
        val shareBean = shareBean
        if (shareBean != null) {
            val umengShareBean = UmengShareBean.getInstance()
                .setTitle(shareBean.share_title)
                .setTextContent(shareBean.share_desc)
                .setImage(shareBean.share_image_url)
                .setTargetUrl(shareBean.share_url)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
            UmengShareUtils.getInstance().startShare(activity, umengShareBean)
        }
    }

    fun loadData(showLoading: Boolean) {
        // Set before the task is built so the refresh guards see it right away.
        loading = true
        val task: BaseTask = AudioSquareHomeListTask(object : APIExpandCallBack<AudioSquareHomeBean?>() {
            override fun onSuccess(bean: AudioSquareHomeBean?) {
                binding.top.visibility = View.VISIBLE
                // Finishes the pull-to-refresh only when one is active, as initial loads are not
                // pull refreshes.
                if (binding.audioRefresh.isRefreshing) {
                    binding.audioRefresh.finishRefresh()
                }
                if (null == bean) {
                    return
                }
                // 保存接口返回的分享数据
                val shareObj = bean.share_obj
                // Share data without a URL is ignored, leaving earlier share data in place.
                if (shareObj != null && !shareObj.share_url.isNullOrEmpty()) {
                    this@AudioSquareFragment.shareBean = shareObj
                }
                renderHome(bean)
                bindPlayTime(bean)
            }

            override fun onError(message: String?, code: Int) {
                loading = false
                if (binding.audioRefresh.isRefreshing) {
                    binding.audioRefresh.finishRefresh()
                }
                // Only silent reloads show a toast; loads started with showLoading rely on the
                // load view holder instead.
                if (!showLoading) {
                    ZBToast.showShortText(activity, message)
                }
            }

            override fun onAfter() {
                loading = false
            }
        }).setTag(this)
        var holder: LoadViewHolder? = null
        if (showLoading) {
            // A holder is created only for the initial load; silent reloads pass null.
            holder = replaceLoad(binding.audioRoot)
        }
        task.bindLoadViewHolder(holder).apply {
            if (!showLoading) {
                // Silent reloads add a "no_cache" value under the CachePolicy header key, so
                // refresh and login reloads ask for fresh data.
                addHeader(CachePolicy.getHeaderKey(), "no_cache")
            }
        }.exe()
    }

    override fun notifyRefresh() {
        // Expanding the app bar and calling autoRefresh fires the refresh listener, which calls
        // loadData(false).
        if (!loading) {
            binding.appBar.setExpanded(true)
            binding.audioRefresh.autoRefresh()
        }
    }

    override fun onClick(v: View) {
        // Repeated taps that ClickTracker counts as fast are dropped.
        if (ClickTracker.isFastClick()) {
            return
        }
        //关闭音频页面
        if (v === binding.topBarBack) {
            activity?.finish()
        }
        //分享
        else if (v === binding.topBarShare) {
            share()
        }
        //规则
        else if (v === binding.rule || v === binding.ruleArrow) {
            CommonRuleDialogFragment.newFragment("活动规则", rule).showDialog(childFragmentManager)
        }
        //红包入口
        else if (v === binding.redPacketContainer) {
            // Guests are sent to the login route instead of seeing the red-packet dialog.
            if (!UserBiz.get().isLoginUser) {
                Nav.with(activity).to(getString(R.string.router_path_login))
                return
            }
            // Without a config bean or audio red-packet info the tap does nothing.
            val configBean = PersonalConfigTaskManager.getInstance().personalConfigBean
            if (configBean == null || configBean.audio_redpacket_info == null) {
                return
            }
            //红包弹框展示
            val redPacketDialogFragment: AudioRedPacketDialog =
                AudioRedPacketDialog.newInstance(configBean.audio_redpacket_info)
            // The dialog is added through a transaction committed with commitAllowingStateLoss, so
            // it can still be shown after the state is saved.
            childFragmentManager.beginTransaction().run {
                add(redPacketDialogFragment, redPacketDialogFragment.javaClass.getSimpleName())
                commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A view can have only one parent, so the cached root is removed from its old container
        // before it is returned.
        rootView?.let { view ->
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }
            return view
        }
        binding = ModuleListenFragmentAudioSquareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver and releases the player callbacks and observers held by the
        // section views.
        if (loginReceiver != null && activity != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(activity!!)
            localBroadcastManager.unregisterReceiver(loginReceiver!!)
        }
        binding.guessLike.removePlayerCallbacks()
        binding.broadcast.unregisterCallbacks()
        binding.anchor.detachObserver()
    }


    // ================================
    // 1) 监听 AppBarLayout偏移
    // ================================
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset == 0 => 头部完全展开
        if (verticalOffset == 0) {
            // 表示折叠->展开
            binding.toolbar.visibility = View.GONE
            // At offset 0, offsetListener receives alpha 0 for the fully expanded header.
            offsetListener?.invoke(0f)
            // At full expansion the toolbar is hidden and transparent even when showToolbar is
            // true.
            binding.toolbar.alpha = 0f
        } else {
            // 计算百分比: 0(展开) -> 1(折叠)
            val totalScrollRange = appBarLayout.totalScrollRange
            // Alpha is |offset| divided by the scroll range, e.g. offset -150 with range 300 gives
            // 0.5; a zero range gives 0.
            val alpha = if (totalScrollRange > 0) {
                abs(verticalOffset).toFloat() / totalScrollRange
            } else {
                0f
            }
            offsetListener?.invoke(alpha)
            // The host callback always gets the alpha, but the toolbar is shown only when
            // showToolbar is true.
            if (showToolbar) {
                binding.toolbar.alpha = alpha
                binding.toolbar.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the stay-time record started in onResume, so each resumed period is tracked
        // separately.
        if (analytics != null) {
            analytics!!.reset()
            analytics = null
        }
    }

    override fun onResume() {
        super.onResume()
        analytics = Analytics
            .createWithPageTypeAndEnd("APS0004", "音频页面", true)
            .setEventName("音频页面停留时长")
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-time setup runs only for the first view; a cached root skips it.
        if (rootView == null) {
            rootView = view
            initArgs()
            initView()
            registerLoginReceiver()
            // If not yet visible, setUserVisibleHint starts the first load later.
            if (userVisibleHint && !hasRequested) {
                hasRequested = true
                loadData(true) //初始化加载数据
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requiring rootView ensures the binding exists before loadData touches it.
        if (isVisibleToUser && !hasRequested && rootView != null) {
            hasRequested = true
            loadData(true) //初始化加载数据
        }
    }
}
