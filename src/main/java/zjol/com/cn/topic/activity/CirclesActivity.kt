/*
 * Shows one circle's home screen. It reads the circle id from the launching URI, loads the
 * circle's detail over the network, and builds the header, board tabs, manager avatars,
 * recommendation area and manage entry from the result. The loaded CirclesDetailBean in
 * circlesDetail is the shared state that later click, share and publish handlers read, and each
 * reload replaces it and reruns initView. Collapsing the app bar cross-fades the header into the
 * toolbar, and that fade also decides whether recommendation clicks are accepted. Local broadcasts
 * trigger reloads for the same circle and refresh the unread-message badge, and most user actions
 * send an analytics event tagged with the circle id.
 */
package zjol.com.cn.topic.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.callbacks.CirclesActivityInterface
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesDetailBean
import cn.com.jalvimex.biz.core.model.CirclesRecommendPicBean
import cn.com.jalvimex.biz.core.model.PublishType
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.CircleContentRuleDialog
import cn.com.jalvimex.biz.core.ui.dialog.CommonCirclePublishTipDialog
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.ui.widget.CommunitySelectPopWindow
import cn.com.jalvimex.biz.core.utils.MessageManager
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.google.android.material.appbar.AppBarLayout
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.isNotBlank
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.core.utils.click.ClickTracker
import kotlin.math.abs
import zjol.com.cn.tab_layout.OnTabSelectListener
import zjol.com.cn.topic.R
import zjol.com.cn.topic.adapter.CirclesPagerAdapter
import zjol.com.cn.topic.adapter.CirclesRecommendPicAdapter
import zjol.com.cn.topic.databinding.ModuleTopicActivityCirclesBinding
import zjol.com.cn.topic.fragment.CirclesBoardFragment
import zjol.com.cn.topic.fragment.CirclesManagerDialogFragment
import zjol.com.cn.topic.fragment.ManageCirclesDialogFragment
import zjol.com.cn.topic.task.CirclesDetailTask

/**
 * Acts as its own listener for clicks, app-bar offsets, tab selection and recommendation item
 * clicks, so each handler dispatches on the view or position it receives.
 */
class CirclesActivity : DailyActivity(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, CirclesActivityInterface, OnTabSelectListener,
    OnItemClickListener {

    /**
     * Stays null until the first response arrives and is replaced on every successful load, even
     * by null, which is why readers mostly go through safe calls.
     */
    private var circlesDetail: CirclesDetailBean? = null
    /**
     * Parsed from the "id" query parameter; initArgs finishes the screen when it is 0 or below, so
     * the rest of the code runs with a positive id.
     */
    private var circleId: Long = 0
    /**
     * Last tab index reported by onTabChanged; onOffsetChanged uses it to find the board fragment
     * to notify.
     */
    private var currentPosition = 0
    /**
     * Page-stay event built in onResume and reset in onPause, so each visible period gets its own
     * instance.
     */
    private var analytics: Analytics? = null
    /**
     * Set from the "circles_selected" extra and cleared the first time initView runs, so the board
     * scroll happens once per launch rather than on every reload.
     */
    private var selectedFlag = false

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ModuleTopicActivityCirclesBinding by lazy {
        ModuleTopicActivityCirclesBinding.inflate(layoutInflater)
    }
    /**
     * Created in initView after a successful load; callbacks that can fire earlier check
     * isInitialized before using it.
     */
    private lateinit var pagerAdapter: CirclesPagerAdapter
    /**
     * Assigned only when the recommendations use the horizontal-list style; item clicks can only
     * come from that adapter.
     */
    private lateinit var recommendPicAdapter: CirclesRecommendPicAdapter

    /**
     * 顶部文章点击
     */
    private fun onTopArticleClick() {
        // Only the first pinned item is used; a missing or empty list, or an empty url, makes the
        // click do nothing.
        val articleUrl = circlesDetail?.top_list?.getOrNull(0)?.url
        if (!articleUrl.isNullOrEmpty()) {
            Nav.with(this).to(articleUrl)
            Analytics.createWithPageTypeAndEnd(
                "540004",
                "圈子详情页",
                false
            )
                .setEventName("置顶内容点击")
                .setLinkUrl(articleUrl)
                .setEndEventName(Analytics.AnalyticsExtBuilder().setCircleId(circleId).toJsonString())
                .build()
                .reset()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar starts light; showEmptyState switches it to dark if the circle cannot be
        // shown.
        DarkStatusBar.getInstance().setLightStatusBar(this)
        setContentView(binding.root)
        // initArgs may call finish and also starts the first load; the visit event is built
        // afterwards so it carries the parsed circleId, and it is still sent when finish was
        // called.
        initArgs()
        Analytics.createWithPageTypeAndEnd(
            "7100004",
            "",
            false
        ).setEventName("圈子主页访问")
            .setEndEventName(Analytics.AnalyticsExtBuilder().setCircleId(circleId).toJsonString())
            .build().sendEvent()
    }

    /**
     * 解析参数
     */
    private fun initArgs() {
        intent?.data?.let {
            // The extra is only read when the intent carries a data URI; otherwise circleId stays
            // 0 and the screen closes.
            selectedFlag = intent.getBooleanExtra("circles_selected", false)
            val id = it.getQueryParameter("id")
            if (!id.isNullOrEmpty()) {
                // A non-numeric id such as "abc" throws here and leaves circleId at 0, which the
                // check below turns into finish.
                try {
                    circleId = id.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (circleId > 0) {
            // Click listeners and the broadcast receiver are set up only for a valid id.
            registerListeners()
            // true puts the loading view over the container for this first fetch; broadcast
            // reloads pass false.
            loadCircles(true)
        } else {
            finish()
        }
    }

    /**
     * 初始化
     */
    private fun initView() {
        // Reverses showEmptyState, because a reload can succeed after an earlier empty result.
        binding.emptyContainer.visibility = View.GONE
        binding.publishImage.visibility = View.VISIBLE
        DarkStatusBar.getInstance().setLightStatusBar(this)
        circlesDetail?.detail?.let {
            // Falls back to the bundled background image when background_url is null or empty.
            GlideApp.with(this).load(
                it.background_url.takeIf { url -> url.isNullOrEmpty().not() }
                    ?: R.mipmap.module_topic_bg_circles
            )
                .dontAnimate().into(binding.circlesBg)
            GlideApp.with(this).load(it.logo_url).apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(binding.circlesAvatar)
            GlideApp.with(this).load(it.logo_url).apply(AppGlideOptions.centerCropRoundedDefault(4f))
                .into(binding.toolbarAvatar)
            binding.circlesName.text = it.name
            binding.circlesIntroduction.text = it.description
            binding.toolbarTitle.text = it.name

            // Tabs always start with a synthetic "全部" board with id 0 ahead of the server's
            // boards; for example boards [A, B] give tabs [全部, A, B], and page 0 is the all-boards
            // page.
            val boardList = mutableListOf<CirclesBoardBean>()
            boardList.add(0, CirclesBoardBean(0, "全部"))

            val circlesBoardList = it.board_list
            if (circlesBoardList.isNullOrEmpty().not()) {
                boardList.addAll(circlesBoardList!!)
                // The tab bar is only made visible when the server sent boards; with only the
                // synthetic board it keeps its layout visibility.
                binding.tabLayout.visibility = View.VISIBLE
                binding.tabLayout.setOnTabSelectListener(this)
                // show_style 0 adds the divider only when boards exist; style 1 gives the header a
                // rounded background when there are none, and in both cases paints the pager
                // background.
                if (it.show_style == 0) {
                    binding.divider.visibility = View.VISIBLE
                }
            } else {
                if (it.show_style == 1) {
                    binding.header.setBackgroundResource(R.drawable.module_topic_bg_top_r12_f8f8f8)
                }
            }
            if (it.show_style == 1) {
                binding.viewPager.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f8f8f8))
            }

            // A new adapter is built on every initView, so a reload rebuilds the pages from the
            // fresh board list.
            pagerAdapter = CirclesPagerAdapter(supportFragmentManager, boardList, it)
            binding.viewPager.adapter = pagerAdapter
            binding.tabLayout.setViewPager(binding.viewPager)
            // The flag is cleared before scrolling so later reloads keep the user's tab;
            // scrollToBoard(-1) selects the tab whose board id is -1, if one exists.
            if (selectedFlag) {
                selectedFlag = false
                scrollToBoard(-1)
            }
            //主理人
            if (it.managers.isNullOrEmpty().not()) {
                binding.managerImage.visibility = View.VISIBLE
                binding.multiAvatar.visibility = View.VISIBLE
                // At most three avatars are shown, and with more than three managers a "more" icon
                // is appended; for example five managers show three faces plus the icon. The size
                // check reads as (size ?: 0) > 3.
                val managerList = it.managers?.take(3)?.toMutableList()
                if (it.managers?.size ?: 0 > 3) {
                    val imageBean = UserInfoBean()
                    imageBean.image_url = R.mipmap.module_topic_ic_more_circles_manager
                    managerList?.add(imageBean)
                }
                binding.multiAvatar.setData(managerList)
                binding.managerImage.setOnClickListener(this)
                binding.multiAvatar.setOnClickListener(this)
            } else {
                binding.managerImage.visibility = View.GONE
                binding.multiAvatar.visibility = View.GONE
            }
        }
        //圈子管理
        circlesDetail?.also {
            // The manage entry is visible only when both permission_list and permission_board_ids
            // are non-empty; either being null or empty hides it.
            when {
                //无管理圈子权限
                it.permission_list.isNullOrEmpty() -> {
                    binding.circlesManager.visibility = View.GONE
                }
                //无管理版块权限
                it.permission_board_ids.isNullOrEmpty() -> {
                    binding.circlesManager.visibility = View.GONE
                }
                else -> {
                    binding.circlesManager.visibility = View.VISIBLE
                    binding.circlesManager.setOnClickListener(this)
                }
            }
        }

        //推荐位
        circlesDetail?.let {
            if (it.recommend_info?.list.isNullOrEmpty()) {
                binding.recommendLayout.visibility = View.GONE

            } else {
                binding.recommendLayout.visibility = View.VISIBLE
                // Style 1 shows only the first item as one image; any other style lists every item
                // in a horizontal row.
                if (circlesDetail?.recommend_info?.style == 1) {
                    binding.recommendImage.visibility = View.VISIBLE
                    binding.recommendList.visibility = View.GONE
                    GlideApp.with(this).load(circlesDetail?.recommend_info?.list?.firstOrNull()?.image_url)
                        .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                        .into(binding.recommendImage)
                    binding.recommendImage.setOnClickListener(this)
                } else {
                    binding.recommendList.visibility = View.VISIBLE
                    binding.recommendImage.visibility = View.GONE
                    binding.recommendList.layoutManager =
                        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    // The check keeps reloads from stacking another 8-unit spacing decoration on
                    // the same RecyclerView.
                    if (binding.recommendList.itemDecorationCount == 0) {
                        binding.recommendList.addItemDecoration(
                            ListSpaceDivider(
                                8.0,
                                false
                            )
                        )
                    }
                    // A new adapter is made on each load, replacing the one held in
                    // recommendPicAdapter.
                    val adapter = CirclesRecommendPicAdapter(circlesDetail?.recommend_info?.list)
                    adapter.setOnItemClickListener(this)
                    recommendPicAdapter = adapter
                    binding.recommendList.adapter = adapter
                }
            }
        }

    }

    override fun onClick(v: View?) {
        // Taps that ClickTracker judges too close to a previous one are dropped for every view.
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            binding.backImage -> finish()
            binding.shareImage -> {
                share()
            }
            binding.publishImage -> {
                showPublishPopup()
            }
            binding.circlesManager -> {
                showManageCirclesDialog()
            }
            // The label image and the avatar strip both open the same manager flow.
            binding.managerImage, binding.multiAvatar -> {
                openManagers()
            }
            binding.msgImage -> {
                Nav.with(this).to(getString(R.string.router_path_user_message_notification))
                // The event's extension is built from the loaded detail's id, so before a load it
                // is null.
                Analytics.createWithPageTypeAndEnd(
                    "620004",
                    "圈子详情页",
                    false
                )
                    .setEventName("消息入口点击")
                    .setEndEventName(circlesDetail?.detail?.id?.let { id ->
                        Analytics.AnalyticsExtBuilder().setCircleId(id).toJsonString()
                    })
                    .build()
                    .reset()
            }
            binding.recommendImage -> {
                // onOffsetChanged fades recommendLayout to alpha 0 when the app bar is fully
                // collapsed, and taps on the hidden image are ignored then.
                if (binding.recommendLayout.alpha > 0) {
                    val url = circlesDetail?.recommend_info?.list?.firstOrNull()?.url
                    openRecommend(url)
                }
            }
        }
    }

    override fun onTabChanged(position: Int) {
        // Stores the position for onOffsetChanged and logs the board's name and id; the synthetic
        // first board logs id 0.
        currentPosition = position
        pagerAdapter.getBoardList()[position].let {
            Analytics.createWithPageTypeAndEnd(
                "540002",
                "圈子详情页",
                false
            )
                .setEventName("圈子tab切换")
                .setAction(it.name)
                .setEndEventName(
                    Analytics.AnalyticsExtBuilder().setCircleId(circleId).setBoardId(it.id ?: 0L)
                        .toJsonString()
                )
                .build()
                .reset()
        }
    }

    override fun onTabSelect(position: Int) {
        // Tab callbacks can arrive before the first load creates the adapter, so they are ignored
        // until then; out-of-range positions are skipped too.
        if (::pagerAdapter.isInitialized) {
            if (position < pagerAdapter.count) {
                if (ClickTracker.isFastClick().not()) {
                    (pagerAdapter.getItem(position) as? DailyFragment)?.notifyRefresh()
                }
            }
        }
    }

    /**
     * 滚动到某板块
     *
     * @param boardId 版块id
     */
    fun scrollToBoard(boardId: Long?) {
        // pagerAdapter must already exist, so this may only be called after initView. The first
        // board whose id equals boardId selects its tab; with no match the current tab stays
        // unchanged.
        pagerAdapter.getBoardList().forEachIndexed { index, board ->
            if (board.id == boardId) {
                binding.tabLayout.currentTab = index
                return
            }
        }
    }

    /**
     * 圈子刷新与消息数量广播
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A refresh applies only when the broadcast's circleId equals this screen's; a missing
        // extra reads as 0, which never equals a valid id. The bar is expanded first so the
        // refreshed header is in view, and the reload shows no loading view.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "refresh_circles" -> {
                    if (circleId == intent.getLongExtra("circleId", 0)) {
                        binding.appBarCircles.setExpanded(true)
                        loadCircles(false)
                    }
                }
                "update_message_count" -> {
                    // This action also arrives from this activity's own fetchUnreadMessageCount,
                    // since the receiver is registered for it.
                    updateMessageCount()
                }
            }
        }
    }

    /**
     * 注册监听
     */
    private fun registerListeners() {
        binding.backImage.setOnClickListener(this)
        binding.shareImage.setOnClickListener(this)
        binding.headerBarrier.setOnClickListener(this)
        binding.publishImage.setOnClickListener(this)
        binding.toolbarAvatar.setOnClickListener(this)
        binding.toolbarTitle.setOnClickListener(this)
        binding.msgImage.setOnClickListener(this)


        binding.appBarCircles.addOnOffsetChangedListener(this)
        val filter = IntentFilter()
        filter.addAction("refresh_circles")
        filter.addAction("update_message_count")
        // Registered only for a valid circle; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter)
    }

    /**
     * verticalOffset is 0 when expanded and moves toward minus totalScrollRange as the bar
     * collapses. Example: range 200 and offset -50 give percent 0.25, so toolbar title and avatar
     * get alpha 0.25 and header items get 0.75; at offset 0 the toolbar items are hidden and
     * header items are fully opaque.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val percent: Float
        if (abs(verticalOffset).toFloat() == 0f) {
            binding.toolbarTitle.visibility = View.GONE
            binding.toolbarAvatar.visibility = View.GONE
            binding.toolbarAvatarBg.visibility = View.GONE
            percent = 0f
        } else {
            binding.toolbarTitle.visibility = View.VISIBLE
            binding.toolbarAvatar.visibility = View.VISIBLE
            binding.toolbarAvatarBg.visibility = View.VISIBLE
            percent = abs(verticalOffset) / (appBarLayout!!.totalScrollRange.toFloat())
            binding.toolbarTitle.alpha = percent
            binding.toolbarAvatar.alpha = percent
            binding.toolbarAvatarBg.alpha = percent
        }
        binding.circlesAvatar.alpha = 1 - percent
        binding.circlesName.alpha = 1 - percent
        binding.circlesIntroduction.alpha = 1 - percent
        binding.circlesLogo.alpha = 1 - percent
        binding.circlesAvatarBg.alpha = 1 - percent
        binding.managerImage.alpha = 1 - percent
        binding.multiAvatar.alpha = 1 - percent
        // recommendLayout's alpha is what onClick and onItemClick check before opening a
        // recommendation.
        binding.recommendLayout.alpha = 1 - percent

        // The current board fragment gets true only while the bar is fully expanded.
        if (::pagerAdapter.isInitialized) {
            (pagerAdapter.getItem(currentPosition) as? CirclesBoardFragment)?.setRefreshing(
                verticalOffset == 0
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the stay period opened in onResume; the next resume builds a new event object.
        analytics?.reset()

        // The tip and its backdrop are hidden whenever the screen pauses while they are shown.
        if (binding.bgGptTip.visibility == View.VISIBLE) {
            binding.bgGptTip.visibility = View.GONE
            binding.gptTip.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        analytics = Analytics.createWithPageTypeAndEnd(
            "APS0005",
            "圈子详情页",
            true
        )
            .setEventName("页面停留时长")
            .setEndEventName(Analytics.AnalyticsExtBuilder().setCircleId(circleId).toJsonString())
            .build()
    }

    /**
     * 发布
     */
    private fun showPublishPopup() {
        // Each time a type is picked, the global rule flag is checked first, then a per-circle
        // flag keyed by the detail id. When a rule dialog is shown, publishing waits until it is
        // dismissed. The per-circle dialog appears only if enable_notify_standard is true and
        // notify_standard is not blank; otherwise publishing goes ahead directly.
        val popup = CommunitySelectPopWindow(this) { type: PublishType ->
            val isShown = SPHelper.getInstance()
                .getBoolean("sp_key_common_circle_content_rule_dialog", false)
            val isCircleContentShown = SPHelper.getInstance().getBoolean(
                "sp_key_circle_content_rule_" + circlesDetail?.detail?.id,
                false
            )
            if (!isShown) {
                val dialog = CommonCirclePublishTipDialog.newInstance(circlesDetail?.detail)
                dialog.showDialog(supportFragmentManager)
                dialog.setOnDismissListener { publish(type) }
            } else if (!isCircleContentShown) {
                if (circlesDetail?.detail?.enable_notify_standard == true && circlesDetail?.detail?.notify_standard.isNotBlank()) {
                    val dialog = CircleContentRuleDialog.newInstance(circlesDetail?.detail, true)
                    dialog.showDialog(
                        supportFragmentManager,
                        circlesDetail?.detail?.id ?: 0L
                    )
                    dialog.setOnDismissListener { publish(type) }
                } else {
                    publish(type)
                }
            } else {
                publish(type)
            }
        }

        // The y offset lifts the popup by its own height plus the button's height, then lowers it
        // by 8 adapted pixels, so it sits over the publish button instead of below it.
        popup.showAsDropDown(
            binding.publishImage,
            0,
            -popup.height - binding.publishImage.height + 8f.toAdaptedPx()
        )
    }

    /**
     * 发布点击
     *
     * @param type 发布类型
     */
    private fun publish(type: PublishType) {
        var url: String? = null
        var action: String? = null
        val ext =
            Analytics.AnalyticsExtBuilder().setCircleId(circleId).toJsonString()
        // Each supported type maps to a router path and an analytics label; any other type leaves
        // both null.
        when (type) {
            PublishType.SHORT_NEWS -> {
                url = getString(R.string.router_path_native_community_publish_moments)
                action = "短图文"
            }
            PublishType.SHORT_VIDEO -> {
                url = getString(R.string.router_path_native_publish_video)
                action = "小视频"
            }
            PublishType.LONG_NEWS -> {
                url = getString(R.string.router_path_native_publish_long_news)
                action = "长文章"
            }
            else -> {
            }
        }
        // Adds the circle id as a query parameter; a path P with id 12 becomes P?circleId=12.
        url = Uri.Builder().encodedPath(url)
            .appendQueryParameter("circleId", circleId.toString()).build().toString()
        Nav.with(this).to(url)
        Analytics.createWithPageTypeAndEnd(
            "520003",
            "圈子详情页",
            false
        ).setEventName("点击发布")
            .setAction(action)
            .setEndEventName(ext)
            .build().reset()
    }

    /**
     * 分享
     */
    private fun share() {
        // Title, text, image and target url come from the loaded detail and are null before a
        // load. Copy link and help feedback are added as custom entries, and the callback passes
        // the chosen custom entry on.
        val detail = circlesDetail?.detail
        UmengShareUtils.getInstance().startShare(
            this,
            UmengShareBean.getInstance().setTitle(detail?.name)
                .setTextContent(detail?.description).setImage(detail?.logo_url)
                .setTargetUrl(detail?.url)
                .setAnalytic(
                    ShareAnalytic.create("圈子详情页")
                        .ext(
                            Analytics.AnalyticsExtBuilder().setCircleId(circleId)
                                .toJsonString()
                        )
                        .build()
                )
                .setCustomShareMediaType(
                    CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK
                )
        ) { _, share_media: CUSTOM_SHARE_MEDIA ->
            onCopyLinkShare(
                share_media
            )
        }
    }

    /**
     * 分享渠道点击
     *
     * @param share_media 分享方式
     */
    private fun onCopyLinkShare(share_media: CUSTOM_SHARE_MEDIA?) {
        // Only copy link is logged here; every other custom entry falls through without action.
        when (share_media) {
            CUSTOM_SHARE_MEDIA.COPY_LINK -> {
                val exe =
                    Analytics.AnalyticsExtBuilder().setCircleId(circleId).toJsonString()
                Analytics.createWithPageTypeAndEnd(
                    "A0030",
                    "圈子详情页",
                    false
                ).setEventName("复制链接")
                    .setEndEventName(exe)
                    .build().reset()
            }
            else -> {
            }
        }
    }

    /**
     * 主理人列表
     */
    private fun openManagers() {
        // With exactly one manager, that manager's author page opens directly; any other count
        // opens the manager list dialog for circleId. The click event is sent either way.
        if (circlesDetail?.detail?.managers?.size == 1) {
            Nav.with(this).to(circlesDetail?.detail?.managers?.get(0)?.author_url)
        } else {
            val fragment = CirclesManagerDialogFragment.newInstance(circleId)
            fragment.show(supportFragmentManager, CirclesManagerDialogFragment::class.java.simpleName);
        }

        Analytics.create("610003")
            .setEventName("主理人头像点击")
            .setEndEventName(Analytics.AnalyticsExtBuilder().setCircleId(circleId).toJsonString())
            .build().reset()
    }

    /**
     * 管理圈子
     */
    private fun showManageCirclesDialog() {
        // The entry that calls this is shown only when permission_list is non-empty, which the
        // non-null assertions depend on. The dialog reports 1 for content, 2 for boards and 3 for
        // pinned items; other values do nothing.
        circlesDetail!!.permission_list!!.let {
            val mcd = ManageCirclesDialogFragment(it) { type ->
                when (type) {
                    1 -> {
                        openManageContent()
                    }
                    2 -> {
                        openManageBoard()
                    }
                    3 -> {
                        openManageTop()
                    }
                }
            }
            mcd.show(
                supportFragmentManager,
                ManageCirclesDialogFragment::class.simpleName
            )
        }
        Analytics.create("610004")
            .setEventName("管理圈子的功能入口点击")
            .setEndEventName(Analytics.AnalyticsExtBuilder().setCircleId(circleId).toJsonString())
            .build().reset()
    }

    /**
     * 管理版块
     */
    private fun openManageBoard() {
        // Board management gets the circle id plus permission_list as a string array list under
        // "data" when that list exists.
        Bundle().also { bundle ->
            bundle.putLong("circleId", circleId)
            circlesDetail?.permission_list?.let { data ->
                bundle.putStringArrayList("data", ArrayList(data))
            }
            Nav.with(this)
                .setExtras(bundle)
                .to(getString(R.string.router_path_native_manage_circles_board))
        }
    }

    /**
     * 管理内容
     */
    private fun openManageContent() {
        // Content management gets only the circle id, with no permission list.
        Bundle().also { bundle ->
            bundle.putLong("circleId", circleId)
            Nav.with(this)
                .setExtras(bundle)
                .to(getString(R.string.router_path_native_manage_circles_content))
        }

    }

    /**
     * 管理置顶
     */
    private fun openManageTop() {
        // Pinned-item management gets the same extras as board management: the circle id and, when
        // present, permission_list under "data".
        Bundle().also { bundle ->
            bundle.putLong("circleId", circleId)
            circlesDetail?.permission_list?.let { data ->
                bundle.putStringArrayList("data", ArrayList(data))
            }
            Nav.with(this)
                .setExtras(bundle)
                .to(getString(R.string.router_path_native_manage_circles_top))
        }
    }

    /**
     * 打开推荐
     */
    private fun openRecommend(url: String?) {
        // Null or empty urls do nothing. Short and normal video links keep their scheme, host and
        // query but take the single-video player's router path, so a query such as id=5 carries
        // over. The analytics event logs the original url, not the rewritten one.
        if (url.isNullOrEmpty().not()) {
            var navUrl: String? = url
            if (NewsUtils.isShortVideo(navUrl) || NewsUtils.isNormalVideo(navUrl)) {
                navUrl = Uri.parse(navUrl).buildUpon()
                    .encodedPath(getString(R.string.router_path_play_single_video)).build()
                    .toString()
            }

            Nav.with(this).to(navUrl)
            Analytics.createWithPageTypeAndEnd(
                "620005",
                "圈子详情页",
                false
            )
                .setEventName("点击推荐位")
                .setLinkUrl(url)
                .setEndEventName(
                    Analytics.AnalyticsExtBuilder().setCircleId(circleId).toJsonString()
                ).build().reset()
        }
    }

    /**
     * 拉取圈子
     */
    private fun loadCircles(isShowLoading: Boolean) {
        // Success with a null bean or a null detail shows the empty state. Error code 58101 also
        // shows it, while other errors leave the current screen as it is. The loading view is
        // bound only when isShowLoading is true.
        CirclesDetailTask(object : APIExpandCallBack<CirclesDetailBean>() {
            public override fun onSuccess(bean: CirclesDetailBean?) {
                circlesDetail = bean
                if (circlesDetail != null && circlesDetail?.detail != null) {
                    initView()
                } else {
                    showEmptyState()
                }

            }

            public override fun onError(msg: String?, errCode: Int) {
                if (errCode == 58101) {
                    showEmptyState()
                }
            }
        }).setTag(this)
            .bindLoadViewHolder(if (isShowLoading) replaceLoad(binding.containerLayout, 1) else null)
            .exe(circleId)
        // The unread count is requested with every detail load, both the first one and broadcast
        // reloads.
        fetchUnreadMessageCount()
    }

    /**
     * Reverses initView's visibility changes and darkens the status bar. An existing
     * CancelDraftFragment found by tag is shown again rather than added twice, and
     * commitAllowingStateLoss lets this run from a network callback even after the activity's
     * state has been saved.
     */
    private fun showEmptyState() {
        binding.emptyContainer.visibility = View.VISIBLE
        binding.publishImage.visibility = View.GONE

        DarkStatusBar.getInstance().setDarkStatusBar(this)

        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(CancelDraftFragment::class.simpleName)
        if (fragment != null) {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        } else {
            val instance = CancelDraftFragment.newInstance(
                "该圈子不存在",
                R.mipmap.module_core_ic_empty_content
            )
            fragmentManager.beginTransaction().add(binding.emptyContainer.id, instance,
                CancelDraftFragment::class.simpleName).commitAllowingStateLoss()
        }
    }

    /**
     * Uses the same alpha check as the single recommendation image in onClick; a null item gives a
     * null url, which openRecommend ignores.
     */
    override fun onItemClick(view: View?, postition: Int) {
        if (ClickTracker.isFastClick().not()) {
            if (binding.recommendLayout.alpha != 0f) {
                val url = (recommendPicAdapter.getData(postition) as CirclesRecommendPicBean?)?.url
                openRecommend(url)
            }
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy so no broadcast reaches a destroyed
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        super.onDestroy()
    }


    /**
     * 拉取消息
     */
    private fun fetchUnreadMessageCount() {
        // Once the total count is fetched, the badge is updated and update_message_count is
        // broadcast so every registered receiver, this one included, refreshes too.
        MessageManager.getInstance().getTotalUnreadMessageCount {
            updateMessageCount()
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("update_message_count"))
        }
    }

    /**
     * 更新消息数量
     */
    private fun updateMessageCount() {
        // 0 or less hides the badge, 42 shows "42", and 150 shows "99+".
        val count = MessageManager.getInstance().getUnreadMessageCountExcludeHot()
        if (count > 0) {
            binding.msgCount.visibility = View.VISIBLE
            if (count > 99) {
                binding.msgCount.text = "99+"
            } else {
                binding.msgCount.text = "$count"
            }
        } else {
            binding.msgCount.visibility = View.GONE
        }
    }
}
