/*
 * Shows articles in RecommendUserContentItemHolder, optionally as an endless loop. When looping,
 * the count is Int.MAX_VALUE, and both the view type lookup and binding map any position past the
 * end back into the list by remainder.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendUserContentItemHolder

class RecommendUserContentAdapter(private var looping: Boolean = false, list: MutableList<ArticleBean>) : BaseRecyclerAdapter<ArticleBean>(list) {

    override fun getAbsItemViewType(position: Int): Int {
        // The position is wrapped only when looping and past the end, so the base class gets an
        // index inside the list: position 7 with 3 items becomes 1.
        return super.getAbsItemViewType(if (looping && position >= datas.size) position % datas.size else position)
    }

    override fun getItemCount(): Int {
        return if (looping) Int.MAX_VALUE else super.getItemCount()
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // Positions inside the list are used as they are, and larger ones wrap whether or not
        // looping is on.
        var realPosition = if (position >= datas.size) {
            position % datas.size
        } else {
            position
        }
        (holder as BaseRecyclerViewHolder<Any?>).setData(getData(cleanPosition(realPosition)))
        return true
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ArticleBean> {

        return RecommendUserContentItemHolder(parent)
    }

}
