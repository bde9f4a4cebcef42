/*
 * Hosts a three-page pager under a sliding tab bar with a search button, and adapts the bar, the
 * status bar and the floating audio player to the page that is shown. onViewCreated finds the
 * views first and then builds the tabs, so each tab-change callback can rely on the views
 * existing. A position requested earlier through selectTab is kept in mCurrentTab and applied once
 * the pager has its adapter. Tab changes and hide/show events share the same float-player rule and
 * restart the dwell-time analytics held in mAnalytics, which runs only while the fragment is
 * resumed and not hidden. A local broadcast about a comment dialog fades the tab row out and back
 * in.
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
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.SideFloatHelper
import com.selrovel.core.base.BaseActivity
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.adapter.FashionVideoPagerAdapter
import zjol.com.cn.tab_layout.OnTabSelectListener
import zjol.com.cn.tab_layout.SlidingTabLayout

class FashionVideoContainerFragment : DailyFragment, OnTabSelectListener {
    /** 缓存 rootView  */
    private var mCacheView: View? = null
    private lateinit var mPagerAdapter: FashionVideoPagerAdapter
    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: ViewPager
    private lateinit var mIvSearch: ImageView
    private lateinit var mRlTab: RelativeLayout
    private lateinit var mTabBg: View
    private var mAnalytics: Analytics? = null
    private lateinit var mTabBean: TabBean
    /**
     * Optional listener set by the second constructor; onTabChanged passes it each new tab
     * position.
     */
    private var mCallback: ((Int) -> Unit)? = null
    /**
     * Last position reported to onTabChanged; isPinned reads it, so isPinned is true only while
     * the page at index 2 is selected.
     */
    private var mState = 0

    /** Tab 高度  */
    private var mTabHeight = 66f.toAdaptedPx()
    /**
     * Tab background opacity last reported by a child page, already snapped in initTabs;
     * onTabChanged applies it again when the page at index 2 is selected.
     */
    private var mTabAlpha = 0f
    /**
     * Tab to open once the pager exists; it defaults to index 1, and selectTab overwrites it while
     * the pager has no adapter.
     */
    private var mCurrentTab = 1

    /**
     * Created and registered once in onAttach, and unregistered in onDetach.
     */
    private lateinit var mReceiver: BroadcastReceiver

    constructor() {}
    constructor(callback: (Int) -> Unit) : this() {
        mCallback = callback
    }

    /**
     * Opens the search route. When the pager has an adapter, the extras carry type 9 for page
     * index 1 and 3 for any other page; otherwise no extras are sent.
     */
    private fun onSearchClick(v: View) {
        var bundle: Bundle? = null
        val adapter = mViewPager.adapter
        if (adapter != null) {
            val currentItem = mViewPager.currentItem
            bundle = Bundle()
            bundle.putInt("type", if (currentItem == 1) 9 else 3)
        }
        Nav.with(context).setExtras(bundle).to(getString(R.string.router_path_news_search))
    }

    /**
     * Builds three fixed tabs with ids 500, 600 and 700 in that order and binds them to the pager;
     * initView must run first because this uses mTabLayout and mTabBg.
     */
    private fun initTabs() {
        val tabs = ArrayList<TabBean>()
        var tab: TabBean

        // 直播
        tab = TabBean()
        tab.id = 500L
        tab.name = UIUtils.getStringById(R.string.module_fashion_live)
        // 视频
        val tab2 = TabBean()
        tab2.id = 600L
        tab2.name = UIUtils.getStringById(R.string.module_fashion_video)
        // 音频
        val tab3 = TabBean()
        tab3.id = 700L
        tab3.name = UIUtils.getStringById(R.string.module_fashion_audio)
        tabs.add(tab)
        tabs.add(tab2)
        tabs.add(tab3)
        try {
            if (!tabs.isEmpty()) {
                mTabLayout.setOnTabSelectListener(this)
                // The adapter's callback reports a page's tab background opacity: values above 0.1
                // snap to 1 and values below 0.1 snap to 0, so 0.3 gives an opaque background and
                // 0.05 a transparent one.
                mPagerAdapter =
                    FashionVideoPagerAdapter(childFragmentManager, tabs) { alpha: Float ->
                        mTabAlpha = alpha
                        if (alpha > 0.1) {
                            mTabAlpha = 1f
                        } else if (mTabAlpha < 0.1) {
                            mTabAlpha = 0f
                        }
                        mTabBg.alpha = mTabAlpha
                    }
                // With a limit equal to the tab count (3), the pager keeps every page alive
                // instead of destroying off-screen ones when tabs switch.
                mViewPager.offscreenPageLimit = tabs.size
                mViewPager.adapter = mPagerAdapter
                mTabLayout.setViewPager(mViewPager)
                // Applies any position that selectTab stored before the pager existed.
                mTabLayout.currentTab = mCurrentTab
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the page at position to reload. It skips this before the adapter exists, for an index
     * past the last page, on a fast repeated click, or when the page is not a DailyFragment.
     */
    private fun refreshPage(position: Int) {
        if (!::mPagerAdapter.isInitialized) return
        if (position >= mPagerAdapter.count || ClickTracker.isFastClick()) return
        val fragment = mPagerAdapter.getItem(position)
        if (fragment is DailyFragment) {
            fragment.notifyRefresh()
        }
    }

    /**
     * Registers at most once per instance. The receiver sets the tab row's alpha to 0 while the
     * comment dialog is shown and back to 1 when it closes.
     */
    private fun registerReceiver() {
        if (!::mReceiver.isInitialized) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (TextUtils.equals(intent.action, "short_video_comment_dialog_state_change")) {
                        val isShow =
                            intent.getBooleanExtra("short_video_comment_dialog_is_show", false)
                        setTabBarAlpha(if (isShow) 0f else 1f)
                    }
                }
            }
            LocalBroadcastManager.getInstance(context!!).registerReceiver(
                mReceiver,
                IntentFilter("short_video_comment_dialog_state_change")
            )
        }
    }

    /**
     * Ends the current dwell-time record and clears it, so the next startAnalytics begins a fresh
     * one.
     */
    private fun stopAnalytics() {
        if (mAnalytics != null) {
            mAnalytics!!.reset()
            mAnalytics = null
        }
    }

    /**
     * Starts dwell-time tracking tagged with the current tab's name; it does nothing until
     * onTabChanged has set mTabBean.
     */
    private fun startAnalytics() {
        if (!::mTabBean.isInitialized) return
        mAnalytics = Analytics.createWithPageTypeAndEnd("APS0041", "\u89c6\u9891\u9875\u9762", true)
            .setEventName("\u9875\u9762\u505c\u7559\u65f6\u957f")
            .setAction(mTabBean.name)
            .build()
    }

    /**
     * Runs on each page change: it stores the state, styles the bar, notifies mCallback and
     * updates the audio float, then restarts analytics for the new tab and sends a tab-switch
     * event.
     */
    override fun onTabChanged(position: Int) {
        mState = position

        mTabLayout.setShowShadow(position != 2)
        // Only the page at index 2 shows the tab background, at the opacity last reported for it,
        // or 0 if none above zero was reported.
        if (position == 2) {
            mTabBg.visibility = View.VISIBLE
            if (mTabAlpha > 0) {
                mTabBg.alpha = mTabAlpha
            } else {
                mTabBg.alpha = 0f
            }
        } else {
            mTabBg.visibility = View.GONE
        }

        if (mCallback != null) {
            mCallback!!.invoke(position)
        }

        // When audio is loaded, the float stays visible while this fragment is hidden or page 2 is
        // current. On any other visible page, playback is paused and the float and its
        // notification service are switched off.
        if (AudioPlayer.getInstance().currentPlayer != null) {
            val show_float =
                if (isHidden) true else mViewPager.currentItem == 2
            if (!show_float) {
                AudioPlayer.getInstance().pauseWithFloat()
            }
            if (activity is BaseActivity) {
                (activity as BaseActivity?)!!.setAudioFloatDisable(!show_float)
            }
            SideFloatHelper.getSideFloat()
                .attachToActivity(activity!!, show_float)
            AudioPlayer.getInstance().startNotificationService(show_float)
        }

        // Dwell time for the previous tab is closed before mTabBean switches to the new one.
        stopAnalytics()
        if (!::mPagerAdapter.isInitialized) return
        mTabBean = mPagerAdapter.getItemAt(position)
        val context: Context = activity!!
        var color = ContextCompat.getColor(context, R.color.color_ffffff)
        // Page 2 gets color_151515 for tab text, the indicator and the search icon, a dark status
        // bar and no search button; the other pages use color_ffffff with a light status bar.
        if (position == 2) {
            color = ContextCompat.getColor(activity!!, R.color.color_151515)
            DarkStatusBar.getInstance().setDarkStatusBar(activity)
            mIvSearch.visibility = View.GONE
        } else {
            DarkStatusBar.getInstance().setLightStatusBar(activity)
            mIvSearch.visibility = View.VISIBLE
        }
        mTabLayout.setTextSelectColor(color)
        mTabLayout.setTextUnselectColor(color)
        mTabLayout.setIndicatorColor(color)
        mTabLayout.updateTabStyles()
        mIvSearch.setColorFilter(color)

        // 记录切换Tab类型
        if (!::mTabBean.isInitialized) return
        /** 埋点发送开始  */
        if (isResumed && !isHidden) {
            /** 重新开启统计属性   */
            startAnalytics()
        }
        // This tab-switch event is sent on every tab change once mTabBean is set, whether or not
        // the fragment is resumed.
        Analytics.createWithPageTypeAndEnd("200023", "\u89c6\u542c", false)
            .setEventName("\u5207\u6362\u5bfc\u822atab")
            .setAction(mTabBean.name)
            .build().sendEvent()
        /** 埋点发送结束  */
    }

    /**
     * Callback from the tab layout; refreshPage ignores the call on fast repeated clicks.
     */
    override fun onTabSelect(position: Int) {
        refreshPage(position)
    }

    /**
     * Negative positions are ignored. Once the tab layout exists, positions past the last page are
     * ignored too. Before the pager has an adapter, the position is only stored, and initTabs
     * applies it.
     */
    fun selectTab(pos: Int) {
        if (pos < 0) return
        if (::mTabLayout.isInitialized && mPagerAdapter.getCount() <= pos) {
            return
        }
        if (::mViewPager.isInitialized && mViewPager.adapter != null) {
            mTabLayout.setCurrentTab(pos)
        } else {
            mCurrentTab = pos
        }
    }

    /**
     * Refreshes the visible page, or does nothing before the pager and adapter are set up.
     */
    override fun notifyRefresh() {
        if (!::mViewPager.isInitialized || !::mPagerAdapter.isInitialized) {
            return
        }
        refreshPage(mViewPager.currentItem)
    }

    /**
     * Registering on attach means the broadcast is received even while this fragment is hidden.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view can have only one parent, so a cached root is detached from its old container
        // before it is returned again.
        if (mCacheView != null) {
            val parent = mCacheView!!.parent
            if (parent is ViewGroup) {
                val p = parent
                p.removeView(mCacheView)
            }
            return mCacheView
        }
        return inflater.inflate(R.layout.module_fashion_fragment_video, container, false)
    }

    /**
     * Undoes the registration made in onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        if (::mReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(
                mReceiver
            )
        }
    }

    /**
     * Applies the same float rule as onTabChanged, then stops analytics when hidden, or restarts
     * it when shown and resumed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (AudioPlayer.getInstance().currentPlayer != null) {
            val show_float = if (hidden) true else mViewPager.currentItem == 2
            if (!show_float) {
                AudioPlayer.getInstance().pauseWithFloat()
            }
            if (activity is BaseActivity) {
                (activity as BaseActivity?)!!.setAudioFloatDisable(!show_float)
            }
            SideFloatHelper.getSideFloat()
                .attachToActivity(activity!!, show_float)
            AudioPlayer.getInstance().startNotificationService(show_float)
        }
        if (hidden) {
            /** 更新统计相关属性   */
            stopAnalytics()
        } else {
            if (isResumed) {
                startAnalytics()
            }
        }
        if (!::mViewPager.isInitialized || !::mPagerAdapter.isInitialized || mPagerAdapter.getCount() == 0) {
            return
        }
        // Only the current page is marked visible while shown. With three pages and page 1
        // current, the hints become false, true, false; when hidden, all are false.
        val count = mPagerAdapter.getCount()
        for (i in 0 until count) {
            val fragment = mPagerAdapter.getItem(i)
            fragment.userVisibleHint = !hidden && i == mViewPager.currentItem
        }
    }

    /**
     * Dwell time runs only between onResume and onPause, and only while not hidden.
     */
    override fun onPause() {
        super.onPause()
        stopAnalytics()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            startAnalytics()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initTabs()
    }

    /**
     * Places the tab row below the status bar: its top margin is the status-bar height plus 8
     * adapted units, and the background is 38 adapted units taller. With a 60 px status bar and 8
     * units adapting to 16 px, the margin is 76 px.
     */
    private fun initView(convertView: View) {
        mRlTab = convertView.findViewById<View>(R.id.mRlTab) as RelativeLayout
        mTabBg = convertView.findViewById(R.id.module_fashion_bg_tab)
        mTabLayout = convertView.findViewById<View>(R.id.mTabLayout) as SlidingTabLayout
        mViewPager = convertView.findViewById<View>(R.id.mViewPager) as ViewPager
        mIvSearch = convertView.findViewById<View>(R.id.mIvSearch) as ImageView
        mIvSearch.setOnClickListener(View.OnClickListener { v -> onSearchClick(v) })
        val statusBarHeight: Int = UIUtils.getStatusBarHeight()
        val tabHeight = statusBarHeight + 8f.toAdaptedPx()
        (mRlTab.layoutParams as MarginLayoutParams).topMargin =
            tabHeight
        mTabBg.layoutParams.height = tabHeight + 38f.toAdaptedPx()
    }

    fun isPinned(): Boolean {
        return mState == 2
    }

    /**
     * Both getters return the value set through setTabHeight, which defaults to 66 adapted units.
     */
    val tabHeight: Int
        get() = mTabHeight
    val minTabHeight: Int
        get() = mTabHeight

    fun setTabHeight(tabHeight: Int) {
        this.mTabHeight = tabHeight
    }

    /**
     * Called by the comment-dialog receiver; it fades only the tab row, not the separate
     * background view.
     */
    fun setTabBarAlpha(alpha: Float) {
        mRlTab.alpha = alpha
    }
}
