/*
 * Shows the paged list of accounts followed by the account whose id arrives in the "account_id"
 * argument. The first page comes through FollowViewModel.result and goes to renderResponse, which
 * builds the list UI on the first result and replaces the data on later ones. Further pages come
 * from UserFollowListTask, using the last item's sort_number as the cursor. Pull-to-refresh and
 * load-more each refuse to start while the other runs. Follow changes from
 * LocalFollowChangeManager patch rows in place, and loading starts only once the view exists and
 * the fragment is visible, guarded by dataLoaded.
 */
package cn.com.jalvimex.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.com.jalvimex.me.adapter.UserFollowAdapter
import cn.com.jalvimex.me.bean.UserFollowFansResponse
import cn.com.jalvimex.me.databinding.ModuleMeFragmentUserFollowBinding
import cn.com.jalvimex.me.task.UserFollowListTask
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

class UserFollowFragment : DailyFragment(), HeaderRefresh.OnRefreshListener, OnItemClickListener, LoadMoreListener<UserFollowFansResponse>, LocalFollowChangeManager.OnFollowChangeListener {


    private lateinit var binding: ModuleMeFragmentUserFollowBinding
    private lateinit var adapter: UserFollowAdapter
    private lateinit var accountId: String
    private val viewModel: FollowViewModel by viewModels()
    private var refreshHeader: HeaderRefresh? = null
    private var loadMore: FooterLoadMoreV2<UserFollowFansResponse>? = null
    private var selfTipView: View? = null

    companion object {
        private const val REQUEST_CODE = 101

        @JvmStatic
        fun newInstance(accountId: String): UserFollowFragment {
            val bundle = Bundle()
            bundle.putString("account_id", accountId)
            val fragment = UserFollowFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initArgs() {
        // The !! throws if the fragment was built without the argument, so create it through
        // newInstance; this must run before initData, which reads accountId.
        accountId = arguments?.getString("account_id")!!
    }

    private fun initData() {
        // The observer is bound to the fragment's lifecycle rather than the view's, and it stops
        // any refresh spinner before rendering each result.
        viewModel.result.observe(this) { response ->
            refreshHeader?.let {
                if (it.isRefreshing()) it.setRefreshing(false)
            }
            renderResponse(response)
        }
        viewModel.loadFollowers(accountId, replaceLoad(binding.recyclerView))
    }

    private fun renderResponse(response: UserFollowFansResponse?) {
        // An uninitialized adapter marks the first result: the layout manager, divider, refresh
        // header, load-more footer, empty page and adapter are created exactly once here.
        if (!this::adapter.isInitialized) {
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.addItemDecoration(
                ListSpaceDivider(
                    0.5,
                    cn.com.jalvimex.me.R.color.color_ececec,
                    true
                )
            )

            val headerRefresh = HeaderRefresh(binding.recyclerView)
            refreshHeader = headerRefresh
            headerRefresh.setOnRefreshListener(this)
            val footerLoad = FooterLoadMoreV2<UserFollowFansResponse>(binding.recyclerView, this)
            loadMore = footerLoad
            // 有更多数据时为 0，否则为 2
            loadMore!!.setState(if (response?.has_more == true) 0 else 2)
            //显示我的关注UI
            adapter = UserFollowAdapter(response?.elements)
            //下拉刷新头
            adapter.setHeaderRefresh(headerRefresh.itemView)
            //FooterLoadMore
            adapter.setFooterLoadMore(footerLoad.itemView)

            adapter.setOnItemClickListener(this)
            val emptyArgs = EmptyPageHolder.ArgsBuilder.create()
                .setIconRes(cn.com.jalvimex.me.R.mipmap.module_core_ic_empty_content)
                .setContentText("暂无关注")
            //空页面内容
            val emptyPageHolder = EmptyPageHolder(binding.recyclerView, emptyArgs)
            adapter.setEmptyView(emptyPageHolder.itemView)

            binding.recyclerView.adapter = adapter
        } else {
            //是自己显示tip
            selfTipView?.visibility =
                if (UserBiz.get().accountID == accountId) View.VISIBLE else View.GONE

            // Later results, from initData or onRefresh, reset the footer state and replace the
            // whole list rather than appending.
            loadMore!!.setState(if (response?.has_more == true) 0 else 2)
            adapter.setData(response?.elements, true)
        }
    }

    override fun onLoadMoreSuccess(response: UserFollowFansResponse?, t: LoadMore?) {
        // The footer state is updated even for an empty page, while rows are appended only when
        // the page has elements.
        loadMore!!.setState(if (response?.has_more == true) 0 else 2)
        if (!response?.elements.isNullOrEmpty())
            adapter.addData(response?.elements, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request code 101 triggers a full reload, whatever the resultCode.
        if (requestCode == REQUEST_CODE) {
            onRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered here and removed in onDestroy, so callbacks can arrive before
        // the adapter exists; onFollowChanged guards against that.
        LocalFollowChangeManager.getInstance().addFollowListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A view kept from an earlier onCreateView is detached from its old parent so it can be
        // attached again, and binding keeps pointing at that first inflation.
        if (cacheView != null) {
            (cacheView!!.parent as? ViewGroup)?.removeView(cacheView)
            return cacheView!!
        }
        binding = ModuleMeFragmentUserFollowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        LocalFollowChangeManager.getInstance().removeFollowListener(this)
        super.onDestroy()
    }

    override fun onFollowChanged(accountId: String?, followStatus: Int) {
        if (!this::adapter.isInitialized) return
        val adapter = adapter
        // The scan stops at the first row with a matching account_id. The notify position adds
        // headerCount because the refresh header occupies adapter slots: with one header and a
        // match at data index 3, item 4 is refreshed. A null row would throw at the !!.
        for (i in 0 until adapter.data.size) {
            val bean = adapter.data[i]
            if (bean!!.account_id == accountId) {
                if (bean.follow_status != followStatus) {
                    bean.follow_status = followStatus
                    adapter.notifyItemChanged(i + adapter.headerCount)
                }
                break
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Rapid repeat taps are ignored, so one navigation happens per click burst.
        if (ClickTracker.isFastClick()) return
        Nav.with(activity).to(adapter.getData(position)!!.author_url)
    }

    override fun onLoadMore(callback: ApiCallback<UserFollowFansResponse>?) {
        // Paging is refused during a refresh, and the footer goes back to state 0 so that a later
        // load can retry.
        if (refreshHeader != null && refreshHeader!!.isRefreshing()) {
            if (loadMore != null && loadMore!!.isLoadingMore()) {
                loadMore!!.setState(0)
            }
            return
        }
        // The cursor is the last loaded row's sort_number, or null when the list is empty.
        UserFollowListTask(callback).setTag(this).exe(
            accountId,
            adapter.data.lastOrNull()?.sort_number
        )
    }

    override fun onRefresh() {
        // A refresh requested during paging is dropped and its spinner stopped, so the two
        // requests never overlap.
        if (loadMore !== null && loadMore!!.isLoadingMore()) {
            refreshHeader?.let {
                if (it.isRefreshing()) it.setRefreshing(false)
            }
            return
        }
        viewModel.loadFollowers(accountId)
    }

    /**
     * Besides being reused by onCreateView, a non-null cacheView tells onViewCreated and
     * setUserVisibleHint that setup has already run.
     */
    private var cacheView: View? = null
    private var dataLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (cacheView != null) return
        cacheView = view
        initArgs() //提前 arguments 初始化
        // This path covers a fragment that is already visible when its view is first created.
        if (userVisibleHint && !dataLoaded) { // 初次进来是可见的 直接初始化
            dataLoaded = true
            initData() // 内部可以使用 arguments，前提是已调用 initArgs()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This path covers a fragment that becomes visible only after its view exists, which is
        // the case where onViewCreated skipped loading.
        if (isVisibleToUser && !dataLoaded && cacheView != null) { // 当前可见  还没初始化过  view 已被初始化
            dataLoaded = true
            initData()
        }
    }
}
