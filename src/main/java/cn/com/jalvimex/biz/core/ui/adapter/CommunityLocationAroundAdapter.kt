/*
 * Binds a non-null list of LocationBean to a RecyclerView through the base adapter, creating a
 * CommunityLocationAroundViewHolder for each new view; viewType is ignored, so every row shares
 * one layout.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.LocationBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.CommunityLocationAroundViewHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class CommunityLocationAroundAdapter(locationList: MutableList<LocationBean>):
    BaseRecyclerAdapter<LocationBean>(locationList) {

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<LocationBean> {
        return CommunityLocationAroundViewHolder(parent)
    }

}
