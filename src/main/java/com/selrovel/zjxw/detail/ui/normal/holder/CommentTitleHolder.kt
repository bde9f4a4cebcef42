/*
 * Shows the comment section title row. Its layout is inflated through view binding, and each bind
 * takes only the top padding from the bound CommentTitleBean.
 */
package com.selrovel.zjxw.detail.ui.normal.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.zjxw.detail.databinding.ModuleDetailCommentTitleHolderBinding
import com.selrovel.zjxw.detail.request.bean.CommentTitleBean

/**
 * 评论区标题栏
 */
class CommentTitleHolder(parent: ViewGroup)
    : BaseRecyclerViewHolder<CommentTitleBean>(
    ModuleDetailCommentTitleHolderBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).root
) {

    private val binding: ModuleDetailCommentTitleHolderBinding = ModuleDetailCommentTitleHolderBinding.bind(itemView)

    override fun bindView() {
        // Clearing the listener on each bind leaves the row without a click handler. Only the top
        // padding comes from the bean; start, end and bottom keep the view's current values.
        itemView.setOnClickListener(null)
        itemView.setPadding(itemView.paddingStart,
            mData.paddingTop,
            itemView.paddingEnd,
            itemView.paddingBottom)
    }


}
