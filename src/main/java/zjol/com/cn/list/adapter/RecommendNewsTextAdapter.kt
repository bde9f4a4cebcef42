/*
 * Supplies pages of a recommendation strip in which each item is a list of articles. Each page is
 * bound into a RecommendNewsTextItemHolder that also gets the shared ProposalRecommendBean. With
 * looping on, the count becomes Int.MAX_VALUE and binding folds each position back into the data.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendNewsTextItemHolder

class RecommendNewsTextAdapter(data: List<List<ArticleBean>>, private val mRecommendData: ProposalRecommendBean, private val looping: Boolean) : BaseRecyclerAdapter<List<ArticleBean>>(data) {

    override fun getItemCount(): Int {
        return if (looping) Int.MAX_VALUE else super.getItemCount()
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // The adapter position wraps into the data range by remainder, so with 3 groups position 7
        // binds group 1.
        var realPosition = position % dataSize
        (holder as BaseRecyclerViewHolder<Any?>).setData(getData(cleanPosition(realPosition)))
        return true
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return RecommendNewsTextItemHolder(parent, mRecommendData)
    }
}
