/*
 * Shows a category title row. On bind it sets the title text from the NewsCategoryBean's name and
 * takes top and bottom padding from the bean, keeping the view's start and end padding.
 */
package com.selrovel.zjxw.detail.ui.normal.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.zjxw.detail.databinding.ModuleDetailCategoryTitleHolderBinding
import com.selrovel.zjxw.detail.request.bean.NewsCategoryBean

/**
 * 详情为标题 holder
 */
class NewsDetailCategoryHolder(parent: ViewGroup)
    : BaseRecyclerViewHolder<NewsCategoryBean>(
    ModuleDetailCategoryTitleHolderBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).root
) {

    private val binding: ModuleDetailCategoryTitleHolderBinding = ModuleDetailCategoryTitleHolderBinding.bind(itemView)

    override fun bindView() {
        // Clearing the click listener on each bind leaves the row inert.
        itemView.setOnClickListener(null)
        itemView.setPadding(itemView.paddingStart,
            mData.paddingTop,
            itemView.paddingEnd,
            mData.paddingBottom)

        binding.tvRelated.text = mData.name
    }

}
