/*
 * Binds one feedback reason to a list row: the reason text goes into a label, and the item's
 * selected flag drives the icon's selected state.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutAiFeedbackNormalReasonHolderBinding
import cn.com.jalvimex.biz.core.model.AIFeedbackBean

import com.obribex.adapter.BaseRecyclerViewHolder

class AIFeedbackNormalReasonHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIFeedbackBean>(ModuleBizLayoutAiFeedbackNormalReasonHolderBinding.inflate(LayoutInflater.from(parent.context),parent,false).root) {

    private val mBinding = ModuleBizLayoutAiFeedbackNormalReasonHolderBinding.bind(itemView)

    override fun bindView() {
        // A null selected flag is shown as unselected.
        mBinding.ivReason.isSelected = mData.selected ?: false
        mBinding.tvReason.text = mData.reason
    }
}
