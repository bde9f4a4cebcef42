/*
 * Binds a list of AICommentBean to a RecyclerView, and every row uses an AICommentItemHolder
 * whatever its view type. The same list is kept in the public list property and handed to the base
 * adapter.
 */
package cn.com.jalvimex.comment.adapter

import android.view.ViewGroup

import cn.com.jalvimex.comment.holder.AICommentItemHolder
import cn.com.jalvimex.comment.model.AICommentBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class AICommentAdapter(
    var list: List<AICommentBean>?
) : BaseRecyclerAdapter<AICommentBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<AICommentBean> {
        return AICommentItemHolder(parent)
    }
}
