/*
 * Binds a possibly null list of AITitleBean to a RecyclerView through the base adapter, creating
 * one AICreateTitleHolder for each new view and ignoring viewType.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.AITitleBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.AICreateTitleHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class AICreateTitleAdapter(var list :MutableList<AITitleBean>?) :
    BaseRecyclerAdapter<AITitleBean>(list) {
    override fun onAbsCreateViewHolder(
       parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<AITitleBean> {
        return AICreateTitleHolder(parent)
    }
}
