/*
 * Turns one SlowLiveHeaderData page into a RecyclerView list and pages in further articles. The
 * list holds an optional header (map URL plus at least three cities), then a title marker row and
 * the articles, with a load-more footer that runs SlowLiveListTask using lastSortNumber as its
 * cursor. The header holder shows the map in a web view next to a looping ViewPager of cities.
 * Selecting a city in the pager calls the page script slowLiveMapSelect, and the script's
 * slowLiveMapSelected callback opens that city's article. A coroutine tied to lifecycleOwner
 * advances the pager every three seconds while the owner is resumed, and touches pause it.
 */
package zjol.com.cn.fashion.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.LoadMore
import com.common.bridge.bean.ZBJTSlowLiveMapSelectResBean
import com.common.bridge.util.WebViewUtils
import com.common.bridge.widget.CommonWebView
import com.core.network.callback.ApiCallback
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.bean.SlowLiveHeaderData
import zjol.com.cn.fashion.task.SlowLiveListTask
import zjol.com.cn.fashion.widget.SlowLiveHeaderLooperContainer
import zjol.com.cn.list.adapter.NewsBaseAdapter
import zjol.com.cn.list.holder.SlowLiveItemHolder
import zjol.com.cn.list.listeners.RefreshCallOwner

/**
 * lifecycleOwner scopes the header's auto-scroll coroutine. parentView is cast to RecyclerView
 * when the footer is built, so it must be the hosting RecyclerView.
 */
class SlowLiveListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val parentView: ViewGroup,
    slowLiveHeaderData: SlowLiveHeaderData
) :
    NewsBaseAdapter(emptyList<Any>()), LoadMoreListener<SlowLiveHeaderData> {

    /**
     * The page currently shown. setHeaderData replaces it and the list is rebuilt from it.
     */
    private var headerData: SlowLiveHeaderData
    /**
     * Cursor for the next page: the sort_number of the last article on the most recent page that
     * had articles.
     */
    var lastSortNumber: Long? = null
    private var footerLoadMore: FooterLoadMoreV2<SlowLiveHeaderData>? = null

    /**
     * The cursor is set before rebuildItems, so a footer created during the rebuild can already
     * load the next page.
     */
    init {
        this.headerData = slowLiveHeaderData
        updateSortNumber(headerData)
        rebuildItems()
    }


    /**
     * Builds the footer at most once, and only while the current page has articles. It is kept
     * across later rebuilds and removed when a page arrives with no articles.
     */
    private fun updateFooter() {
        val has = headerData.article_list?.isNotEmpty() == true
        if (has) {
            if (footerLoadMore == null) {
                val footerLoadMore = FooterLoadMoreV2<SlowLiveHeaderData>(
                    parentView as RecyclerView, this@SlowLiveListAdapter
                )
                this.footerLoadMore = footerLoadMore
                setFooterLoadMore(footerLoadMore.itemView)
            }
        } else {
            footerLoadMore?.let {
                removePageItem(it)
                footerLoadMore = null
            }
        }
    }

    /**
     * True only when the attached fragment is a RefreshCallOwner with a refresh call pending and
     * the footer also reports loading. onLoadMore uses it to avoid paging while a refresh is in
     * flight.
     */
    private val isLoadingMore: Boolean
        get() {
            val view: Fragment? = BaseFragment.findAttachFragmentByView(parentView)
            return if (view is RefreshCallOwner && (view as RefreshCallOwner).getRefreshCall() != null && footerLoadMore?.isLoadingMore == true) {
                true
            } else {
                false
            }
        }

    /**
     * Null data does not count as the last page; only a non-null page with has_more false does.
     */
    private fun isLastPage(data: SlowLiveHeaderData?): Boolean {
        return data != null && !data.has_more
    }

    /**
     * Item order is header, then the TYPE_TITLE marker, then articles. Example: map set but only
     * two cities gives [TYPE_TITLE, a1, a2, ...] with no header.
     */
    private fun rebuildItems() {
        val items = ArrayList<Any>()

        // The header needs a non-empty map URL and at least three cities; otherwise it is left
        // out.
        if (headerData.map?.isNotEmpty() == true && headerData.city_list?.isNotEmpty() == true && headerData.city_list!!.size >= 3) {
            items.add(headerData)
        }

        if (headerData.article_list?.isNotEmpty() == true) {
            // The Int constant itself is stored as the title row's data, and getAbsItemViewType
            // recognises it by equality.
            items.add(TYPE_TITLE)
            items.addAll(headerData.article_list!!)
        }

        setData(items)
        updateFooter()
        // The footer state is set after setData and updateFooter, so it follows the rebuilt page's
        // has_more value.
        footerLoadMore?.setState(if (isLastPage(headerData)) 2 else 0)
    }

    /**
     * An empty or null page leaves the previous cursor untouched, so the next request repeats the
     * last known position.
     */
    private fun updateSortNumber(data: SlowLiveHeaderData?) {
        if (data?.article_list?.isNotEmpty() == true) {
            lastSortNumber = data.article_list?.lastOrNull()?.sort_number
        }
    }

    /**
     * Header and article rows are chosen by runtime type, and the title row by equality with the
     * stored marker. Anything else gets -1, which onAbsCreateViewHolder hands to the base adapter.
     */
    override fun getAbsItemViewType(position: Int): Int {
        val item = getData(position)

        if (item == TYPE_TITLE) {
            return TYPE_TITLE
        }

        if (item is SlowLiveHeaderData) {
            return TYPE_HEADER
        }

        if (item is ArticleBean) {
            return TYPE_ITEM
        }

        return -1
    }

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<*> {
        return when (viewType) {
            TYPE_HEADER -> SlowLiveHeaderHolder(parent)
            TYPE_TITLE -> SlowLiveTitleHolder(parent)
            TYPE_ITEM -> SlowLiveItemHolder(parent)
            else -> super.onAbsCreateViewHolder(parent, viewType)
        }
    }

    /**
     * While a refresh is running, the footer is reset to state 0 and no request is made. Otherwise
     * a task fetches the page after lastSortNumber and is tagged with this adapter.
     */
    override fun onLoadMore(callback: ApiCallback<SlowLiveHeaderData>) {
        if (isLoadingMore) {
            footerLoadMore?.setState(0)
            return
        }
        SlowLiveListTask(callback)
            .setTag(this@SlowLiveListAdapter)
            .exe(lastSortNumber)
    }

    fun isFooterLoading(): Boolean {
        return footerLoadMore?.isLoadingMore == true

    }

    /**
     * The cursor and footer state update before rows are added. positionStart is read before
     * addData so the insert range covers exactly the new rows. Example: 12 items with 1 footer
     * gives start 11; adding 10 articles gives 22 items, so the range is 22-1-11 = 10.
     */
    override fun onLoadMoreSuccess(data: SlowLiveHeaderData?, moreView: LoadMore?) {
        updateSortNumber(data)
        moreView?.setState(if (isLastPage(data)) 2 else 0)

        data?.article_list?.let {
            val positionStart = itemCount - footerCount
            addData(it, false)
            notifyItemRangeInserted(positionStart, itemCount - footerCount - positionStart)
        }
    }

    /**
     * Replaces the whole list with a fresh page, such as after a refresh. A page without articles
     * keeps the old cursor. updateFooter runs again inside rebuildItems.
     */
    fun setHeaderData(slowLiveHeaderData: SlowLiveHeaderData) {
        headerData = slowLiveHeaderData
        updateFooter()
        updateSortNumber(slowLiveHeaderData)
        rebuildItems()
    }

    /**
     * Holds the title row. Its indicator image is chosen once, at creation, so bindView has
     * nothing to do.
     */
    inner class SlowLiveTitleHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<ArticleBean?>(parent, R.layout.module_fashion_layout_item_slow_live_list_title) {

        init {
            val ivTip: ImageView = itemView.findViewById(R.id.module_fashion_iv_tip)

            val theme = ThemeManager.instance.themeBean
            val themeFilePath = theme?.list_recommend_indicator_image_path

            // A theme image is used only when the host context is a MainActivityInterface and the
            // theme's file path exists on disk. Otherwise the bundled default icon is loaded.
            if (parent.context is MainActivityInterface
                && !themeFilePath.isNullOrEmpty()
                && File(themeFilePath).exists()
            ) {
                GlideApp.with(parent.context)
                    .load(themeFilePath)
                    .override(Int.MIN_VALUE)
                    .into(ivTip)
            } else {
                GlideApp.with(parent.context)
                    .load(R.mipmap.module_list_ic_default_title_header)
                    .override(Int.MIN_VALUE)
                    .into(ivTip)
            }
        }

        override fun bindView() {
        }
    }

    /**
     * Holds the header: the banner image, the map web view, and the looping city pager that drives
     * the map selection.
     */
    inner class SlowLiveHeaderHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<SlowLiveHeaderData?>(
            parent, R.layout.module_fashion_layout_item_slow_live_heder
        ) {
        private var titleImage: ImageView?
        private var webContainer: ViewGroup?
        private var loopAdapter: SlowLiveLoopPagerAdapter? = null
        /**
         * Holds at most one running auto-scroll; startAutoScroll returns early while it is active.
         */
        private var autoScrollJob: Job? = null
        private var pageChangeListener: ViewPager.OnPageChangeListener? = null
        /**
         * Set during a touch gesture; while set, shouldAutoScroll returns false and the scroll
         * loop stops.
         */
        private var isTouching = false
        /**
         * Horizontal down position, compared on ACTION_UP to tell a tap from a swipe.
         */
        private var touchDownX = 0f
        /**
         * Becomes true once the map page has finished loading. Auto-scroll waits for it, so the
         * pager never moves ahead of a map that cannot yet take selections.
         */
        var pageFinished: Boolean = false
        private var webView: CommonWebView?
        private var loopPager: ViewPager
        private var pagerContainer: SlowLiveHeaderLooperContainer


        init {
            titleImage = itemView.findViewById<ImageView>(R.id.ivSlowLiveTitle)
            webContainer = itemView.findViewById<ViewGroup>(R.id.slowLiveHeaderWebContainer)
            loopPager = itemView.findViewById<ViewPager>(R.id.slowLiveHeaderLoopPager)
            pagerContainer =
                itemView.findViewById<SlowLiveHeaderLooperContainer>(R.id.pagerContainer)

            // A shared web view from WebViewUtils is used only while its enabled flag is set, and
            // taking it clears the flag. Holders created afterwards each build their own
            // CommonWebView on the application context.
            if (WebViewUtils.getInstance().enabled) {
                if (WebViewUtils.getInstance().webView == null) {
                    WebViewUtils.getInstance().webView =
                        CommonWebView(UIUtils.getApplication())
                }
                webView = WebViewUtils.getInstance().webView
                WebViewUtils.getInstance().enabled = false
            } else {
                webView = CommonWebView(UIUtils.getApplication())
            }
            webView?.apply {
                setBackgroundColor(Color.TRANSPARENT)
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                setEnableScroll(false)
                setVerticalScrollBarEnabled(false)
                // The page reports taps on map cities here, and a non-empty city name is passed to
                // openCityPage.
                setJSBridge(object : TMJSBridge(webView) {
                    override fun slowLiveMapSelected(
                        bean: ZBJTSlowLiveMapSelectResBean?,
                        callback: String
                    ) {
                        val cityName = bean?.city
                        if (bean != null && !cityName.isNullOrEmpty()) {
                            openCityPage(cityName)
                        }
                    }
                })
                // When the page loads, the right city is highlighted on the map. Before the pager
                // exists that is the first city in the data; afterwards it is the pager's current
                // city. The handled flag stops the same load from selecting twice.
                setStrategy(object : TMStrategy(webView) {
                    override fun onPageFinished(s: String?) {
                        super.onPageFinished(s)

                        var handled = false
                        if (loopAdapter == null) {
                            if (mData != null) {
                                val headerData = mData as SlowLiveHeaderData?
                                if (headerData?.city_list?.isNotEmpty() == true) {
                                    callMapSelect(
                                        headerData.city_list?.get(0)?.name ?: ""
                                    )
                                    handled = true
                                }
                            }
                        }

                        loopAdapter?.let { adapter ->
                            if (!handled && !adapter.cityList.isEmpty()) {
                                // currentPosition is a very large pager index, so it is reduced
                                // with modulo. Example: 1073741826 with 5 cities gives index 1.
                                if (adapter.cityList.size > adapter.currentPosition % adapter.cityList.size) {
                                    val cityBean =
                                        adapter.cityList[adapter.currentPosition % adapter.cityList.size]
                                    if (!cityBean.name.isNullOrEmpty()) {
                                        callMapSelect(cityBean.name)
                                    }
                                }
                            }
                        }

                        // pageFinished is set only after the selection call, then auto-scroll may
                        // start.
                        pageFinished = true
                        if (shouldAutoScroll()) {
                            startAutoScroll()
                        }
                    }

                    override fun onReceivedError() {
                        super.onReceivedError()
                        // Clearing firstUrl makes the next loadMapUrl see a difference and load
                        // the map again.
                        webView?.firstUrl = null
                    }

                })
            }
            // Posted, so the web view is added to the container after the holder's construction
            // finishes.
            itemView.post { this@SlowLiveHeaderHolder.attachWebView() }
        }

        /**
         * Scans every city. Each one whose name matches and that has an article URL sends a click
         * event and navigates to that URL.
         */
        private fun openCityPage(cityName: String?) {
            if (cityName == null) {
                return
            }
            val adapter = loopAdapter ?: return
            if (adapter.cityList.isEmpty()) {
                return
            }
            for (cityBean in adapter.cityList) {
                val article = cityBean.element
                if (cityBean.name == cityName && article != null && !article.url.isNullOrEmpty()) {
                    Analytics.createWithPageTypeAndEnd(
                        "530002",
                        "慢直播列表页",
                        false
                    ).setActionName("点击地图城市").setObjectName(cityBean.name).setUrl(article.url).build().sendEvent()
                    Nav.with(itemView.context).to(article.url)
                }
            }
        }

        private fun setLoopPosition(position: Int) {
            loopPager.currentItem = position
        }

        private fun cancelAutoScroll() {
            autoScrollJob?.cancel()
            autoScrollJob = null
        }

        /**
         * Hit-tests pages by screen coordinates. Left and right come from each page, top and
         * bottom from the pager itself. Bounds are strict, so a touch exactly on an edge matches
         * nothing, and the first matching child in child order wins.
         */
        private fun findTouchedCityView(event: MotionEvent): View? {
            if (loopPager != null) {
                val childCount: Int = loopPager.childCount
                val location = IntArray(2)

                for (i in 0 until childCount) {
                    val child: View = loopPager.getChildAt(i)
                    child.getLocationOnScreen(location)
                    val left = location[0]
                    val right = left + child.width
                    loopPager.getLocationOnScreen(location)
                    val top = location[1]
                    val bottom = top + loopPager.height

                    val rawX = event.rawX
                    val rawY = event.rawY
                    if (rawX > left && rawX < right && rawY > top && rawY < bottom) {
                        return child
                    }
                }
            }
            return null
        }

        private fun attachWebView() {
            webContainer?.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        /**
         * Does nothing once the hosting activity is finishing or destroyed. The URL is loaded only
         * when it differs from the web view's firstUrl, so rebinding the same header does not
         * reload the map.
         */
        private fun loadMapUrl() {
            val context = webContainer?.context
            if (context !is Activity || context.isFinishing || context.isDestroyed) {
                return
            }
            val headerData = mData as SlowLiveHeaderData
            if (webView?.getFirstUrl() != headerData.map) {
                webView?.setFirstUrl(headerData.map)
                webView?.loadUrl(headerData.map!!)
            }
        }

        /**
         * Auto-scroll needs bound data, no touch in progress, a map URL, a non-empty city list and
         * a finished page load.
         */
        private fun shouldAutoScroll(): Boolean {
            if (mData == null || isTouching) {
                return false
            }
            val headerData = mData as SlowLiveHeaderData?
            return !headerData?.map.isNullOrEmpty() && !headerData?.city_list.isNullOrEmpty() && pageFinished
        }

        /**
         * Empty names are ignored. Backslashes are escaped before quotes so the backslashes added
         * for quotes are not doubled. Example: O'Ha\re becomes O\'Ha\\re.
         */
        private fun callMapSelect(cityName: String?) {
            if (cityName.isNullOrEmpty()) {
                return
            }
            // Escape the name so it stays inside the JS string literal
            val escapedName = cityName.replace("\\", "\\\\").replace("'", "\\'")
            val js = "javascript:slowLiveMapSelect('$escapedName')"
            webView?.evaluateScriptForResult(js) { s -> onJsResult(s) }
        }

        private fun onJsResult(s: String?) {
        }

        /**
         * Returns early without cities. The pager is sized from the activity width: 28% for width
         * and 56.7% of that for height. Example: 1080 px gives 302 by 171. clipChildren false on
         * both layers lets neighbouring pages show beside the current one.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun setupLoopPager(parent: ViewGroup) {
            val headerData = mData as SlowLiveHeaderData
            if (headerData.city_list.isNullOrEmpty()) {
                return
            }

            loopPager.setPageMargin(4f.toAdaptedPx())
            val activity = ContextUtils.getActivity((parent as ViewGroup).context)
            val parentWidth = UIUtils.getActivityWidth(activity)
            val pagerWidth = (parentWidth * 0.28f).toInt()
            val pagerHeight = (pagerWidth * 0.567f).toInt()
            if (pagerWidth > 0 && pagerHeight > 0) {
                loopPager.layoutParams.width = pagerWidth
                loopPager.layoutParams.height = pagerHeight
                // Assigning layoutParams back applies the new size to the pager.
                loopPager.layoutParams = loopPager.layoutParams
            }
            loopPager.clipChildren = false
            pagerContainer.clipChildren = false
            loopPager.offscreenPageLimit = 6
            val adapter = SlowLiveLoopPagerAdapter(headerData.city_list!!)
            loopPager.adapter = adapter
            // Start near the middle of the range so the loop can scroll either way
            val baseItem = Int.MAX_VALUE / 2
            adapter.currentPosition = baseItem - baseItem % headerData.city_list!!.size
            loopPager.currentItem = adapter.currentPosition
            this@SlowLiveHeaderHolder.loopAdapter = adapter
            // The final offscreen limit equals the city count, replacing the 6 set above, so the
            // pager keeps that many pages on each side of the current one alive.
            loopPager.offscreenPageLimit = headerData.city_list!!.size

            // Rebinding would otherwise stack a second listener onto the same pager.
            pageChangeListener?.let { loopPager.removeOnPageChangeListener(it) }
            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Finds the new page by its position tag. If no view is found, the highlight
                    // and map are left as they are, but auto-scroll is still restarted.
                    val targetView = loopPager.findViewWithTag<View?>("tag_slow_live_loop_position$position")
                    if (targetView != null) {
                        loopAdapter?.apply {
                            // Reselecting the current position returns from onPageSelected itself,
                            // since apply is inline, so startAutoScroll below is skipped.
                            if (position == this.currentPosition) {
                                return
                            }
                            currentView?.findViewById<View?>(R.id.ivSelected)?.visibility =
                                View.GONE
                            targetView.findViewById<View>(R.id.ivSelected).visibility =
                                View.VISIBLE
                            this.currentPosition = position
                            this.currentView = targetView
                            // The selected page's highlight moves, the new position is recorded,
                            // and the map is told which city is now current.
                            if (cityList.isNotEmpty() && cityList.size > position % cityList.size) {
                                val cityBean = cityList[position % cityList.size]
                                if (!cityBean.name.isNullOrEmpty()) {
                                    callMapSelect(cityBean.name)
                                }
                            }
                        }
                    }
                    this@SlowLiveHeaderHolder.startAutoScroll()
                }
            }
            pageChangeListener = listener
            loopPager.addOnPageChangeListener(listener)
            // Selects the first city straight away. If the page is not loaded yet, onPageFinished
            // does the selection instead.
            callMapSelect(headerData.city_list?.get(0)?.name ?: "")
            if (this.shouldAutoScroll()) {
                startAutoScroll()
            }

            // Down and move events stop auto-scroll. An up event that moved less than 20 px
            // horizontally counts as a tap and opens the city named in the touched page. Returning
            // false leaves swiping to the pager.
            loopPager.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchDownX = event.x
                        isTouching = true
                        cancelAutoScroll()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        isTouching = true
                        cancelAutoScroll()
                    }

                    MotionEvent.ACTION_UP -> {
                        if (abs(event.x - touchDownX) < 20f) {
                            val touchedView = this.findTouchedCityView(event)
                            if (touchedView != null && loopPager != null && touchedView.findViewById<View?>(
                                    R.id.tvCityName
                                ) != null
                            ) {
                                openCityPage(
                                    touchedView.findViewById<TextView>(R.id.tvCityName).text.toString()
                                )
                            }
                        }
                        touchDownX = 0f
                        isTouching = false
                        this.startAutoScroll()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        isTouching = false
                        this.startAutoScroll()
                    }
                }
                false
            }
        }

        private fun isAutoScrolling(): Boolean {
            return autoScrollJob?.isActive == true
        }

        /**
         * Does nothing while a job is running. The job runs in the owner's lifecycleScope, and
         * repeatOnLifecycle restarts the block each time the owner reaches RESUMED and cancels it
         * when it drops below. The first step comes after 3 s, then one step every 3 s from
         * currentPosition + 1. currentPosition only changes in onPageSelected.
         */
        fun startAutoScroll() {
            if (this@SlowLiveHeaderHolder.itemView.context == null) {
                return
            }
            if (isAutoScrolling()) {
                return
            }
            cancelAutoScroll()
            if (shouldAutoScroll()) {
                val owner = lifecycleOwner
                autoScrollJob = owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (!shouldAutoScroll()) {
                            return@repeatOnLifecycle
                        }
                        delay(3000L)

                        while (true) {
                            loopAdapter?.let { adapter ->
                                this@SlowLiveHeaderHolder.setLoopPosition(adapter.currentPosition + 1)
                            }
                            // Rechecked after each step, so a touch or lost data ends the loop
                            // until startAutoScroll is called again.
                            if (!shouldAutoScroll()) {
                                break
                            }
                            delay(3000)
                        }
                    }
                }
            }
        }

        /**
         * The banner is shown only when set. The map load is posted so it runs after layout, and
         * the pager is rebuilt on each bind.
         */
        override fun bindView() {
            if (mData == null) {
                return
            }
            val headerData = mData as SlowLiveHeaderData?
            if (!headerData?.banner.isNullOrEmpty()) {
                titleImage?.visibility = View.VISIBLE
                GlideApp.with(itemView)
                    .asBitmap()
                    .load(headerData?.banner)
                    .into(titleImage!!)
            } else {
                titleImage?.visibility = View.GONE
            }

            webContainer?.post {
                this@SlowLiveHeaderHolder.loadMapUrl()
            }
            // parentView is passed so the activity width used for sizing comes from the hosting
            // RecyclerView's context.
            this@SlowLiveHeaderHolder.setupLoopPager(parentView)
        }

        fun destroyWebView() {
            webView?.destroy()
        }

        /**
         * Auto-scroll starts when the header becomes visible to the user and is cancelled when it
         * is hidden.
         */
        override fun setUserVisibleHint(isVisibleToUser: Boolean) {
            super.setUserVisibleHint(isVisibleToUser)
            if (isVisibleToUser) {
                this@SlowLiveHeaderHolder.startAutoScroll()
            } else {
                this@SlowLiveHeaderHolder.cancelAutoScroll()
            }
        }

    }

    /**
     * View types for the three row kinds. TYPE_TITLE also serves as the title row's data in the
     * item list.
     */
    companion object {
        const val TYPE_HEADER: Int = 201
        const val TYPE_TITLE: Int = 202
        const val TYPE_ITEM: Int = 203
    }
}
