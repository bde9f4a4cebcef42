/*
 * Binds a possibly null list of CirclesBoardBean through the base adapter, creating a
 * ChangeCirclesBoardHolder for each new view; viewType is ignored, so every row uses that one
 * layout.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.ChangeCirclesBoardHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class ChangeCirclesBoardAdapter(var list: MutableList<CirclesBoardBean>?) :
    BaseRecyclerAdapter<CirclesBoardBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup,viewType:Int):
            BaseRecyclerViewHolder<CirclesBoardBean> {
        return ChangeCirclesBoardHolder(parent)

    }
}
