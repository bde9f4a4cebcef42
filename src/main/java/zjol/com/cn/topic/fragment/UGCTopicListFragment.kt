/*
 * Shows one topic's article list in a RecyclerView, with a layout chosen from the topic bean and
 * the sort order read from the fragment arguments. The first load starts once the view exists and
 * the fragment is visible: loadData runs a list task, and its success goes to updateList. On its
 * first run updateList builds the adapter, the pull-refresh header and the load-more footer; on
 * later runs it replaces the adapter data. Further pages pass the last article's sort number as a
 * cursor. Login or logout broadcasts and sort changes go through notifyRefresh, and the root view
 * is cached so that re-creating the view reuses it.
 */
package zjol.com.cn.topic.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.TopicArticleListBean
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.divider.StaggeredSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.adapter.CommunityBaseAdapter
import zjol.com.cn.list.fragment.AbsAutoPlayVideoFragment
import zjol.com.cn.player.manager.list.ListVideoPlayerManager
import zjol.com.cn.topic.R
import zjol.com.cn.topic.adapter.UGCDoubleColumnAdapter
import zjol.com.cn.topic.adapter.UGCUGCTopicVideoAdapter
import zjol.com.cn.topic.databinding.ModuleTopicFragmentUgcTopicBinding
import zjol.com.cn.topic.task.UGCTopicArticleListTask

/**
 * Serves as the item click, pull-refresh and load-more listener, so the adapter, header and footer
 * built in updateList all call back into this fragment.
 */
class UGCTopicListFragment : AbsAutoPlayVideoFragment(), OnItemClickListener, HeaderRefresh.OnRefreshListener,
    LoadMoreListener<TopicArticleListBean> {

    private lateinit var binding: ModuleTopicFragmentUgcTopicBinding
    private var adapter: CommunityBaseAdapter<ArticleBean>? = null
    private var loadMore: FooterLoadMoreV2<TopicArticleListBean>? = null
    private var refreshHeader: HeaderRefresh? = null
    private lateinit var topicLabelBean: TopicLabelBean
    /**
     * Sent with every list request; values 0 and 2 also turn on the ranking flags set in
     * updateList.
     */
    private var sortBy = 0
    /**
     * Paging cursor taken from the last article of the newest non-empty page; only onLoadMore
     * sends it, and first-page loads leave it out.
     */
    private var sortNumber: Double? = null
    /**
     * Holds the first created root view, so later onCreateView calls return it and onViewCreated
     * skips setup.
     */
    private var cacheView: View? = null
    /**
     * Set when the first load starts, so onViewCreated and setUserVisibleHint never both trigger
     * it.
     */
    private var loaded = false
    private var exposureHelper: ExposureAnalysticHelper? = null // 曝光事件上报工具

    companion object {
        @JvmStatic
        fun newInstance(bean: TopicLabelBean?, sortBy: Int): Fragment {
            val fragment: Fragment = UGCTopicListFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            bundle.putInt("sort_by", sortBy)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cached view is detached from its old parent so it can be attached again; binding is
        // not re-inflated and still refers to this same view.
        if (cacheView != null) {
            (cacheView!!.parent as? ViewGroup)?.removeView(cacheView)
            return cacheView!!
        }
        binding = ModuleTopicFragmentUgcTopicBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A second view creation returns here, so the arguments are not read again, the receiver
        // is not registered a second time and the first load is not repeated.
        if (cacheView != null) {
            return
        }
        cacheView = view
        initArgs()
        registerLoginReceiver()
        // Loads only when already visible; otherwise setUserVisibleHint starts the load when the
        // page is shown.
        if (userVisibleHint && !loaded) {
            loaded = true
            loadData(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Needs cacheView, meaning the view exists and the arguments are read; if the view is not
        // ready yet, onViewCreated starts the load instead.
        if (!isVisibleToUser || loaded || cacheView == null) return
        loaded = true
        loadData(true)
    }

    /**
     * Any login or logout broadcast reloads the list from the top.
     */
    private val userReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            notifyRefresh()
        }
    }

    private fun registerLoginReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("user_login")
        intentFilter.addAction("user_logout")
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(userReceiver, intentFilter)
    }

    override fun onDestroy() {
        // Pairs with the single registration made in the first onViewCreated.
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(userReceiver)
        super.onDestroy()
    }

    /**
     * Pull-refresh loads without the loading view, so updateList gets shouldAutoPlay true.
     */
    override fun onRefresh() {
        loadData(false)
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        val list = adapter!!.data
        // Ignores positions at or beyond the end of the data list.
        if (list == null || position >= list.size) return
        val articleBean = list[position]!!
        // For a short video, the next page gets only the short-video items, with the position
        // counted within that filtered list; for example, clicking position 3 of [article, video,
        // article, video] passes position 1.
        if (articleBean.doc_type == DocType.SHORT_VIDEO) {
            val shortNewsList: MutableList<ArticleBean> = ArrayList()
            for (subject in list) {
                if (subject.doc_type == DocType.SHORT_VIDEO) {
                    subject.isNeedExposure = true
                    shortNewsList.add(subject)
                }
            }
            val bundle = Bundle()
            bundle.putInt("position", shortNewsList.indexOf(articleBean))
            bundle.putString("topic_id", topicLabelBean.id)
            bundle.putInt("sort_by", sortBy)
            bundle.putBinder("data", BigDataWrapper(shortNewsList))
            Nav.with(itemView.context).setExtras(bundle)
                .to(getString(R.string.router_path_topic_short_video))
        } else {
            NewsUtils.itemClick(itemView.context, articleBean)
        }
        // A topic of type 1 picks the video-topic event name, page name and object type C01; any
        // other type uses the list event and C61.
        val eventName = if (topicLabelBean.type == 1) "话题关联视频点击" else "话题列表点击"
        val subjectTypeName = if (topicLabelBean.type == 1) "C01" else "C61"
        // The reported position is one-based, so adapter position 0 is sent as 1.
        val endJM: String = Analytics.AnalyticsExtBuilder()
            .setArticlePosition(position + 1)
            .setExposureIds(articleBean.id)
            .setDataSource("TM")
            .toJsonString()
        Analytics.createWithPageTypeAndEnd(
            "200007",
            if (topicLabelBean.type == 1) "视频话题主页" else "普通话题主页",
            false
        )
            .setEventName(eventName)
            .setSelfObjectId(articleBean.id)
            .setObjectId(articleBean.mlf_id)
            .setObjectShortName(articleBean.list_title)
            .setLinkUrl(articleBean.url)
            .setChannelClassId(articleBean.channel_id)
            .setChannelClassName(articleBean.channel_name)
            .setObjectTypeName(subjectTypeName)
            .setAccountName(articleBean.account_nick_name)
            .setAccountId(articleBean.account_id)
            .setTopicId(topicLabelBean.id)
            .setTopicName(topicLabelBean.name)
            .setEndEventName(endJM)
            .build().reset()
    }

    override fun onLoadMore(callback: ApiCallback<TopicArticleListBean>?) {
        // While a header refresh is running, the load-more request is dropped and the footer is
        // reset to state 0, because the refresh will replace the list through setData.
        if (refreshHeader != null && refreshHeader!!.isRefreshing) {
            if (loadMore != null && loadMore!!.isLoadingMore) {
                loadMore!!.setState(0)
            }
            return
        }
        // Unlike loadData, this request passes sortNumber, so the server continues after the last
        // loaded article.
        UGCTopicArticleListTask(callback).setTag(this).exe(topicLabelBean.id, sortBy, sortNumber)
    }

    override fun onLoadMoreSuccess(data: TopicArticleListBean?, more: LoadMore?) {
        // The footer state and cursor are updated before appending; the articles get the same page
        // fields as in updateList but no ranking flags.
        updateLoadState(data)
        updateSortNumber(data)
        if (!data?.articles.isNullOrEmpty()) {
            data?.articles?.let {
                for (article in it) {
                    article.user_page_type = 2
                    article.pageType = if (topicLabelBean.type == 1) "视频话题主页" else "普通话题主页"
                    article.topicId = topicLabelBean.id
                    article.topicName = topicLabelBean.name
                }
            }
            adapter?.addData(data?.articles, true)
        }
    }

    fun updatePullEnabled(enabled: Boolean) {
        if (refreshHeader == null) return
        // Enabling always applies, but disabling is skipped while a refresh is running, so the
        // pull already in progress keeps going.
        if (enabled) {
            if (!refreshHeader!!.isPullEnabled) refreshHeader!!.isPullEnabled = true
        } else {
            if (!refreshHeader!!.isRefreshing) {
                if (refreshHeader!!.isPullEnabled) refreshHeader!!.isPullEnabled = false
            }
        }
    }

    /**
     * sortNumber is not reset here; the refresh's first non-empty page overwrites it.
     */
    fun updateSortBy(sortBy: Int) {
        this.sortBy = sortBy
        notifyRefresh()
    }

    override fun getRecyclerView(): RecyclerView? {
        // Returns null until the binding has been inflated.
        return if (::binding.isInitialized) binding.recyclerView else null
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<*>? {
        return adapter
    }

    override fun notifyRefresh() {
        super.notifyRefresh()
        // Before the view exists, only the base-class refresh runs.
        if (!::binding.isInitialized) return
        binding.recyclerView.scrollToPosition(0)
        // The header exists only after the first updateList, so earlier calls load directly
        // without the header.
        if (refreshHeader != null) {
            refreshHeader!!.startRefresh()
        } else {
            loadData(false)
        }
    }

    private fun updateList(bean: TopicArticleListBean?, shouldAutoPlay: Boolean) {
        // A one-shot pre-draw listener: it removes itself on the first draw after the new data and
        // runs exposure analysis only if some rows were laid out.
        binding.recyclerView.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                if (binding.recyclerView.childCount > 0) {
                    analyseExposure()
                }
                return true
            }

        })
        if (!bean?.articles.isNullOrEmpty() && bean != null) {
            var index = 0
            bean.articles?.forEach {
                it.user_page_type = 2
                it.topicId = topicLabelBean.id
                it.topicName = topicLabelBean.name
                if (topicLabelBean.type == 1) {
                    it.pageType = "视频话题主页"
                } else {
                    it.pageType = "普通话题主页"
                }
                // 前三条非置顶内容打上排名标记
                if (sortBy == 0 || sortBy == 2) {
                    // For example, if the first article is topped and the rest are not, articles
                    // two to four get flags 1, 2 and 3; with other sort values topic_flag is left
                    // untouched.
                    if (index < 3 && !it.isTopped) {
                        index++
                        it.topic_flag = index
                    }
                }
            }
        }
        // Only a non-empty page moves the cursor, so an empty reply keeps the previous value.
        updateSortNumber(bean)
        // The first successful load picks the layout and adapter, then attaches the header,
        // footer, empty page and click listener before the adapter is set on the RecyclerView.
        if (adapter == null) {
            setupLayout(bean)
            refreshHeader = HeaderRefresh(binding.recyclerView, this)
            adapter?.setHeaderRefresh(refreshHeader)
            loadMore = FooterLoadMoreV2(binding.recyclerView, this)
            adapter?.setFooterLoadMore(loadMore)
            // Called after loadMore is created, because updateLoadState does nothing while the
            // footer is null.
            updateLoadState(bean)
            val builder = EmptyPageHolder.ArgsBuilder.create()
                .setIconRes(R.mipmap.module_core_ic_empty_content)
                .setContentText("暂无内容")
            adapter?.setEmpty(EmptyPageHolder(binding.recyclerView, builder))
            adapter?.setOnItemClickListener(this)
            binding.recyclerView.adapter = adapter
        } else {
            updateLoadState(bean)
            adapter!!.setData(bean?.articles, true)
        }
        // Autoplay is scheduled only while the page is visible and resumed, and this is checked
        // again after the delay. A refresh first releases the current player and waits 500 ms; a
        // first load waits 200 ms.
        if (userVisibleHint && isResumed) {
            if (shouldAutoPlay) {
                ListVideoPlayerManager.getInstance().release()
            }
            UIUtils.getMainHandler().postDelayed({
                if (isResumed && userVisibleHint) {
                    autoPlay()
                }
            }, if (shouldAutoPlay) 500 else 200)
        }
    }

    /**
     * show_type 2 takes priority and gives a two-column staggered card grid; otherwise type 1
     * gives a three-column video grid, and anything else gives a single list. Item decorations are
     * added only here, and this runs only while the adapter is null.
     */
    private fun setupLayout(bean: TopicArticleListBean?) {
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        if (topicLabelBean.show_type == 2) {
            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.color_f8f8f8))
            binding.recyclerView.setPadding(
                UIUtils.dp2px(15f), UIUtils.dp2px(20f), UIUtils.dp2px(15f),
                0
            )
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.addItemDecoration(StaggeredSpaceDivider(13f))
            // 卡片样式
            adapter = UGCDoubleColumnAdapter(bean?.articles)
        } else {
            if (topicLabelBean.type == 1) {
                // 视频样式
                layoutParams.marginStart = UIUtils.dp2px(15f)
                layoutParams.marginEnd = UIUtils.dp2px(15f)
                binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                binding.recyclerView.addItemDecoration(GridSpaceDivider(6f))
                adapter = UGCUGCTopicVideoAdapter(bean?.articles)
            } else {
                // 列表样式
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.addItemDecoration(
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
                adapter = CommunityBaseAdapter(bean?.articles)
            }
        }
    }

    private fun loadData(showLoadView: Boolean) {
        // If a load-more is in flight, the reload is abandoned and only the refresh indicator is
        // cleared.
        if (loadMore != null && loadMore!!.isLoadingMore) {
            if (refreshHeader != null && refreshHeader!!.isRefreshing) {
                refreshHeader!!.isRefreshing = false
            }
            return
        }
        // showLoadView true puts a loading holder in place of the list and marks the load as a
        // first load, not a refresh, for autoplay.
        val task = UGCTopicArticleListTask(object : APIExpandCallBack<TopicArticleListBean?>() {
            override fun onSuccess(bean: TopicArticleListBean?) {
                updateList(bean, !showLoadView)
            }

            // Clears the refresh indicator when the task finishes.
            override fun onAfter() {
                if (refreshHeader != null && refreshHeader!!.isRefreshing) {
                    refreshHeader!!.isRefreshing = false
                }
            }
        }).setTag(this)
            .bindLoadViewHolder(if (showLoadView) replaceLoad(binding.recyclerView) else null)
        // First-page request: the topic id and sort order only, with no cursor.
        task.exe(topicLabelBean.id, sortBy)
    }

    private fun updateSortNumber(bean: TopicArticleListBean?) {
        if (!bean?.articles.isNullOrEmpty()) {
            sortNumber = bean?.articles?.last()?.sort_number_double
        }
    }

    private fun updateLoadState(bean: TopicArticleListBean?) {
        if (loadMore != null) {
            val state: Int
            // Gives state 2 when there are no articles or has_more is false, and 0 otherwise;
            // bean!! is reached only when articles is non-empty, so bean is non-null there.
            state = if (bean?.articles.isNullOrEmpty() || !bean!!.isHas_more) {
                2
            } else {
                0
            }
            loadMore!!.setState(state)
        }
    }

    private fun initArgs() {
        if (arguments != null) {
            // Reads the keys written by newInstance.
            topicLabelBean = arguments!!.getSerializable("data") as TopicLabelBean
            sortBy = arguments!!.getInt("sort_by")
        }
    }

    fun analyseExposure() {
        // The helper is created once, on the first draw that has rows, and is bound to this
        // RecyclerView and topic; later calls only run doAnalytics.
        if (exposureHelper == null) {
            exposureHelper = ExposureAnalysticHelper().apply {
                setRecyclerView(binding.recyclerView)
                // 设置话题id
                setTopicId(topicLabelBean.id)
                setTopicName(topicLabelBean.name)
                setPageType(if (topicLabelBean.type == 1) "视频话题主页" else "普通话题主页")
                collectAnalytics()
            }
        }
        exposureHelper!!.doAnalytics()
    }
}
