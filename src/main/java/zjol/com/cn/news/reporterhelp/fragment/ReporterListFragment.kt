/*
 * Shows a scrollable, paged list of people of one kind, chosen by the integer `type` argument, and
 * opens an item's author page when it is tapped. The root view is inflated once and cached, so
 * every later `onCreateView` returns the same view. The first page is requested only once the
 * fragment is both created and visible. The first result builds the adapter with a pull-to-refresh
 * header and a load-more footer, and later results replace its data. Load-more asks
 * `ReporterListTask` for the page after the last shown item, and refresh and load-more each
 * decline to start while the other is running.
 */
package zjol.com.cn.news.reporterhelp.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentReporterListBinding
import zjol.com.cn.news.reporterhelp.adapter.ReporterListAdapter
import zjol.com.cn.news.reporterhelp.bean.ReporterListBean
import zjol.com.cn.news.reporterhelp.task.ReporterListTask
import zjol.com.cn.news.reporterhelp.viewmodel.ReporterHelpViewModel

class ReporterListFragment : DailyFragment(), HeaderRefresh.OnRefreshListener, OnItemClickListener,
    LoadMoreListener<ReporterListBean> {

    private lateinit var binding: ModuleNewsFragmentReporterListBinding
    /**
     * Root view from the first `onViewCreated`; once set, the binding, decorations and adapter
     * built against it are reused instead of rebuilt.
     */
    private var cacheView: View? = null
    /**
     * Ensures `initData` runs at most once, whichever of `onViewCreated` or `setUserVisibleHint`
     * reaches it first, so the observer is never registered twice.
     */
    private var dataLoaded = false

    /**
     * Defaults to 2 when there are no arguments; it selects the background, divider, empty-page
     * text and the query sent with each load.
     */
    private var type = 2
    private var title: String? = null

    private var loadMore: FooterLoadMoreV2<ReporterListBean>? = null
    private var refreshHeader: HeaderRefresh? = null
    private var adapter: ReporterListAdapter? = null
    private val viewModel: ReporterHelpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        when {
            cacheView != null -> {
                // A reused view may still sit in its previous container, and Android refuses to
                // add a child that already has a parent, so it is detached first.
                val parent = cacheView!!.parent
                if (parent is ViewGroup) {
                    parent.removeView(cacheView)
                }
                return cacheView!!
            }
            else -> {
                // `attachToRoot` is false because the fragment manager adds the returned view to
                // the container itself.
                binding = ModuleNewsFragmentReporterListBinding.inflate(
                    inflater,
                    container,
                    false
                )
                return binding.root
            }
        }
    }

    private fun updateLoadMoreState(bean: ReporterListBean?) {
        // Footer state 2 when the page is null or reports no further pages, otherwise 0; for
        // example, a page with `isHas_more` true sets 0.
        loadMore!!.setState(if (bean == null || !bean.isHas_more) 2 else 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A repeated call with the cached view returns here, so decorations are not added a second
        // time.
        if (cacheView != null) {
            return
        }
        cacheView = view
        initArgs()
        initView()
        // Only a fragment that is already visible loads now; a hidden one waits for
        // `setUserVisibleHint(true)`.
        if (userVisibleHint && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requiring `cacheView` means `binding` has been inflated before `initData` reads
        // `binding.reporterList`.
        if (isVisibleToUser && !dataLoaded && cacheView != null) {
            dataLoaded = true
            initData()
        }
    }

    private fun initArgs() {
        arguments?.apply {
            // If the bundle has no "title" key, which `newInstance` leaves out for a null or empty
            // title, `getString` gives null.
            type = getInt("type")
            title = getString("title")
        }
    }

    private fun initData() {
        // Each emission stops a running refresh spinner and then redraws the list, whether it came
        // from the first load or from `onRefresh`.
        viewModel.reporterListLiveData.observe(this) {
            refreshHeader?.takeIf { it.isRefreshing }?.apply {
                setRefreshing(false)
            }
            refreshList(it)
        }
        viewModel.loadReporters(type, title, replaceLoad(binding.reporterList))
    }

    private fun initView() {
        // Type 2 gets a grey background, side and top padding and a spaced divider; type 3 a
        // drawable background; every other type a white background. Types 3 and others both use
        // the same thin 0.5 divider.
        when (type) {
            2 -> { //专家
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.color_f8f8f8
                    )
                )
                binding.reporterList.apply {
                    // The bottom padding is kept as it is; only the left, top and right padding
                    // are replaced.
                    setPadding(
                        15f.toAdaptedPx(),
                        10f.toAdaptedPx(),
                        15f.toAdaptedPx(),
                        paddingBottom
                    )
                    addItemDecoration(ListSpaceDivider(10.0))
                }
            }
            3 -> { //联盟记者
                binding.root.setBackgroundResource(R.drawable.module_news_bg_reporter_help_zone)
                binding.reporterList.addItemDecoration(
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
            else -> {
                binding.root.setBackgroundColor(Color.WHITE)
                binding.reporterList.addItemDecoration(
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
    }

    private fun refreshList(bean: ReporterListBean?) {
        // With no adapter yet, the whole list is set up; after that, each result only swaps the
        // data.
        adapter.let {
            when {
                it == null -> {
                    binding.reporterList.layoutManager = LinearLayoutManager(activity)
                    // The header and footer exist only from the first result onward, which is why
                    // `onRefresh` and `onLoadMore` reach them through null-safe calls.
                    refreshHeader = HeaderRefresh(binding.reporterList)
                    refreshHeader!!.setOnRefreshListener(this)
                    loadMore = FooterLoadMoreV2(binding.reporterList, this)
                    updateLoadMoreState(bean)
                    // A local copy of this fragment's `type`, so the `when` inside the adapter's
                    // `apply` block reads the fragment's value.
                    val listType = type
                    adapter = ReporterListAdapter(bean?.user_list, listType).apply {
                        setHeaderRefresh(refreshHeader!!.itemView)
                        setFooterLoadMore(loadMore!!.itemView)
                        setOnItemClickListener(this@ReporterListFragment)
                        setEmptyView(
                            EmptyPageHolder(
                                binding.reporterList,
                                EmptyPageHolder.ArgsBuilder.create()
                                    .setContentText(
                                        when (listType) {
                                            2 -> {
                                                "暂无专家"
                                            }
                                            3 -> {
                                                "暂无联盟记者"
                                            }
                                            else -> {
                                                "暂无记者"
                                            }
                                        }
                                    )
                                    .setIconRes(R.mipmap.module_news_ic_empty_alliance)
                            ).itemView
                        )
                    }
                    binding.reporterList.adapter = adapter
                }
                else -> {
                    updateLoadMoreState(bean)
                    // A refresh result replaces the whole list rather than appending to it.
                    it.setData(bean?.user_list)
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onItemClick(itemView: View?, position: Int) {
        // Taps that follow too quickly after a previous one are ignored.
        if (ClickTracker.isFastClick()) {
            return
        }
        // Opens the tapped item's `author_url` with "hide_reporter_help" set to true; if the item
        // is missing or has no URL, null is passed on to `to`.
        Nav.with(activity).setExtras(
            bundleOf(
                "hide_reporter_help" to true
            )
        ).to((adapter!!.getData(position) as UserInfoBean?)?.author_url)
    }

    override fun onLoadMoreSuccess(bean: ReporterListBean?, loadMore: LoadMore?) {
        updateLoadMoreState(bean)
        // A null or empty page only updates the footer state and adds no rows.
        bean?.user_list?.takeIf { it.isNotEmpty() }?.apply {
            adapter!!.addData(bean.user_list, true)
        }
    }

    override fun onLoadMore(apiCallback: ApiCallback<ReporterListBean>) {
        // While a refresh is running, the footer is reset to 0 and no request is sent, so the two
        // loads never overlap.
        if (refreshHeader?.isRefreshing == true) {
            loadMore?.takeIf { it.isLoadingMore }?.apply {
                setState(0)
            }
            return
        }
        // The next page is requested after the last shown item's `sort_number`, or with null if
        // the list is empty; the tag ties the request to this fragment.
        ReporterListTask(apiCallback).setTag(this)
            .exe(type, title, (adapter!!.data.lastOrNull() as UserInfoBean?)?.sort_number)
    }

    override fun onRefresh() {
        // This mirrors `onLoadMore`: while a load-more is running, the spinner is stopped and no
        // refresh is started.
        if (loadMore?.let { it.isLoadingMore } == true) {
            refreshHeader?.takeIf { it.isRefreshing }?.apply {
                setRefreshing(false)
            }
        } else {
            // The result comes back through the live-data observer in `initData`, unlike the first
            // load, which also passes `replaceLoad`.
            viewModel.loadReporters(type, title)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, title: String? = null): ReporterListFragment =
            ReporterListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    // Only a non-empty title is stored, so `initArgs` reads null in every other
                    // case.
                    if (!title.isNullOrEmpty()) {
                        putString("title", title)
                    }
                }
            }
    }
}
