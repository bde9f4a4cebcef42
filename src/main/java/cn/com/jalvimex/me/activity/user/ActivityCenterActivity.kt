/*
 * Shows a paged list of activities with pull-to-refresh and load-more. onCreate sets the layout,
 * registers a login/logout receiver and calls loadData(true). The first response goes through
 * renderList, which builds the adapter, header, footer and empty view; later responses replace the
 * data. More pages come from onLoadMore, using the last item's sort value as a cursor, and are
 * appended in onLoadMoreSuccess. Refresh and load-more each back off while the other is running.
 */
package cn.com.jalvimex.me.activity.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.model.ActivityBean
import cn.com.jalvimex.biz.core.model.ActivityCenterListResponse
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.ActivityListTask
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.adapter.ActivityCenterListAdapter
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.databinding.ModuleMeActivityActivityCenterBinding

import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.ZBToast

/**
 * @description 活动中心
 */
class ActivityCenterActivity : DailyActivity(),
        HeaderRefresh.OnRefreshListener, LoadMoreListener<ActivityCenterListResponse> {

    /**
     * Inflated on first access; setContentView in onCreate is normally that first access, and
     * every later use shares the same instance.
     */
    private val bindingLazy = lazy {
        ModuleMeActivityActivityCenterBinding.inflate(layoutInflater)
    }

    private val binding: ModuleMeActivityActivityCenterBinding
        get() = bindingLazy.value


    /**
     * These three stay null until renderList first runs and are then reused; code that may run
     * before that checks them for null.
     */
    private var adapter: ActivityCenterListAdapter? = null
    private var refreshHeader: HeaderRefresh? = null
    private var loadMoreFooter: FooterLoadMoreV2<ActivityCenterListResponse>? = null

    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            // Before the first render there is no header to drive a refresh, so the list is
            // requested directly, without a load view, which means errors show as a toast.
            if (action == "user_login" || action == "user_logout") {
                // 登录状态变化

                // 1. 滚动到顶部
                if (refreshHeader != null) {
                    binding.activityList.scrollToPosition(0)
                    // 2. 刷新
                    refreshHeader!!.startRefresh()
                } else {
                    loadData(false)
                }
            }
        }
    }

    /**
     * Handles both first and later responses; a null response still builds the adapter with null
     * data and sets footer state 2.
     */
    private fun renderList(response: ActivityCenterListResponse?) {
        if (adapter == null) {
            adapter = ActivityCenterListAdapter(response)
            // 下拉刷新
            refreshHeader = HeaderRefresh(binding.activityList, this)
            adapter!!.setHeaderRefresh(refreshHeader!!.itemView)
            // 加载更多
            loadMoreFooter = FooterLoadMoreV2(binding.activityList, this)
            adapter!!.setFooterLoadMore(loadMoreFooter!!.itemView)
            // Must come after the footer is created, because updateLoadMoreState dereferences
            // loadMoreFooter.
            updateLoadMoreState(response)
            // 设置空view
            adapter!!.setEmptyView(EmptyPageHolder(binding.activityList,
                    EmptyPageHolder.ArgsBuilder.create()
                            .setIconRes(R.mipmap.module_core_ic_empty_content)
                            .setContentText("暂无内容")).itemView)
            // Attached only after the header, footer and empty view are set on the adapter.
            binding.activityList.adapter = adapter
        } else {
            updateLoadMoreState(response)
            // Later responses replace the whole data set and do a full notify, not an append.
            adapter!!.setData(response)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 请求活动列表
     *
     * @param isShowLoading 是否显示加载
     */
    private fun loadData(isShowLoading: Boolean) {
        // With isShowLoading true, a LoadViewHolder is bound to the list and errors are not
        // toasted; with false, none is bound and errors are toasted. onCreate passes true, while
        // refresh and login changes pass false.
        ActivityListTask(object : APIExpandCallBack<ActivityCenterListResponse>() {
            override fun onSuccess(response: ActivityCenterListResponse?) {
                renderList(response)
            }

            override fun onAfter() {
                super.onAfter()
                // Ends any pull-to-refresh still showing once the request reaches onAfter.
                if (null != refreshHeader && refreshHeader!!.isRefreshing()) {
                    refreshHeader!!.setRefreshing(false)
                }
            }

            override fun onError(s: String?, code: Int) {
                super.onError(s, code)
                if (!isShowLoading) {
                    ZBToast.showShortText(this@ActivityCenterActivity, s)
                }
            }
        })
                .setTag(this).bindLoadViewHolder(if (isShowLoading) LoadViewHolder(binding.activityList) else null).exe()
    }

    /**
     * 更新点击加载文案
     */
    private fun updateLoadMoreState(response: ActivityCenterListResponse?) {
        // Example: has_more true gives 0, and has_more false or a null response gives 2.
        loadMoreFooter!!.setState(if (response == null || !response.has_more) 2 else 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        // The layout is set before initView configures the list and before the first request is
        // made.
        setContentView(binding.root)
        initView()
        loadData(true)
    }

    override fun onCreateTopBar(parent: ViewGroup): View {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "活动中心").apply {
            setDividerVisible(false)
        }.view
    }

    private fun initView() {
        binding.activityList.layoutManager = LinearLayoutManager(this)
        val filter = IntentFilter()
        filter.addAction("user_login")
        filter.addAction("user_logout")
        // Paired with the unregister in onDestroy; either action reloads the list through
        // loginReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.loginReceiver, filter)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
        super.onDestroy()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(callback: ApiCallback<ActivityCenterListResponse>?) {
        // A running refresh takes priority: a pending load-more is reset to state 0 and the
        // callback is never invoked.
        if (refreshHeader != null && refreshHeader!!.isRefreshing()) {
            if (loadMoreFooter != null && loadMoreFooter!!.isLoadingMore()) {
                loadMoreFooter!!.setState(0)
            }
            return
        }

        // The last item's sort_number_double is the paging cursor, and an empty list or a
        // non-ActivityBean last item passes null. Example: a last sort of 12.5 calls exe(12.5).
        val lastElement: Any? = adapter!!.data.lastOrNull()
        val sort = if (lastElement is ActivityBean) lastElement.sort_number_double else null
        ActivityListTask(callback).setTag(this).exe(sort)
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Mirrors onLoadMore: while a load-more is running, the refresh is dropped by clearing the
        // header's refreshing state.
        if (loadMoreFooter != null && loadMoreFooter!!.isLoadingMore()) {
            if (refreshHeader != null && refreshHeader!!.isRefreshing()) {
                refreshHeader!!.setRefreshing(false)
            }
            return
        }
        loadData(false)
    }

    /**
     * The footer state updates even for a null response; only a non-empty list is appended.
     */
    override fun onLoadMoreSuccess(response: ActivityCenterListResponse?, loadMore: LoadMore?) {
        updateLoadMoreState(response)
        response?.list?.let {
            if (it.isNotEmpty()) {
                adapter!!.addData(it, true)
            }
        }
    }
}
