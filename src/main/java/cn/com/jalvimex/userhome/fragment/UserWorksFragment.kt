/*
 * Shows one author's works as a list on a user home page, keeping the first inflated view so later
 * view recreations reuse it. The first page loads once, after the view exists and the fragment is
 * visible. Later pages are keyed by the create_date of the last loaded item. requestData fetches
 * the first page and passes it to bindData. On the first result bindData builds the adapter with
 * its refresh header, load-more footer and empty view, and later results replace the data. Every
 * successful first-page response also goes to a parent UserHomeFragment. Broadcasts, deletions and
 * notifyRefresh all reload through the refresh header, or through requestData before the adapter
 * exists.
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
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.PublishType
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.widget.CommunitySelectPopWindow
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.com.jalvimex.userhome.R
import cn.com.jalvimex.userhome.bean.UserVideoResponse
import cn.com.jalvimex.userhome.databinding.ModuleUserHomeFragmentUserWorksBinding
import cn.com.jalvimex.userhome.task.UserWorksTask
import cn.com.jalvimex.userhome.widget.UserHomeWorksEmptyPageHolder

import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.list.adapter.CommunityBaseAdapter
import zjol.com.cn.list.fragment.AbsAutoPlayVideoFragment
import zjol.com.cn.player.manager.list.ListVideoPlayerManager

/**
 * 个人主页-作品列表
 */
class UserWorksFragment : AbsAutoPlayVideoFragment(), HeaderRefresh.OnRefreshListener,
    OnItemClickListener, LoadMoreListener<UserVideoResponse> {

    /**
     * Inflated only once, in the first onCreateView. When cacheView is reused, this binding still
     * points at that first inflation.
     */
    private lateinit var binding: ModuleUserHomeFragmentUserWorksBinding

    /**
     * 列表适配器
     */
    private lateinit var adapter: CommunityBaseAdapter<ArticleBean>
    /**
     * Created together with loadMore and the adapter in the first bindData, so every earlier use
     * has to check isInitialized.
     */
    private lateinit var refreshHeader: HeaderRefresh
    private lateinit var loadMore: FooterLoadMoreV2<UserVideoResponse>

    /**
     * 作者主页ID
     */
    private var accountId: String? = null
    /**
     * Registered in onViewCreated and unregistered and cleared in onDestroy.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * The first view returned from onCreateView. Once set it marks initialization as done, and
     * onCreateView hands it back instead of inflating again.
     */
    private lateinit var cacheView: View

    /**
     * 是否已请求过数据, 防止重复请求
     */
    private var loaded = false

    companion object {

        /**
         * 创建新实例
         *
         * @param userId 作者主页ID
         * @return Fragment
         */
        @JvmStatic
        fun newInstance(userId: String?): Fragment {
            val f = UserWorksFragment()
            val b = Bundle()
            // Read back under the same key by initArgs.
            b.putString("account_id", userId)
            f.arguments = b
            return f
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        // Returns null until the view is inflated, so the superclass can ask for it early without
        // hitting an uninitialized lateinit.
        return if (::binding.isInitialized) binding.recycler else null
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<*>? {
        return if (::adapter.isInitialized) adapter else null
    }

    override fun onResume() {
        super.onResume()
        // After the first load, each resume fetches the first page again with no loading view and
        // refreshUserData false. The list is not rebound, and only the parent fragment receives
        // the new response.
        if (loaded) {
            requestData(isCleanData = false, refreshUserData = false)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Covers the case where the view exists before the fragment becomes visible; onViewCreated
        // covers the opposite order. Setting loaded before the request stops the other path from
        // loading again.
        if (isVisibleToUser && !loaded && ::cacheView.isInitialized) {
            loaded = true
            requestData(true, refreshUserData = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //页面已缓存时，不再执行后续初始化逻辑
        if (::cacheView.isInitialized) {
            return
        }
        cacheView = view
        initArgs()
        initView()
        registerRefreshReceiver()
        if (userVisibleHint && !loaded) {
            loaded = true
            requestData(isCleanData = true, refreshUserData = true)
        }
    }

    private fun initArgs() {
        val bundle = arguments
        accountId = bundle?.getString("account_id")
    }

    private lateinit var exposureHelper: ExposureAnalysticHelper

    /**
     * Creates the helper on first use. Each call then rebinds it to the current recycler and to
     * the author name from this response before collecting and reporting.
     */
    fun reportExposure(response: UserVideoResponse?) {
        if (!::exposureHelper.isInitialized) {
            exposureHelper = ExposureAnalysticHelper()
        }
        exposureHelper.apply {
            setRecyclerView(binding.recycler)
            setAccountId(this@UserWorksFragment.accountId)
            setAccountName(response?.author)
            setPageType("个人主页")
            collectAnalytics()
            doAnalytics()
        }
    }

    override fun onLoadMore(apiCallback: ApiCallback<UserVideoResponse>) {
        // These two guards mirror the ones in onRefresh: no page is requested while
        // refreshHeader.isRefreshing holds, and no refresh starts while loadMore.isLoadingMore holds.
        if (::refreshHeader.isInitialized && refreshHeader.isRefreshing) {
            if (::loadMore.isInitialized && loadMore.isLoadingMore) {
                loadMore.setState(0)
            }
            return
        }
        // The page cursor is the create_date of the last adapter item, or null when the list is
        // empty.
        UserWorksTask(apiCallback)
            .setTag(this)
            .exe(
                accountId,
                "3",
                adapter.data?.lastOrNull()?.create_date
            )
    }

    override fun onLoadMoreSuccess(info: UserVideoResponse?, loadMoreView: LoadMore) {
        // Fills url and content fallbacks and the footer state before the new items are appended.
        fillArticleFields(info)
        updateLoadMoreState(info)
        if (!info?.elements.isNullOrEmpty()) {
            adapter.addData(info?.elements, true)
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        // getData expects an adapter data index here, because headers are not counted.
        val item: ArticleBean = adapter.getData(position)
        if (item.doc_type == DocType.SHORT_VIDEO) {
            // Only short-video items go to the player. Each one is tagged for exposure with
            // channel_name "个人主页" in place, so the adapter's own items change too.
            val userHomeData: MutableList<ArticleBean> = ArrayList()
            adapter.data.forEach { data ->
                if (data.doc_type == DocType.SHORT_VIDEO) {
                    data.setNeedExposure(true)
                    data.channel_name = "个人主页"
                    userHomeData.add(data)
                }
            }
            if (userHomeData.isNotEmpty()) {
                val bundle = Bundle()
                // The position is the index within the filtered list. For adapter data [article,
                // video A, video B], tapping video B passes 1.
                bundle.putInt("position", userHomeData.indexOf(item))
                bundle.putString("account_id", accountId)
                bundle.putBinder(
                    "data",
                    BigDataWrapper(userHomeData)
                )
                Nav.with(itemView.context).setExtras(bundle)
                    .to(UIUtils.getStringById(R.string.router_path_player_mine_short_video_play_activity))
            }
        } else {
            NewsUtils.itemClick(this, item)
        }
    }

    fun resetList() {
        // Does nothing before the first successful bind, because the adapter does not exist yet.
        if (::adapter.isInitialized) {
            binding.recycler.scrollToPosition(0)
            adapter.setData(null, true)
        }
    }

    private fun initView() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(this@UserWorksFragment.context)
            addItemDecoration(
                ListSpaceDivider(
                    0.5,
                    R.color.color_ececec,
                    15f,
                    15f,
                    true,
                    false,
                    true
                )
            )
        }
    }

    /**
     * isCleanData attaches a LoadViewHolder so the first load shows a loading view.
     * refreshUserData decides whether the list is rebound. bindData receives !isCleanData, so only
     * reloads count as a data change.
     */
    private fun requestData(isCleanData: Boolean, refreshUserData: Boolean) {
        val callback: APIExpandCallBack<UserVideoResponse> =
            object : APIExpandCallBack<UserVideoResponse>() {
                override fun onSuccess(response: UserVideoResponse?) {
                    if (refreshUserData) {
                        bindData(response, !isCleanData)
                    }
                    // Runs on every success, including resume reloads that skip bindData.
                    if (parentFragment != null && parentFragment is UserHomeFragment) {
                        (parentFragment as UserHomeFragment).setUserData(response)
                    }
                }

                override fun onAfter() {
                    // Ends the spinner started through onRefresh or notifyRefresh.
                    if (::refreshHeader.isInitialized && refreshHeader.isRefreshing) {
                        refreshHeader.setRefreshing(false)
                    }
                }
            }
        UserWorksTask(callback)
            .bindLoadViewHolder(if (isCleanData) LoadViewHolder(binding.recycler) else null)
            .setTag(this)
            .exe(accountId, "3")
    }

    private fun bindData(response: UserVideoResponse?, notifyDataChanged: Boolean) {
        // One-shot listener that removes itself on the next draw, so exposure is reported once per
        // bind and only if rows were laid out.
        binding.recycler.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.recycler.viewTreeObserver.removeOnPreDrawListener(this)
                if (binding.recycler.childCount > 0) {
                    reportExposure(response)
                }
                return true
            }
        })
        fillArticleFields(response)
        // The first response builds the adapter and its header, footer and empty view; later
        // responses only replace the data.
        if (!::adapter.isInitialized) {
            adapter = CommunityBaseAdapter(response?.elements)
            refreshHeader = HeaderRefresh(binding.recycler, this)
            adapter.setHeaderRefresh(refreshHeader)
            loadMore = FooterLoadMoreV2(binding.recycler, this)
            adapter.setFooterLoadMore(loadMore)
            updateLoadMoreState(response)
            adapter.emptyView =
                UserHomeWorksEmptyPageHolder(
                    binding.recycler,
                    UserHomeWorksEmptyPageHolder.ArgsBuilder.create()
                        .setText("暂无作品")
                        .setVisible(accountId == UserBiz.get().accountID)
                        .setClickListener { view -> showPublishPopup(view) }
                        .setImageResource(R.mipmap.module_core_ic_empty_content)
                ).itemView
            adapter.setOnItemClickListener(this@UserWorksFragment)
            binding.recycler.adapter = adapter
        } else {
            val emptyView: View = adapter.emptyView
            // Visibility is recomputed on every rebind because the logged-in account can change,
            // for example after a user_login broadcast.
            val empty: TextView = emptyView.findViewById(R.id.tv_empty_enter_video)
            empty.visibility = if (accountId == UserBiz.get().accountID) View.VISIBLE else View.GONE
            updateLoadMoreState(response)
            adapter.setData(response?.elements, true)
        }
        // Autoplay is scheduled only while visible and resumed. Example: onRefresh calls
        // requestData(false, true), so notifyDataChanged is true; the current player is released
        // and playback is retried after 500 ms, compared with 200 ms on the first load.
        if (userVisibleHint && isResumed) {
            if (notifyDataChanged) {
                ListVideoPlayerManager.getInstance().release()
            }
            UIUtils.getMainHandler().postDelayed(
                { autoPlayVisibleVideo() },
                (if (notifyDataChanged) 500 else 200).toLong()
            )
        }
    }

    private fun showPublishPopup(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // Throws if the fragment is no longer attached to an activity.
        val popupWindow = CommunitySelectPopWindow(
            activity!!
        ) { type: PublishType ->
            var path: String? = null
            var publish: String? = null
            // Only SHORT_NEWS and SHORT_VIDEO choose a route and an analytics publish label.
            when (type) {
                PublishType.SHORT_NEWS -> {
                    path = getString(R.string.router_path_native_community_publish_moments)
                    publish = "短图文"
                }
                PublishType.SHORT_VIDEO -> {
                    path = getString(R.string.router_path_native_publish_video)
                    publish = "小视频"
                }
                else -> {}
            }
            Nav.with(activity).to(path)
            Analytics.createWithPageTypeAndEnd(
                "520003",
                "个人主页",
                false
            ).setActionName("点击发布")
                .setPublishType(publish)
                .build()
                .reset()
        }
        // Centers the popup horizontally on v and places it above v. Example: v width 100 and
        // popup width 200 give an x offset of -50; the y offset is minus the popup height plus the
        // v height.
        popupWindow.showAsDropDown(
            v,
            (v.width - popupWindow.width) / 2,
            -popupWindow.height - v.height
        )
    }

    /**
     * 自动播放
     */
    private fun autoPlayVisibleVideo() {
        // Checked again because this runs after a delay, and the fragment may have been paused or
        // hidden since it was scheduled.
        if (isResumed && userVisibleHint) {
            autoPlay()
        }
    }

    /**
     * 根据不同字段填充需要的属性
     */
    private fun fillArticleFields(response: UserVideoResponse?) {
        // Changes the beans in place. Any empty url takes article_url, any empty content takes
        // html_content, and every item is marked with user_page_type 1.
        if (response == null) {
            return
        }
        if (response.elements == null) {
            return
        }
        for (bean in response.elements) {
            //设置不同字段的原始地址
            if (bean.url.isNullOrEmpty()) {
                bean.setUrl(bean.article_url)
            }
            if (bean.content.isNullOrEmpty()) {
                bean.setContent(bean.html_content)
            }
            //是否为个人作品页
            bean.user_page_type = 1
        }
    }

    private fun updateLoadMoreState(response: UserVideoResponse?) {
        if (::loadMore.isInitialized) {
            // Sets state 2 when the response is null, has no elements or has has_more false, and
            // state 0 otherwise. Example: an empty elements list gives 2 even if has_more is true.
            loadMore.setState(
                if (response?.elements.isNullOrEmpty() || (response != null && !response.has_more))
                    2
                else 0
            )
        }
    }

    private fun registerRefreshReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Publishing and login always reload. Top and draft-delete events reload only when
                // the viewed account is the logged-in one.
                when (intent.action) {
                    "publish_success" -> {
                        notifyRefresh()
                    }
                    "user_login" -> {
                        notifyRefresh()
                    }
                    "action_top_user_home_works", "delete_draft_video" -> {
                        if (accountId == UserBiz.get().accountID) {
                            notifyRefresh()
                        }
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("user_login")
        filter.addAction("action_top_user_home_works")
        filter.addAction("delete_draft_video")
        filter.addAction("publish_success")
        LocalBroadcastManager.getInstance(
            activity!!
        ).registerReceiver(receiver!!, filter)
    }

    /**
     * Enables pull-to-refresh on demand. It is disabled only when no refresh is running, so an
     * active refresh is not cut off.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (::refreshHeader.isInitialized) {
            if (refreshing) {
                if (!refreshHeader.isPullEnabled) {
                    refreshHeader.setPullEnabled(true)
                }
            } else {
                if (!refreshHeader.isRefreshing) {
                    if (refreshHeader.isPullEnabled) {
                        refreshHeader.setPullEnabled(false)
                    }
                }
            }
        }
    }

    /**
     * Scrolls to the top, then reloads through the header if it exists. Before the first bind it
     * calls requestData directly, without a loading view.
     */
    override fun notifyRefresh() {
        super.notifyRefresh()
        if (!::binding.isInitialized) {
            return
        }
        binding.recycler.scrollToPosition(0)
        if (::refreshHeader.isInitialized) {
            refreshHeader.startRefresh()
        } else {
            requestData(false, true)
        }
    }

    override fun onRefresh() {
        // While a page is loading more, the refresh is cancelled instead of running both requests
        // at once.
        if (::loadMore.isInitialized && loadMore.isLoadingMore) {
            if (::refreshHeader.isInitialized && refreshHeader.isRefreshing) {
                refreshHeader.setRefreshing(false)
            }
        } else {
            requestData(false, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (::cacheView.isInitialized) {
            // A view can have only one parent, so the cached view is detached from its old
            // container before being returned.
            val parent = cacheView.parent
            if (parent is ViewGroup) {
                parent.removeView(cacheView)
            }
            return cacheView
        }
        binding = ModuleUserHomeFragmentUserWorksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        if (receiver != null) {
            // Throws if called after the fragment has been detached from its activity.
            LocalBroadcastManager.getInstance(activity!!)
                .unregisterReceiver(receiver!!)
            receiver = null
        }
        super.onDestroy()
    }

    override fun handleDeleteBroadcast(intent: Intent?) {
        val id = intent?.getStringExtra("id")
        // Ignores intents without an id and deletions that arrive before the list exists.
        if (id.isNullOrEmpty() || !::adapter.isInitialized) {
            return
        }
        val articleList = adapter.data
        for ((index, item) in articleList.withIndex()) {
            if (id == item.id) {
                // Removing the only item triggers a full reload instead of a local removal.
                if (articleList.size == 1) {
                    notifyRefresh()
                } else {
                    articleList.removeAt(index)
                    // Adapter positions are offset by the header count. Example: headerCount 1,
                    // index 2 and size 5 before removal give notifyItemRemoved(3) and a changed
                    // range from 3 covering 4 - 2 = 2 items, since size has already dropped.
                    adapter.notifyItemRemoved(adapter.headerCount + index)
                    adapter.notifyItemRangeChanged(
                        adapter.headerCount + index,
                        articleList.size - index
                    )
                }
                // For the user's own account, the parent also reloads account configuration after
                // a deletion. Only the first matching item is handled.
                if (accountId == UserBiz.get().accountID && parentFragment is UserHomeFragment) {
                    (parentFragment as UserHomeFragment).loadAccountConfig()
                }
                break
            }
        }
    }

}
