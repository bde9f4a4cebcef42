/*
 * Pages through the groups of one ProposalRecommendBean, with each page showing that group's
 * articles in a vertical list. instantiateItem only inflates an empty page and returns its binding
 * as the page key. The list is built in setPrimaryItem when the page becomes current. That call
 * replaces the layout manager, divider and adapter each time. Tapping an article sends an
 * analytics event carrying the recommendation's id, type and title, then navigates to the article
 * URL.
 */
package zjol.com.cn.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendAggregationPagerItemBinding
import zjol.com.cn.list.utils.getChannelInfo

class RecommendAggregationPagerAdapter(
    private var fragment: Fragment?,
    private var mRecommendBean: ProposalRecommendBean
) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page key is the binding object, and a view belongs to it when the view is that
        // binding's root.
        return (`object` as ModuleListLayoutRecommendAggregationPagerItemBinding).root === view
    }

    override fun getCount(): Int {
        return mRecommendBean.getGroups().size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToParent is true, so inflation adds the page to the container, as instantiateItem
        // must.
        val binding = ModuleListLayoutRecommendAggregationPagerItemBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            true
        )
        return binding
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as ModuleListLayoutRecommendAggregationPagerItemBinding).root)
    }

    /**
     * This can run more than once for the same page, so everything it sets is replaced rather than
     * added.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val binding = `object` as ModuleListLayoutRecommendAggregationPagerItemBinding
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The !! throws if the group has no article list.
        val datas = mRecommendBean.getGroups()[position].articles!!
        val dataSize = datas.size
        // The old divider is removed first so that repeated calls do not stack dividers.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(
            ListSpaceDivider(
                if (dataSize > 2) 8.0 else 10.0,
                0,
                false
            )
        )
        datas.forEach {
            it?.max_lines = if (dataSize > 2) 1 else 2
        }
        val adapter = RecommendAggregationAdapter(datas.toMutableList())
        adapter.setOnItemClickListener { _, pos ->
            if (ClickTracker.isFastClick()) {
                return@setOnItemClickListener
            }
            val data = adapter.getData(pos)
            val channelInfo = getChannelInfo(fragment)
            // Packs the recommendation's id, type and title as JSON, which is sent as the event's
            // exposure ids.
            val opInto = Analytics.AnalyticsExtBuilder()
                .setOpId(mRecommendBean.getId())
                .setOpType(mRecommendBean.getRef_type())
                .setOpTitle(mRecommendBean.getTitle()).toJsonString()
            val analytics: Analytics =
                Analytics.createWithPageTypeAndEnd("E0002", "", false)
                    .setLoc("运营位点击")
                    .setId(data.url)
                    .setNavUp(data.list_title)
                    .setDataSource(channelInfo.second as String)
                    .setDate(channelInfo.first as String)
                    .setExposureIds(opInto)
                    .build()
            analytics.sendEvent()
            // The event is sent even when the article has no URL; navigation happens only when it
            // has one.
            data.url?.let {
                Nav.with(recyclerView.context).to(it)
            }
        }
        recyclerView.adapter = adapter
    }

}
