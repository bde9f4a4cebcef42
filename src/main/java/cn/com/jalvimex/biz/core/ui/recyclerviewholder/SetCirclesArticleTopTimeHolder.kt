/*
 * Shows one top-duration option as a selectable row, reusing the circle board item layout: the day
 * count as text, plus a selected state and a check icon.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizItemSelectCirclesBoardBinding
import cn.com.jalvimex.biz.core.model.CirclesArticleTopTimeBean

import com.obribex.adapter.BaseRecyclerViewHolder

class SetCirclesArticleTopTimeHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<CirclesArticleTopTimeBean>(
        ModuleBizItemSelectCirclesBoardBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    ) {

    private val mBinding = ModuleBizItemSelectCirclesBoardBinding.bind(itemView)

    override fun bindView() {
        mBinding.tvBoardName.text = "${mData.time}天"
        // Comparing to true treats a null selected as unselected, so the text state and the check
        // icon both stay off.
        mBinding.tvBoardName.isSelected = mData.selected == true
        mBinding.ivSelectBoard.visibility = if (mData.selected == true) View.VISIBLE else View.GONE
    }
}
