/*
 * Generic list adapter that builds every row as a RecommendAggregationItemHolder, leaving binding
 * to the base adapter; the pager uses it for each group's articles.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendAggregationItemHolder

class RecommendAggregationAdapter<T>(list: MutableList<T>?) : BaseRecyclerAdapter<T>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return RecommendAggregationItemHolder(parent)
    }
}
