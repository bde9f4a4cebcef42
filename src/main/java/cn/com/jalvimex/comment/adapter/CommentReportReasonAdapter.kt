/*
 * Binds report reasons to ReportCommentActivity's list, and every row uses a
 * CommentReportReasonHolder whatever its view type. The list given here is passed to the base
 * adapter, and the activity changes the beans' selected flags in place before it refreshes.
 */
package cn.com.jalvimex.comment.adapter

import android.view.ViewGroup

import cn.com.jalvimex.comment.holder.CommentReportReasonHolder
import cn.com.jalvimex.comment.model.CommentReportReasonBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class CommentReportReasonAdapter(list: List<CommentReportReasonBean>?)
    : BaseRecyclerAdapter<CommentReportReasonBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return CommentReportReasonHolder(parent)
    }
}
