/*
 * Builds the first-tier tab screen. onCreateView inflates the binding. onViewCreated then sets up
 * a pager of three report pages under their tab titles, gives the search, message and publish
 * icons one click handler, and observes the view model's top data before asking it to load. Each
 * result reaches showTop, which shows the carousel and the follow strip only when their lists have
 * items, and notifyRefresh repeats the load so the same observer redraws them.
 */
package zjol.com.cn.news.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentFirstTierBinding
import zjol.com.cn.news.reporterhelp.adapter.ReportPagerAdapter
import zjol.com.cn.news.reporterhelp.bean.FirstTierTopBean
import zjol.com.cn.news.reporterhelp.fragment.ReportContainerFragment
import zjol.com.cn.topic.viewmodel.FirstTierViewModel

/**
 * Bottom tab 一级频道: the 一线追新 carousel and the article strip from the first-tier top data above
 * the 广场, 报料 and 问政 report pages (types 1, 2, 3), with search, messages and a publish button.
 */
class FirstTierFragment : DailyFragment() {
    /**
     * Set in onCreateView. Reading it earlier throws, and onIconClick tells the icons apart by
     * comparing against these view references.
     */
    private lateinit var binding: ModuleNewsFragmentFirstTierBinding
    private val viewModel: FirstTierViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModuleNewsFragmentFirstTierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = listOf(
            getString(R.string.module_biz_first_tier_square),
            getString(R.string.module_biz_first_tier_report),
            getString(R.string.module_biz_first_tier_question)
        )
        // Index plus one gives the page type: index 0 (square) gets 1, index 1 (report) gets 2,
        // index 2 (question) gets 3, so reordering titles changes each page's type.
        val fragments = titles.indices.map { ReportContainerFragment.newInstance(it + 1) }
        binding.viewPager.adapter = ReportPagerAdapter(childFragmentManager, fragments, titles)
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.msgCountText.visibility = View.GONE
        // All three icons share onIconClick, which picks a route from the view that was clicked.
        binding.searchImage.setOnClickListener(::onIconClick)
        binding.msgImage.setOnClickListener(::onIconClick)
        binding.floatPublishView.setOnClickListener(::onIconClick)
        binding.followView.setFragment(this)
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and showTop
        // never writes into a stale binding.
        viewModel.topData.observe(viewLifecycleOwner) { showTop(it) }
        // Called after observe so that the result of this load reaches showTop.
        viewModel.loadFirstTierTop()
    }

    private fun showTop(data: FirstTierTopBean?) {
        // Each view shows only with items: the carousel reads its first item as soon as it gets data.
        val articles = data?.article_list
        binding.checkView.visibility = if (articles.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!articles.isNullOrEmpty()) binding.checkView.setData(articles, data.article_more_url)
        binding.followView.visibility = if (data?.focus.isNullOrEmpty()) View.GONE else View.VISIBLE
        // data cannot be null here, since data?.focus was non-empty.
        if (!data?.focus.isNullOrEmpty()) binding.followView.setData(data!!)
    }

    private fun onIconClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // Views are compared with the binding's fields, and any other view falls to the publish
        // route, which here means floatPublishView.
        val path = when (v) {
            binding.searchImage -> R.string.router_path_news_search
            binding.msgImage -> R.string.router_path_user_message_center
            else -> R.string.router_path_native_reporter_help_publish
        }
        Nav.with(v.context).to(getString(path))
    }

    override fun notifyRefresh() {
        // Only the top data is reloaded; the three report pages are left as they are.
        viewModel.loadFirstTierTop()
    }
}
