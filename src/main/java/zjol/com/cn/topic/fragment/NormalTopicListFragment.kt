/*
 * Shows a topic's article list in a RecyclerView with pull-to-refresh, paged loading and
 * item-click navigation. The first page and refreshes go through NormalTopicViewModel, whose
 * articleList LiveData feeds refreshList. Later pages are fetched directly by onLoadMore through
 * NormalTopicArticleListTask and appended in onLoadMoreSuccess. sortNumber, the sort_number of the
 * last article received, is the paging cursor that both paths update. The view is built once and
 * cached, and the first load starts only when the view exists and the fragment is visible,
 * whichever of onViewCreated or setUserVisibleHint happens last.
 */
package zjol.com.cn.topic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.TopicArticleListBean
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.task.NormalTopicArticleListTask
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.adapter.NewsCommonAdapter
import zjol.com.cn.list.bean.DataArticleList
import zjol.com.cn.list.fragment.AbsSyncLocalStatusFragment
import zjol.com.cn.list.widget.CommonNewsDivider
import zjol.com.cn.topic.R
import zjol.com.cn.topic.activity.NormalTopicHomeActivity
import zjol.com.cn.topic.databinding.ModuleTopicFragmentNormalTopicBinding
import zjol.com.cn.topic.viewmodel.NormalTopicViewModel

class NormalTopicListFragment : AbsSyncLocalStatusFragment(), HeaderRefresh.OnRefreshListener, OnItemClickListener, LoadMoreListener<TopicArticleListBean> {

    private var binding: ModuleTopicFragmentNormalTopicBinding? = null
    private var loadMore: FooterLoadMoreV2<TopicArticleListBean>? = null
    private var refreshHeader: HeaderRefresh? = null
    private var adapter: NewsCommonAdapter? = null

    /**
     * Set only in initArgs from the "data" argument, and read by loadData, onLoadMore and
     * onItemClick, so the fragment needs that argument, as newInstance supplies, before any load
     * or click.
     */
    private lateinit var topicLabel: TopicLabelBean
    private var groupId: String? = null
    /**
     * Paging cursor passed to the next-page request; an empty page leaves it at its previous
     * value.
     */
    private var sortNumber: Long? = null
    /**
     * Root view kept for the fragment's lifetime so that recreating the view reuses it instead of
     * inflating again.
     */
    private var cacheView: View? = null
    /**
     * Ensures the first load is requested once, whether onViewCreated or setUserVisibleHint sees
     * visibility first.
     */
    private var loadRequested = false
    private val viewModel: NormalTopicViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val cacheView = this.cacheView
        if (cacheView != null) {
            (cacheView.parent as? ViewGroup)?.removeView(cacheView)
            return cacheView
        }
        binding = ModuleTopicFragmentNormalTopicBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reused view is already initialised; running initView again would add a second divider
        // and duplicate observers.
        if (cacheView != null) return
        cacheView = view
        initArgs()
        initView()
        // When the fragment is not yet visible, the first load is left to setUserVisibleHint.
        if (userVisibleHint && !loadRequested) {
            loadRequested = true
            loadData(true)
        }
    }

    private fun initArgs() {
        arguments?.let { bundle ->
            topicLabel = bundle.getSerializable("data") as TopicLabelBean
            groupId = bundle.getString("group_id")
        }
    }

    private fun initView() {
        binding!!.moduleTopicRv.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(CommonNewsDivider(context, 0.5f, 15f, 15f, R.color.color_ececec))
        }
        // Observed with the fragment, not the view, as lifecycle owner, which matches the view
        // being cached for the fragment's whole life.
        obtainViewModel().articleList.observe(this) { bean ->
            refreshHeader?.let {
                if (it.isRefreshing()) it.setRefreshing(false)
            }
            refreshList(bean)
        }
        // A failed load only stops the spinner; the list on screen is left unchanged.
        obtainViewModel().loadFailed.observe(this) {
            refreshHeader?.let {
                if (it.isRefreshing()) it.setRefreshing(false)
            }
        }
    }

    private fun obtainViewModel(): NormalTopicViewModel {
        return viewModel
    }

    private fun refreshList(bean: TopicArticleListBean?) {
        updateSortNumber(bean)
        val listData = DataArticleList()
        listData.article_list = bean?.articles
        // The first result builds the adapter with header, footer and empty page.
        // updateLoadMoreState runs after the footer is created, because before that loadMore is
        // null and setState would be skipped. Later results replace the data and redraw the whole
        // list.
        if (adapter == null) {
            adapter = NewsCommonAdapter(listData, binding!!.moduleTopicRv, null, null, null).apply {
                refreshHeader = HeaderRefresh(binding!!.moduleTopicRv, this@NormalTopicListFragment).also {
                    setHeaderRefresh(it)
                }
                loadMore = FooterLoadMoreV2<TopicArticleListBean>(binding!!.moduleTopicRv, this@NormalTopicListFragment).also {
                    setFooterLoadMore(it)
                }
                updateLoadMoreState(bean)
                setEmpty(EmptyPageHolder(
                    binding!!.moduleTopicRv,
                    EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_core_ic_empty_content)
                        .setContentText("\u6682\u65e0\u5185\u5bb9")
                ))
                setOnItemClickListener(this@NormalTopicListFragment)
            }
            binding!!.moduleTopicRv.adapter = adapter
        } else {
            updateLoadMoreState(bean)
            adapter?.refreshData(listData)
            adapter?.notifyDataSetChanged()
        }
        // Without a group id inside NormalTopicHomeActivity, app bar scrolling is enabled only
        // when articles exist.
        if (groupId.isNullOrEmpty() && activity is NormalTopicHomeActivity) {
            (activity as NormalTopicHomeActivity).setAppBarScrollEnabled(!bean?.articles.isNullOrEmpty())
        }
    }

    private fun loadData(firstLoad: Boolean) {
        // A refresh during an ongoing next-page load is dropped and its spinner stopped, so the
        // two requests do not both move sortNumber.
        if (loadMore?.isLoadingMore() == true) {
            refreshHeader?.let {
                if (it.isRefreshing()) it.setRefreshing(false)
            }
            return
        }
        obtainViewModel().loadArticles(
            topicLabel.id,
            groupId,
            if (firstLoad) replaceLoad(binding!!.moduleTopicRv) else null
        )
    }

    private fun updateSortNumber(bean: TopicArticleListBean?) {
        if (!bean?.articles.isNullOrEmpty()) {
            // Example: articles with sort_number 90, 80 and 70 set the cursor to 70.
            sortNumber = bean?.articles?.lastOrNull()?.sort_number
        }
    }

    // Footer state 2 when the page is empty or has no more items, otherwise 0
    private fun updateLoadMoreState(bean: TopicArticleListBean?) {
        // Example: 10 articles with isHas_more true give state 0; the same page with isHas_more
        // null or false gives state 2.
        loadMore?.setState(if (bean?.articles.isNullOrEmpty() || bean?.isHas_more != true) 2 else 0)
    }

    override fun onRefresh() {
        loadData(false)
    }

    override fun notifyRefresh() {
        val currentBinding = binding ?: return
        currentBinding.moduleTopicRv.scrollToPosition(0)
        // The header exists only after the first result arrives, so before that the reload is
        // started directly.
        if (refreshHeader != null) {
            refreshHeader?.startRefresh()
        } else {
            loadData(false)
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshHeader?.let {
            if (refreshing) {
                if (!it.isPullEnabled()) it.setPullEnabled(true)
            } else {
                // Pulling is disabled only when no refresh is running, so an ongoing refresh is
                // not cut off.
                if (!it.isRefreshing() && it.isPullEnabled()) it.setPullEnabled(false)
            }
        }
    }

    override fun onLoadMoreSuccess(result: TopicArticleListBean?, holder: LoadMore?) {
        updateLoadMoreState(result)
        updateSortNumber(result)
        if (!result?.articles.isNullOrEmpty()) {
            // toDisplayItems can return nothing for a non-empty page, hence the second emptiness
            // check before addData.
            val items: List<Any?> = adapter!!.toDisplayItems(result!!.articles)
            // The playable queue is extended from the existing adapter data before the new items
            // are added.
            AudioPlayerCompat.appendPlayable(adapter?.data, result.articles)
            if (items.isNotEmpty()) {
                adapter?.addData(items, true)
            }
        }
    }

    override fun onLoadMore(callback: ApiCallback<TopicArticleListBean>?) {
        if (refreshHeader?.isRefreshing() == true) {
            // While a refresh runs, the footer is reset to state 0 and the callback is not called.
            if (loadMore?.isLoadingMore() == true) {
                loadMore?.setState(0)
            }
            return
        }
        NormalTopicArticleListTask(
            callback,
            "/api/article/channel_list"
        ).setTag(this).exe(
            if (groupId.isNullOrEmpty()) topicLabel.id else groupId,
            sortNumber
        )
    }

    override fun onItemClick(view: View?, position: Int) {
        // Repeated fast taps are ignored so one item does not open twice.
        if (ClickTracker.isFastClick()) return
        val item = adapter?.getData(position)
        if (item is ArticleBean) {
            // Video articles open their URL directly; other articles first register the adapter
            // data as pending playback, then go through NewsUtils.itemClick.
            if (item.doc_type == DocType.VIDEO) {
                Nav.with(activity).to(item.url)
            } else {
                AudioPlayerCompat.setPending(adapter?.data, item)
                NewsUtils.itemClick(this, item)
            }
            // The click event is sent for both branches and carries the topic label's id and name
            // as the account.
            Analytics.createWithPageTypeAndEnd("20002", "地方号主页", false)
                .setEventName("稿件列表点击")
                .setObjectShortName(item.list_title)
                .setLinkUrl(item.url)
                .setAccountId(topicLabel.id)
                .setAccountName(topicLabel.name)
                .setObjectTypeName("C01")
                .build()
                .sendEvent()
        }
    }

    override fun getRecyclerView(): RecyclerView? = binding?.moduleTopicRv
    override fun getRecyclerAdapter(): BaseRecyclerAdapter<*>? = adapter

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requiring cacheView keeps this from loading before onViewCreated has built the view and
        // read the arguments.
        if (isVisibleToUser && !loadRequested && cacheView != null) {
            loadRequested = true
            loadData(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(topicLabelBean: TopicLabelBean, groupId: String): NormalTopicListFragment {
            val args = Bundle()
            // The keys "data" and "group_id" must match the ones read in initArgs.
            args.putSerializable("data", topicLabelBean)
            args.putString("group_id", groupId)
            val fragment = NormalTopicListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
