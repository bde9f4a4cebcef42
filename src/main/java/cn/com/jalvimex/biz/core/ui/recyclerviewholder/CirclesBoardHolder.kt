/*
 * Binds one circle board to a selectable label, showing its name and marking it selected only when
 * publish_selected is true.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutItemSelectedBoardBinding
import cn.com.jalvimex.biz.core.model.CirclesBoardBean

import com.obribex.adapter.BaseRecyclerViewHolder

/**
 * 圈子板块
 */
class CirclesBoardHolder(mParent: ViewGroup) :
    BaseRecyclerViewHolder<CirclesBoardBean>(
        ModuleBizLayoutItemSelectedBoardBinding.inflate(
            LayoutInflater.from(
                mParent.context
            ), mParent, false
        ).root
    ) {
    /**
     * Bound to the item view inflated in the constructor, so both refer to the same layout.
     */
    private val mBinding = ModuleBizLayoutItemSelectedBoardBinding.bind(itemView)
    override fun bindView() {
        mBinding.moduleBizTvBoard.text = mData.name
        // Comparing to true maps both null and false to unselected.
        mBinding.moduleBizTvBoard.isSelected = mData.publish_selected == true
    }
}
