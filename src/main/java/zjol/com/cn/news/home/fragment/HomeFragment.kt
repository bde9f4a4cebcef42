/*
 * Hosts the home screen: a top header whose three-tab layout is bound to a view pager, plus an
 * optional ad overlay inflated from a view stub. onViewCreated builds the tabs and pager, then
 * pushes the header below the status bar, and onStart re-applies the header background and style
 * from the settings resource. Callers outside drive tab selection and the ad. showAd inflates or
 * reshows the overlay and sizes the image, then showAdImage loads the picture. Once the picture is
 * ready, it wires the close button, the click-through and an optional auto-close timer. The ad
 * views and the timer are fields shared by these steps and released in onDestroyView.
 */
package zjol.com.cn.news.home.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import cn.com.jalvimex.biz.core.model.ResourceBiz
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.SettingBiz
import cn.torvavel.news.analytics.Analytics

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentHomeBinding
import zjol.com.cn.news.home.adapter.HomePagerAdapter
import zjol.com.cn.news.home.bean.AdvertiseBean
import zjol.com.cn.tab_layout.OnTabSelectListener

class HomeFragment : DailyFragment(), OnTabSelectListener {
    private lateinit var binding: ModuleNewsFragmentHomeBinding
    private lateinit var pagerAdapter: HomePagerAdapter
    /**
     * Index of the tab selected when the pager is built; initView replaces it with the stored
     * preference, which falls back to 1, the second tab.
     */
    private var defaultTab = 1
    private lateinit var tabList: MutableList<TabBean>

    /**
     * These stay null until the stub is first inflated and are reset to null in onDestroyView, so
     * a null container means the stub has not been inflated for the current view.
     */
    private var adContainer: ConstraintLayout? = null
    private var closeButton: ImageView? = null
    private var adImage: ImageView? = null
    /**
     * At most one pending auto-close subscription is held, because every new start and every close
     * cancels the previous one first.
     */
    private var closeTimer: Disposable? = null

    /**
     * Does nothing when no timer is held; otherwise it disposes a running timer and clears the
     * field.
     */
    private fun cancelCloseTimer() {
        closeTimer?.let {
            if (!it.isDisposed) it.dispose()
            closeTimer = null
        }
    }

    /**
     * The margin is the status bar height plus 5 adapted to pixels; with a 72 px status bar and 5f
     * converting to 15 px, the header sits 87 px from the top.
     */
    private fun adjustTopMargin() {
        val statusBarHeight = UIUtils.getStatusBarHeight()
        val layoutParams = binding.topHeader.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight + 5f.toAdaptedPx()
    }

    /**
     * Positions past the adapter's count and rapid repeat calls caught by ClickTracker are
     * ignored, and only pages that are DailyFragment instances are told to refresh.
     */
    private fun refreshTabPage(position: Int) {
        if (position >= pagerAdapter.count || ClickTracker.isFastClick()) {
            return
        }
        val current = pagerAdapter.getItem(position)
        if (current is DailyFragment) {
            current.notifyRefresh()
        }
    }

    fun showAd(bean: AdvertiseBean?) {
        // A null bean leaves any ad already on screen as it is.
        if (bean == null) {
            return
        }
        // The stub is inflated on the first call for each view. Its views are cached in fields,
        // and later calls just make the container visible again.
        if (adContainer == null) {
            val inflate = binding.adStub.inflate()
            adContainer = inflate.findViewById(R.id.module_news_ad_container)
            closeButton = inflate.findViewById(R.id.module_news_iv_close_ad)
            adImage = inflate.findViewById(R.id.module_news_iv_ad)
        } else {
            adContainer!!.visibility = View.VISIBLE
        }
        // A ratio is applied to the image's constraints only when the bean gives one other than
        // "1125:240"; otherwise the layout's own ratio stands and the image loads at once.
        if (!TextUtils.isEmpty(bean.advert_pic_ratio) && !TextUtils.equals(bean.advert_pic_ratio, "1125:240")) {
            try {
                val constraintSet = ConstraintSet()
                constraintSet.clone(adContainer)
                constraintSet.setDimensionRatio(adImage!!.id, bean.advert_pic_ratio)
                constraintSet.applyTo(adContainer)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Loading waits for a posted callback so the image can be laid out with the new ratio
            // first, and it is skipped if the fragment has been detached in the meantime.
            adImage!!.post {
                if (!isAdded || activity == null) {
                    return@post
                }
                showAdImage(bean)
            }
        } else {
            showAdImage(bean)
        }
    }

    private fun showAdImage(b: AdvertiseBean) {
        // Both listener callbacks return false, so Glide still puts the result on the target
        // itself.
        val builder = GlideApp.with(this)
            .load(b.pic_url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load hides the whole overlay, and the close button stays in
                    // whatever state it had.
                    adContainer!!.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The close button appears only once the picture is ready. Closing stops the
                    // timer so it cannot fire later, hides the overlay and sends a tracking event.
                    closeButton!!.visibility = View.VISIBLE
                    closeButton!!.setOnClickListener {
                        if (ClickTracker.isFastClick()) return@setOnClickListener
                        cancelCloseTimer()
                        adContainer!!.visibility = View.GONE
                        Analytics.createWithPageTypeAndEnd(
                            "310012",
                            "首页",
                            false
                        )
                            .setEventName("点击关掉弹窗")
                            .build().reset()
                    }
                    // Without a target url the image gets no click listener, and tapping it does
                    // nothing.
                    if (!TextUtils.isEmpty(b.url)) {
                        adImage!!.setOnClickListener {
                            if (ClickTracker.isFastClick()) return@setOnClickListener
                            // The link opens first, and then the event is recorded with the bean's
                            // show position as extra JSON.
                            Nav.with(activity).to(b.url)
                            val jsonString =
                                Analytics.AnalyticsExtBuilder().setShowPosition(b.show_position)
                                    .toJsonString()
                            Analytics.createWithPageTypeAndEnd(
                                "310011",
                                "首页",
                                false
                            )
                                .setEventName("点击打开霸屏广告")
                                .setLinkUrl(b.url)
                                .setEndEventName(jsonString)
                                .build().reset()
                        }
                    }
                    // Any timer left from an earlier ad is cancelled before a new one can start.
                    cancelCloseTimer()
                    // Auto-close runs only when close_type is 1 and close_second is positive; with
                    // close_second 5 the overlay hides on the main thread 5 seconds after the
                    // picture is ready.
                    if (b.close_type == 1 && b.close_second > 0) {
                        closeTimer = Observable.timer(b.close_second.toLong(), TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                adContainer!!.visibility = View.GONE
                            }
                    }
                    return false
                }
            })
        builder.into(adImage!!)
    }

    private fun initView() {
        // 设置顶部背景图
        val headerImageBuilder = GlideApp.with(binding.headerImage)
            .load(R.mipmap.module_biz_bg_header_top)
            .apply(AppGlideOptions.topOrBottomCropDefault(0))
        headerImageBuilder.into(binding.headerImage)

        defaultTab = SPHelper.getInstance().getInt("sp_key_select_default_home", 1)

        // The tabs are fixed in code with ids 100, 200 and 300 in this order, so index 1 is the
        // page that openNewsTab and openNewsTabWithSource expect to be a HomeNewsFragment.
        tabList = mutableListOf()
        val fuWuTab = TabBean()
        fuWuTab.id = 100L
        fuWuTab.name = "服务"
        fuWuTab.selected_pic_id = R.mipmap.module_news_ic_home_service
        val xinWenTab = TabBean()
        xinWenTab.id = 200L
        xinWenTab.name = "新闻"
        xinWenTab.selected_pic_id = R.mipmap.module_news_ic_home_news
        val qianBaoTab = TabBean()
        qianBaoTab.id = 300L
        qianBaoTab.name = "钱包"
        qianBaoTab.selected_pic_id = R.mipmap.module_news_ic_home_wallet
        tabList.add(fuWuTab)
        tabList.add(xinWenTab)
        tabList.add(qianBaoTab)

        binding.topHeader.tabLayout.setOnTabSelectListener(this)

        pagerAdapter = HomePagerAdapter(childFragmentManager, tabList)
        // A limit equal to the tab count keeps all three pages attached once they are created,
        // instead of destroying pages that are off screen.
        binding.viewPager.offscreenPageLimit = tabList.size
        binding.viewPager.adapter = pagerAdapter
        binding.topHeader.tabLayout
            .setViewPager(binding.viewPager, tabList)
        binding.topHeader.tabLayout.currentTab = defaultTab
    }

    fun selectTab(index: Int) {
        binding.topHeader.tabLayout.currentTab = index
    }

    /**
     * Switches to index 1 and passes the nav type on only if that page is a HomeNewsFragment;
     * otherwise only the tab changes.
     */
    fun openNewsTab(navType: String) {
        binding.topHeader.tabLayout.currentTab = 1
        val fragment = pagerAdapter.getItem(1)
        if (fragment is HomeNewsFragment) {
            fragment.selectTabByNavType(navType)
        }
    }

    fun openNewsTabWithSource(navType: String, source: String?) {
        binding.topHeader.tabLayout.currentTab = 1
        val fragment = pagerAdapter.getItem(1)
        if (fragment is HomeNewsFragment) {
            fragment.selectChannelAndCity(navType, source)
        }
    }

    fun updateHeaderBackground(biz: ResourceBiz?) {
        // This can be called before onCreateView has set the binding, and in that case it returns
        // without doing anything.
        if (!::binding.isInitialized) return
        // A null config or an empty url falls back to the bundled header image, the same one
        // initView loads.
        if (biz?.global_headstyle_config?.bg_pic_url.isNullOrEmpty()) {
            val builder = GlideApp.with(binding.headerImage)
                .load(R.mipmap.module_biz_bg_header_top)
                .apply(AppGlideOptions.topOrBottomCropDefault(0))
            builder.into(binding.headerImage)
        } else {
            val builder = GlideApp.with(binding.headerImage)
                .load(biz?.global_headstyle_config?.bg_pic_url)
                .apply(AppGlideOptions.topOrBottomCropDefault(0))
            builder.into(binding.headerImage)
        }
        // 通知顶部导航更新样式
        binding.topHeader.applyHeaderStyle(biz?.global_headstyle_config)
        binding.topHeader.applyCustomIcon(biz)
    }

    override fun onTabSelect(position: Int) {
        refreshTabPage(position)
    }

    /**
     * Reselecting the current tab sends a navigation event named after the tab; tabList[position]
     * relies on position being one of the three built tabs.
     */
    override fun onTabReselect(position: Int) {
        Analytics.createWithPageTypeAndEnd(
            "200023",
            "", false
        )
            .setEventName("切换导航栏")
            .setAction(tabList[position].name)
            .build().sendEvent()
    }

    /**
     * Refreshes whichever page the pager currently shows, under the same fast-click guard.
     */
    override fun notifyRefresh() {
        refreshTabPage(binding.viewPager.currentItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModuleNewsFragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The timer and the Glide request are cleared before the view references are dropped, so
     * neither acts on views of the destroyed layout; a later showAd inflates the stub again in the
     * new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelCloseTimer()
        adImage?.let { GlideApp.with(this).clear(it) }
        adContainer = null
        closeButton = null
        adImage = null
    }

    override fun onStart() {
        super.onStart()
        // The header is re-read on every start, so changes to the settings resource show when the
        // screen comes back.
        updateHeaderBackground(SettingBiz.get().resourceBiz)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before adjustTopMargin and before any public method that uses
        // pagerAdapter, because it sets tabList and pagerAdapter.
        initView()
        adjustTopMargin()
    }
}
