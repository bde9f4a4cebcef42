/*
 * Shows image-and-text news articles, handing the rootViewGroup given at construction to every
 * RecommendNewsImageTextItemHolder it creates. Unlike the nullable lists of its siblings, the data
 * list here must be non-null. With infiniteLoop, it reports Int.MAX_VALUE items and folds each
 * position back onto the articles.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.ArticleBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.list.holder.RecommendNewsImageTextItemHolder

class RecommendNewsAdapter(data: MutableList<ArticleBean?>, private val infiniteLoop:Boolean,var rootViewGroup: ViewGroup): BaseRecyclerAdapter<ArticleBean>(data) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<out Any> {
        return RecommendNewsImageTextItemHolder(parent, rootViewGroup)
    }

    override fun getItemCount(): Int = if (infiniteLoop) Int.MAX_VALUE else super.getItemCount()

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // For example, 4 articles and position 9 give 1.
        val cleanPosition = position % dataSize
        @Suppress("UNCHECKED_CAST")
        (holder as BaseRecyclerViewHolder<ArticleBean?>).setData(getData(cleanPosition(cleanPosition)))
        return true
    }
}
