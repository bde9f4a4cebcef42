/*
 * Binds a non-null mutable list of CirclesData to a RecyclerView, creating a CirclesListHolder for
 * each new view whatever the viewType; the base adapter drives binding.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.CirclesListHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class CirclesListAdapter(list: MutableList<CirclesData>):BaseRecyclerAdapter<CirclesData>(list) {

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<CirclesData> {
        return CirclesListHolder(parent)
    }
}
