/*
 * Shows a topic's home screen: it reads the topic id from the launching URI, fetches the topic
 * info, and then fills a collapsing header, a two-tab pager of topic lists, and actions for
 * sharing, rules and publishing. Control starts in onCreate, which lays out the view, adjusts for
 * the status bar and registers click, scroll and collect listeners before starting the fetch.
 * bindData runs only after a successful reply, and it is the only place the topic bean, the pager
 * adapter and the page names get set, so handlers that can run earlier check whether the bean is
 * initialized and return. The app bar offset drives the fading top bar, the status bar style, and
 * whether the current list may be pulled to refresh.
 */
package zjol.com.cn.topic.activity

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import cn.com.jalvimex.biz.core.callbacks.OnCollectListener
import cn.com.jalvimex.biz.core.model.PublishType
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.CommonRuleDialogFragment
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.ui.widget.CommunitySelectPopWindow
import cn.com.jalvimex.biz.core.utils.CollectUtils
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.HtmlUtils
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager
import cn.torvavel.news.analytics.Analytics

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

import kotlin.math.abs

import zjol.com.cn.tab_layout.OnTabSelectListener
import zjol.com.cn.topic.R
import zjol.com.cn.topic.adapter.UGCTopicPagerAdapter
import zjol.com.cn.topic.bean.TopicInfoBean
import zjol.com.cn.topic.databinding.ModuleTopicActivityUgcTopicHomeBinding
import zjol.com.cn.topic.fragment.UGCTopicListFragment
import zjol.com.cn.topic.other.AnalyTopicUtils
import zjol.com.cn.topic.task.UGCTopicInfoTask
import zjol.com.cn.topic.widget.TopicHotSelectPopWindow

class UGCTopicHomeActivity : DailyActivity(), View.OnClickListener, LocalCollectChangeManager.OnCollectChangeListener,
    AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
    /**
     * Inflated lazily on first access, which happens in setContentView inside onCreate, so every
     * later use of binding gets the same view tree.
     */
    private val binding by lazy { ModuleTopicActivityUgcTopicHomeBinding.inflate(layoutInflater) }

    /**
     * Taken from the "id" query parameter of the launching URI, and stays null when the intent has
     * no data or no such parameter; it is passed to the info task unchanged.
     */
    private var topicId: String? = null
    /**
     * Set only in bindData, so anything that can run before the fetch succeeds must check
     * isInitialized before touching it.
     */
    private lateinit var mTopicLabelBean: TopicLabelBean
    private lateinit var mPagerAdapter: UGCTopicPagerAdapter
    /**
     * Both names are chosen in bindData from the topic type and are reused by every analytics
     * event and share tracker, so they are null until data arrives.
     */
    private var pageName: String? = null
    private var stayEventName: String? = null
    /**
     * Holds the stay-duration tracker: it is created in bindData and in onResume, and it is reset
     * and cleared in onPause so that each visible period is reported separately.
     */
    private var analytics: Analytics? = null

    /**
     * Registers this activity as the handler for all header and top-bar buttons, for app bar
     * scrolling, and with the shared collect manager; the collect registration is undone in
     * onDestroy.
     */
    private fun bindListeners() {
        binding.expandBack.setOnClickListener(this)
        binding.moduleTopicJoinTopic.setOnClickListener(this)
        binding.topBarBack.setOnClickListener(this)
        binding.expandShare.setOnClickListener(this)
        binding.topBarShare.setOnClickListener(this)
        binding.tvRankRule.setOnClickListener(this)
        binding.tvTopBarRule.setOnClickListener(this)
        binding.appBar.addOnOffsetChangedListener(this)
        LocalCollectChangeManager.getInstance().addCollectListener(this)
    }

    /**
     * Pushes the expanded back button down by the status bar height and grows the collapsed
     * toolbar by the same amount, padding its content below the bar; because both values are
     * incremented, calling this more than once would add the height again.
     */
    private fun applyStatusBarPadding() {
        val topPadding = UIUtils.getStatusBarHeight()
        (binding.expandBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin += topPadding
        binding.moduleTopicUgcToolbar.layoutParams.height += topPadding
        binding.moduleTopicUgcToolbar.setPadding(0, topPadding, 0, 0)
    }

    /**
     * Order matters here: the binding must be set as content before the layout params are changed,
     * and initArgs must fill topicId before initData sends it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setLightStatusBar(this)
        initArgs()
        applyStatusBarPadding()
        bindListeners()
        initData()
    }

    private fun initArgs() {
        val uri = intent?.data
        topicId = uri?.getQueryParameter("id")
    }

    /**
     * Only a reply that has a non-null topic_label reaches bindData, so a null bean or a missing
     * label leaves the screen without content. The only error this code handles is code 54001,
     * which shows the empty view; any other error gets no handling here. The task is tagged with
     * this activity and uses the load view holder that replaceLoad returns for the detail
     * container.
     */
    private fun initData() {
        UGCTopicInfoTask(object : APIExpandCallBack<TopicInfoBean>() {
            override fun onSuccess(bean: TopicInfoBean?) {
                bean?.topic_label?.let { bindData(bean) }
            }

            override fun onError(errMsg: String?, errCode: Int) {
                if (errCode == 54001) {
                    showEmptyView()
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(binding.moduleTopicDetailContainer, 1)).exe(topicId)
    }

    /**
     * Makes the empty container visible and adds the message fragment to it;
     * commitAllowingStateLoss lets the commit go through even if the reply arrives after the
     * activity state has been saved.
     */
    fun showEmptyView() {
        binding.moduleTopicEmptyContainer.isVisible = true
        supportFragmentManager.beginTransaction().add(
            R.id.module_topic_empty_container,
            CancelDraftFragment.newInstance("该话题暂不支持查看")
        ).commitAllowingStateLoss()
    }

    /**
     * The non-null assertion holds because the only caller checks topic_label first. This
     * assignment must come first, since the tab callbacks, click handlers and resume logic below
     * all read mTopicLabelBean.
     */
    fun bindData(topicInfoBean: TopicInfoBean) {
        mTopicLabelBean = topicInfoBean.topic_label!!

        // Tab 0 is the hot list and tab 1 the latest list. Tab 0 takes its alternate title only
        // when recent-hot sorting is enabled and hot_sort_by is 2; for example, with the feature
        // enabled and sort 1, it keeps the first title.
        val tabs = arrayListOf(
            TabBean().apply {
                id = 0
                name = "最热"
                if (mTopicLabelBean.isEnable_recent_hot) {
                    if (mTopicLabelBean.hot_sort_by == 2) {
                        name = "热门"
                    }
                }
            },
            TabBean().apply {
                id = 1
                name = "最新"
            },
        )
        mPagerAdapter = UGCTopicPagerAdapter(
            supportFragmentManager,
            mTopicLabelBean,
            tabs
        )
        binding.moduleTopicViewpager.adapter = mPagerAdapter
        binding.moduleTopicTabLayout.setViewPager(binding.moduleTopicViewpager, tabs)
        // The arrow marks tab 0 as a sort picker, so it appears only when recent-hot sorting is
        // enabled; onTabReselect and onTabSelect use the same flag.
        if (mTopicLabelBean.isEnable_recent_hot) {
            binding.moduleTopicTabLayout.setTabIcon(0, R.mipmap.module_topic_ic_arrow_down)
        }

        // A topic type of 1 selects the video page names, and every other type selects the regular
        // ones; the same test later picks the count suffix, the join button text and the publish
        // path.
        if (mTopicLabelBean.type == 1) {
            pageName = "视频话题主页"
            stayEventName = "视频话题页面停留时长"
        } else {
            pageName = "普通话题主页"
            stayEventName = "普通话题页面停留时长"
        }
        analytics = Analytics
            .createWithPageTypeAndEnd("APS0008", pageName, true)
            .setEventName(stayEventName)
            .setTopicId(mTopicLabelBean.id)
            .setTopicName(mTopicLabelBean.name)
            .build()
        binding.moduleTopicTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
                // Reselecting any tab other than the hot tab, or reselecting the hot tab when
                // sorting is disabled, just asks that page to refresh if it is a DailyFragment.
                if (position != 0 || !this@UGCTopicHomeActivity.mTopicLabelBean.isEnable_recent_hot) {
                    val fragment: Fragment = mPagerAdapter.getItem(position)
                    if (fragment is DailyFragment) {
                        fragment.notifyRefresh()
                    }
                    return
                }
                // Reselecting the hot tab opens the sort selection popup
                binding.moduleTopicTabLayout.setTabIcon(0, R.mipmap.module_topic_ic_arrow_up)
                val popWindow = TopicHotSelectPopWindow(
                    this@UGCTopicHomeActivity,
                    mTopicLabelBean.hot_sort_by
                ) { sort: Int ->
                    if (!ClickTracker.isFastClick()) {
                        val item =
                            mPagerAdapter.getItem(0)
                        if (item is UGCTopicListFragment) {
                            item.updateSortBy(sort)
                        }
                        mTopicLabelBean.hot_sort_by = sort
                        binding.moduleTopicTabLayout.setTabTitle(0, if (sort == 2) "热门" else "最热")
                        Analytics
                            .createWithPageTypeAndEnd("200023", pageName, false)
                            .setEventName("话题页tab切换")
                            .setAction(if (sort == 2) "热门" else "最热")
                            .setTopicId(mTopicLabelBean.id)
                            .setTopicName(mTopicLabelBean.name)
                            .build()
                            .reset()
                    }
                }
                popWindow.setOnDismissListener { binding.moduleTopicTabLayout.setTabIcon(0, R.mipmap.module_topic_ic_arrow_down) }
                // The x offset centers the popup under the first of the two tabs. For example,
                // with an activity width of 1080 and a popup width of 300, the offset is 1080/4 -
                // 150 = 120. The y offset of -12dp lifts the popup onto the tab bar.
                popWindow.showAsDropDown(
                    binding.moduleTopicTabLayout,
                    UIUtils.getActivityWidth(this@UGCTopicHomeActivity) / 4 - popWindow.width / 2,
                    -UIUtils.dp2px(12f)
                )
                return
            }

            // Logs the tab switch with the visible label. Leaving the hot tab hides its icon by
            // passing Int.MIN_VALUE, and coming back restores the down arrow, but only while
            // recent-hot sorting is enabled.
            override fun onTabSelect(position: Int) {
                var actionName = ""
                if (position == 0) {
                    actionName = "最热"
                    if (mTopicLabelBean.isEnable_recent_hot) {
                        binding.moduleTopicTabLayout.setTabIcon(0, R.mipmap.module_topic_ic_arrow_down)
                        if (mTopicLabelBean.hot_sort_by == 2) {
                            actionName = "热门"
                        }
                    }
                } else {
                    if (mTopicLabelBean.isEnable_recent_hot) {
                        binding.moduleTopicTabLayout.setTabIcon(0, Int.MIN_VALUE)
                    }
                    actionName = "最新"
                }
                Analytics
                    .createWithPageTypeAndEnd("200023", pageName, false)
                    .setEventName("话题页tab切换")
                    .setAction(actionName)
                    .setTopicId(mTopicLabelBean.id)
                    .setTopicName(mTopicLabelBean.name)
                    .build()
                    .reset()
            }
        })

        // The rank logo, and both rule buttons below, appear only when the bean supplies the
        // matching value; without rank_desc there is no rule text for showRuleDialog to show.
        if (!mTopicLabelBean.rank_logo.isNullOrEmpty()) {
            binding.rankLogo.visibility = View.VISIBLE
            GlideApp.with(binding.rankLogo)
                .load(mTopicLabelBean.rank_logo)
                .into(binding.rankLogo)
        } else {
            binding.rankLogo.visibility = View.GONE
        }
        if (!mTopicLabelBean.rank_desc.isNullOrEmpty()) {
            binding.tvRankRule.visibility = View.VISIBLE
            binding.tvTopBarRule.visibility = View.VISIBLE
        } else {
            binding.tvRankRule.visibility = View.GONE
            binding.tvTopBarRule.visibility = View.GONE
        }

        val name = mTopicLabelBean.name
        if (!name.isNullOrEmpty()) {
            // The text fallback for the logo is the second character of the name; for example,
            // "ab" shows "b". A one-character name leaves tvLogo with whatever text it already
            // had.
            if (name.length > 1) {
                binding.tvLogo.text = name.substring(1, 2)
            }
            binding.tvTitle.text = name
            binding.tvTopBarTitle.text = name
        }
        // The header prefers the background image, using the bundled header picture as placeholder
        // and error image. Otherwise it uses a blurred logo. With neither URL set, the header is
        // left as laid out.
        if (!mTopicLabelBean.background_url.isNullOrEmpty()) {
            GlideApp.with(this)
                .load(mTopicLabelBean.background_url)
                .apply(
                    AppGlideOptions.centerCropNoTransition(
                        R.mipmap.module_topic_bg_ugc_topic_header,
                        R.mipmap.module_topic_bg_ugc_topic_header
                    )
                )
                .into(binding.header)
        } else if (!mTopicLabelBean.logo_url.isNullOrEmpty()) {
            GlideApp.with(this)
                .load(mTopicLabelBean.logo_url)
                .apply(
                    AppGlideOptions.blurCenterCropSized(25, 10)
                )
                .into(binding.header)
        }
        if (!mTopicLabelBean.logo_url.isNullOrEmpty()) {
            binding.logo.visibility = View.VISIBLE
            GlideApp.with(binding.logo)
                .load(mTopicLabelBean.logo_url)
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .listener(object : RequestListener<Drawable> {
                    // On failure, the text fallback replaces the image. Returning false here and
                    // in onResourceReady lets Glide still apply the result to the target itself.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.logo.visibility = View.GONE
                        binding.tvLogo.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.logo.visibility = View.VISIBLE
                        binding.tvLogo.visibility = View.GONE
                        return false
                    }
                }).into(binding.logo)
        } else {
            binding.logo.visibility = View.GONE
            binding.tvLogo.visibility = View.VISIBLE
        }
        // The stats row is hidden only when both values are missing. Otherwise, each missing value
        // hides its own view and the divider. For example, a likeCount of 0 with a countGeneral of
        // "12" shows only the count, with no divider.
        val countGeneral = mTopicLabelBean.article_count_general
        val likeCount = mTopicLabelBean.like_count
        if (countGeneral.isNullOrEmpty() && likeCount <= 0) {
            binding.moduleTopicTrendsPraiseContainer.visibility = View.GONE
        } else {
            binding.moduleTopicTrendsPraiseContainer.visibility = View.VISIBLE
            if (countGeneral.isNullOrEmpty()) {
                binding.moduleTopicCount.visibility = View.GONE
                binding.moduleTopicTrendsPraiseDivider.visibility = View.GONE
                binding.moduleTopicPrise.visibility = View.VISIBLE
            } else if (likeCount <= 0) {
                binding.moduleTopicPrise.visibility = View.GONE
                binding.moduleTopicTrendsPraiseDivider.visibility = View.GONE
                binding.moduleTopicCount.visibility = View.VISIBLE
            } else {
                binding.moduleTopicPrise.visibility = View.VISIBLE
                binding.moduleTopicTrendsPraiseDivider.visibility = View.VISIBLE
                binding.moduleTopicCount.visibility = View.VISIBLE
            }
            // The like text is set even when the like view is hidden, and the count suffix follows
            // the same type test as the page names.
            binding.moduleTopicPrise.text = "${FormatUtils.getCountGeneral(this, likeCount.toLong())} 点赞"
            if (mTopicLabelBean.type == 1) {
                binding.moduleTopicCount.text = "$countGeneral 视频"
            } else {
                binding.moduleTopicCount.text = "$countGeneral 参与"
            }
        }

        val accountName = mTopicLabelBean.account_name
        if (!accountName.isNullOrEmpty()) {
            binding.tvPublishPeople.visibility = View.VISIBLE
            binding.tvPublishPeople.text = "发起人：$accountName"
        } else {
            binding.tvPublishPeople.visibility = View.GONE
        }

        val description = mTopicLabelBean.description
        val descriptionFull = mTopicLabelBean.description_full
        // The full description is preferred and is parsed as HTML with links. The plain
        // description is used next. With neither, the description view is hidden.
        if (!descriptionFull.isNullOrEmpty()) {
            HtmlUtils.parseLink(
                binding.tvDes,
                descriptionFull
            )
        } else if (!description.isNullOrEmpty()) {
            binding.tvDes.text = description
        } else {
            binding.tvDes.isVisible = false
        }
        // The join button becomes visible only here, which is why onPublishClick is reached only
        // after data has loaded.
        binding.moduleTopicJoinTopic.isVisible = true
        if (mTopicLabelBean.type == 1) {
            binding.moduleTopicJoinTopic.text = "我也要拍"
        } else {
            binding.moduleTopicJoinTopic.text = "参与话题"
        }
    }

    override fun onClick(v: View) {
        // A single fast-click check guards every button, so a quick second tap on any of them is
        // dropped.
        if (ClickTracker.isFastClick()) return
        if (v == binding.moduleTopicJoinTopic) {
            onPublishClick()
        } else if (v == binding.expandBack || v == binding.topBarBack) {
            onBackPressed()
        } else if (v == binding.expandShare || v == binding.topBarShare) {
            shareTopic()
        } else if (v == binding.tvRankRule || v == binding.tvTopBarRule) {
            showRuleDialog()
        }
    }

    /**
     * The rule buttons are hidden until bindData decides on them, but the isInitialized check
     * still keeps a click from reading the bean before it is set.
     */
    private fun showRuleDialog() {
        if (!this::mTopicLabelBean.isInitialized) return
        CommonRuleDialogFragment.newFragment(
            mTopicLabelBean.name,
            mTopicLabelBean.rank_desc
        ).showDialog(supportFragmentManager)
    }

    /**
     * The share and back buttons are usable before data arrives, so the share action returns until
     * the bean exists. The favorite state comes from isFollowed, which onCollectChange keeps
     * current.
     */
    private fun shareTopic() {
        if (!this::mTopicLabelBean.isInitialized) return
        val analytic = ShareAnalytic.create(pageName)
            .topicID(mTopicLabelBean.id)
            .topicName(mTopicLabelBean.name)
            .ext(Analytics.AnalyticsExtBuilder().setDataSource("TM").toJsonString())
            .build()
        val description = mTopicLabelBean.description
        UmengShareUtils.getInstance()
            .startShare(
                this, UmengShareBean.getInstance().setImage(mTopicLabelBean.logo_url)
                    .setTitle(mTopicLabelBean.name)
                    .setTextContent(description)
                    .setAnalytic(analytic)
                    .setTargetUrl(mTopicLabelBean.url)
                    .setFavorite(mTopicLabelBean.isFollowed)
                    .setCustomShareMediaType(
                        CUSTOM_SHARE_MEDIA.HELP_FEEDBACK,
                        CUSTOM_SHARE_MEDIA.COPY_LINK
                    )
            ) { view: View?, share_media: CUSTOM_SHARE_MEDIA? -> this.onShareMediaSelected(view, share_media) }
        Analytics
            .createWithPageTypeAndEnd("800018", pageName, false)
            .setEventName("点击分享")
            .build()
            .reset()
    }

    /**
     * Only the two custom entries registered in shareTopic are tracked here; every other choice
     * falls through with no action.
     */
    private fun onShareMediaSelected(view: View?, shareMedia: CUSTOM_SHARE_MEDIA?) {
        when (shareMedia) {
            CUSTOM_SHARE_MEDIA.COPY_LINK -> AnalyTopicUtils.trackCopyLink(this, mTopicLabelBean, pageName)
            CUSTOM_SHARE_MEDIA.HELP_FEEDBACK -> AnalyTopicUtils.trackHelpFeedback(
                this,
                mTopicLabelBean,
                pageName
            )
            else -> {}
        }
    }

    /**
     * Video topics go straight to video publishing. Other topics first open a picker, and the
     * chosen type sets the route and the action name. The topic name is passed in the topicName
     * query parameter.
     */
    private fun onPublishClick() {
        if (!this::mTopicLabelBean.isInitialized) return
        val encode = mTopicLabelBean.name?.let { Uri.encode(it) }
        if (mTopicLabelBean.type == 1) {
            val videoPublishUri = Uri.Builder().encodedPath(getString(R.string.router_path_native_publish_video))
                .appendQueryParameter("topicName", encode).build().toString()
            Nav.with(this).to(videoPublishUri)
        } else {
            val popWindow = CommunitySelectPopWindow(
                this
            ) { publishType: PublishType ->
                var path: String? = null
                var actionName = ""
                when (publishType) {
                    PublishType.SHORT_NEWS -> {
                        path = getString(R.string.router_path_native_community_publish_moments)
                        actionName = "短图文"
                    }
                    PublishType.SHORT_VIDEO -> {
                        path = getString(R.string.router_path_native_publish_video)
                        actionName = "小视频"
                    }
                    else -> {}
                }
                val publishTopicUri = Uri.Builder().encodedPath(path)
                    .appendQueryParameter("topicName", encode).build().toString()
                Nav.with(this).to(publishTopicUri)
                Analytics.createWithPageTypeAndEnd("520003", "普通话题主页", false)
                    .setEventName("点击参与话题")
                    .setAction(actionName)
                    .setTopicId(mTopicLabelBean.id)
                    .setTopicName(mTopicLabelBean.name)
                    .build()
                    .reset()
            }
            // The popup is centered over the join button and placed above it. For example, with a
            // button 600 wide and 100 high and a popup 400 wide and 200 high, the offsets are
            // (600-400)/2 = 100 and -200-100 = -300.
            popWindow.showAsDropDown(
                binding.moduleTopicJoinTopic,
                (binding.moduleTopicJoinTopic.width - popWindow.width) / 2,
                -popWindow.height - binding.moduleTopicJoinTopic.height
            )
        }
        // This click event is logged only for video topics; for other topics, the publish event is
        // logged from the picker callback instead.
        if (mTopicLabelBean.type == 1) {
            Analytics
                .createWithPageTypeAndEnd("110053", "视频话题主页", false)
                .setEventName("点击我也要拍")
                .setTopicId(mTopicLabelBean.id)
                .setTopicName(mTopicLabelBean.name)
                .build()
                .reset()
        }
    }

    /**
     * Follow changes made elsewhere arrive through the shared collect manager. Only topic-type
     * changes whose id matches this topic update the bean, and changes that arrive before the data
     * loads are dropped.
     */
    override fun onCollectChange(id: String, type: Int, isCollect: Boolean, time: Long) {
        if (CollectUtils.isTopic(type)) {
            if (!this::mTopicLabelBean.isInitialized) return
            if (mTopicLabelBean.id == id) {
                mTopicLabelBean.isFollowed = (isCollect)
            }
        }
    }

    /**
     * After a successful toggle, the new followed state is read from the view's selected flag and
     * is tracked as a follow or an unfollow. The check for a finishing or destroyed activity stops
     * work after the screen is gone.
     */
    private fun collectTopic(like: View) {
        UmengShareUtils.favorite(like, mTopicLabelBean.id, 2, object : OnCollectListener {
            override fun onOperationSuccess() {
                if (!isFinishing && !isDestroyed) {
                    mTopicLabelBean.isFollowed = (like.isSelected())
                    if (like.isSelected()) {
                        AnalyTopicUtils.trackFollow(
                            like.context,
                            mTopicLabelBean,
                            pageName
                        )
                    } else {
                        AnalyTopicUtils.trackUnfollow(
                            like.context,
                            mTopicLabelBean,
                            pageName
                        )
                    }
                }
            }

            override fun onOperationFail() {
            }
        })
    }

    override fun onDestroy() {
        // Undoes the registration made in bindListeners, so the singleton manager stops calling a
        // destroyed activity.
        LocalCollectChangeManager.getInstance().removeCollectListener(this)
        super.onDestroy()
    }

    /**
     * At offset 0 the header is fully expanded, so the top bar is hidden and the light status bar
     * style returns. Otherwise, the bar's alpha is the fraction scrolled; for example, an offset
     * of -150 with a range of 300 gives 0.5. The dark style is set only at exactly 1.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        var topBarAlpha = 0f
        if (verticalOffset == 0) {
            binding.moduleTopicUgcToolbar.visibility = View.GONE
            binding.moduleTopicUgcToolbar.alpha = 0f
            DarkStatusBar.getInstance().setLightStatusBar(this)
        } else {
            val totalScrollRange = appBarLayout!!.totalScrollRange
            // The check for a range greater than 0 avoids dividing by zero when the app bar cannot
            // scroll, which leaves alpha at 0.
            if (totalScrollRange > 0) {
                topBarAlpha = abs(verticalOffset).toFloat() / totalScrollRange
            }
            binding.moduleTopicUgcToolbar.alpha = topBarAlpha
            binding.moduleTopicUgcToolbar.visibility = View.VISIBLE
            if (topBarAlpha == 1f) {
                DarkStatusBar.getInstance().setDarkStatusBar(this)
            }
        }
        // Pull-to-refresh on the current list is allowed only while the header is fully expanded,
        // so a downward drag first opens the header. Before bindData there is no adapter, so this
        // step is skipped.
        if (this::mPagerAdapter.isInitialized) {
            val fragment = mPagerAdapter.getItem(binding.moduleTopicViewpager.currentItem)
            if (fragment is UGCTopicListFragment) {
                fragment.updatePullEnabled(verticalOffset == 0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the current stay period and drops the tracker, so a pause that is not followed by a
        // resume reports nothing twice.
        analytics?.reset()
        analytics = null
    }

    override fun onResume() {
        super.onResume()
        // The first resume happens before the fetch returns, so the tracker is not built here at
        // that point; bindData builds it instead, and later resumes rebuild it here.
        if (this::mTopicLabelBean.isInitialized) {
            analytics = Analytics
                .createWithPageTypeAndEnd("APS0008", pageName, true)
                .setEventName(stayEventName)
                .setTopicId(mTopicLabelBean.id)
                .setTopicName(mTopicLabelBean.name)
                .build()
        }
    }

}
