/*
 * Binds one title item to a list row, writing its numbered title and its selected state into a
 * single text view.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutAiCreateTitleHolderBinding
import cn.com.jalvimex.biz.core.model.AITitleBean

import com.obribex.adapter.BaseRecyclerViewHolder

class AICreateTitleHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AITitleBean>(ModuleBizLayoutAiCreateTitleHolderBinding.inflate(LayoutInflater.from(parent.context),parent,false).root) {

    private val mBinding = ModuleBizLayoutAiCreateTitleHolderBinding.bind(itemView)

    override fun bindView() {
        // A null index falls back to 1, so an item with a null index and the title "Intro" shows
        // "1、Intro".
        mBinding.tvTitle.text = "${mData.index ?: 1}、${mData.title}"
        mBinding.tvTitle.isSelected = mData.selected ?: false
    }
}
