/*
 * Binds a possibly null list of AITextStyleBean to a RecyclerView, creating one AITextStyleHolder
 * for each new view regardless of viewType; the base adapter holds the list.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.AITextStyleBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.AITextStyleHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class AITextStyleAdapter(var list: MutableList<AITextStyleBean>?) :
    BaseRecyclerAdapter<AITextStyleBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup,viewType:Int):
            BaseRecyclerViewHolder<AITextStyleBean> {
        return AITextStyleHolder(parent)
    }
}
