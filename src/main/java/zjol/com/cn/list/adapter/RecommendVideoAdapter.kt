/*
 * Binds video articles into horizontal or vertical holders, chosen by the horizontal flag, and
 * passes rootViewGroup to each holder it creates. With looping on and at least one article, the
 * count is Int.MAX_VALUE and bound positions wrap by remainder. An empty list keeps the base
 * count.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendVideoHorizontalItemHolder
import zjol.com.cn.list.holder.RecommendVideoVerticalItemHolder

class RecommendVideoAdapter(dataList: MutableList<ArticleBean>, private val horizontal: Boolean, private val looping: Boolean, var rootViewGroup: ViewGroup) : BaseRecyclerAdapter<ArticleBean>(dataList) {
    override fun getItemCount(): Int {
        // When looping over a non-empty list, the count is Int.MAX_VALUE and binding wraps positions.
        return if (looping && dataSize > 0) Int.MAX_VALUE else super.getItemCount()
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // With 6 videos, position 20 binds video 20 % 6 = 2.
        val realPosition = position % dataSize
        (holder as BaseRecyclerViewHolder<Any?>).setData(getData(cleanPosition(realPosition)))
        return true
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return if (horizontal) {
            RecommendVideoHorizontalItemHolder(parent, rootViewGroup)
        } else {
            RecommendVideoVerticalItemHolder(parent, rootViewGroup)
        }
    }
}
