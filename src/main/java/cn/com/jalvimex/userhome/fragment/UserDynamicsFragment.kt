/*
 * Shows one account's dynamics as a paged RecyclerView list with a pull-to-refresh header and a
 * load-more footer. The first request runs once the view exists and the fragment is visible,
 * through requestDynamics, whose success path showResponse builds the adapter on the first
 * response and replaces its data on later ones. Load-more pages are appended in onLoadMoreSuccess,
 * using the last item's sort_number as the cursor. markDateHeaders flags the first item of each
 * year and date group, and a local broadcast receiver removes deleted items and moves those flags
 * onto the next item. Refresh and load-more block each other: each one gives up while the other is
 * running.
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
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.com.jalvimex.userhome.R
import cn.com.jalvimex.userhome.adapter.UserDynamicsAdapter
import cn.com.jalvimex.userhome.bean.DataCommentResponse
import cn.com.jalvimex.userhome.bean.UserDynamicsBean
import cn.com.jalvimex.userhome.databinding.ModuleUserHomeFragmentUserDynamicsBinding
import cn.com.jalvimex.userhome.task.UserDynamicsTask
import cn.com.jalvimex.userhome.widget.UserHomeReportsEmptyPageHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import java.util.Calendar

/**
 * The fragment is passed as both the refresh listener and the load-more listener for its own
 * header and footer.
 */
class UserDynamicsFragment : UserLocalStatusFragment(), HeaderRefresh.OnRefreshListener,
    LoadMoreListener<DataCommentResponse> {

    private lateinit var binding: ModuleUserHomeFragmentUserDynamicsBinding
    private var adapter: UserDynamicsAdapter? = null
    private var refreshHeader: HeaderRefresh? = null
    private var loadMore: FooterLoadMoreV2<DataCommentResponse>? = null
    private var accountId: String? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Root view kept after the first creation. Once it is non-null, setup is done and
     * setUserVisibleHint may start the first request.
     */
    private var cacheView: View? = null
    /**
     * Makes sure the first request, the one with the loading view, runs only once.
     */
    private var dataRequested = false

    private fun showResponse(response: DataCommentResponse?) {
        // Flags are set before the list reaches the adapter, so the first bind already shows the
        // headers.
        markDateHeaders(response?.account_dynamic_list)
        val a = adapter
        if (a == null) {
            // 初始化
            val adapter = UserDynamicsAdapter(response?.account_dynamic_list, accountId)
            this.adapter = adapter

            // init header
            refreshHeader = HeaderRefresh(binding.recycler, this).also {
                adapter.setHeaderRefresh(it)
            }

            // init footer
            loadMore = FooterLoadMoreV2(binding.recycler, this).also {
                // 设置加载更多
                adapter.setFooterLoadMore(it)
            }
            // Must come after loadMore is assigned, because updateLoadMoreState returns early
            // while loadMore is null.
            updateLoadMoreState(response)

            adapter.setEmptyView(
                UserHomeReportsEmptyPageHolder(
                    binding.recycler,
                    UserHomeReportsEmptyPageHolder.ArgsBuilder.create().setText("暂无动态")
                        .setImageResource(R.mipmap.module_core_ic_empty_content)
                ).itemView
            )

            binding.recycler.adapter = adapter
        } else {
            updateLoadMoreState(response)
            // 刷新success
            a.setData(response?.account_dynamic_list, true)
        }
    }

    /**
     * groupBy keeps list order, so first() is the earliest item of each group. Flags are only ever
     * set, never cleared. Example with current year Y: A(Y, d1), B(Y, d1), C(Y-1, d2) gives A the
     * day flag, C the day and year flags, and B nothing. Groups are built over the whole list, so
     * a date that comes back later, not next to its group, gets no new flag.
     */
    private fun markDateHeaders(list: List<UserDynamicsBean>?) {
        if (list.isNullOrEmpty()) return
        val yearList = list.groupBy { it.year }
        yearList.entries.forEach {
            val year = it.value.first()
            // The year field is compared as a string with the current calendar year, so the
            // current year never gets a year header.
            if (year.year != Calendar.getInstance().get(Calendar.YEAR).toString()) {
                year.isShow_year = true
            }
        }
        val dayList = list.groupBy { it.opt_date }
        dayList.entries.forEach {
            val day = it.value.first()
            day.isShow_day = true
        }
    }

    /**
     * With no cursor this loads the first page. showLoading binds a LoadViewHolder to the
     * recycler; otherwise no loading view is shown.
     */
    private fun requestDynamics(showLoading: Boolean) {
        if (loadMore?.isLoadingMore == true) {
            // 下拉与更多加载不可同时存在
            refreshHeader?.let {
                if (it.isRefreshing) {
                    it.setRefreshing(false)
                }
            }
            return
        }
        UserDynamicsTask(object : APIExpandCallBack<DataCommentResponse>() {
            override fun onSuccess(t: DataCommentResponse?) {
                showResponse(t)
            }

            // Stops the header spinner once the request has finished.
            override fun onAfter() {
                // 刷新完毕关闭刷新状态
                refreshHeader?.let {
                    if (it.isRefreshing) {
                        it.setRefreshing(false)
                    }
                }
            }
        }).setTag(this)
            .bindLoadViewHolder(if (showLoading) LoadViewHolder(binding.recycler) else null)
            .exe(accountId)
    }

    /**
     * Each of the three actions matches items on a different id: comment_id, article id or report
     * id.
     */
    private fun registerDeleteReceiver(){
        val intentFilter = IntentFilter().apply {
            addAction("DELETE_DYNAMIC_COMMENT")
            addAction("key_delete_article")
            addAction("key_delete_report")
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val adapter = adapter ?: return
                val data = adapter.data
                if (data.isNullOrEmpty()) {
                    return
                }
                // Stays -1 when the action matches none of the cases or no item matches. The
                // bounds check below then ends the handler.
                var removeIndex = -1
                when (intent.action) {
                    "DELETE_DYNAMIC_COMMENT" -> {
                        // comment
                        val commentID = intent.getStringExtra("comment_id")
                        if (commentID.isNullOrEmpty()) {
                            return
                        }
                        removeIndex = data.indexOfFirst { it?.comment_id == commentID }
                    }
                    "key_delete_article" -> {
                        val id = intent.getStringExtra("id")
                        if (id.isNullOrEmpty()) {
                            return
                        }
                        removeIndex = data.indexOfFirst { it?.channel_article_dto?.id == id }
                    }
                    "key_delete_report" -> {
                        val id = intent.getStringExtra("id")
                        if (id.isNullOrEmpty()) {
                            return
                        }
                        removeIndex = data.indexOfFirst { it?.report_dto?.id == id }
                    }
                }
                if (removeIndex < 0 || removeIndex >= data.size) {
                    return
                }
                // Removing the only item would leave nothing to carry the header flags, so the
                // list is reloaded instead.
                if (data.size == 1) {
                    // 如果只有一个回复，那就不需要瞎整了
                    requestDynamics(false)
                } else {
                    // When the removed item carried a header, its next item takes it over. The day
                    // flag always passes on; the year flag passes only when the next item is in
                    // the same year.
                    if (removeIndex < data.size - 1) {
                        // 不是最后一个数据，本条为显示时间
                        data[removeIndex]?.let { bean ->
                            if (bean.isShow_day) {
                                //下条数据显示时间
                                data[removeIndex + 1]!!.isShow_day = true
                            }
                            if (bean.isShow_year && data[removeIndex + 1]?.year == bean.year) {
                                data[removeIndex + 1]!!.isShow_year = true
                            }
                        }

                    }
                    // 移除数据，数据刷新
                    data.removeAt(removeIndex)
                    // Adapter positions are offset by the header count. Example: 5 items, remove
                    // index 1, headerCount 1 gives notifyItemRemoved(2), then
                    // notifyItemRangeChanged(2, 3) over the items that moved up.
                    adapter.notifyItemRemoved(adapter.headerCount + removeIndex)
                    // 修改下标后所有数据类型
                    adapter.notifyItemRangeChanged(
                        adapter.headerCount + removeIndex,
                        data.size - removeIndex
                    )
                }
                // Also runs after the single-item reload. For the logged-in user's own account,
                // the parent home fragment reloads the account config.
                if (accountId.equals(UserBiz.get().accountID)){
                    (parentFragment as? UserHomeFragment)?.loadAccountConfig()
                }
            }
        }
        // Registered on the activity's LocalBroadcastManager and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(receiver!!, intentFilter)
    }


    /**
     * Passes 2 when the page is empty or isHas_more is false, and 0 otherwise. The !! is reached
     * only when the list is non-empty, so datas is non-null there.
     */
    private fun updateLoadMoreState(datas: DataCommentResponse?) {
        val ld = loadMore ?: return
        // 数据为空，隐藏底部，为true单独判断隐藏
        ld.setState(if (datas?.account_dynamic_list.isNullOrEmpty() || !datas!!.isHas_more) {
            2
        } else {
            0
        })
    }

    private fun initArgs() {
        val bundle = arguments
        accountId = bundle?.getString("account_id")
    }

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.addItemDecoration(
            ListSpaceDivider(0.5, R.color.color_ececec, 15f, 15f, true, false, true)
        )
    }


    /**
     * Does nothing before the first response has created the adapter.
     */
    fun resetList() {
        adapter?.let {
            binding.recycler.scrollToPosition(0)
            it.setData(null, true)
        }
    }

    /**
     * Appends a page and marks headers again over the whole list. Example: 20 existing items, 10
     * new, headerCount 1 gives items.size 30, so the insert starts at 30 - 10 + 1 = 21 with count
     * 10.
     */
    override fun onLoadMoreSuccess(data: DataCommentResponse?, loadMore: LoadMore) {

        updateLoadMoreState(data)

        val list = data?.account_dynamic_list
        if (list.isNullOrEmpty()) {
            // 数据为空，return
            return
        }

        val items = adapter!!.data.also {
            it.addAll(list)
            markDateHeaders(it)
        }
        // 插入内容
        adapter!!.notifyItemRangeInserted(
            items.size - list.size + adapter!!.headerCount,
            list.size
        )
    }

    /**
     * Turns pull-to-refresh on right away, but turns it off only when no refresh is running.
     */
    fun setRefreshing(refreshing: Boolean) {
        refreshHeader?.let {
            if (refreshing) {
                if (!it.isPullEnabled) {
                    it.isPullEnabled = true
                }
            } else if (!it.isRefreshing && it.isPullEnabled) {
                it.isPullEnabled = false
            }
        }
    }

    /**
     * Can be called before onCreateView, so it bails out until binding exists. With no header yet,
     * it requests directly without a loading view.
     */
    override fun notifyRefresh() {
        super.notifyRefresh()
        if (!this::binding.isInitialized) {
            return
        }
        binding.recycler.scrollToPosition(0)
        refreshHeader?.startRefresh() ?: requestDynamics(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A view can have only one parent, so the cached view is detached from its old container
        // before reuse. binding still refers to the first inflation.
        if (cacheView != null) {
            // 存在缓存View
            (cacheView?.parent as? ViewGroup)?.removeView(cacheView)
            return cacheView!!
        }
        binding = ModuleUserHomeFragmentUserDynamicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * receiver is cleared after unregistering, so it is not unregistered twice.
     */
    override fun onDestroy() {
        receiver?.let {
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(it)
            receiver = null
        }
        super.onDestroy()
    }

    /**
     * The cursor is the sort_number of the last loaded item. When a refresh is running, a pending
     * load-more is reset and no request is made.
     */
    override fun onLoadMore(apiCallBack: ApiCallback<DataCommentResponse>) {
        if (refreshHeader?.isRefreshing == true) {
            // 刷新中，重置加载更多状态
            loadMore?.let {
                if (it.isLoadingMore) {
                    it.setState(0)
                }
            }
            return
        }
        UserDynamicsTask(apiCallBack).setTag(this)
            .exe(accountId, adapter!!.data?.last()?.sort_number)
    }

    /**
     * Ends the header spinner without a request while a load-more is running.
     */
    override fun onRefresh() {
        loadMore?.let {
            if (it.isLoadingMore) {
                //加载更多中，不允许下拉刷新，终止刷新状态
                refreshHeader?.let { hd ->
                    if (hd.isRefreshing) {
                        hd.setRefreshing(false)
                    }
                }
                return
            }
        }
        requestDynamics(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a view recreated from the cache, setup is skipped so the divider and receiver are not
        // added twice.
        if (cacheView != null) {
            return
        }

        this.cacheView = view
        initArgs()
        initView()
        registerDeleteReceiver()
        // Covers the case where the fragment is already visible when its view is created.
        if (userVisibleHint && !dataRequested) {
            dataRequested = true
            requestDynamics(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Covers the case where the fragment becomes visible after its view was created.
        if (isVisibleToUser && !dataRequested && cacheView != null) {
            dataRequested = true
            requestDynamics(true)
        }
    }

    /**
     * Exposes the adapter to the base fragment; it is null until the first response.
     */
    override fun getAdapter(): BaseRecyclerAdapter<*>? {
        return adapter
    }

    companion object {
        /**
         * initArgs later reads the account id from the arguments bundle under "account_id".
         */
        @JvmStatic
        fun newInstance(accountId: String?): Fragment {
            val fragment = UserDynamicsFragment()
            val bundle = Bundle()
            bundle.putString("account_id", accountId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
