/*
 * Lists fingertip newspaper contents, inflating a RecommendFingerNewspaperItemHolder for each row
 * whatever the view type. It adds no looping or count change, so item count and binding follow
 * BaseRecyclerAdapter.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.FingertipNewsPagerContent

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.list.holder.RecommendFingerNewspaperItemHolder

class RecommendFingertipNewsPaperAdapter(list: MutableList<FingertipNewsPagerContent?>?) :
    BaseRecyclerAdapter<FingertipNewsPagerContent>(
        list
    ) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<out Any> {
        return RecommendFingerNewspaperItemHolder(parent)
    }
}
