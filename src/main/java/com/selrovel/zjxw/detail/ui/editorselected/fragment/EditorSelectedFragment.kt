/*
 * Shows a strip of seven days and a paged list of articles for the chosen day, under a collapsing
 * banner header. Setup runs in onCreate: toolbar sizing, click and offset listeners, then
 * initData, which builds the week adapter from DateUtils.getWeekDates and asks the view model for
 * the selected date's first page. Results from the view model's LiveData pass through showData. On
 * first use showData builds the article adapter with its refresh header, load-more footer and
 * empty page; after that it replaces the adapter's data. Picking a day in the strip or in the
 * calendar dialog, or pulling to refresh, resets pageNumber to 1 and reloads. Further pages are
 * fetched directly by EditorSelectedArticleListTask and appended in onLoadMoreSuccess, with
 * selectedDate, pageNumber and loadMoreDate tying these paths together.
 */
package com.selrovel.zjxw.detail.ui.editorselected.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.DateUtils
import cn.com.jalvimex.biz.core.utils.LimitQueue
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.obribex.adapter.LoadMoreListener
import com.core.network.callback.ApiCallback
import com.google.android.material.appbar.AppBarLayout
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.callback.OnDateSelectedListener
import com.selrovel.zjxw.detail.databinding.ModuleDetailFragmentEditorSelectedBinding
import com.selrovel.zjxw.detail.request.bean.CalendarStyleBean
import com.selrovel.zjxw.detail.request.bean.EditorSelectedArticleListBean
import com.selrovel.zjxw.detail.request.task.EditorSelectedArticleListTask
import com.selrovel.zjxw.detail.ui.editorselected.adapter.EditorSelectedArticleAdapter
import com.selrovel.zjxw.detail.ui.editorselected.adapter.WeekDayAdapter
import com.selrovel.zjxw.detail.ui.editorselected.bean.EditorSelectedDayBean
import com.selrovel.zjxw.detail.ui.editorselected.viewmodel.EditorSelectedViewModel
import com.selrovel.zjxw.detail.ui.fingertip.fragment.CalendarDialogFragment
import com.obribex.adapter.BaseRecyclerAdapter
import zjol.com.cn.list.fragment.AbsSyncLocalStatusFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EditorSelectedFragment : AbsSyncLocalStatusFragment(), View.OnClickListener,
    HeaderRefresh.OnRefreshListener, OnItemClickListener, LoadMoreListener<EditorSelectedArticleListBean>,
    AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
    /**
     * Inflated lazily from layoutInflater on first access, which here is in onCreate before
     * onCreateView. onCreateView then returns this same root every time rather than inflating a
     * new view.
     */
    private val binding by lazy { ModuleDetailFragmentEditorSelectedBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<EditorSelectedViewModel>()
    /**
     * Holds the articles already put into the list so that later pages can skip duplicates.
     * showData creates it or clears it, so duplicates are only tracked from the latest first-page
     * result onward.
     */
    private var shownArticles: LimitQueue? = null

    //下拉刷新
    private var refreshHeader: HeaderRefresh? = null

    //上拉更多
    private var loadMore: FooterLoadMoreV2<EditorSelectedArticleListBean>? = null

    //当前选中的时间
    private var selectedDate: Date = Date()

    //显示当前周几的date集合
    private var currentWeekDates: List<Date>? = null

    //时间适配器
    private var weekDayAdapter: WeekDayAdapter? = null
    /**
     * Stays null until the first result reaches showData, which creates it together with the
     * refresh header and the load-more footer.
     */
    private var articleAdapter: EditorSelectedArticleAdapter? = null

    //当前获取第几页
    private var pageNumber = 1

    // 正在加载更多的日期
    private var loadMoreDate: Date? = null

    // 当前选中项的位置
    private var selectedIndex = -1

    /**
     * Hands the article list and its adapter to the base class. The adapter is null until the
     * first result arrives.
     */
    override fun getRecyclerView(): RecyclerView {
      return  binding.recycler
    }
    override fun getRecyclerAdapter(): BaseRecyclerAdapter<*>? {
        return articleAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * All view setup runs here rather than in onCreateView, which works because the binding is
     * created lazily. A calendar dialog restored by the child fragment manager after recreation is
     * found by its tag and given the date listener again, since the listener is not saved with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbarPadding()
        bindListeners()
        initData()
        (childFragmentManager.findFragmentByTag(CalendarDialogFragment::class.simpleName) as? CalendarDialogFragment)
            ?.setOnDateSelectedListener(dateSelectedListener)
    }

    // ========== 初始化方法 ==========

    /**
     * 设置状态栏和 Toolbar 的 padding
     */
    private fun setupToolbarPadding() {
        // Example: with a 60 px status bar and 44 adapting to 132 px, the toolbar is 192 px tall
        // with 60 px top padding. The close button is pushed down by the same 60 px, so neither
        // sits under the status bar.
        val statusBarHeight = UIUtils.getStatusBarHeight()
        val offsetY = 44f.toAdaptedPx() + statusBarHeight
        // 关闭按钮
        val closeButtonlayoutParams =
            binding.closeButton.layoutParams as ViewGroup.MarginLayoutParams
        closeButtonlayoutParams.topMargin = statusBarHeight
        // 头部
        binding.toolbar.layoutParams.height = offsetY
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * 绑定点击监听和滚动监听
     */
    private fun bindListeners() {
        binding.closeButton.setOnClickListener(this)
        binding.calendar.setOnClickListener(this)
        binding.appBar.addOnOffsetChangedListener(this)
    }

    /**
     * 初始化页面数据（星期列表、观察者等）
     */
    @SuppressLint("SetTextI18n")
    private fun initData() {
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(this.context)
        }
        // 观察结果返回
        viewModel.articleListLiveData.observe(this) { result ->
            // 关闭刷新状态
            refreshHeader?.let {
                if (it.isRefreshing) {
                    it.isRefreshing = false
                }
            }
            // 显示数据
            showData(result)
        }
        viewModel.errorLiveData.observe(this) { error ->
            refreshHeader?.let {
                if (it.isRefreshing) {
                    it.isRefreshing = false
                }
            }
            if (!error.isNullOrEmpty()) {
                ZBToast.showShortText(activity, error)
            }
        }
        currentWeekDates = DateUtils.getWeekDates()
        val calendar = currentWeekDates
        if (!calendar.isNullOrEmpty()) {
            // The range text and the day strip are built only when exactly seven dates come back.
            // Otherwise the strip stays without an adapter, while the first page for selectedDate
            // is still requested below.
            if (calendar.size == 7) {
                val format = SimpleDateFormat("yyyy年M月d日", Locale.CHINESE)
                // 设置开始时间 结束时间
                binding.week.text = format.format(calendar[0]) + "-" + format.format(calendar[6])
                // 创建适配器并设数据源
                weekDayAdapter = WeekDayAdapter(buildDayBeans(calendar)).apply {
                    // Tapping the day that is already selected does nothing. Any other tap moves
                    // the selected flag onto the tapped bean, takes the matching Date from
                    // currentWeekDates and reloads from page 1. That new Date object is also what
                    // makes onLoadMoreSuccess drop pages fetched for the previous day.
                    setOnItemClickListener(OnItemClickListener { _, position ->
                        if (selectedIndex == position) return@OnItemClickListener
                        selectedIndex = position
                        data.forEachIndexed { index, weekDateBean ->
                            weekDateBean.selected = index == selectedIndex
                        }
                        selectedDate = currentWeekDates!![position]
                        pageNumber = 1
                        // 更新数据
                        viewModel.loadArticles(selectedDate)
                        // 刷新展示
                        this@apply.notifyDataSetChanged()
                    })
                }
                binding.weekDateList.apply {
                    adapter = weekDayAdapter
                    addItemDecoration(ListSpaceDivider(23.0,false))
                    layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL, false)
                }
            }
        }
        // 加载数据
        viewModel.loadArticles(selectedDate, null, replaceLoad(binding.loadingLayout, 3))
    }

    /**
     * Builds one bean per date. The weekday label comes only from the position, with index 0
     * labelled 日 and 1 to 6 labelled 一 to 六, and indices past 6 are skipped. Each bean gets the
     * day of month as a number, e.g. "9" gives 9, plus today, selected and enabled flags. Enabling
     * compares the eight-digit yyyyMMdd form as a Long. Because the fields run from year down to
     * day, numeric order equals calendar order, so days up to and including today are enabled and
     * later days are not.
     */
    private fun buildDayBeans(dates: List<Date>): List<EditorSelectedDayBean> {
        val dayFormat = SimpleDateFormat("d", Locale.CHINESE)
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
        val dayBeans = mutableListOf<EditorSelectedDayBean>()
        val nowStr = sdf.format(Date())
        val todayNum = nowStr.toLong()
        for (index in dates.indices) {
            when (index) {
                0 -> {
                    val dayBean = EditorSelectedDayBean("日", 0, false, false, true)
                    dayBean.date = dayFormat.format(dates[index]).toInt()
                    dayBean.isToday = DateUtils.isSameDay(Date(), dates[index])
                    dayBean.selected = DateUtils.isSameDay(selectedDate, dates[index])
                    dayBean.enable = sdf.format(dates[index]).toLong() <= todayNum
                    dayBeans.add(dayBean)
                }

                1 -> {
                    val dayBean = EditorSelectedDayBean("一", 0, false, false, true)
                    dayBean.date = dayFormat.format(dates[index]).toInt()
                    dayBean.isToday = DateUtils.isSameDay(Date(), dates[index])
                    dayBean.selected = DateUtils.isSameDay(selectedDate, dates[index])
                    dayBean.enable = sdf.format(dates[index]).toLong() <= todayNum
                    dayBeans.add(dayBean)
                }

                2 -> {
                    val dayBean = EditorSelectedDayBean("二", 0, false, false, true)
                    dayBean.date = dayFormat.format(dates[index]).toInt()
                    dayBean.isToday = DateUtils.isSameDay(Date(), dates[index])
                    dayBean.selected = DateUtils.isSameDay(selectedDate, dates[index])
                    dayBean.enable = sdf.format(dates[index]).toLong() <= todayNum
                    dayBeans.add(dayBean)
                }

                3 -> {
                    val dayBean = EditorSelectedDayBean("三", 0, false, false, true)
                    dayBean.date = dayFormat.format(dates[index]).toInt()
                    dayBean.isToday = DateUtils.isSameDay(Date(), dates[index])
                    dayBean.selected = DateUtils.isSameDay(selectedDate, dates[index])
                    dayBean.enable = sdf.format(dates[index]).toLong() <= todayNum
                    dayBeans.add(dayBean)
                }

                4 -> {
                    val dayBean = EditorSelectedDayBean("四", 0, false, false, true)
                    dayBean.date = dayFormat.format(dates[index]).toInt()
                    dayBean.isToday = DateUtils.isSameDay(Date(), dates[index])
                    dayBean.selected = DateUtils.isSameDay(selectedDate, dates[index])
                    dayBean.enable = sdf.format(dates[index]).toLong() <= todayNum
                    dayBeans.add(dayBean)
                }

                5 -> {
                    val dayBean = EditorSelectedDayBean("五", 0, false, false, true)
                    dayBean.date = dayFormat.format(dates[index]).toInt()
                    dayBean.isToday = DateUtils.isSameDay(Date(), dates[index])
                    dayBean.selected = DateUtils.isSameDay(selectedDate, dates[index])
                    dayBean.enable = sdf.format(dates[index]).toLong() <= todayNum
                    dayBeans.add(dayBean)
                }

                6 -> {
                    val dayBean = EditorSelectedDayBean("六", 0, false, false, true)
                    dayBean.date = dayFormat.format(dates[index]).toInt()
                    dayBean.isToday = DateUtils.isSameDay(Date(), dates[index])
                    dayBean.selected = DateUtils.isSameDay(selectedDate, dates[index])
                    dayBean.enable = sdf.format(dates[index]).toLong() <= todayNum
                    dayBeans.add(dayBean)
                }

            }
        }
        return dayBeans
    }

    // ========== 列表数据处理 ==========

    private fun showData(data: EditorSelectedArticleListBean?) {
        // The duplicate queue is reset on every result, so a refresh or a day change starts dedup
        // afresh. Only articles repeated inside one response, or across this response and later
        // load-more pages, are filtered.
        if (shownArticles == null) {
            shownArticles = LimitQueue(60)
        } else {
            shownArticles?.clear()
        }
        // The banner image is loaded into the header on every result, including a null URL when
        // data is null.
        GlideApp.with(binding.header).load(data?.banner_image).apply(AppGlideOptions.centerCropNoTransitionDefault())
            .into(binding.header)
        // 判断适配器
        if (articleAdapter == null) {
            // 处理数据（过滤重复新闻）
            val filteredArticles = if (!data?.list.isNullOrEmpty()) filterNewArticles(data?.list) else null
            // 创建适配器并设置初始数据
            articleAdapter = EditorSelectedArticleAdapter(filteredArticles)
            // 创建刷新头部并绑定
            refreshHeader = HeaderRefresh(binding.recycler, this)
            articleAdapter?.setHeaderRefresh(refreshHeader)
            // 创建加载更多底部并绑定
            loadMore = FooterLoadMoreV2(binding.recycler, this)
            articleAdapter?.setFooterLoadMore(loadMore)
            // The footer state must be set before the adapter is attached so that it reflects the
            // first page's has_more.
            updateLoadMoreState(data)
            articleAdapter?.setEmpty(EmptyPageHolder(binding.recycler,
                EmptyPageHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_biz_ic_empty_content_green)
                    .setContentText("暂无内容")))
            articleAdapter?.setOnItemClickListener(this)
            binding.recycler.adapter = articleAdapter
        } else {
            updateLoadMoreState(data)
            // 处理数据（过滤重复新闻）
            val filteredArticles = if (!data?.list.isNullOrEmpty()) filterNewArticles(data?.list) else null
            articleAdapter?.setData(filteredArticles, true)
        }
        binding.calendar.visibility = View.VISIBLE
        binding.weekDateList.visibility = View.VISIBLE
        // The header only collapses while there are articles. With an empty list the scroll flags
        // are cleared and the banner stays fixed.
        setAppBarScrollable(!data?.list.isNullOrEmpty())
    }

    /**
     * 更新加载更多底部的状态
     */
    private fun updateLoadMoreState(data: EditorSelectedArticleListBean?) {
        // Uses state 2 when the page is empty or has_more is anything but true, including null,
        // and state 0 only when both conditions hold.
        loadMore?.setState(
            if (data?.list.isNullOrEmpty() || data?.has_more != true) 2
            else 0
        )
    }

    /**
     * Keeps input order and appends each new article to the shown queue as it passes. So an
     * article repeated within the same list is kept once. If the queue were null, every article
     * would pass through unfiltered.
     */
    private fun filterNewArticles(list: List<ArticleBean>?): MutableList<ArticleBean> {
        return mutableListOf<ArticleBean>().apply {
            if (!list.isNullOrEmpty()) {
                for (article in list) {
                    if (!(shownArticles?.hasElement(article) ?: false)) {
                        add(article)
                        shownArticles?.offer(article)
                    }
                }
            }
        }
    }

    /**
     * 设置 AppBar 是否可滚动折叠
     */
    fun setAppBarScrollable(scrollable: Boolean) {
        // Assumes the app bar's first child uses AppBarLayout.LayoutParams. requestLayout is
        // needed for the changed scroll flags to take effect.
        val collapsingToolbar = binding.appBar.getChildAt(0)
        val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = if (scrollable)
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        else
            0
        collapsingToolbar.requestLayout()
    }

    // ========== 点击事件处理 ==========

    override fun onClick(v: View?) {
        // The fast-click guard drops rapid repeated taps, e.g. opening two calendar dialogs.
        if (ClickTracker.isFastClick()) return
        when (v) {
            binding.closeButton -> activity?.finish()
            binding.calendar -> showCalendarDialog()
        }
    }

    /**
     * 显示日历选择对话框
     */
    private fun showCalendarDialog() {
        val style = CalendarStyleBean()
        style.topBg = R.drawable.module_detail_bg_calendar_top_editor_selected
        style.selectedBg = R.drawable.module_detail_bg_oval_2a95c2
        style.todayBg = R.drawable.module_detail_bg_oval_p122a95c2
        style.todayTextColor = R.color.color_2a95c2
        val screenWidth = UIUtils.getActivityWidth(activity)
        // Scales a 163:375 top image to the screen width using integer division. For example, 1080
        // × 163 / 375 = 469 after truncation. The calendar height adds the adapted 40 and
        // subtracts the status bar.
        val topBgHeight = screenWidth * 163 / 375
        val topDecorationHeight = 40f.toAdaptedPx()
        val statusBarHeight = UIUtils.getStatusBarHeight()
        val calendarHeight = topBgHeight + topDecorationHeight - statusBarHeight
        val dialog = CalendarDialogFragment.newInstance(selectedDate, 3, calendarHeight, style)
        // 用childFragmentManager提交
        childFragmentManager.beginTransaction()
            .add(dialog, CalendarDialogFragment::class.simpleName)
            .commitAllowingStateLoss()
        // The listener is set after the transaction is committed. That works only because the
        // dialog is the same instance held here; after recreation, onCreate sets it again.
        dialog.setOnDateSelectedListener(dateSelectedListener)
    }

    /**
     * Jumps to the week containing the picked date and rebuilds the strip. The selected index is
     * recovered from whichever bean buildDayBeans marked as selected, and the list reloads from
     * page 1. If no bean matches, selectedIndex keeps its old value.
     */
    private val dateSelectedListener = object : OnDateSelectedListener {
        override fun onDateSelected(date: Date) {
            pageNumber = 1
            selectedDate = date
            currentWeekDates = DateUtils.getWeekDates(selectedDate)
            val format = SimpleDateFormat("yyyy年M月d日", Locale.CHINESE)
            binding.week.text = format.format(currentWeekDates!![0]) + "-" + format.format(currentWeekDates!![6])
            weekDayAdapter?.data = buildDayBeans(currentWeekDates!!)
            weekDayAdapter?.data?.let { data ->
                for ((index, weekDateBean) in data.withIndex()) {
                    if (weekDateBean.selected) {
                        selectedIndex = index
                        break
                    }
                }
            }
            weekDayAdapter?.notifyDataSetChanged()
            viewModel.loadArticles(selectedDate)
        }
    }

    /**
     * Video articles open their URL through Nav. Other articles first hand the current list and
     * the tapped article to AudioPlayerCompat, then go through NewsUtils. Null positions and fast
     * repeat taps are ignored.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        val articleBean = articleAdapter?.getData(position)
        if (articleBean != null) {
            if (articleBean.doc_type == DocType.VIDEO) {
                Nav.with(activity).to(articleBean.url)
            } else {
                AudioPlayerCompat.setPending(articleAdapter?.data, articleBean)
                NewsUtils.itemClick(this, articleBean)
            }
        }
    }

    // ========== 刷新和加载更多 ==========

    override fun onRefresh() {
        // Only pageNumber is reset here. Duplicate tracking restarts when the result reaches
        // showData.
        pageNumber = 1
        viewModel.loadArticles(selectedDate)
    }

    /**
     * While a refresh is running, the footer is set back to state 0 and the callback is never
     * called. Otherwise page pageNumber + 1 is requested for selectedDate in yyyyMMdd form. For
     * example, after the first page this asks for page 2.
     */
    override fun onLoadMore(callback: ApiCallback<EditorSelectedArticleListBean>?) {
        // 如果正在刷新，取消加载更多
        if (refreshHeader != null && refreshHeader!!.isRefreshing) {
            if (loadMore != null && loadMore!!.isLoadingMore) {
                loadMore!!.setState(0)
            }
            return
        }
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
        // The Date object is remembered so the reply can be matched against selectedDate by
        // identity.
        loadMoreDate = selectedDate
        EditorSelectedArticleListTask(callback)
            .setTag(this)
            .exe(format.format(selectedDate), pageNumber + 1)
    }

    override fun onLoadMoreSuccess(data: EditorSelectedArticleListBean?, loadMore: LoadMore?) {
        // A page requested for another date is ignored.
        if (loadMoreDate !== selectedDate) return
        // pageNumber advances even when the page comes back empty. The footer state is updated
        // before that empty check, so an empty page can still end loading.
        pageNumber++
        updateLoadMoreState(data)
        if (data?.list.isNullOrEmpty()) {
            return
        }
        val filteredNewArticles = filterNewArticles(data!!.list)
        // AudioPlayerCompat gets the list as it was before the new articles are added, together
        // with the new articles. This is called even when the filtered list is empty.
        AudioPlayerCompat.appendPlayable(articleAdapter?.data, filteredNewArticles)
        if (filteredNewArticles.isNotEmpty()) {
            articleAdapter?.addData(filteredNewArticles, true)
        }
    }

    // ========== AppBar 偏移监听 ==========

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A zero offset means the header is fully expanded. Then pull-to-refresh is allowed and
        // the toolbar is hidden.
        when (verticalOffset) {
            0 -> {
                // 头部已完全展开时，隐藏 Toolbar
                refreshHeader?.isPullEnabled = true
                binding.toolbar.visibility = View.GONE
                binding.toolbar.alpha = 0f
            }

            else -> {
                // Pull is only disabled when no refresh is running, so an active refresh is not
                // cut off. Toolbar alpha follows how far the header has collapsed. For example, an
                // offset of -150 with a 300 scroll range gives 0.5, and a zero range gives 0.
                refreshHeader?.takeIf { !it.isRefreshing }?.apply { this.isPullEnabled = false }
                val totalScrollRange = appBarLayout.totalScrollRange
                val alpha = if (totalScrollRange > 0) {
                    Math.abs(verticalOffset).toFloat() / totalScrollRange
                } else {
                    0f
                }
                binding.toolbar.alpha = alpha
                binding.toolbar.visibility = View.VISIBLE
            }
        }
    }
}
