/*
 * Shows a paged list of one account's reports and loads the first page only once the view exists
 * and the fragment is visible. The first successful response builds the adapter together with the
 * refresh header, load-more footer and empty view, and later responses replace the adapter's data.
 * Load-more requests send the last item's sort_number as the cursor. Refresh and load-more each
 * give up while the other is running. A local "report_success" broadcast restarts the refresh, and
 * delete broadcasts remove the matching item in place.
 */
package cn.com.jalvimex.userhome.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.ReporterHelpZoneBean
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.ui.adapter.ReportListAdapter
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.com.jalvimex.userhome.R
import cn.com.jalvimex.userhome.databinding.ModuleUserHomeFragmentUserReportsBinding
import cn.com.jalvimex.userhome.task.UserReportsTask
import cn.com.jalvimex.userhome.widget.UserHomeReportsEmptyPageHolder
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.click.ClickTracker

import kotlin.jvm.JvmStatic

import zjol.com.cn.list.fragment.AbsSyncLocalStatusFragment

/**
 * 用户爆料
 */
class UserReportFragment : AbsSyncLocalStatusFragment(), OnItemClickListener,
        HeaderRefresh.OnRefreshListener, LoadMoreListener<ReporterHelpZoneBean> {

    /**
     * Inflated once in onCreateView, because later calls return cacheView instead of inflating
     * again.
     */
    private var binding: ModuleUserHomeFragmentUserReportsBinding? = null

    /**
     * These three stay null until the first successful bindReports, so refresh and load-more only
     * exist after that point.
     */
    private var adapter: ReportListAdapter? = null
    private var refreshHeader: HeaderRefresh? = null
    private var loadMore: FooterLoadMoreV2<ReporterHelpZoneBean>? = null

    /**
     * Read from arguments in initArgs, passed to every UserReportsTask, and compared with the
     * logged-in account id to decide own-account behaviour.
     */
    private var accountId: String? = null
    private var reportReceiver: BroadcastReceiver? = null

    companion object {

        /**
         * Stores the id under "account_id", the key initArgs reads back; a null id is stored as
         * null.
         */
        @JvmStatic
        fun newInstance(accountId: String?): Fragment {

            val fragment = UserReportFragment()
            val args = Bundle()
            args.putString("account_id", accountId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<*>? {
        return adapter
    }

    // 收到报料成功的广播时刷新页面
    private fun registerReportReceiver() {
        reportReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "report_success") {
                    notifyRefresh()
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("report_success")
        // Registered once per fragment instance from onViewCreated and removed in onDestroy, so it
        // outlives any single view.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(reportReceiver!!, intentFilter)
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recycler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the first view; it is detached from its old parent first because a view with a
        // parent cannot be added to another container.
        if (cacheView != null) {
            if (cacheView!!.parent is ViewGroup) {
                (cacheView!!.parent as ViewGroup).removeView(cacheView)
            }
            return cacheView!!
        }
        binding = ModuleUserHomeFragmentUserReportsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    fun clearList() {
        if (adapter != null) {
            binding!!.recycler.scrollToPosition(0)
            adapter!!.setData(null, true)
        }
    }

    /**
     * Set on the first onViewCreated; once non-null, later onViewCreated calls skip all setup, so
     * the receiver and decorations are added once.
     */
    private var cacheView: View? = null
    /**
     * Ensures the first page is requested once, whether onViewCreated or setUserVisibleHint gets
     * there first.
     */
    private var dataLoaded = false // 懒加载
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (cacheView != null) {
            return
        }
        cacheView = view
        initArgs()
        initView()
        registerReportReceiver()
        // 页面可见时才加载数据
        if (userVisibleHint && !dataLoaded) {
            dataLoaded = true
            requestReports(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the view exists; the cacheView check leaves that case to
        // onViewCreated.
        if (isVisibleToUser && !dataLoaded && cacheView != null) {
            dataLoaded = true
            requestReports(true)
        }
    }

    private fun initArgs() {
        val bundle = arguments
        if (bundle != null) {
            accountId = bundle.getString("account_id")
        }
    }

    private fun initView() {
        binding!!.recycler.layoutManager = LinearLayoutManager(context)
        binding!!.recycler.addItemDecoration(ListSpaceDivider(0.5, R.color.color_ececec, true))
    }

    /**
     * 请求接口
     */
    private fun requestReports(isShowStateView: Boolean) {
        // 正在加载更多时不请求,并结束下拉刷新
        if (loadMore != null && loadMore!!.isLoadingMore) {
            // Clears the spinner so a refresh skipped during load-more doesn't leave the header
            // spinning.
            if (refreshHeader != null && refreshHeader!!.isRefreshing) {
                refreshHeader!!.isRefreshing = false
            }
            return
        }
        val task = UserReportsTask(object : APIExpandCallBack<ReporterHelpZoneBean>() {
            override fun onSuccess(data: ReporterHelpZoneBean?) {
                bindReports(data)
            }

            // Clears the header's refreshing state after the task's work.
            override fun onAfter() {
                refreshHeader?.let {
                    if (it.isRefreshing) {
                        it.isRefreshing = false
                    }
                }
            }
        }).setTag(this)

        // The first load (true) shows a loading state view built by replaceLoad over the recycler;
        // refreshes pass null and rely on the header spinner.
        task.bindLoadViewHolder(if (isShowStateView) replaceLoad(binding!!.recycler) else null).exe(accountId)
    }



    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // 正在加载更多时不刷新,并结束下拉刷新
        if (loadMore != null && loadMore!!.isLoadingMore) {
            if (refreshHeader != null && refreshHeader!!.isRefreshing) {
                refreshHeader!!.isRefreshing = false
            }
            return
        }
        requestReports(false)
    }

    // 切换下拉刷新是否可用
    fun setRefreshing(refreshing: Boolean) {
        if (refreshHeader == null) {
            return
        }
        if (refreshing) {
            // Enabling is unconditional, but disabling below is skipped while a refresh is running
            // so it isn't cut off.
            if (!refreshHeader!!.isPullEnabled) {
                refreshHeader!!.isPullEnabled = true
            }
        } else {
            if (!refreshHeader!!.isRefreshing && refreshHeader!!.isPullEnabled) {
                refreshHeader!!.isPullEnabled = false
            }
        }
    }

    override fun notifyRefresh() {
        super.notifyRefresh()
        if (binding == null) return
        binding!!.recycler.scrollToPosition(0)
        // Before the first successful load there is no header, so the page is requested directly.
        if (refreshHeader != null) {
            refreshHeader!!.startRefresh()
        } else {
            requestReports(false)
        }
    }

    override fun onLoadMoreSuccess(data: ReporterHelpZoneBean?, loadMore: LoadMore?) {
        // Runs before the empty check so an empty page still sets the footer to the no-more state.
        updateLoadMoreState(data)
        if (data?.report_list == null || data.report_list.isEmpty()) {
            return
        }
        for (item in data.report_list!!) {
            // Account info is cleared on each appended item, as bindReports does for the first
            // page.
            item.setAccount_info(null)
        }
        adapter!!.addData(data.report_list, true)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(callback: ApiCallback<ReporterHelpZoneBean>?) {
        // 正在下拉刷新时不加载更多
        if (refreshHeader != null && refreshHeader!!.isRefreshing) {
            // If the footer isn't loading there is nothing to undo; otherwise it is reset to state
            // 0 and the load is dropped.
            if (loadMore == null || !loadMore!!.isLoadingMore) {
                return
            }
            loadMore!!.setState(0)
            return
        }
        // Cursor is null when the adapter has no data or the list is empty; otherwise the last
        // item's sort_number, e.g. 120 gives exe(accountId, 120).
        UserReportsTask(callback).setTag(this).exe(accountId, if (adapter!!.data == null) null else (adapter!!.data as MutableList<ReporterHelpDetailBean>?)!!.lastOrNull()?.sort_number)
    }

    private fun bindReports(data: ReporterHelpZoneBean?) {
        data?.report_list?.forEach { it.setAccount_info(null) }
        if (adapter == null) {
            // Header and footer are attached here, so onRefresh and onLoadMore can't fire before
            // the first success.
            adapter = ReportListAdapter(data?.report_list, true)
            refreshHeader = HeaderRefresh(binding!!.recycler, this)
            adapter!!.setHeaderRefresh(refreshHeader)
            loadMore = FooterLoadMoreV2(binding!!.recycler, this)
            adapter!!.setFooterLoadMore(loadMore)
            updateLoadMoreState(data)
            adapter!!.setEmptyView(UserHomeReportsEmptyPageHolder(binding!!.recycler, UserHomeReportsEmptyPageHolder.ArgsBuilder.create()
                    .setText("暂无报料")
                    .setVisible(accountId == UserBiz.get().accountID)
                    .setClickListener { if (ClickTracker.isFastClick()) return@setClickListener;
                        // 跳转发布报料
                        Nav.with(activity).to(getString(R.string.router_path_native_reporter_help_publish))
                        Analytics.createWithPageTypeAndEnd("600015", "个人主页", false)
                                .setEventName("点击报料按钮").build().sendEvent()
                    }
                    .setImageResource(R.mipmap.module_core_ic_empty_content)).itemView)
            adapter!!.setOnItemClickListener(this)
            binding!!.recycler.adapter = adapter
        } else {
            updateLoadMoreState(data)
            adapter!!.setData(data?.report_list, true)
        }
    }

    // 列表为空或没有更多时状态为 2, 否则为 0
    private fun updateLoadMoreState(data: ReporterHelpZoneBean?) {
        // State 2 when the list is null or empty or has_more is false, else 0; e.g. 20 items with
        // has_more true gives 0, while 0 items gives 2 whatever has_more says.
        loadMore?.setState(if (data?.report_list == null || data.report_list.isEmpty() || data !=null && !data.isHas_more) 2
        else  0)
    }

    // 广播接收的文稿删除的回调
    override fun handleDeleteBroadcast(data: Intent?) {
        val contributeId = data?.getStringExtra("id")
        if (contributeId.isNullOrEmpty())
            return
        val adapter = adapter ?: return
        adapter.data?.let { paper ->
            paper.forEachIndexed { index, reporterHelpDetailBean ->
                if (reporterHelpDetailBean.id == contributeId) {
                    // Removing the last row reloads instead, so the empty state comes from the
                    // server response.
                    if (paper.size == 1) { // 是最后一条时,直接刷新
                        requestReports(false)
                    } else {
                        paper.removeAt(index)
                        // Positions are offset by headerCount; with one header and index 3, row 4
                        // is removed and rows from 4 onward, paper.size - 3 of them, are rebound.
                        adapter.notifyItemRemoved(adapter.headerCount + index)
                        adapter.notifyItemRangeChanged(adapter.headerCount + index, paper.size - index)
                    }
                    // Deleting on one's own page also asks the parent UserHomeFragment to reload
                    // its account config.
                    if (accountId.equals(UserBiz.get().accountID) && parentFragment != null && parentFragment is UserHomeFragment) {
                        (parentFragment as UserHomeFragment).loadAccountConfig()
                    }
                    // Leaves after the first match, so iteration doesn't continue over the list
                    // just shortened by removeAt.
                    return@let
                }
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        // The position is passed straight to getData and the item is cast to
        // ReporterHelpDetailBean to open its url.
        Nav.with(activity).to((adapter!!.getData(position) as ReporterHelpDetailBean).url)
    }

    override fun onDestroy() {
        if (reportReceiver != null) {
            // Matches the registration in registerReportReceiver; clearing the field prevents a
            // second unregister.
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(reportReceiver!!)
            reportReceiver = null
        }
        super.onDestroy()
    }

}
