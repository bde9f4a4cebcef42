/*
 * Binds a possibly null list of CirclesData to a RecyclerView, creating a CircleItemHolder for
 * each new view whatever the viewType; the base adapter drives binding.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.CircleItemHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class CircleListAdapter(var list: MutableList<CirclesData>?) :
    BaseRecyclerAdapter<CirclesData>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup,viewType:Int):
            BaseRecyclerViewHolder<CirclesData> {
        return CircleItemHolder(parent)
    }
}
