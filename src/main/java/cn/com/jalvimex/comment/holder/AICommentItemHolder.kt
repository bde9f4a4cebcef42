/*
 * Fills one list row from an AICommentBean, showing a numbered style label and the comment, and
 * marks the row selected when the bean is.
 */
package cn.com.jalvimex.comment.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.comment.databinding.ModuleCommentItemAiCommentHolderBinding
import cn.com.jalvimex.comment.model.AICommentBean

import com.obribex.adapter.BaseRecyclerViewHolder

class AICommentItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AICommentBean>(ModuleCommentItemAiCommentHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {


    private var binding: ModuleCommentItemAiCommentHolderBinding = ModuleCommentItemAiCommentHolderBinding.bind(itemView)

    override fun bindView() {
        // Index 2 with style Warm shows "2.Warm"; a null index shows 1.
        binding.styleText.text="${mData.index?:1}.${mData.style}"
        binding.contentText.text=mData.comment
        // A null selected counts as not selected.
        binding.contentText.isSelected = mData.selected==true
        itemView.isSelected = mData.selected==true
    }
}
