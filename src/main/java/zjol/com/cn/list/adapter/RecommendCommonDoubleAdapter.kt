/*
 * Builds banner pages of common recommendations, each page a fixed five-column grid of
 * text-and-image cells. createView inflates a page and gives it its own item adapter holding that
 * page's list. It also wires a click handler that opens the tapped entry's url and then sends an
 * analytics event describing the operation slot from recommendData, plus channel information taken
 * from the fragment. Grid spacing comes from the caller, and the pager base receives true only
 * when there are several pages.
 */
package zjol.com.cn.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import cn.com.jalvimex.biz.core.model.CommonRecommendBean
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.GridSpaceDivider
import com.obribex.view.banner.BannerPagerAdapter
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.list.databinding.ModuleListLayoutCommonPagerItemBinding
import zjol.com.cn.list.holder.RecommendCommonTextImageItemHolder
import zjol.com.cn.list.utils.getChannelInfo

class RecommendCommonDoubleAdapter(
    var list: List<List<CommonRecommendBean?>>,
    var gridSpacing: Float,
    var fragment: Fragment?,
    var recommendData: ProposalRecommendBean
) : BannerPagerAdapter(list.size > 1) {


    override fun getRealCount(): Int {
        return list.size
    }

    override fun createView(container: ViewGroup, position: Int): View {
        val binding = ModuleListLayoutCommonPagerItemBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        val commonRecommendBannerItemAdapter =
            CommonRecommendBannerItemAdapter(list[position])
        // The lambda's position is the cell index inside this page's grid, shadowing the page
        // position of createView.
        commonRecommendBannerItemAdapter.setOnItemClickListener { v: View, position: Int ->
            if (ClickTracker.isFastClick()) {
                // A fast click returns here, so neither navigation nor the event happens.
                return@setOnItemClickListener
            }
                val data = commonRecommendBannerItemAdapter.getData(position)
                Nav.with(v.context).to(data.url)
                // getChannelInfo returns a pair whose first value goes to setDate and whose second
                // goes to setDataSource in the event below.
                val pair = getChannelInfo(fragment)
                // The id, type and title of this recommendation block are turned into a JSON
                // string that is sent as the event's exposure ids.
                val extObj = Analytics.AnalyticsExtBuilder()
                    .setOpId(recommendData.id)
                    .setOpType(recommendData.ref_type)
                    .setOpTitle(recommendData.title)
                    .toJsonString()
                Analytics.createWithPageTypeAndEnd("E0002", "", false).setLoc("运营位点击").setNavUp(data.title).setId(data.url).setDataSource(pair.second).setDate(pair.first).setExposureIds(extObj).build().sendEvent()

        }
        val rv = binding.rvCommonPager
        if (rv.itemDecorationCount > 0) {
            rv.removeItemDecorationAt(0)
        }
        rv.addItemDecoration(
            GridSpaceDivider(gridSpacing)
        )
        // Five columns with both scroll directions off means the grid never scrolls itself, and
        // moving between pages is left to the banner.
        rv.layoutManager = object : GridLayoutManager(rv.context, 5) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        rv.adapter = commonRecommendBannerItemAdapter
        return binding.root
    }

    inner class CommonRecommendBannerItemAdapter(list: List<CommonRecommendBean?>) :
        BaseRecyclerAdapter<CommonRecommendBean>(list) {
        override fun onAbsCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseRecyclerViewHolder<CommonRecommendBean> {
            return RecommendCommonTextImageItemHolder(parent)
        }
    }
}
