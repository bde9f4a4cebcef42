/*
 * Shows a paged list of reports in a RecyclerView, keeps one root view across view re-creation,
 * and loads data only once the fragment is visible. Arguments are read when the first view is
 * created. initData then subscribes to the view model's zone LiveData and starts the first load,
 * and each emission ends the pull refresh and rebinds the whole list. Pull-to-refresh reloads
 * through the view model, while the footer's load-more runs ReportListTask and appends its results
 * in onLoadMoreSuccess. A refresh or load-more cancels itself if the other one is already running.
 */
package zjol.com.cn.news.reporterhelp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.ReporterHelpZoneBean
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.adapter.ReportListAdapter
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentReportListBinding
import zjol.com.cn.news.reporterhelp.task.ReportListTask
import zjol.com.cn.news.reporterhelp.viewmodel.ReporterHelpViewModel

/**
 * 报料列表Fragment
 * */
class ReportListFragment : DailyFragment(),
    HeaderRefresh.OnRefreshListener,
    OnItemClickListener,
    LoadMoreListener<ReporterHelpZoneBean> {

    companion object {
        /**
         * Both values are stored under the keys that initArgs reads back, and a missing key is
         * read as 0.
         */
        @JvmStatic
        fun newInstance(type: Int, sort_by: Int): Fragment {
            val fragment = ReportListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("sort_by", sort_by)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Both stay null until the first bindReportList call, so the refresh, load-more and
     * notifyRefresh logic does nothing before the first data arrives.
     */
    private var refreshHeader: HeaderRefresh? = null
    private var loadMore: FooterLoadMoreV2<ReporterHelpZoneBean>? = null

    private var type: Int = 0
    private var sort_by: Int = 0

    private var adapter: ReportListAdapter? = null
    private lateinit var binding: ModuleNewsFragmentReportListBinding

    // fragment 缓存 控制数据只初始化一次
    private var cacheView: View? = null
    /**
     * Ensures observe and the first load run once per fragment instance, whether onViewCreated or
     * setUserVisibleHint sees visibility first.
     */
    private var dataInitialized = false //数据未初始化

    private val viewModel: ReporterHelpViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A view can have only one parent, so the cached view is detached from its old container
        // before being returned. binding still points at this same view.
        cacheView?.let {
            val parent: ViewGroup? = cacheView?.parent as? ViewGroup
            if (parent != null) {
                parent.removeView(cacheView)
            }
            return it
        }?:run{
            binding = ModuleNewsFragmentReportListBinding.inflate(inflater, container, false)
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first view does setup; later calls get the cached view back and skip both
        // argument reading and data loading.
        if (cacheView != null) {
            return
        }
        cacheView = view
        initArgs()
        // If the fragment is not visible yet, loading is left to setUserVisibleHint.
        if (userVisibleHint) {
            //如果碎片是可见的，并且没有初始化，则执行额外操作
            if (!dataInitialized) {
                dataInitialized = true
                initData() //只执行一次
            }
        }
    }

    private fun bindReportList(reporterHelpZoneBean: ReporterHelpZoneBean?) {
        // The first call builds the layout manager, divider, refresh header, footer, empty page
        // and adapter. Later calls only swap in the new list and redraw.
        if (adapter == null) {
            val linearLayoutManager = LinearLayoutManager(activity)
            binding.recycler.setLayoutManager(linearLayoutManager)
            binding.recycler.addItemDecoration(
                ListSpaceDivider(
                    0.5, R.color.color_ececec, 15f, true, true
                )
            )
            val refresh = HeaderRefresh(binding.recycler).also {
                it.setOnRefreshListener(this)
                refreshHeader = it
            }

            val footerLoadMore = FooterLoadMoreV2<ReporterHelpZoneBean>(binding.recycler, this)
            loadMore = footerLoadMore

            // This must run after loadMore is assigned, or the footer state would be skipped.
            setLoadMoreState(reporterHelpZoneBean)

            val reportList = reporterHelpZoneBean?.report_list
            val adapter = ReportListAdapter(reportList).also {
                it.headerRefresh = refresh.itemView
                it.footerLoadMore = footerLoadMore.itemView
                it.onItemClickListener = this

                val emptyHolder: EmptyPageHolder = EmptyPageHolder(
                    binding.recycler, EmptyPageHolder.ArgsBuilder.create()
                        .setContentText("暂无报料")
                        .setIconRes(R.mipmap.module_core_ic_empty_content)
                )
                it.emptyView = emptyHolder.itemView
            }
            this.adapter = adapter
            binding.recycler.setAdapter(adapter)
        } else {
            setLoadMoreState(reporterHelpZoneBean)
            adapter?.setData(reporterHelpZoneBean?.report_list)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null bean, as from a load that returned nothing, is treated the same as having no more
     * pages.
     */
    private fun setLoadMoreState(reporterHelpZoneBean: ReporterHelpZoneBean?) {
        // 没有更多数据时为 2，否则为 0
        loadMore?.setState(
            if (reporterHelpZoneBean == null || !reporterHelpZoneBean.isHas_more) {
                2
            } else {
                0
            }
        )
    }

    /**
     * With false, pull is turned off only when no refresh is running, so a refresh already in
     * progress is not cut off.
     */
    fun setRefreshing(refreshing: Boolean) {
        refreshHeader?.let {
            if (refreshing){
                if (!it.isPullEnabled){
                    it.setPullEnabled(true)
                }
            }else if (!it.isRefreshing &&  it.isPullEnabled ){
                it.setPullEnabled(false)
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Rapid repeat taps are dropped. Items with a null or empty url open nothing and send no
        // analytics.
        if (ClickTracker.isFastClick()) {
            return
        }
        val reportListBean: ReporterHelpDetailBean =
            adapter?.getData(position) as ReporterHelpDetailBean
        if (reportListBean.url?.isNotEmpty() == true) {
            val extras = Bundle()
            extras.putBoolean("from_reporter_help", true)

            Nav.with(activity)
                .setExtras(extras)
                .to(reportListBean.url)

            // type picks the analytics page label: 1, 2 and 5 each have their own label, and any
            // other value, including the default 0, gets the last one.
            var pageType = when (type) {
                1 -> {
                    "问政页面"
                }
                2 -> {
                    "帮办页面"
                }
                5 -> {
                    "小店帮页面"
                }
                else -> {
                    "帮帮团页面"
                }
            }

            // The event carries the item's id, title, url, and its account's nickname and id.
            Analytics.createWithPageTypeAndEnd(
                "200007", pageType
                , false
            ).setLoc("报料点击")
                .setStyle(reportListBean.id)
                .setNavUp(reportListBean.title)
                .setId(reportListBean.url)
                .setStyle(reportListBean.id)
                .setCircleId(reportListBean.account_info.account_nick_name)
                .setBoardId(reportListBean.account_info.account_id)
                .setObjectTypeName("C91")
                .setExposureIds(
                    Analytics.AnalyticsExtBuilder()
                        .setContentType(1)
                        .toJsonString()
                )
                .build()
                .reset()
        }
    }

    override fun onLoadMore(callback: ApiCallback<ReporterHelpZoneBean>?) {
        refreshHeader?.let {

            // 下拉的时候 不允许加载更多
            if (it.isRefreshing) {
                // The footer is reset to state 0 so that scrolling can trigger it again later; the
                // callback is not called on this path.
                loadMore?.let { loadMore ->
                    if (loadMore.isLoadingMore()) {
                        loadMore.setState(0)
                    }
                }
                return
            }
        }
        // The paging cursor is the sort_number of the last item shown, or null when the list is
        // empty. The task returns its result through callback, which leads to onLoadMoreSuccess.
        val lastBean = adapter?.data?.lastOrNull() as ReporterHelpDetailBean?
        ReportListTask(callback).setTag(this).exe(type, sort_by, lastBean?.sort_number)
    }

    override fun onRefresh() {
        // Stopping the header here means the refresh does not wait on the running page request.
        loadMore?.let { loadMore ->
            // 加载更多的时候执行刷新 直接取消刷新
            if (loadMore.isLoadingMore()) {
                refreshHeader?.let {
                    if (it.isRefreshing) {
                        it.isRefreshing = false
                    }
                }
                return
            }
        }
        viewModel.loadReportZone(type, sort_by)
    }

    private fun initData() {
        // The observer is tied to the fragment's lifecycle, not the view's, which works because
        // the view itself is reused. Each emission replaces the list with the full zone data.
        viewModel.zoneLiveData.observe(this){
            refreshHeader?.let { header ->
                if (header.isRefreshing){
                    header.isRefreshing = false
                }
            }

            bindReportList(it)
        }
        // Only this first load passes replaceLoad for the recycler; later refreshes from onRefresh
        // call loadReportZone without it.
        viewModel.loadReportZone(type, sort_by, replaceLoad(binding.recycler))
    }

    private fun initArgs() {
        arguments?.let {
            type = it.getInt("type")
            sort_by = it.getInt("sort_by")
        }
    }

    /**
     * The footer state is updated even when the page is null or empty; in that case nothing is
     * appended.
     */
    override fun onLoadMoreSuccess(bean: ReporterHelpZoneBean?, currentPage: LoadMore?) {
        setLoadMoreState(bean)
        bean?.report_list?.let { data ->
            if (data.isNotEmpty()) {
                adapter?.addData(data, true)
            }
        }
    }

    /**
     * Scrolls to the top so the header is on screen before the refresh starts. Does nothing until
     * the header exists.
     */
    override fun notifyRefresh() {
        refreshHeader?.let {
            binding.recycler.scrollToPosition(0)
            it.startRefresh()
        }
    }

    /**
     * fragmentView 基于懒加载
     * */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Checking cacheView ensures binding is inflated before initData uses binding.recycler.
        if (isVisibleToUser && !dataInitialized && cacheView != null) {
            dataInitialized = true
            initData()
        }
    }
}
