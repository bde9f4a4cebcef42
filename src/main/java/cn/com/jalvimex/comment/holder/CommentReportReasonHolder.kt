/*
 * Shows one report reason row, with its type name and a selector that is marked when the bean's
 * selected flag is true.
 */
package cn.com.jalvimex.comment.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.comment.databinding.ModuleCommentReportCommentItemBinding
import cn.com.jalvimex.comment.model.CommentReportReasonBean

import com.obribex.adapter.BaseRecyclerViewHolder

class CommentReportReasonHolder(parent: ViewGroup) : BaseRecyclerViewHolder<CommentReportReasonBean>(
    ModuleCommentReportCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {


    private val binding: ModuleCommentReportCommentItemBinding = ModuleCommentReportCommentItemBinding.bind(itemView)

    override fun bindView() {
        // For a null bean the views are left unchanged, so a reused row keeps its previous text
        // and selection.
        if (mData == null) return
        binding.reportReason.text = mData?.type_name
        binding.selector.isSelected = mData?.selected ?: false
    }
}
