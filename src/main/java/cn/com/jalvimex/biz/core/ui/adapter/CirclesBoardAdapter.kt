/*
 * Binds a non-null mutable list of CirclesBoardBean to a RecyclerView, creating a
 * CirclesBoardHolder for each new view regardless of viewType; the base adapter holds the list.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.CirclesBoardHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class CirclesBoardAdapter(list: MutableList<CirclesBoardBean>):BaseRecyclerAdapter<CirclesBoardBean>(list) {

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<CirclesBoardBean> {
        return CirclesBoardHolder(parent)
    }
}
