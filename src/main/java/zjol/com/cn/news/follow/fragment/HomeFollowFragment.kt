/*
 * Shows the home follow tab: a logged-in user sees a list of recommended articles, a logged-out
 * user sees a login prompt. The first load starts only once the fragment is both visible and has a
 * view. It goes through the view model, whose live data feeds onDataResult, which builds or
 * updates the adapter with a pull-to-refresh header and a load-more footer. Later pages come from
 * HomeFollowChannelListTask, keyed by lastSortNumber, which filterNewArticles sets from the last
 * item of each batch while dropping items already held in a queue. A local broadcast receiver,
 * registered from attach to detach, switches the views on login and logout and reloads on login.
 */
package zjol.com.cn.news.follow.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean
import cn.com.jalvimex.biz.core.utils.LimitQueue
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import zjol.com.cn.fashion.widget.FollowDivider
import zjol.com.cn.list.fragment.AbsAutoPlayVideoFragment
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentFollowBinding
import zjol.com.cn.news.follow.adapter.HomeFollowAdapter
import zjol.com.cn.news.follow.task.HomeFollowChannelListTask
import zjol.com.cn.news.follow.viewmodel.HomeFollowChannelViewModel
import zjol.com.cn.news.follow.widget.HeaderFollow
import zjol.com.cn.news.follow.widget.HomeFollowEmptyPageHolder

/**
 * @描述:menu==》首页关注tab
 */
class HomeFollowFragment : AbsAutoPlayVideoFragment(), HeaderRefresh.OnRefreshListener,
    View.OnClickListener, OnItemClickListener, LoadMoreListener<RecommendBean> {
    /**
     * Its liveData delivers either a RecommendBean or a Throwable to onDataResult; observing
     * starts only in initData.
     */
    private val viewModel: HomeFollowChannelViewModel by viewModels()
    /**
     * Assigned only on the first onCreateView; later calls return the cached rootView, so this
     * binding keeps serving the reused view.
     */
    private lateinit var binding: ModuleNewsFragmentFollowBinding
    //加载更多监听器
    private var loadMore: FooterLoadMoreV2<RecommendBean>? = null
    /**
     * Stays null until the first result arrives; bindRecommendData uses null to choose between
     * building the list and replacing its data.
     */
    private var adapter: HomeFollowAdapter? = null

    /**
     * 首次加载标志
     */
    private var initialized = false
    /**
     * Non-null means setup already ran; onCreateView then detaches and returns this view instead
     * of inflating again.
     */
    private var rootView: View? = null

    private var refreshHeader: HeaderRefresh? = null
    //关注页头部
    private var followHeader: HeaderFollow? = null

    //限制60条推荐信息
    private var recommendQueue: LimitQueue? = null
    private var tabBean: TabBean? = null
    //用于加载更多的参数
    private var lastSortNumber: Long? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //rootView 为null表示第一次执行
        if (rootView != null) {
            return
        }
        // Caching the view here is what makes later onCreateView calls reuse it and later
        // onViewCreated calls return early.
        rootView = view
        initArgs()
        initView()
        // 页面首次可见且rootView不为空回调
        if (userVisibleHint && !initialized) {
            // Setting the flag before initData stops setUserVisibleHint from starting a second
            // load.
            initialized = true
            initData()
        }
    }

    /**
     * Paired with onViewCreated: whichever sees both visibility and an existing view first starts
     * the load, and initialized keeps it to one start.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 页面首次可见回调
        if (isVisibleToUser && !initialized && rootView != null) {
            initialized = true
            initData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootView != null) {
            // A cached view may still be attached to its old container, so it is removed first,
            // because a view can have only one parent.
            if (rootView!!.parent is ViewGroup) {
                (rootView!!.parent as ViewGroup).removeView(rootView)
            }
            return rootView!!
        }
        binding = ModuleNewsFragmentFollowBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 数据初始化
     */
    private fun initData() {
        // The fragment is the lifecycle owner, and every later result, from refresh and from the
        // login broadcast too, reaches onDataResult through this observer.
        viewModel.liveData.observe(this) { data ->
            onDataResult(data)
        }
        // Logged-out users get no request here; the user_login broadcast starts the load later.
        if (UserBiz.get().isLoginUser())
            // The first load passes replaceLoad(binding.contentList), while onRefresh calls
            // loadData with no argument.
            viewModel.loadData(replaceLoad(binding.contentList))//加载数据
    }


    /**
     * 接收参数
     */
    @Suppress("DEPRECATION")
    private fun initArgs() {
        val arguments = arguments
        if (arguments != null) {
            tabBean = arguments.getSerializable("data") as TabBean?
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        //初始化列表
        val recyclerView = binding.contentList
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(
            FollowDivider(
                recyclerView.context,
                0.5f,
                15f,
                15f,
                R.color.color_ececec
            )
        )
        // Chooses between the login prompt and the list before any data arrives.
        updateLoginState()
    }


    /**
     * 接收数据
     */
    private fun onDataResult(data: Any?) {
        //刷新结束
        refreshHeader?.let {
            // The spinner is stopped on every result, success or error, so a failed refresh does
            // not leave it spinning.
            if (it.isRefreshing()) {
                it.setRefreshing(false)
            }
        }
        if (data is RecommendBean) {
            bindRecommendData(data)
        } else if (data is Throwable) {
            // An error only shows a toast; the list keeps its current items.
            ZBToast.showShortText(activity, data.message)
        }
    }

    /**
     * 加载更多的数据
     */
    override fun onLoadMoreSuccess(data: RecommendBean?, more: LoadMore?) {
        //加载更多赋值
        updateLoadMoreState(data)
        // The state is updated before items are added; filterNewArticles also moves lastSortNumber
        // to this batch's last item, even when that item is dropped as a duplicate.
        val list = data?.follow_recommend_list
        if (list?.isEmpty() == false) {
            val filterNewItems: List<ArticleBean> = filterNewArticles(list)
            if (filterNewItems.isNotEmpty()) {
                adapter?.addData(filterNewItems, true)
            }
        }
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(callback: ApiCallback<RecommendBean>?) {
        //刷新过程中不允许加载更多
        if (refreshHeader != null && refreshHeader!!.isRefreshing()) {
            // While a refresh runs, a load-more already in progress is set back to state 0 and no
            // page request goes out.
            if (loadMore != null && loadMore!!.isLoadingMore()) {
                loadMore!!.setState(0)
            }
            return
        }
        // The next page is requested from lastSortNumber, which the previous full bind or
        // load-more set.
        HomeFollowChannelListTask(callback).setTag(this)
            .exe(lastSortNumber)
    }

    /**
     * Any follow change of a topic triggers a full refresh through notifyRefresh.
     */
    override fun onFollowTopicChanged(topicName: String?, isFollow: Boolean) {
        notifyRefresh()
    }

    /**
     * 更新加载更多的状态
     */
    private fun updateLoadMoreState(data: RecommendBean?) {
        if (loadMore != null) {
            // The state is 2 when the batch or its list is null or empty, or when isHas_more is
            // false, and 0 otherwise. Example: 10 items with isHas_more true give 0; an empty list
            // gives 2 whatever isHas_more says.
            loadMore!!.setState(if (data?.follow_recommend_list == null
                || data.follow_recommend_list!!.isEmpty() ||
                (data == null || !data.isHas_more)
            ) 2 else 0)
        }
    }


    override fun getRecyclerView(): RecyclerView? {
        // Returns null until onCreateView has created the binding.
        return if (::binding.isInitialized) binding.contentList else null
    }


    /**
     * 绑定信息和适配器
     */
    private fun bindRecommendData(data: RecommendBean?) {
        // The queue is created with limit 60 and cleared on each full bind, so duplicates are
        // filtered within one refresh and the load-more pages after it.
        if (recommendQueue == null) {
            recommendQueue = LimitQueue(60)
        } else {
            recommendQueue!!.clear()
        }
        //第一次进入
        if (adapter == null) {
            // First bind: the adapter, header, footer and empty page are created here once and
            // reused by later binds.
            var recommendList = data?.follow_recommend_list
            if (recommendList?.isNotEmpty() == true) {
                recommendList = filterNewArticles(recommendList)
            } else {
                recommendList = null
            }
            // The adapter gets the filtered list, or null when the first batch is empty.
            adapter = HomeFollowAdapter(recommendList)
            //添加下拉刷新
            refreshHeader = HeaderRefresh(binding.contentList, this)
            adapter!!.setHeaderRefresh(refreshHeader)
            //添加上拉加载更多
            loadMore = FooterLoadMoreV2(binding.contentList, this)
            adapter!!.setFooterLoadMore(loadMore)
            // Runs after the footer exists so the first state is applied to it.
            updateLoadMoreState(data)
            //添加空布局
            adapter!!.setEmpty(
                HomeFollowEmptyPageHolder(
                    binding.contentList,
                    HomeFollowEmptyPageHolder.ArgsBuilder.create()
                        .setImageRes(R.mipmap.module_core_ic_empty_content)
                        .setText("暂无内容，请关注更多栏目")
                        .setClickListener {
                            // Fast taps are ignored; otherwise channel management opens with
                            // nav_type "followed".
                            if (ClickTracker.isFastClick()) return@setClickListener
                            val bundle = Bundle()
                            bundle.putString(
                                "nav_type",
                                "followed"
                            )
                            Nav.with(activity).setExtras(bundle)
                                .to(getString(R.string.router_path_news_manage_channel_activity))
                        }
                )
            )
            // The follow header is added only when the first batch has items; later binds add or
            // remove it.
            if (data?.follow_recommend_list?.isNotEmpty() == true) {
                followHeader = HeaderFollow(binding.contentList)
                adapter!!.addHeaderView(followHeader!!.itemView)
            }
            adapter!!.setOnItemClickListener(this)
            binding.contentList.adapter = adapter
        } else {
            // Later binds replace the adapter data instead of appending, and show the follow
            // header only while the list has items.
            updateLoadMoreState(data)
            val recommendList = data?.follow_recommend_list
            //数据不空，同时 followHeader 为空，添加头部
            if (recommendList?.isNotEmpty() == true) {
                if (followHeader == null) {
                    followHeader = HeaderFollow(binding.contentList)
                    adapter!!.addHeaderView(followHeader!!.itemView)
                }
            } else {
                //无数据，则去掉推荐关注
                adapter!!.removePageItem(followHeader)
                // Cleared so a later non-empty result adds a fresh header.
                followHeader = null
            }

            //绑定列表数据
            adapter!!.setData(
                if (recommendList?.isNotEmpty() == true) filterNewArticles(recommendList) else null,
                true
            )
        }
    }

    /**
     * 过滤推荐关注中已经看过得id
     */
    private fun filterNewArticles(recommendList: List<ArticleBean>?): List<ArticleBean> {
        val newProtocolItems: MutableList<ArticleBean> = ArrayList()
        if (recommendList == null || recommendList.isEmpty()) {
            return newProtocolItems
        }
        // Each item is changed in place even when it is skipped. Example: with three items where
        // the second is already queued, lastSortNumber comes from the third and items one and
        // three are returned.
        for ((index, item) in recommendList.withIndex()) {
            if (index == recommendList.size - 1) {
                lastSortNumber = item.sort_number
            }
            item.user_page_type = 6
            //隐藏专栏号
            item.isShowColumnFlag = false
            item.topic_labels = null
            //已在队列中的跳过
            if (recommendQueue?.hasElement(item) == true) {
                continue
            }
            newProtocolItems.add(item)
            recommendQueue?.offer(item)
        }
        return newProtocolItems
    }

    /**
     * 顶部刷新
     */
    override fun onRefresh() {
        // Ignored before the first load, because the live data observer is registered only in
        // initData.
        if (!initialized) {
            return
        }
        if (adapter != null) {
            adapter!!.cancelLoadMore()
        }
        // The result replaces the data through onDataResult and bindRecommendData.
        viewModel.loadData()
    }

    override fun onClick(view: View?) {
        if (ClickTracker.isFastClick()) return
        when (view) {
            // Only the login layout gets this fragment as its click listener, in updateLoginState.
            binding.loginLayout -> {
                Nav.with(activity).to(UIUtils.getStringById(R.string.router_path_login))
            }
        }
    }


    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        // A null item at that position ends the click without navigation or tracking.
        val articleBean = adapter?.getData(position) as ArticleBean?
        if (articleBean == null) return
        //跳转页面
        if (
            articleBean.doc_type == DocType.VIDEO
            || articleBean.doc_type == DocType.SHORT_VIDEO
        ) {
            val extras = Bundle()
            extras.putString("channel_name", "首页;关注")
            // The article url keeps its scheme, host and query; only its path is replaced by the
            // single-video route.
            val parsedUri = Uri.parse(articleBean.url).buildUpon()
            parsedUri.path(getString(R.string.router_path_play_single_video))
            val url = parsedUri.build().toString()
            Nav.with(view!!.context).setExtras(extras).to(url)
        } else {
            NewsUtils.itemClick(this, articleBean)
        }
        //埋点统计
        val builder = Analytics.AnalyticsExtBuilder()
            .setArticlePosition(position + 1)
            .setExposureIds(articleBean.id)
            .setDataSource("TM")

        // The tracked position is one-based: a tap on position 0 is reported as 1.
        Analytics.createWithPageTypeAndEnd(
            "200007",
            "关注频道页",
            false
        )
            .setEventName("新闻列表点击")
            .setChannelName("关注")
            .setObjectId(articleBean.id)
            .setMlfId(articleBean.mlf_id)
            .setObjectName(articleBean.list_title)
            .setUrl(articleBean.url)
            .setObjectTypeName("C01")
            .setAccountId(articleBean.account_id)
            .setAccountName(articleBean.account_nick_name)
            .setExtraJson(builder.toJsonString())
            .build().reset()
    }

    override fun onDetach() {
        val context = context!!
        // Unregisters the receiver that onAttach registered, so it is active only while the
        // fragment is attached.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(userStateReceiver)
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The receiver stays registered for the whole attached period, whether or not the tab is
        // visible.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(userStateReceiver, createUserStateFilter())
    }

    private fun createUserStateFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction("user_login")
        filter.addAction("user_logout")
        return filter
    }

    // 用户状态变化
    private val userStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Login switches the views and reloads with replaceLoad; logout only switches the views,
        // so the old list data stays in the hidden list.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            // 登录、退出，更新ui
            when (action) {
                "user_login" -> {
                    updateLoginState()
                    viewModel.loadData(replaceLoad(binding.contentList))
                }

                "user_logout" -> {
                    updateLoginState()
                }
            }
        }
    }

    override fun notifyRefresh() {
        super.notifyRefresh()
        // A refresh starts only after the first bind has created the header and when none is
        // running; scrolling to position 0 first brings the header into view.
        if (refreshHeader != null && !refreshHeader!!.isRefreshing()) {
            binding.contentList.scrollToPosition(0)
            refreshHeader!!.startRefresh()
        }
    }

    /**
     * 登录状态
     */
    private fun updateLoginState() {
        // 登录处理
        if (UserBiz.get().isLoginUser()) {
            binding.loginLayout.visibility = View.GONE
            binding.contentList.visibility = View.VISIBLE
        } else {
            // Logged out: the list is hidden and the login layout becomes the clickable entry to
            // the login route.
            binding.loginLayout.visibility = View.VISIBLE
            binding.contentList.visibility = View.GONE
            binding.loginLayout.setOnClickListener(this)
        }
    }

    /**
     * The adapter is exposed to the base class; it is null before the first bind.
     */
    override fun getRecyclerAdapter(): BaseRecyclerAdapter<*>? {
        return adapter
    }

    companion object {

        @Suppress("DEPRECATION")
        @JvmStatic
        fun newInstance(tabBean: TabBean): HomeFollowFragment {
            val args = Bundle()
            // The key "data" is the same one initArgs reads back.
            args.putSerializable("data", tabBean)
            val fragment = HomeFollowFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
