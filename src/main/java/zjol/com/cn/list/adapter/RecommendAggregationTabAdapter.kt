/*
 * Generic adapter that builds every row as a RecommendAggregationTabHolder; the `out T` parameter
 * lets it accept a list of any subtype of T.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendAggregationTabHolder

class RecommendAggregationTabAdapter<T>(list: MutableList<out T>?) : BaseRecyclerAdapter<T>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return RecommendAggregationTabHolder(parent)
    }
}
