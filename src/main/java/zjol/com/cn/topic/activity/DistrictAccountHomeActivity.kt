/*
 * Shows a district-account home screen: a horizontal strip of account classes above a
 * pull-to-refresh, paginated article list. First-page data arrives through the view model's
 * homeData LiveData into beanObserver, which builds both adapters on the first delivery and swaps
 * their data on later ones. Later pages come from DistrictAccountArticleListTask via onLoadMore
 * and onLoadMoreSuccess. A shared LimitQueue of seen articles, reset on every first-page delivery,
 * keeps repeated articles out across pages. Login, logout and follow broadcasts drop the news
 * adapter and request page 1 again, and onDestroy removes the observer and the receiver registered
 * in onCreate.
 */
package zjol.com.cn.topic.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.utils.LimitQueue
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.EmptyPageWithButtonHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import java.util.ArrayList
import zjol.com.cn.list.adapter.NewsBaseAdapter
import zjol.com.cn.topic.R
import zjol.com.cn.topic.adapter.DistrictAccountHeaderAdapter
import zjol.com.cn.topic.bean.DistrictAccountHomeBean
import zjol.com.cn.topic.databinding.ModuleTopicActivityDistrictAccountHomeBinding
import zjol.com.cn.topic.task.DistrictAccountArticleListTask
import zjol.com.cn.topic.viewmodel.DistrictAccountHomeViewModel

/**
 * The activity is itself the refresh listener, load-more listener and item click listener handed
 * to its own header, footer and news adapter.
 */
class DistrictAccountHomeActivity : DailyActivity(), HeaderRefresh.OnRefreshListener, LoadMoreListener<DistrictAccountHomeBean>, OnItemClickListener {

    private val binding by lazy { ModuleTopicActivityDistrictAccountHomeBinding.inflate(
        layoutInflater) }
    private val viewModel: DistrictAccountHomeViewModel by viewModels()

    private var headerRefresh: HeaderRefresh? = null
    private var footerLoadMore: FooterLoadMoreV2<DistrictAccountHomeBean>? = null
    private var headerAdapter: DistrictAccountHeaderAdapter? = null
    private var newsAdapter: NewsBaseAdapter? = null
    private var classList: ArrayList<TabBean>? = null
    /**
     * Stays null until the first delivery; while null, filterNewArticles keeps nothing, because
     * `null == false` is false.
     */
    private var seenArticles: LimitQueue? = null
    /**
     * Number of the last loaded page: load more asks for page + 1, and refresh and login
     * broadcasts reset it to 1.
     */
    private var page = 1

    private val beanObserver = Observer<DistrictAccountHomeBean> { bean ->
        headerRefresh?.let { if (it.isRefreshing) it.setRefreshing(false) }
        bean ?: return@Observer
        binding.title.visibility = View.VISIBLE
        classList = bean.class_list?.let { ArrayList(it) }
        // Clearing on every first-page delivery stops a refreshed page from being filtered out
        // against articles from the previous list.
        if (seenArticles==null) seenArticles = LimitQueue(60) else seenArticles?.clear()

        // The first delivery sets up the class RecyclerView; later deliveries only replace its
        // data.
        headerAdapter.let {
            if (it == null) {
                val adapter = DistrictAccountHeaderAdapter(bean.class_list).also { headerAdapter = it }
                binding.classList.run {
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(this@DistrictAccountHomeActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }
                    addItemDecoration(ListSpaceDivider(15.0, false))
                    setAdapter(adapter)
                }

                // Reads the classList field at click time, so the list passed on is the one from
                // the latest delivery.
                adapter.setOnItemClickListener { _, position ->
                    Nav.with(this)
                        .setExtras(Bundle().apply {
                            putSerializable("data", classList)
                            putInt("position", position)
                        })
                        .to(getString(R.string.router_path_district_account_list))
                }
            } else {
                it.setData(bean.class_list)
                it.notifyDataSetChanged()
            }
        }

        // Null on the first delivery and after a login broadcast, so a new adapter, header and
        // footer are built then.
        newsAdapter.let {
            if (it == null) {
                binding.list.layoutManager = LinearLayoutManager(this)
                val adapter = NewsBaseAdapter(filterNewArticles(bean.article_list)).also { newsAdapter = it }
                headerRefresh = HeaderRefresh(binding.list, this).also { header -> adapter.setHeaderRefresh(header) }
                footerLoadMore = FooterLoadMoreV2(binding.list, this).also { footer ->
                    adapter.setFooterLoadMore(footer)
                }
                // Called after footerLoadMore is assigned, because updateFooterState does nothing
                // while the footer is null.
                updateFooterState(bean)

                adapter.setOnItemClickListener(this)
                updateEmptyPage(bean)
                binding.list.setAdapter(newsAdapter)
            } else {
                updateFooterState(bean)
                // An empty article list is passed as null rather than as an empty filtered list.
                it.setData(if (bean.article_list.isNullOrEmpty()) null else filterNewArticles(bean.article_list), true)
            }
        }
    }

    private fun initView() {
        // observeForever is not bound to the lifecycle, which is why onDestroy must call
        // removeObserver.
        viewModel.homeData.observeForever(beanObserver)

        viewModel.errorMessage.observe(this) { message ->
            headerRefresh?.let { if (it.isRefreshing) it.setRefreshing(false) }
            ZBToast.showShortText(this, message)
        }
    }

    private fun requestArticles(showSkeleton: Boolean) {
        // While a page is loading at the bottom, no first-page request starts, and a running
        // refresh spinner is stopped so it does not hang.
        if (footerLoadMore?.isLoadingMore == true) {
            headerRefresh?.let { if (it.isRefreshing) it.setRefreshing(false) }
            return
        }
        val holder = replaceLoad(binding.list)

        // The retry repeats the same skeleton choice as the first request, so the holder is passed
        // to the view model only when showSkeleton is true.
        holder.setOnRetryListener { viewModel.getDistrictHomeData(if(showSkeleton) holder else null) }
        viewModel.getDistrictHomeData(if(showSkeleton) holder else null)
    }

    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) return
            // Broadcasts that arrive before the first data has built the adapter are ignored.
            if (action != null && newsAdapter != null) {
                if (action == "refresh_my_follow" || action == "user_logout" || action == "user_login") {
                    binding.list.scrollToPosition(0)
                    // With the adapter set to null, the next observer delivery builds a fresh
                    // adapter instead of swapping data.
                    newsAdapter = null
                    page = 1
                    // Passing false means no skeleton holder goes to the view model.
                    requestArticles(false)
                }
            }
        }
    }

    private fun registerLoginReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("user_login")
        intentFilter.addAction("user_logout")
        intentFilter.addAction("refresh_my_follow")
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, intentFilter)
    }

    /**
     * 更新 EmptyPage
     *
     */
    private fun updateEmptyPage(bean: DistrictAccountHomeBean) {
        newsAdapter?.apply {
            // There are three empty states: logged in without follows gets a button to the account
            // list, logged in with follows gets a plain page, and logged out gets a login button.
            if (UserBiz.get().isLoginUser){
                if (!bean.has_followed){
                    setEmpty(EmptyPageWithButtonHolder(binding.list,
                        EmptyPageWithButtonHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_core_ic_empty_content).setActionText("去关注").setContentText("暂无关注")
                            .setActionListener {
                                if (ClickTracker.isFastClick()) return@setActionListener
                                Nav.with(this@DistrictAccountHomeActivity)
                                    .setExtras(Bundle().apply {
                                        putSerializable("data", classList)
                                        // Opens the second class when there are at least two,
                                        // otherwise the first: size 3 gives 1, size 1 or a null
                                        // list gives 0.
                                        putInt("position", if((classList?.size ?: 0) > 1) 1 else 0)
                                    })
                                    .to(getString(R.string.router_path_district_account_list))
                            }))
                } else {
                    setEmpty(EmptyPageHolder(binding.list, EmptyPageHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_core_ic_empty_content).setContentText("暂无内容")))
                }
            } else {
                setEmpty(EmptyPageWithButtonHolder(binding.list,
                    EmptyPageWithButtonHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_topic_ic_login_empty_content).setActionText("去登录").setContentText("登录后查看关注内容")
                        .setActionListener {
                            if (ClickTracker.isFastClick()) return@setActionListener
                            Nav.with(this@DistrictAccountHomeActivity)
                                .to(getString(R.string.router_path_login))
                        }))
            }
        }
    }

    // Keeps only articles not yet in the queue of shown articles and remembers them
    private fun filterNewArticles(list: List<ArticleBean>?): MutableList<ArticleBean> {
        // Always returns a new list, empty for null or empty input. Each article it keeps is
        // marked with user_page_type 10. Example: with A already queued, [A, B] returns [B] and
        // leaves A and B queued.
        val filtered = mutableListOf<ArticleBean>()
        if (list.isNullOrEmpty()) return filtered
        list.forEach { article ->
            if (seenArticles?.hasElement(article) == false) {
                filtered += article
                seenArticles?.offer(article)
                article.user_page_type = 10
            }
        }
        return filtered
    }

    private fun updateFooterState(bean: DistrictAccountHomeBean?) {
        footerLoadMore?.run {
            val hasData = !bean?.article_list.isNullOrEmpty()
            val hasMore = bean?.has_more == true
            // State 2 when the page has no articles or has_more is not true, otherwise 0. A null
            // bean, or has_more true with an empty list, gives 2.
            setState(if (!hasData || !hasMore) 2 else 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        initView()
        registerLoginReceiver()
        // Only the first request passes the skeleton holder; later refreshes and broadcasts use
        // false.
        requestArticles(true)
    }

    override fun onCreateTopBar(parent: ViewGroup?): View {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "读嘉号")
            .apply { setDividerVisible(false) }.view
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
        // Without this removal, the forever observer would keep calling into this activity after
        // it is destroyed.
        viewModel.homeData.removeObserver(beanObserver)
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Rapid repeated taps are dropped before the item is looked up.
        if (ClickTracker.isFastClick()) return
        val data = newsAdapter?.getData(position)
        when (data) {
            is ArticleBean -> {
                if (data.doc_type == DocType.VIDEO) {
                    // Only the path is replaced, so the scheme, host and query of the article URL
                    // are carried into the player route.
                    val uri = Uri.parse(data.url).buildUpon()
                        .path(getString(R.string.router_path_play_single_video))
                        .build().toString()
                    Nav.with(this).to(uri)
                } else {
                    // The adapter's current list is handed over together with the tapped article
                    // before NewsUtils opens it.
                    AudioPlayerCompat.setPending(newsAdapter?.data, data)
                    NewsUtils.itemClick(this, data)
                }
            }
        }
    }

    override fun onLoadMore(callback: ApiCallback<DistrictAccountHomeBean>?) {
        // A load at the bottom is refused while a refresh runs; if the footer shows loading, it is
        // reset to state 0 so it can try again.
        if (headerRefresh?.isRefreshing == true) {
            footerLoadMore?.let { if (it.isLoadingMore) it.setState(0) }
            return
        }
        // Requests the page after the last loaded one, and the result goes to the callback
        // supplied by the footer.
        DistrictAccountArticleListTask(callback).setTag(this).exe(page + 1)
    }

    override fun onRefresh() {
        // Only the page counter is reset here; the list data is replaced when the observer gets
        // the new first page.
        page = 1
        requestArticles(false)
    }

    override fun onLoadMoreSuccess(bean: DistrictAccountHomeBean?, loadMore: LoadMore?) {
        // The page counter advances even when the returned page is empty.
        page++
        updateFooterState(bean)
        val articles = bean?.article_list.orEmpty()
        // An empty page returns before filtering, leaving the seen queue and the adapter
        // untouched.
        if (articles.isEmpty()) return

        val filtered = filterNewArticles(articles)
        // Called even when filtering removed every article, with an empty list in that case.
        AudioPlayerCompat.appendPlayable(newsAdapter?.data, filtered)
        if (filtered.isNotEmpty()) {
            newsAdapter?.addData(filtered, true)
        }
    }
}
