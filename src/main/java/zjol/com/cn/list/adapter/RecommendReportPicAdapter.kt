/*
 * Displays common recommendation entries as picture items through RecommendReportPicItemHolder.
 * The looping flag makes the list seem endless: getItemCount reports Int.MAX_VALUE and
 * onAbsBindViewHolder takes the position modulo the data size.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.CommonRecommendBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendReportPicItemHolder

class RecommendReportPicAdapter(list: List<CommonRecommendBean?>?, private val looping: Boolean) : BaseRecyclerAdapter<CommonRecommendBean>(list) {
    override fun getItemCount(): Int {
        return if (looping) {
            Int.MAX_VALUE
        } else {
            super.getItemCount()
        }
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // With 4 entries, position 9 binds entry 9 % 4 = 1, so the entries cycle in order.
        var realPosition = position % dataSize
        (holder as BaseRecyclerViewHolder<Any?>).setData(getData(cleanPosition(realPosition)))
        return true
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<CommonRecommendBean> {
        return RecommendReportPicItemHolder(parent)
    }
}
