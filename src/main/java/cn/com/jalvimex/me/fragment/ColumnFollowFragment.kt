/*
 * Lists the topics an account follows in a RecyclerView, and loads the first page only once the
 * view exists and the fragment is visible. Results from the view model's LiveData go to
 * applyResponse. On the first result it builds the adapter, refresh header and load-more footer;
 * on later results it replaces the data. Further pages come from FollowedTopicTask through the
 * footer's callback and are appended in onLoadMoreSuccess. Refresh and load-more each back off
 * while the other is running, and a follow-change listener updates matching rows in place.
 */
package cn.com.jalvimex.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.FollowedTopicBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.adapter.ColumnFollowAdapter
import cn.com.jalvimex.me.bean.UserFollowFansResponse
import cn.com.jalvimex.me.databinding.ModuleMeFragmentColumnFollowBinding
import cn.com.jalvimex.me.task.FollowedTopicTask
import cn.com.jalvimex.me.viewmodel.FollowViewModel
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.click.ClickTracker

/**
 * Shows the topics followed by an account, with pull-to-refresh and paging.
 */
class ColumnFollowFragment : DailyFragment(), HeaderRefresh.OnRefreshListener,
    OnItemClickListener, LoadMoreListener<UserFollowFansResponse>, LocalFollowTopicChangeManager.OnFollowTopicChangeListener {
    companion object {
        @JvmStatic
        fun newInstance(accountId: String): ColumnFollowFragment {
            val args = Bundle()
            // The key must match the one read in initArgs, which fails if it is absent.
            args.putString("account_id", accountId)
            return ColumnFollowFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var binding: ModuleMeFragmentColumnFollowBinding

    private lateinit var accountId: String

    /**
     * Holds the first root view so that later onCreateView calls return it instead of inflating
     * again, which keeps binding pointing at the live view.
     */
    private var cacheView: View? = null
    /**
     * Ensures initData runs at most once, whether onViewCreated or setUserVisibleHint first sees
     * the fragment as visible.
     */
    private var dataLoaded: Boolean = false

    private var adapter: ColumnFollowAdapter? = null
    private var loadMore: FooterLoadMoreV2<UserFollowFansResponse>? = null
    private var refreshHeader: HeaderRefresh? = null

    private val viewModel by viewModels<FollowViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered here and removed in onDestroy, so it can fire while no view
        // or adapter exists; onFollowTopicChanged guards on a null adapter.
        LocalFollowTopicChangeManager.getInstance().addFollowListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the view created earlier, detached from its old parent
        cacheView?.let {
            val parent = it.parent
            // A view can have only one parent, so it must be detached before the container re-adds
            // it.
            if (parent is ViewGroup) {
                parent.removeView(it)
            }
            return it
        }
        binding = ModuleMeFragmentColumnFollowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        LocalFollowTopicChangeManager.getInstance().removeFollowListener(this)
        super.onDestroy()
    }

    override fun onFollowTopicChanged(topicId: String?, isFollowed: Boolean) {
        val topicAdapter = adapter ?: return
        val list = topicAdapter.getData()
        // The scan stops at the first matching id, and an unknown topicId changes nothing.
        for ((index, item) in list.withIndex()) {
            if (item.getId() == topicId) {
                if (item.isFollowed != isFollowed) {
                    item.isFollowed = isFollowed
                    // Adapter positions include header rows, so data index 3 with one header
                    // becomes position 4.
                    topicAdapter.notifyItemChanged(index + topicAdapter.headerCount)
                }
                return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reused view already ran initArgs and initData, so repeating them would register a
        // second observer.
        if (cacheView != null) {
            return
        }
        cacheView = view

        initArgs()
        if (userVisibleHint && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // If the fragment becomes visible before the view exists, loading is left to
        // onViewCreated.
        if (isVisibleToUser && !dataLoaded && cacheView != null) {
            dataLoaded = true
            initData()
        }
    }

    private fun initArgs() {
        accountId = arguments?.getString("account_id")!!
    }

    private fun initData() {
        // This one observer serves both the first load and every refresh, since onRefresh reloads
        // through the same view model; it stops the spinner before applying data.
        viewModel.result.observe(this){
            refreshHeader?.let {
                if (it.isRefreshing) {
                    it.isRefreshing = false
                }
            }
            applyResponse(it)
        }

        // Only the first load passes replaceLoad for the list; the refresh call in onRefresh omits
        // it.
        viewModel.loadFollowedTopics(accountId,replaceLoad(binding.recycler))

    }

    private fun applyResponse(response: UserFollowFansResponse?) {
        var adapterInstance = adapter
        if (adapterInstance == null) {
            binding.recycler.layoutManager = LinearLayoutManager(activity)
            val spaceDivider = ListSpaceDivider(24.0)
            binding.recycler.addItemDecoration(spaceDivider)

            refreshHeader = HeaderRefresh(binding.recycler).also {
                it.setOnRefreshListener(this)
            }
            loadMore = FooterLoadMoreV2<UserFollowFansResponse>(binding.recycler, this)
            // The footer must exist before this call, because updateLoadMoreState dereferences
            // loadMore with !!.
            updateLoadMoreState(response)

            adapterInstance = ColumnFollowAdapter(response?.topic_label_favorite_list).also {
                it.setHeaderRefresh(refreshHeader!!.itemView)
                it.setFooterLoadMore(loadMore!!.itemView)
                it.onItemClickListener = this
                val factory = EmptyPageHolder.ArgsBuilder.create()
                    .setContentText("暂无关注")
                    .setIconRes(R.mipmap.module_core_ic_empty_content)
                it.setEmptyView(EmptyPageHolder(binding.recycler, factory).itemView)
            }
            adapter = adapterInstance
            binding.recycler.adapter = adapterInstance
        } else {
            updateLoadMoreState(response)
            // Refresh results replace the whole list, and the footer state is reset from has_more
            // first.
            adapterInstance.setData(response?.topic_label_favorite_list, true)
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        // The tapped topic's url drives navigation.
        Nav.with(activity).to((adapter!!.getData(position) as FollowedTopicBean).url)
    }

    override fun onLoadMore(callback: ApiCallback<UserFollowFansResponse>?) {
        // While a refresh runs, the footer returns to state 0 and no page is requested, so
        // appended rows cannot mix with the refreshed list.
        if (refreshHeader != null && refreshHeader!!.isRefreshing) {
            if (loadMore != null && loadMore!!.isLoadingMore()) {
                loadMore!!.setState(0)
            }
            return
        }

        // The last loaded item's sort_number serves as the paging cursor; it is null when the list
        // is empty.
        FollowedTopicTask(callback).setTag(this).exe(accountId,adapter!!.getData().lastOrNull()?.sort_number)
    }

    override fun onRefresh() {
        // Mirrors onLoadMore: a refresh started during paging is cancelled by clearing the
        // spinner.
        if (loadMore != null && loadMore!!.isLoadingMore()) {
            if (refreshHeader != null && refreshHeader!!.isRefreshing) {
                refreshHeader!!.isRefreshing = false
            }
            return
        }

        viewModel.loadFollowedTopics(accountId)

    }

    // State 2 when there is nothing more to load, 0 otherwise
    private fun updateLoadMoreState(response: UserFollowFansResponse?) {
        loadMore!!.setState(
            if (response == null || !response.has_more)
                2
            else 0
        )
    }

    override fun onLoadMoreSuccess(response: UserFollowFansResponse?, callback: LoadMore?) {
        // The footer state is updated even when the page is null or empty, so an empty final page
        // still ends paging.
        updateLoadMoreState(response)
        val followedtopicBeans = response?.topic_label_favorite_list
        if (followedtopicBeans!=null&&!followedtopicBeans.isEmpty()) {
            adapter!!.addData(followedtopicBeans, true)
        }
    }
}
