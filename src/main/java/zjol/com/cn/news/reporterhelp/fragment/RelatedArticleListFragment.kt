/*
 * Shows a paged list of related articles for the given type. The view model loads the first page,
 * and its LiveData feeds showArticles. The first result builds the list, the refresh header, the
 * load-more footer and the adapter, and later results replace the data. Further pages come from
 * RelatedArticleListTask through onLoadMore and are appended in onLoadMoreSuccess. The root view
 * is cached across view recreation, and the first load starts once the view exists and the
 * fragment is visible to the user.
 */
package zjol.com.cn.news.reporterhelp.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.NewsUtils
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentReportListBinding
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpLatestArticleAdapter
import zjol.com.cn.news.reporterhelp.bean.RelatedArticleListBean
import zjol.com.cn.news.reporterhelp.task.RelatedArticleListTask
import zjol.com.cn.news.reporterhelp.viewmodel.ReporterHelpViewModel

class RelatedArticleListFragment : DailyFragment(), HeaderRefresh.OnRefreshListener, OnItemClickListener,
    LoadMoreListener<RelatedArticleListBean> {
    companion object {
        @JvmStatic
        fun newInstance(type: Int): Fragment{
            val args = Bundle()
            args.putInt("type",type)
            val fragment= RelatedArticleListFragment()
            fragment.arguments=args

            return fragment
        }
    }

    private val viewModel: ReporterHelpViewModel by viewModels()
    private lateinit var binding: ModuleNewsFragmentReportListBinding
    /**
     * Stays 2 only without arguments; if arguments exist but lack "type", getInt gives 0.
     */
    private var type: Int = 2
    /**
     * Ensures initData runs at most once, whichever of onViewCreated or setUserVisibleHint gets
     * there first, so the observer is not registered twice.
     */
    private var dataLoaded: Boolean = false
    /**
     * Holds the first created root view so that onCreateView can return it again instead of
     * inflating a new one.
     */
    private var cacheView: View? = null
    private var adapter: ReporterHelpLatestArticleAdapter? = null

    private var refreshHeader: HeaderRefresh? = null
    private var loadMore: FooterLoadMoreV2<RelatedArticleListBean>? = null

    /**
     * Null data or a null has_more counts as no more pages (state 2); only has_more == true gives
     * state 0.
     */
    private fun updateLoadMoreState(data: RelatedArticleListBean?){
        loadMore?.let {
            val hasMore = data?.has_more
            it.setState(if (hasMore != null && hasMore) 0 else 2)
        }
    }

    private fun initArgs() {
        arguments?.let {
            type = it.getInt("type")
        }
    }

    private fun initData(){
        // The fragment is the lifecycle owner. Refresh results also arrive here, so the spinner is
        // stopped before the data is shown.
        viewModel.relatedArticleLiveData.observe(
            this
        ) {
            refreshHeader?.let {
                if (it.isRefreshing) {
                    it.isRefreshing = false
                }
            }
            showArticles(it)
        }
        // Only this first request passes a holder from replaceLoad; onRefresh calls without one.
        viewModel.loadRelatedArticles(
            type,
            holder = replaceLoad(binding.recycler)
        )
    }

    private fun showArticles(data: RelatedArticleListBean?) {
        clearArticleAccountInfo(data)
        // The adapter is null only on the first emission, so the decoration, header, footer and
        // adapter are created once.
        if (adapter == null) {
            binding.recycler.layoutManager = LinearLayoutManager(activity)
            binding.recycler.addItemDecoration(
                ListSpaceDivider(
                    0.5,
                    R.color.color_ececec,
                    15f, true, true
                )
            )

            refreshHeader = HeaderRefresh(binding.recycler).apply {
                setOnRefreshListener(this@RelatedArticleListFragment)
            }

            loadMore = FooterLoadMoreV2<RelatedArticleListBean>(binding.recycler, this)

            updateLoadMoreState(data)

            adapter = ReporterHelpLatestArticleAdapter(data?.article_list).apply {
                headerRefresh = refreshHeader?.itemView
                footerLoadMore = loadMore?.itemView
                setOnItemClickListener(this@RelatedArticleListFragment)
                emptyView = EmptyPageHolder(
                    binding.recycler,
                    EmptyPageHolder.ArgsBuilder.create().setContentText("暂无报道")
                        .setIconRes(R.mipmap.module_core_ic_empty_content)
                ).itemView
            }
            binding.recycler.adapter = adapter
        } else {
            updateLoadMoreState(data)
            // true makes this replace the list rather than append, so a refresh shows only the new
            // first page.
            adapter?.setData(data?.article_list, true)
        }
    }

    // 清除文章账号相关信息
    private fun clearArticleAccountInfo(data: RelatedArticleListBean?){
        // Edits the beans in place before the adapter gets them; null data or a null list does
        // nothing.
        data?.article_list?.forEach {
            it.account_id = null
            it.account_nick_name = null
            it.author_img = null
            it.topic_labels = null
        }
    }

    override fun onLoadMoreSuccess(
        data: RelatedArticleListBean?,
        loadMore: LoadMore?
    ) {
        updateLoadMoreState(data)
        data?.apply {
            // The footer state is updated first, so an empty page can still mark the end, while
            // adding nothing.
            article_list?.takeIf { it.isNotEmpty() }?.run {
                clearArticleAccountInfo(data)
                adapter?.addData(this, true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A View can have only one parent, so the cached root is detached from its old container
        // before being returned.
        cacheView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            return it
        }
        binding =
            ModuleNewsFragmentReportListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reused view already has its binding and adapter, so the setup is skipped.
        if (cacheView != null)
            return
        cacheView = view
        initArgs()
        // If the fragment is not yet visible, setUserVisibleHint starts the load later, once
        // cacheView is set.
        if (userVisibleHint && !dataLoaded) {
            dataLoaded = true;
            initData()
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        (adapter?.getData(position) as? ArticleBean)?.run {
            if (isVideoArticle) {
                // Keeps the article URL's scheme, host and query but swaps its path for the
                // single-video route.
                val videoUri =
                    Uri.parse(url).buildUpon().path(UIUtils.getStringById(R.string.router_path_play_single_video))
                        .build()
                Nav.with(itemView.context).to(videoUri.toString())
            } else {
                NewsUtils.itemClick(itemView.context, this)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!dataLoaded && isVisibleToUser && cacheView != null) {
            dataLoaded = true;
            initData()
        }
    }


    override fun onRefresh() {
        // A load-more request is running: cancel the refresh instead
        if (loadMore?.isLoadingMore == true) {
            refreshHeader?.takeIf { it.isRefreshing }?.setRefreshing(false)
            return
        }
        // The result reaches the LiveData observer, which clears the refresh spinner and replaces
        // the list.
        viewModel.loadRelatedArticles(type)
    }

    override fun onLoadMore(callback: ApiCallback<RelatedArticleListBean>?) {
        // A refresh is running: reset the footer instead of loading more
        if (refreshHeader?.isRefreshing == true) {
            loadMore?.takeIf { it.isLoadingMore }?.setState(0)
            return
        }
        // The next page is keyed by sort_number of the last adapter item; an empty list or a last
        // item that is not an ArticleBean sends null.
        RelatedArticleListTask(callback).apply {
            setTag(this@RelatedArticleListFragment)
        }.exe(type,(adapter?.data?.lastOrNull() as? ArticleBean)?.sort_number)
    }
}
