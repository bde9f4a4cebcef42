/*
 * Shows live forecast articles through RecommendLiveForecastItemHolder and can run as an endless
 * strip. With infiniteLoop, the count is Int.MAX_VALUE and each bound position is reduced modulo
 * the data size, so successive positions repeat the same articles in order.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.ArticleBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.list.holder.RecommendLiveForecastItemHolder

class RecommendLiveForecastAdapter(
    list: MutableList<ArticleBean?>?,
    private val infiniteLoop: Boolean
) : BaseRecyclerAdapter<ArticleBean>(list) {

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ArticleBean> {
        return RecommendLiveForecastItemHolder(parent)
    }

    override fun getItemCount(): Int = if (infiniteLoop) Int.MAX_VALUE else super.getItemCount()

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // With 3 articles, position 5 becomes 2 before cleanPosition.
        val cleanPosition = position % dataSize
        @Suppress("UNCHECKED_CAST")
        (holder as BaseRecyclerViewHolder<ArticleBean?>).setData(getData(cleanPosition(cleanPosition)))
        return true
    }

}
