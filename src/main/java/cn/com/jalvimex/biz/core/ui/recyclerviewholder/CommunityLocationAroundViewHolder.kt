/*
 * Binds one nearby location to a list row by showing its name.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutPublishLocationItemBinding
import cn.com.jalvimex.biz.core.model.LocationBean

import com.obribex.adapter.BaseRecyclerViewHolder

/**
 * 位置Holder
 */
class CommunityLocationAroundViewHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<LocationBean>(ModuleBizLayoutPublishLocationItemBinding.inflate(LayoutInflater.from(parent.context),parent,false).root) {

    private val mBinding = ModuleBizLayoutPublishLocationItemBinding.bind(itemView)

    /**
     * Holds the ViewGroup that the row layout was inflated against.
     */
    var parent: ViewGroup = parent

    override fun bindView() {
        mBinding.text.text = mData.name
    }

}
