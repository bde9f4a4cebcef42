/*
 * Binds one text style choice to a list row, showing its name and reflecting its selected flag as
 * the text view's selected state, where a null flag counts as unselected.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutAiTextStyleHolderBinding
import cn.com.jalvimex.biz.core.model.AITextStyleBean

import com.obribex.adapter.BaseRecyclerViewHolder

class AITextStyleHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AITextStyleBean>(ModuleBizLayoutAiTextStyleHolderBinding.inflate(LayoutInflater.from(parent.context),parent,false).root) {

    private val mBinding = ModuleBizLayoutAiTextStyleHolderBinding.bind(itemView)

    override fun bindView() {
        mBinding.tvName.text = mData.name
        mBinding.tvName.isSelected = mData.selected ?: false
    }
}
