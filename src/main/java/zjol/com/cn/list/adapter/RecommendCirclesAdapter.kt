/*
 * Backs a list of circle cards, each drawn by RecommendCircleStyleTwoItemHolder. When infiniteLoop
 * is set, it reports an effectively endless count and wraps every adapter position back onto the
 * real data, so the list can keep scrolling past its last item.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.CirclesData

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.list.holder.RecommendCircleStyleTwoItemHolder

class RecommendCirclesAdapter(
    dataList: MutableList<CirclesData?>?,
    private val infiniteLoop: Boolean
) : BaseRecyclerAdapter<CirclesData>(dataList) {

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<out Any> {
        return RecommendCircleStyleTwoItemHolder(parent)

    }

    override fun getItemCount(): Int {
        return if (infiniteLoop) Int.MAX_VALUE else super.getItemCount()
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // Wraps the position into the data range before it goes through cleanPosition, e.g.
        // position 7 with 3 items gives 1.
        val cleanPosition = position % dataSize
        @Suppress("UNCHECKED_CAST")
        (holder as BaseRecyclerViewHolder<CirclesData?>).setData(getData(cleanPosition(cleanPosition)))
        return true
    }
}
