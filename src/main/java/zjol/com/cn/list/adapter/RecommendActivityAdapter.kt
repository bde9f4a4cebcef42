/*
 * Binds RecommendActivityBean items into RecommendActivityItemHolder. When loopEnabled is set, it
 * reports Int.MAX_VALUE items so the list appears endless.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.RecommendActivityBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendActivityItemHolder

class RecommendActivityAdapter(
    list: MutableList<RecommendActivityBean>?,
    private val loopEnabled: Boolean
) : BaseRecyclerAdapter<RecommendActivityBean>(list) {

    override fun getItemCount(): Int {
        return if (loopEnabled) {
            Int.MAX_VALUE
        } else {
            super.getItemCount()
        }
    }

    /**
     * The adapter position is reduced modulo dataSize before lookup. With 3 items, position 7
     * becomes 7 % 3 = 1, so items repeat in order.
     */
    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        holder.apply {
            (this as BaseRecyclerViewHolder<Any>).setData(getData(cleanPosition(position % dataSize)))
        }
        return true
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return RecommendActivityItemHolder(parent)
    }
}
