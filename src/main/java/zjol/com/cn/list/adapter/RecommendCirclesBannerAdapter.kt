/*
 * Builds banner pages of circle recommendations, where each page is a list of CirclesData shown in
 * a non-scrolling two-column grid. createView inflates one page, fits it with a spacing divider
 * and grid manager, and hands that page's list to an inner item adapter. The view holder is an
 * inner class, so every cell can pass the shared ProposalRecommendBean and optional Fragment to
 * its item view when bound.
 */
package zjol.com.cn.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.GridSpaceDivider
import com.obribex.view.banner.BannerPagerAdapter

import zjol.com.cn.list.databinding.ModuleListCirclesRecommendBannerItemBinding
import zjol.com.cn.list.databinding.ModuleListLayoutCirclesPagerItemBinding

/**
 * The banner base receives true only when there is more than one page.
 */
class RecommendCirclesBannerAdapter(
    var list: List<List<CirclesData?>>,
    private val mRecommendData: ProposalRecommendBean,
    private val fragment: Fragment?
) : BannerPagerAdapter(list.size > 1) {

    override fun getRealCount(): Int {
        return list.size
    }

    override fun createView(container: ViewGroup, position: Int): View {
        val binding = ModuleListLayoutCirclesPagerItemBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        val rv = binding.rvCirclesPager
        // Removes a decoration already at index 0, so the divider added next is not stacked onto
        // an earlier one.
        if (rv.itemDecorationCount > 0) {
            rv.removeItemDecorationAt(0)
        }

        rv.addItemDecoration(
            GridSpaceDivider(15f)
        )

        // Both scroll directions are disabled, so the grid never scrolls itself and swiping is
        // left to the banner.
        rv.layoutManager = object : GridLayoutManager(rv.context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        rv.adapter = CirclesRecommendBannerItemAdapter(list[position])
        return binding.root
    }

    inner class CirclesRecommendBannerItemAdapter(list: List<CirclesData?>) :
        BaseRecyclerAdapter<CirclesData>(list) {
        override fun onAbsCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseRecyclerViewHolder<CirclesData> {
            return CirclesRecommendBannerItemViewHolder(parent)
        }
    }

    inner class CirclesRecommendBannerItemViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<CirclesData>(
            ModuleListCirclesRecommendBannerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        ) {
        /**
         * Binds to the root already inflated in the super call rather than inflating a second
         * view.
         */
        private val binding = ModuleListCirclesRecommendBannerItemBinding.bind(itemView)
        override fun bindView() {
            binding.item.bindData(mData, mRecommendData, fragment)
        }
    }
}
