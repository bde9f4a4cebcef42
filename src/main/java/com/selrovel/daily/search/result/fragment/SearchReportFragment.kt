/*
 * Shows keyword search results for reports in a paged list that loads lazily the first time the
 * page becomes visible. newInstance stores the keyword in the arguments, onViewCreated reads it
 * back, and initData then subscribes to the view model's LiveData and requests the first page. The
 * first emission builds the adapter and footer, and later emissions replace the data. The footer
 * calls onLoadMore, which runs a SearchReportTask, and onLoadMoreSuccess appends its page. The
 * root view is cached and handed back on view recreation, so the list and the hasLoaded flag
 * survive.
 */
package com.selrovel.daily.search.result.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.ReporterHelpZoneBean
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.adapter.ReportListAdapter
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.daily.search.R
import com.selrovel.daily.search.databinding.ModuleSearchFragmentReportBinding
import com.selrovel.daily.search.result.task.SearchReportTask
import com.selrovel.daily.search.result.viewmodel.SearchReportViewModel

/**
 * 搜索结果-报料列表
 */
class SearchReportFragment : DailyFragment(), OnItemClickListener,
    LoadMoreListener<ReporterHelpZoneBean> {

    private lateinit var binding: ModuleSearchFragmentReportBinding

    /**
     * Holds the first root view created; once set, it marks that setup has already run.
     */
    private lateinit var cacheView: View
    private var keyword: String? = null
    private val viewModel by viewModels<SearchReportViewModel>()
    /**
     * Ensures initData runs once, whether onViewCreated or setUserVisibleHint reaches it first.
     */
    private var hasLoaded: Boolean = false

    private lateinit var adapter: ReportListAdapter
    private lateinit var loadMore: FooterLoadMoreV2<ReporterHelpZoneBean>

    companion object {
        @JvmStatic
        fun newInstance(keyword: String? = null): Fragment {
            val args = Bundle()
            // A null or empty keyword is left out, so initArgs later reads null.
            if (!keyword.isNullOrEmpty()) {
                args.putString("keyword", keyword)
            }
            val fragment = SearchReportFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned for reuse.
        if (::cacheView.isInitialized) {
            (cacheView.parent as? ViewGroup)?.removeView(cacheView)
            return cacheView
        }
        binding = ModuleSearchFragmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the cached view came back, arguments, observers and the request are already in
        // place; repeating them would register a second observer.
        if (::cacheView.isInitialized) {
            return
        }
        cacheView = view
        initArgs()
        // If the page is not visible yet, loading is deferred to setUserVisibleHint.
        if (userVisibleHint && !hasLoaded) {
            hasLoaded = true
            initData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requires the view to exist, because initData and renderReports use binding.
        if (isVisibleToUser && !hasLoaded && ::cacheView.isInitialized) {
            hasLoaded = true
            initData()
        }
    }

    private fun initArgs() {
        keyword = arguments?.getString("keyword")
    }


    private fun initData() {
        // Observes with the fragment as lifecycle owner, which matches a root view that outlives
        // individual view creations.
        viewModel.helpZoneLiveData.observe(this, Observer {
            renderReports(it)
        })
        viewModel.requestHelpZone(keyword, holder = replaceLoad(binding.recyclerView))
    }

    private fun renderReports(bean: ReporterHelpZoneBean?) {
        // The first emission builds the list, and later ones only swap the data in.
        if (!::adapter.isInitialized) {
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.addItemDecoration(ListSpaceDivider(0.5, R.color.color_ececec, 15f, true, true))

            loadMore = FooterLoadMoreV2<ReporterHelpZoneBean>(binding.recyclerView, this)
            // Must follow the creation of loadMore, since updateLoadMoreState uses it.
            updateLoadMoreState(bean)

            adapter = ReportListAdapter(bean?.report_list)
            adapter.setFooterLoadMore(loadMore.itemView)
            adapter.setOnItemClickListener(this)
            adapter.emptyView = EmptyPageHolder(binding.recyclerView, EmptyPageHolder.ArgsBuilder.create().setContentText("暂无搜索结果").setIconRes(R.mipmap.module_biz_ic_no_search_result)).itemView
            binding.recyclerView.adapter = adapter
        } else {
            updateLoadMoreState(bean)
            adapter.setData(bean?.report_list)
            adapter.notifyDataSetChanged()
        }

    }


    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        val data = adapter.getData(position) as ReporterHelpDetailBean
        if (!data.url.isNullOrEmpty()) {
            Nav.with(activity).to(data.url)
        }
    }

    override fun onLoadMore(callback: ApiCallback<ReporterHelpZoneBean>?) {
        // Passes the number of items already loaded, for example 20 after one page of 20.
        SearchReportTask(callback).setTag(this).exe(keyword, adapter.getDataSize())
    }

    override fun onLoadMoreSuccess(reports: ReporterHelpZoneBean?, more: LoadMore?) {
        // Runs before the empty check, so an empty final page still updates the footer state.
        updateLoadMoreState(reports);
        if (reports?.report_list == null || reports.report_list.isEmpty()) return
        adapter.addData(reports.report_list, true)
    }

    // 0: more pages can be loaded, 2: no more data
    private fun updateLoadMoreState(reports: ReporterHelpZoneBean?) {
        // A null response or a false isHas_more both yield 2 and stop paging.
        loadMore.setState(if (reports != null && reports.isHas_more) 0 else 2)
    }

}
