/*
 * Shows the article list of one board inside a circle, with pull-to-refresh, footer paging, item
 * clicks and exposure tracking. The first page loads once the fragment is both visible and has a
 * view: onViewCreated or setUserVisibleHint calls loadArticles, and the result goes to bindData.
 * bindData resets paging through prepareArticles and builds the adapter and layout on the first
 * result only. Later refresh and sort loads replace the data. Footer paging goes onLoadMore, then
 * onLoadMoreSuccess, then filterNewArticles, and shares lastSortNumber, articleCount and
 * shownArticles with the first-page path. initArgs must run before any load, because the lateinit
 * beans are read there.
 */
package zjol.com.cn.topic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.model.ShortVideoBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.CirclesArticleListTask
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper
import cn.com.jalvimex.biz.core.utils.LimitQueue
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.divider.StaggeredSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.api.ApiCall
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.adapter.CommunityBaseAdapter
import zjol.com.cn.list.fragment.AbsAutoPlayVideoFragment
import zjol.com.cn.player.manager.list.ListVideoPlayerManager
import zjol.com.cn.topic.R
import zjol.com.cn.topic.activity.CirclesActivity
import zjol.com.cn.topic.adapter.CirclesMultiAdapter
import zjol.com.cn.topic.databinding.ModuleTopicFragmentCirclesBoardBinding

/**
 * Acts as its own refresh, load-more, item-click and child-click listener; the header, footer and
 * adapter are built later in bindData, so members that use them check isInitialized first.
 */
class CirclesBoardFragment : AbsAutoPlayVideoFragment(), HeaderRefresh.OnRefreshListener,
    OnItemClickListener, LoadMoreListener<ShortVideoBean>, OnItemChildClickListener {

    /**
     * 数据请求标记
     */
    private var requested = false

    /**
     * Root view from the first onCreateView; it is reused on later view creations so the list and
     * adapter survive, and onViewCreated treats it as a marker that setup has already run.
     */
    private var cacheView: View? = null

    private lateinit var binding: ModuleTopicFragmentCirclesBoardBinding

    /**
     * Read from the arguments in initArgs; bindData overwrites its article_count with each
     * first-page result.
     */
    private lateinit var circlesBean: CirclesData

    /**
     * A null or non-positive id marks the articles with user_page_type 7 rather than 8.
     */
    private lateinit var circlesBoardBean: CirclesBoardBean

    /**
     * recyclerLayoutManager
     */
    private lateinit var layoutManager: RecyclerView.LayoutManager

    private lateinit var refreshHeader: HeaderRefresh

    /**
     * Footer state 0 allows more paging and 2 means no more; bindData and onLoadMoreSuccess set
     * it, and onLoadMore resets it.
     */
    private lateinit var loadMore: FooterLoadMoreV2<ShortVideoBean>

    /**
     * The request in flight; onSuccess clears it and changeSortType cancels it so a stale result
     * cannot bind.
     */
    private var apiCall: ApiCall? = null

    /**
     * 上次选中类型
     */
    private var sortType = 0

    private lateinit var adapter: BaseRecyclerAdapter<ArticleBean>

    private var exposureHelper: ExposureAnalysticHelper? = null

    /**
     * Counts every article received in the current run, duplicates included, and is sent as the
     * offset for the next page and as list_count to the short video page.
     */
    private var articleCount = 0

    /**
     * sort_number_double of the last article in the latest non-empty page; it is the paging
     * cursor.
     */
    private var lastSortNumber: Double? = null

    /**
     * Created lazily in prepareArticles and cleared on every first-page load, so duplicates are
     * only checked within one run of pages.
     */
    private var shownArticles: LimitQueue? = null

    companion object {

        /**
         * The "data" and "circles_board" keys must match the ones read back in initArgs.
         */
        @JvmStatic
        fun create(circlesData: CirclesData, circlesBoardBean: CirclesBoardBean) =
            CirclesBoardFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", circlesData)
                    putSerializable("circles_board", circlesBoardBean)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned for re-attachment.
        if (cacheView != null) {
            val parent = cacheView!!.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(cacheView)
            }
            return cacheView!!
        }

        // binding is only inflated the first time, so it stays bound to the cached root.
        binding = ModuleTopicFragmentCirclesBoardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reused view keeps its data, so arguments are not parsed again and nothing reloads.
        if (cacheView != null) return
        cacheView = view

        initArgs()

        // An invisible fragment defers its first load to setUserVisibleHint; requested stops the
        // two paths from both loading.
        if (userVisibleHint && !requested) {
            requested = true

            loadArticles(true, false)
        }
    }

    private fun initArgs() {
        val bundle = arguments
        if (bundle != null) {
            // A missing key makes these non-null casts throw.
            circlesBean = bundle.getSerializable("data") as CirclesData
            circlesBoardBean = bundle.getSerializable("circles_board") as CirclesBoardBean
            // A null sort_type falls back to 0, which the sort label reports as 最新.
            sortType = circlesBean.sort_type ?: 0
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // cacheView being set means the view exists; before that, onViewCreated does the first
        // load.
        if (isVisibleToUser && !requested && cacheView != null) {

            requested = true
            loadArticles(true, false)
        }

        // This may be called before the first result has built the layout manager, or before the
        // view exists.
        if (!::layoutManager.isInitialized || !::binding.isInitialized) {
            return
        }

        // Only the linear layout forwards visibility to its holders; with the staggered grid
        // nothing is forwarded.
        when (layoutManager) {
            is LinearLayoutManager -> {
                val manager = layoutManager as LinearLayoutManager
                val firstIndex = manager.findFirstVisibleItemPosition()
                // The +1 makes the exclusive range include the last visible item, e.g. positions 2
                // to 5 visit 2, 3, 4, 5.
                val endIndex = manager.findLastVisibleItemPosition() + 1
                for (i in firstIndex until endIndex) {
                    // The first position without a view ends the whole forwarding, not just this
                    // iteration.
                    val child = manager.findViewByPosition(i) ?: return
                    val holder = binding.rvBoard.getChildViewHolder(child)
                    if (holder is BaseRecyclerViewHolder<*>) {
                        holder.setUserVisibleHint(isVisibleToUser)
                    }
                }
            }
        }
    }

    /**
     * 加载文章数据
     */
    private fun loadArticles(isFirst: Boolean, refresh: Boolean) {
        // A first, refresh or sort load is dropped while footer paging runs, and the refresh
        // spinner is stopped so it does not hang.
        if (::loadMore.isInitialized && loadMore.isLoadingMore) {
            if (::refreshHeader.isInitialized && refreshHeader.isRefreshing) {
                refreshHeader.setRefreshing(false)
            }
            return
        }

        // No cursor is passed, so this always fetches the first page; the load view is bound only
        // for non-refresh loads, and onAfter stops the spinner if it is still showing.
        apiCall = CirclesArticleListTask(object : APIExpandCallBack<ShortVideoBean>() {
            override fun onSuccess(result: ShortVideoBean?) {
                apiCall = null
                bindData(result, isFirst)
            }

            override fun onAfter() {
                if (::refreshHeader.isInitialized && refreshHeader.isRefreshing) {
                    refreshHeader.setRefreshing(false)
                }
            }
        } as APIExpandCallBack<ShortVideoBean>).setTag(this).bindLoadViewHolder(
            if (!refresh) replaceLoad(binding.rvBoard) else null
        )
            .exe(
                circlesBean.id,
                sortType,
                circlesBoardBean.id
            )
    }

    /**
     * 改变排序类型
     */
    private fun changeSortType(sort: Int) {
        // sortType is set before the event so its label reflects the new choice: 1 is 热门, any
        // other value 最新.
        sortType = sort

        Analytics.createWithPageTypeAndEnd("540003", "圈子详情页", false)
            .setEventName("圈子排序切换")
            .setSortLabel(if (sortType == 1) "热门" else "最新")
            .setExtraJson(
                Analytics.AnalyticsExtBuilder()
                    .setCircleId(circlesBean.id ?: 0L)
                    .setBoardId(circlesBoardBean.id ?: 0L)
                    .toJsonString()
            )
            .build()
            .sendEvent()

        // Cancels the old-sort request so its result cannot overwrite the new list.
        apiCall?.cancel()
        apiCall = null

        if (::refreshHeader.isInitialized && refreshHeader.isRefreshing) {
            refreshHeader.setRefreshing(false)
        }

        // With isFirst false, bindData releases the current player before auto-playing.
        loadArticles(false, false)
    }

    override fun onLoadMore(callable: ApiCallback<ShortVideoBean>?) {
        // No paging during a refresh; setting state 0 lets the footer try again later.
        if (::refreshHeader.isInitialized && refreshHeader.isRefreshing) {
            if (::loadMore.isInitialized && loadMore.isLoadingMore) {
                loadMore.setState(0)
            }
            return
        }

        // callable is the footer's callback and leads to onLoadMoreSuccess; the cursor and count
        // continue from the pages already received.
        apiCall = CirclesArticleListTask(callable).setTag(this).exe(
            circlesBean.id,
            sortType,
            circlesBoardBean.id,
            lastSortNumber,
            articleCount
        )
    }

    override fun onLoadMoreSuccess(newList: ShortVideoBean?, loadMore: LoadMore?) {
        apiCall = null

        // 0：可继续加载，2：没有更多
        this.loadMore.setState(if (newList?.isHas_more == true && !newList.article_list.isNullOrEmpty()) 0 else 2)

        // A non-empty page advances the cursor and count even if every article turns out to be a
        // duplicate.
        if (newList != null && !newList.article_list.isNullOrEmpty()) {
            updateLastSortNumber(newList)

            // E.g. 20 first-page articles plus a 20-article page with 3 already shown give
            // articleCount 40, but only 17 rows are appended.
            articleCount += newList.article_list?.size ?: 0
            adapter.addData(filterNewArticles(newList.article_list), true)
        }
    }

    override fun onRefresh() {
        // refresh true skips the load view because the header shows progress.
        loadArticles(false, true)
    }

    override fun onItemChildClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        // Outside CirclesActivity the child click does nothing; inside it, the list scrolls to the
        // item's board.
        val activity = activity as? CirclesActivity ?: return
        val item = adapter.getData(position)
        activity.scrollToBoard(item?.circle?.board_id)
    }

    /**
     * click article item
     */
    override fun onItemClick(itemView: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        val data = adapter.data ?: return
        // Positions past the data list, such as header or footer rows, are ignored.
        if (position >= data.size) return
        val item = adapter.getData(position)
        when(item.doc_type) {
            // Short videos open a pager over only the short videos now in the list.
            DocType.SHORT_VIDEO -> {
                val newList = ArrayList<ArticleBean>()
                data.forEach{
                    if (it.doc_type == DocType.SHORT_VIDEO) {
                        newList.add(it)
                    }
                }
                val bundle = Bundle()
                bundle.putLong("circleId", circlesBean.id ?: 0L)
                bundle.putLong("circles_board_id",circlesBoardBean.id ?: 0L)
                bundle.putInt("list_count",articleCount)
                // The clicked item is a short video, so newList is non-empty; start is the sort
                // number of the last short video, from which the pager continues.
                bundle.putDouble("start",newList[newList.size - 1].sort_number_double)
                // The index is within the filtered list, e.g. a short video at adapter position 4
                // after two plain articles becomes 2.
                bundle.putInt("position",newList.indexOf(item))
                bundle.putInt("sort_by",sortType)
                bundle.putBinder("data",
                    newList.run { BigDataWrapper(this) })
                Nav.with(itemView!!.context)
                    .setExtras(bundle)
                    .to(getString(R.string.router_path_circles_short_video))
            }
            else ->{
                // Every other doc type is handled by NewsUtils.
                NewsUtils.itemClick(context,item)
            }
        }


        // Sent for both branches, using the item's own circle and board ids rather than the
        // fragment's.
        val parameter = Analytics.AnalyticsExtBuilder()
            .setCircleId(item.circle?.id ?: 0L)
            .setBoardId(item.circle?.board_id ?: 0L)
            .toJsonString()
        Analytics.createWithPageTypeAndEnd("200007", "圈子详情页", false)
            .setEventName("列表点击")
            .setObjectId(item.id)
            .setAccountId(item.account_id)
            .setAccountNickName(item.account_nick_name)
            .setExtraJson(parameter)
            .build()
            .sendEvent()
    }

    /**
     * bind rec_list data
     */
    private fun bindData(newList: ShortVideoBean?, isFirst: Boolean) {

        // 监听是否第一次布局完成
        binding.rvBoard.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // One-shot: it unregisters itself, tracks exposure only if rows were laid out, and
            // returns true so the frame still draws.
            override fun onPreDraw(): Boolean {
                binding.rvBoard.viewTreeObserver.removeOnPreDrawListener(this)
                if (binding.rvBoard.childCount > 0) {
                    trackExposure()
                }
                return true
            }

        })

        // Runs before the adapter is filled so the cursor, count and page-type fields are set on
        // the new articles.
        prepareArticles(newList)

        // A null result or a non-positive count stores 0.
        if (newList != null && newList.article_count > 0) {
            circlesBean.article_count = newList.article_count
        } else {
            circlesBean.article_count = 0
        }

        // The first result picks the layout and adapter; later results only swap the data, so
        // show_style is applied once.
        if (!::adapter.isInitialized) {

            // show_style 1 gives a two-column staggered grid with 15dp side padding; any other
            // value gives a divided linear list.
            when(circlesBean.show_style){
                1 -> {
                    binding.rvBoard.setPadding(
                        UIUtils.dp2px(15f),binding.rvBoard.paddingTop,UIUtils.dp2px(15f),binding.rvBoard.paddingBottom)
                    adapter = CirclesMultiAdapter(newList?.article_list)
                    // The child-click view id differs per adapter, but both route to
                    // onItemChildClick.
                    adapter.addItemChildClickViewIds(R.id.module_topic_tv_board)
                    layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
                    binding.rvBoard.addItemDecoration(StaggeredSpaceDivider(13f))

                }
                else ->{
                    adapter = CommunityBaseAdapter(newList?.article_list)
                    adapter.addItemChildClickViewIds(R.id.module_list_tv_circles_board)
                    layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                    binding.rvBoard.addItemDecoration(
                        ListSpaceDivider(
                            0.5, R.color.color_ececec, 15f, 15f, true, false,
                            true
                        )
                    )
                }
            }
            binding.rvBoard.layoutManager = layoutManager

            // The header and footer are created once and send their events to onRefresh and
            // onLoadMore.
            refreshHeader = HeaderRefresh(binding.rvBoard)
            refreshHeader.setOnRefreshListener(this)
            adapter.setHeaderRefresh(refreshHeader.itemView)

            loadMore = FooterLoadMoreV2(binding.rvBoard, this)
            adapter.setFooterLoadMore(loadMore.itemView)
            // 0 only when has_more is true and the page is non-empty, e.g. has_more true with an
            // empty list still gives 2.
            loadMore.setState(
                if (newList?.isHas_more == true && !newList.article_list.isNullOrEmpty()) 0 else 2
            )
            adapter.setEmptyView(
                EmptyPageHolder(
                    binding.rvBoard, EmptyPageHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_core_ic_empty_content)
                        .setContentText("暂无内容")
                ).itemView
            )

            adapter.setOnItemChildClickListener(this)
            adapter.setOnItemClickListener(this)
            binding.rvBoard.adapter = adapter
        } else {
            // Replaces the whole list; appending is only done by onLoadMoreSuccess.
            adapter.setData(newList?.article_list)
            loadMore.setState(
                if (newList?.isHas_more == true && !newList.article_list.isNullOrEmpty()) 0 else 2
            )

            adapter.notifyDataSetChanged()
        }

        // 页面可见时自动播放
        if (userVisibleHint && isResumed) {
            // After a refresh or sort change the playing video belongs to replaced data, so it is
            // released first.
            if (!isFirst) {
                ListVideoPlayerManager.getInstance().release()
            }
            // Waits 200ms after a first load, 500ms otherwise, then checks again because
            // visibility or resume state may change in the delay.
            UIUtils.getMainHandler().postDelayed({
                if (isResumed && userVisibleHint) {
                    autoPlay()
                }
            }, if (isFirst) 200 else 500)
        }
    }

    private fun prepareArticles(newList: ShortVideoBean?) {
        updateLastSortNumber(newList)
        // Paging restarts here, so the count is reset to this page's size rather than added to.
        articleCount = newList?.article_list?.size ?: 0

        // At most 60 articles are kept for duplicate checks.
        if (shownArticles == null) {
            // Limit the size of the dataset to 60.
            shownArticles = LimitQueue(60)
        } else {
            shownArticles!!.clear()
        }
        if (!newList?.article_list.isNullOrEmpty()) {
            shownArticles?.addAll(newList?.article_list)
            newList?.article_list?.forEach {
                // The elvis is applied before the comparison, so a null board id counts as 0 and
                // gives 7.
                it.user_page_type = if (circlesBoardBean.id ?: 0L <= 0L) 7 else 8
                it.pageType = "圈子详情页"
            }
        }
    }

    /**
     * filter duplicate article
     */
    private fun filterNewArticles(list: List<ArticleBean>?): List<ArticleBean> {
        val newList = ArrayList<ArticleBean>()
        if (list != null && list.isNotEmpty()) {
            list.forEach {
                // The page-type fields are set even on articles that are dropped as duplicates.
                val exposured = shownArticles?.hasElement(it) ?: false
                it.user_page_type = if (circlesBoardBean.id ?: 0L <= 0L) 7 else 8
                it.pageType = "圈子详情页"
                if (!exposured) {
                    newList.add(it)
                }
            }

            // update the dataset
            newList.forEach {
                // Only the kept articles are recorded, after the whole page is checked.
                shownArticles?.offer(it)
            }
        }

        return newList
    }

    private fun updateLastSortNumber(newList: ShortVideoBean?) {
        // A null result leaves the cursor unchanged.
        newList ?: return

        // An empty page also keeps the previous cursor, so the next page repeats from the same
        // point.
        if (!newList.article_list.isNullOrEmpty()) {
            lastSortNumber = newList.article_list?.lastOrNull()?.sort_number_double
        }
    }

    /**
     * The helper is configured once with the list and ids; every call then updates the sort type
     * and reports again.
     */
    fun trackExposure() {
        if (exposureHelper == null) {
            exposureHelper = ExposureAnalysticHelper()
            exposureHelper?.apply {
                setRecyclerView(binding.rvBoard)
                setCirclesId(circlesBean.id)
                setCirclesBoardId(circlesBoardBean.id)
                setPageType("圈子详情页")
                collectAnalytics()
            }
        }
        exposureHelper?.apply {
            setSortType(this@CirclesBoardFragment.sortType)
            doAnalytics()
        }
    }

    /**
     * Before the first result builds the header this does nothing; pull is only disabled when no
     * refresh is running.
     */
    fun setRefreshing(refreshEnable: Boolean) {
        if (!::refreshHeader.isInitialized) return
        if (refreshEnable) {
            if (!refreshHeader.isPullEnabled) {
                refreshHeader.setPullEnabled(true)
            }
        } else {
            if (!refreshHeader.isRefreshing && refreshHeader.isPullEnabled) {
                refreshHeader.setPullEnabled(false)
            }
        }
    }


    /**
     * Scrolls to the top first; without a header yet, the first page is loaded directly.
     */
    override fun notifyRefresh() {
        if (!::binding.isInitialized) return
        binding.rvBoard.scrollToPosition(0)
        if (::refreshHeader.isInitialized) {
            refreshHeader.startRefresh()
        } else {
            loadArticles(false, false)
        }
    }

    /**
     * Null until the view is created, so callers must check.
     */
    override fun getRecyclerView(): RecyclerView? {
        return if (::binding.isInitialized) binding.rvBoard else null
    }

    /**
     * Null until the first result builds the adapter.
     */
    override fun getRecyclerAdapter() =
        if (::adapter.isInitialized) adapter else null

}
