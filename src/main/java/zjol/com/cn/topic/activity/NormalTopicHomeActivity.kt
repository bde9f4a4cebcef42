/*
 * Shows a topic's home page for the topic whose id comes from the "id" query parameter of the
 * launching intent's data URI. onCreate reads that id, shifts header views below the status bar,
 * registers click, app-bar offset and global follow/collect listeners, and then starts
 * NormalTopicInfoTask. A successful response goes to bindData, which fills topicBean and groupList
 * and builds the header, follow buttons, tab bar and pager. The click handlers, the change
 * callbacks and the tab popup all read that shared state afterwards, so several of them return
 * early or compare ids until bindData has run. Follow toggles go through FollowTopicTask and are
 * then pushed to LocalFollowTopicChangeManager.
 */
package zjol.com.cn.topic.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.callbacks.NormalTopicHomeActivityInterface
import cn.com.jalvimex.biz.core.callbacks.OnCollectListener
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.FollowTopicTask
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.CollectUtils
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager
import cn.torvavel.news.analytics.Analytics
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import java.util.Locale
import zjol.com.cn.tab_layout.OnTabSelectListener
import zjol.com.cn.topic.R
import zjol.com.cn.topic.adapter.NormalTopicPagerAdapter
import zjol.com.cn.topic.bean.NormalTopicGroupBean
import zjol.com.cn.topic.bean.TopicInfoBean
import zjol.com.cn.topic.databinding.ModuleTopicActivityNormalTopicHomeBinding
import zjol.com.cn.topic.fragment.NormalTopicListFragment
import zjol.com.cn.topic.other.AnalyTopicUtils
import zjol.com.cn.topic.task.NormalTopicInfoTask
import zjol.com.cn.topic.widget.NormalTopicTabPopupWindow

/**
 * The activity is its own click, tab, offset and change listener, so every button routes into
 * onClick and is told apart there by view identity.
 */
class NormalTopicHomeActivity : DailyActivity(), View.OnClickListener,
    LocalFollowTopicChangeManager.OnFollowTopicChangeListener, LocalCollectChangeManager.OnCollectChangeListener,
    NormalTopicHomeActivityInterface, OnTabSelectListener, AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later view
     * lookup goes through this one binding.
     */
    private val binding by lazy { ModuleTopicActivityNormalTopicHomeBinding.inflate(layoutInflater) }
    /**
     * Null when the intent has no data URI or no id parameter; it is passed unchanged to the info
     * task and the analytics builder.
     */
    private var topicId: String? = null
    /**
     * Assigned only in bindData and never cleared, so once non-null it stays non-null for the
     * activity's life.
     */
    private var topicBean: TopicInfoBean? = null
    /**
     * Rebuilt on every onResume and sent on onPause, giving one dwell event per resume/pause pair.
     */
    private var analytics: Analytics? = null

    /**
     * Shared by reference with the pager adapter and the tab popup; the handlers that change
     * selection keep exactly one entry flagged selected.
     */
    private val groupList = mutableListOf<NormalTopicGroupBean>()
    private var pagerAdapter: NormalTopicPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setLightStatusBar(this)

        // initArgs must run before initData because the info request is sent with topicId.
        initArgs()
        applyStatusBarInset()
        bindListeners()
        initData()
    }

    /**
     * Removes the listeners added in bindListeners so the global managers stop calling back into a
     * destroyed activity.
     */
    override fun onDestroy() {
        LocalFollowTopicChangeManager.getInstance().removeFollowListener(this)
        LocalCollectChangeManager.getInstance().removeCollectListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the info request may not have returned yet, so the account name can
        // be null while the id is already set.
        analytics = Analytics.createWithPageTypeAndEnd("APS0003", "地方号主页", true)
            .setEventName("地方号主页停留时长")
            .setAccountId(topicId)
            .setAccountName(topicBean?.topic_label?.name)
            .build()
    }

    override fun onPause() {
        super.onPause()
        analytics?.sendEvent()
    }

    override fun onClick(v: View) {
        // One shared fast-click guard, so a quick tap on any button is dropped, not only repeated
        // taps on the same one.
        if (ClickTracker.isFastClick()) return
        when {
            // Each action has a twin in the expanded header and in the collapsed toolbar, and both
            // map to the same handler.
            v === binding.expandBackIcon || v === binding.toolbarBackIcon -> finish()
            v === binding.expandShareIcon || v === binding.toolbarShareIcon -> shareTopic()
            v === binding.followLayout || v === binding.toolbarFollowLayout -> followTopic()
            v === binding.arrowIcon -> showTabPopup()
        }
    }

    /**
     * verticalOffset is 0 when fully expanded and grows negative while collapsing. Example: offset
     * -150 with totalScrollRange 300 gives percent 0.5, so the toolbar is half opaque. The dark
     * status bar is set only at exactly 1f, and the light one is restored only back at 0.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        var percent = 0f
        if (verticalOffset == 0) {
            binding.toolbar.visibility = View.GONE
            binding.toolbar.alpha = 0f
            DarkStatusBar.getInstance().setLightStatusBar(this)
        } else {
            val totalScrollRange = appBarLayout.totalScrollRange
            // Guards the division when the header has no scroll range, leaving percent at 0.
            if (totalScrollRange > 0) {
                percent = Math.abs(verticalOffset).toFloat() / totalScrollRange
            }
            binding.toolbar.alpha = percent
            binding.toolbar.visibility = View.VISIBLE
            if (percent == 1f) {
                DarkStatusBar.getInstance().setDarkStatusBar(this)
            }
        }
        // 处理下拉刷新在appbar折叠展开时的状态
        pagerAdapter?.let {
            // Only the fragment on the current page is updated, and it receives true only while
            // the app bar is fully expanded.
            val item = it.getItem(binding.viewPager.currentItem)
            if (item is NormalTopicListFragment) {
                item.setRefreshing(verticalOffset == 0)
            }
        }
    }

    /**
     * Called for any topic whose follow state changes anywhere, and only a matching id is applied.
     * A null topicBean makes the comparison false, so the !! below never sees null.
     */
    override fun onFollowTopicChanged(topicId: String, isFollowed: Boolean) {
        if (topicId == topicBean?.topic_label?.id) {
            topicBean!!.topic_label!!.isFollow_studio = isFollowed
            updateFollowState()
        }
    }

    override fun onCollectChange(
        articleId: String,
        columnType: Int,
        isCollected: Boolean,
        collectTime: Long
    ) {
        // Only topic-type collect changes matter. isFollowed is the collected flag used for the
        // share panel's favorite state, separate from isFollow_studio.
        if (CollectUtils.isTopic(columnType)) {
            if (topicBean?.topic_label?.id == articleId) {
                topicBean!!.topic_label?.isFollowed = isCollected
            }
        }
    }


    /**
     * Resets the selected flag so only the new position is marked, then reports the click with
     * that group's id; position must be a valid groupList index.
     */
    override fun onTabChanged(position: Int) {
        groupList.forEachIndexed { index, tab ->
            tab.selected = (position == index) // 遍历的过程中同时修改
        }
        Analytics.createWithPageType("200023", "栏目详情页")
            .setEventName("栏目tab点击")
            .setAction(groupList[position].id.toString())
            .setAccountId(topicBean?.topic_label?.id)
            .setAccountName(topicBean?.topic_label?.name)
            .build().reset()
    }

    /**
     * Handles a tap on a tab that can trigger a data reload. The count check and the fast-click
     * guard keep repeated taps from calling getItem out of range or reloading twice.
     */
    override fun onTabSelect(position: Int) {
        pagerAdapter?.let {
            // 处理点击当前tab时，需要刷新数据
            if (position < it.count) {
                if (!ClickTracker.isFastClick()) {
                    val item = it.getItem(position)
                    if (item is DailyFragment) {
                        item.notifyRefresh()
                    }
                }
            }
        }
    }

    private fun initArgs() {
        // Example: a URI ending in ?id=123 yields "123"; a missing intent, URI or parameter gives
        // null.
        topicId = intent?.data?.getQueryParameter("id")
    }

    /**
     * 获取话题基本信息
     */
    private fun initData() {
        // A success without topic_label binds nothing. On error, only code 54001 changes the page
        // here, and other codes leave it as the bound load view holder shows it.
        NormalTopicInfoTask(object : APIExpandCallBack<TopicInfoBean>() {
            override fun onSuccess(bean: TopicInfoBean?) {
                if (bean?.topic_label != null) {
                    bindData(bean)
                }
            }

            override fun onError(error: String?, code: Int) {
                if (code == 54001) {
                    // 栏目删除，不存在
                    showRemovedTipView()
                }
            }
        }).setTag(this)
            .bindLoadViewHolder(replaceLoad(binding.detailContainer, 1))
            .exe(topicId)
    }

    /**
     * Runs once per successful info load and fills the header, follow buttons, group list and
     * pager from topic_label.
     */
    private fun bindData(bean: TopicInfoBean?) {
        topicBean = bean
        bean?.topic_label!!.let { topicLabel ->
            binding.titleText.text = topicLabel.name
            binding.toolbarTitleText.text = topicLabel.name

            // Int.MIN_VALUE 表示未设置颜色
            var color = Int.MIN_VALUE
            // An unparseable color string throws inside parseColor and is caught, leaving the
            // Int.MIN_VALUE marker so no tint, gradient or indicator color is applied.
            try {
                // ifEmpty { null } treats an empty string the same as a missing one.
                topicLabel.color?.ifEmpty { null }?.let {
                    color = Color.parseColor(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // The header image loads only for a non-empty URL, and the same default mipmap serves
            // as both placeholder and error image.
            topicLabel.background_url?.ifEmpty { null }?.let { url ->
                GlideApp.with(this)
                    .load(url)
                    .apply(
                        AppGlideOptions.centerCropNoTransition(
                            R.mipmap.module_topic_bg_normal_topic_header,
                            R.mipmap.module_topic_bg_normal_topic_header
                        )
                    )
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on and show the error image.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The color masks are applied only once the header image is ready and
                            // only if a color parsed earlier.
                            if (color != Int.MIN_VALUE) {
                                // Example: "#1a2b3c" upper-cases to "#1A2B3C", and inserting at
                                // index 1 gives "#001A2B3C" (fully transparent) and "#FF1A2B3C"
                                // (opaque). A color that already carries alpha would become ten
                                // hex digits, parseColor throws, and the catch leaves the masks
                                // untouched.
                                try {
                                    // 渐变颜色color: #ffffff，colorAlpha: #00ffffff
                                    val endColor = Color.parseColor(
                                        topicLabel.color?.uppercase(Locale.ROOT)
                                            ?.let { StringBuilder(it).insert(1, "00").toString() })
                                    val startColor =
                                        Color.parseColor(topicLabel.color?.uppercase(Locale.ROOT)
                                            ?.let { StringBuilder(it).insert(1, "FF").toString() })
                                    // 第一段背景渐变
                                    binding.maskFirstView.background =
                                        GradientDrawable(
                                            GradientDrawable.Orientation.TOP_BOTTOM,
                                            intArrayOf(endColor, startColor)
                                        )
                                    // Below the top-to-bottom transparent-to-opaque gradient, the
                                    // second mask continues in the solid color so the gradient
                                    // ends without a seam.
                                    binding.maskSecondView.setBackgroundColor(color)
                                    binding.maskThirdView.visibility = View.VISIBLE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Returning false lets Glide still put the drawable into headerImage.
                            return false
                        }
                    })
                    .into(binding.headerImage)
            }

            // The same logo is loaded twice, with corner radius 20 for the header and 8 for the
            // smaller toolbar copy.
            GlideApp.with(this)
                .load(topicLabel.logo_url)
                .apply(AppGlideOptions.centerCropRoundedDefault(20f))
                .into(binding.logoImage)

            GlideApp.with(this)
                .load(topicLabel.logo_url)
                .apply(AppGlideOptions.centerCropRoundedDefault(8f))
                .into(binding.toolbarLogoImage)

            // The introduction shows only for a non-empty description; otherwise it keeps its
            // layout visibility.
            topicLabel.description?.ifEmpty { null }?.let {
                binding.introductionText.visibility = View.VISIBLE
                binding.introductionText.text = it
            }

            // Follow buttons exist only for studio topics, and their click listeners are attached
            // only here, so other topics never reach followTopic.
            if (topicLabel.is_studio()) {
                binding.followLayout.visibility = View.VISIBLE
                binding.toolbarFollowLayout.visibility = View.VISIBLE

                binding.followLayout.setOnClickListener(this)
                binding.toolbarFollowLayout.setOnClickListener(this)
                updateFollowState()
            } else {
                binding.followLayout.visibility = View.GONE
                binding.toolbarFollowLayout.visibility = View.GONE
            }

            // After this block groupList is never empty. A null or empty server list becomes one
            // placeholder group with id 0 already selected; otherwise the first server group is
            // selected.
            topicBean?.group_list?.let {
                if (it.isNotEmpty()) {
                    val list = topicBean?.group_list
                    list?.let { groups -> groupList.addAll(groups) }
                    groupList[0].selected = true
                } else {
                    groupList.add(NormalTopicGroupBean(0, "", "", true))
                }
            } ?: groupList.add(NormalTopicGroupBean(0, "", "", true))


            // The tab bar and its popup arrow are enabled only with two or more groups, and the
            // indicator takes the topic color when one parsed.
            if (groupList.size > 1) {
                binding.tabContainer.visibility = View.VISIBLE
                binding.arrowIcon.setOnClickListener(this)
                binding.tabLayout.setOnTabSelectListener(this)
                if (color != Int.MIN_VALUE) {
                    binding.tabLayout.setIndicatorColor(color)
                }
            }
            // The adapter receives the same groupList instance that the popup and the tab handlers
            // change.
            pagerAdapter = NormalTopicPagerAdapter(
                supportFragmentManager,
                topicLabel,
                groupList
            )
            binding.viewPager.adapter = pagerAdapter
            // The tab layout is linked after the adapter is set so it can read the pages.
            binding.tabLayout.setViewPager(binding.viewPager)
        }
    }

    /**
     * Requires topicBean and topic_label to be set. It mirrors the follow state on both the header
     * button and the toolbar button, using background and text for one and selected state for the
     * other.
     */
    private fun updateFollowState() {
        if (topicBean!!.topic_label!!.isFollow_studio) {
            binding.followLayout.setBackgroundResource(R.mipmap.module_topic_bg_normal_topic_followed)
            binding.followStatusText.text = "已关注"
            binding.followStatusIcon.visibility = View.VISIBLE
            binding.toolbarFollowStatusText.text = "已关注"
            binding.toolbarFollowStatusText.isSelected = true
            binding.toolbarFollowStatusIcon.visibility = View.VISIBLE
            binding.toolbarFollowLayout.isSelected = true
        } else {
            binding.followLayout.setBackgroundResource(R.mipmap.module_topic_bg_normal_topic_unfollow)
            binding.followStatusText.text = "+关注"
            binding.followStatusIcon.visibility = View.GONE
            binding.toolbarFollowStatusText.text = "+关注"
            binding.toolbarFollowStatusText.isSelected = false
            binding.toolbarFollowStatusIcon.visibility = View.GONE
            binding.toolbarFollowLayout.isSelected = false
        }
    }

    /**
     * The back, share and offset listeners are always set; the follow and arrow listeners are
     * added later in bindData only when they apply.
     */
    private fun bindListeners() {
        binding.toolbarBackIcon.setOnClickListener(this)
        binding.expandBackIcon.setOnClickListener(this)
        binding.toolbarShareIcon.setOnClickListener(this)
        binding.expandShareIcon.setOnClickListener(this)
        binding.appBar.addOnOffsetChangedListener(this)

        // These must be removed in onDestroy.
        LocalFollowTopicChangeManager.getInstance().addFollowListener(this)
        LocalCollectChangeManager.getInstance().addCollectListener(this)
    }

    /**
     * Moves the back icon below the status bar, with 6 extra units converted by toAdaptedPx, and
     * grows the toolbar by the status bar height. The matching top padding keeps the toolbar's
     * content area at its original height.
     */
    private fun applyStatusBarInset() {
        val statusBarHeight = UIUtils.getStatusBarHeight()
        val params = binding.expandBackIcon.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight + 6f.toAdaptedPx()
        binding.expandBackIcon.requestLayout()

        binding.toolbar.layoutParams.height += statusBarHeight
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        binding.toolbar.requestLayout()

        binding.toolbarFollowStatusIcon.setColorFilter(
            ContextCompat.getColor(this, R.color.color_999999)
        )
    }

    /**
     * Does nothing until the topic label has loaded. The share panel gets two custom entries whose
     * taps are tracked in the callback, and the share-click event is sent no matter which option
     * the user picks.
     */
    private fun shareTopic() {
        topicBean?.topic_label?.let { label ->
            val analytic = ShareAnalytic.create("栏目详情页")
                .columnId(label.id)
                .columnName(label.name)
                .objectType("C90")
                .build()

            val url = label.url
            val title = label.name
            val content = label.description

            UmengShareUtils.getInstance()
                .startShare(
                    this,
                    UmengShareBean.getInstance().setImage(label.logo_url)
                        .setTitle(title)
                        .setTextContent(content)
                        .setAnalytic(analytic)
                        .setTargetUrl(url)
                        .setFavorite(label.isFollowed)
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK, CUSTOM_SHARE_MEDIA.COPY_LINK)
                ) { _, share_media ->
                    when (share_media) {
                        CUSTOM_SHARE_MEDIA.HELP_FEEDBACK -> {
                            // topicBean was non-null when sharing started and is never cleared, so
                            // the !! holds.
                            AnalyTopicUtils.trackHelpFeedback(this, topicBean!!.topic_label, "栏目详情页")
                        }
                        CUSTOM_SHARE_MEDIA.COPY_LINK -> {  // 复制链接
                            AnalyTopicUtils.trackCopyLink(this, topicBean!!.topic_label, "栏目详情页")
                        }
                        else -> { // 其他分享方式
                        }
                    }
                }

            // 分享
            Analytics.createWithPageTypeAndEnd("800018", "栏目详情页", false)
                .setEventName("点击分享")
                .build().reset()
        }
    }

    /**
     * After a successful favorite call, the view's selected state is copied into isFollowed and
     * decides between collect and cancel tracking. Results that arrive after the activity is
     * finishing or destroyed are ignored.
     */
    private fun collectTopic(view: View) {
        val id = topicBean?.topic_label?.id
        UmengShareUtils.favorite(view, id, 2, object : OnCollectListener {
            override fun onOperationSuccess() {
                if (!isFinishing && !isDestroyed) {
                    topicBean!!.topic_label!!.isFollowed = view.isSelected
                    if (view.isSelected) {
                        // 关注
                        AnalyTopicUtils.trackCollect(view.context, topicBean!!.topic_label, "话题主页")
                    } else {
                        // 取消关注
                        AnalyTopicUtils.trackCancelCollect(view.context, topicBean!!.topic_label, "话题主页")
                    }
                }
            }

            override fun onOperationFail() {}
        })
    }

    //点击关注按钮
    private fun followTopic() {
        // Guards every !! below; taps before the info load finishes do nothing.
        if (topicBean == null || topicBean?.topic_label == null) return

        // The event name is picked from the state before the toggle, so an unfollowed topic logs
        // the follow click.
        val analytic =
            Analytics.createWithPageTypeAndEnd("A0014", "栏目详情页", false)
                .setEventName(if (topicBean!!.topic_label!!.isFollow_studio) "点击取消关注" else "点击关注")
                .setAccountName(topicBean!!.topic_label!!.name)
                .setAccountId(topicBean!!.topic_label!!.id)
                .setObjectTypeName("C90").build()
        analytic.reset()
        // The request asks for the opposite of the current follow state, and the local state
        // changes only in the callbacks.
        FollowTopicTask(object : APIExpandCallBack<Void?>() {
            override fun onError(error: String?, code: Int) {
                // A duplicate-follow error means the server already has the topic followed, so the
                // local state is forced to true, redrawn and broadcast.
                if (code == 56100) { // 重复关注
                    topicBean?.topic_label?.isFollow_studio = true
                    updateFollowState()
                    LocalFollowTopicChangeManager.getInstance()
                        .addLocalFollowStatusChange(topicBean?.topic_label?.id, true)
                }
            }

            override fun onSuccess(bean: Void?) {
                // On success the local flag flips to match the requested state, then the toast
                // text and the broadcast value are read from the flipped flag.
                topicBean!!.topic_label!!.isFollow_studio = !topicBean!!.topic_label!!.isFollow_studio
                updateFollowState()
                ZBToast.showShortText(
                    this@NormalTopicHomeActivity,
                    if (topicBean!!.topic_label!!.isFollow_studio) getString(R.string.module_biz_follow_success) else getString(
                        R.string.module_biz_unfollow_success
                    )
                )
                LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(
                    topicBean?.topic_label?.id,
                    topicBean!!.topic_label!!.isFollow_studio
                )
            }
        }).exe(topicBean?.topic_label?.id, !topicBean?.topic_label?.isFollow_studio!!)
    }

    /**
     * The callback receives the chosen group index. Choosing the already selected group scrolls to
     * it and refreshes that page; any other choice moves the selection and switches the tab.
     */
    private fun showTabPopup() {
        val popupWindow = NormalTopicTabPopupWindow(this, groupList) {
            if (groupList[it].selected == true) {
                // post defers the scroll until the tab layout has laid out.
                binding.tabLayout.post {
                    binding.tabLayout.scrollToCurrentTab()
                }
                // With a null adapter the item is null, fails the is check, and no refresh
                // happens.
                pagerAdapter?.getItem(it).let { item ->
                    if (item is DailyFragment) item.notifyRefresh()
                }
            } else {
                groupList.forEachIndexed { index, tab ->
                    tab.selected = (it == index) // 遍历的过程中同时修改
                }
                binding.tabLayout.setCurrentTab(it)
                binding.tabLayout.post {
                    binding.tabLayout.scrollToCurrentTab()
                }
            }
        }
        // Dismissing undoes the dim background and arrow rotation applied right after showing.
        popupWindow.setOnDismissListener {
            binding.tabBackgroundView.visibility = View.GONE
            binding.arrowIcon.rotation = 0f
        }
        popupWindow.showAsDropDown(binding.tabContainer)

        binding.tabBackgroundView.visibility = View.VISIBLE
        binding.arrowIcon.rotation = 180f
    }

    /**
     * Reached from the info task's error callback, which can arrive after state is saved;
     * commitAllowingStateLoss lets the transaction go through then instead of throwing.
     */
    private fun showRemovedTipView() {
        binding.emptyContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .add(
                R.id.module_topic_empty_container,
                CancelDraftFragment.newInstance("此地方号已下架~")
            )
            .commitAllowingStateLoss()
    }

    /**
     * Toggles collapsing scroll on the app bar's first child. Flags of 0 pin the header in place,
     * and requestLayout makes the new flags take effect.
     */
    fun setAppBarScrollEnabled(enabled: Boolean) {
        val child = binding.appBar.getChildAt(0)
        val params = child.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = if (enabled) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            0
        }
        child.requestLayout()
    }
}
