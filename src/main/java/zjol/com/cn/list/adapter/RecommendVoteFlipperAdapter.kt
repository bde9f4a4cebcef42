/*
 * Feeds vote comments to an Android BaseAdapter, inflating one item layout per row and reusing it
 * through the view's tag. A null comment list counts as zero rows. getItem returns null for a null
 * or empty list and otherwise the comment at that position.
 */
package zjol.com.cn.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import cn.com.jalvimex.biz.core.model.CommentBean
import zjol.com.cn.list.R
import zjol.com.cn.list.holder.RecommendVoteFlipperHolder

class RecommendVoteFlipperAdapter(val comments: List<CommentBean>?) : BaseAdapter() {
    override fun getCount(): Int {
        return comments?.let { return comments.size } ?: 0
    }

    override fun getItem(position: Int): CommentBean? {
        return if (comments.isNullOrEmpty()) {
            null
        } else {
            comments?.get(position)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        var holder: RecommendVoteFlipperHolder
        // A new view stores its holder in the tag, and a recycled convertView hands that same
        // holder back, so each view is inflated once.
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.module_list_recommend_vote_flipper_item, parent, false)
            holder = RecommendVoteFlipperHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as RecommendVoteFlipperHolder
        }
        holder.bindComment(getItem(position))
        return view
    }
}
