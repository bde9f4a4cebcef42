/*
 * Lists image styles with AIImageStyleHolder and supports a partial rebind that refreshes only the
 * selection border.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.AIImageStyleBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.AIImageStyleHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class AIImageStyleAdapter(var list: MutableList<AIImageStyleBean>?) :
    BaseRecyclerAdapter<AIImageStyleBean>(list) {


    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<AIImageStyleBean> {
        return AIImageStyleHolder(parent)
    }

    /**
     * If the payloads contain PAY_LOAD_BORDER and the holder is an AIImageStyleHolder, only
     * onSelectChanged runs and the full bind is skipped; any other payload, or no payload, goes to
     * the base bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.contains(PAY_LOAD_BORDER) && holder is AIImageStyleHolder){
            holder.onSelectChanged()
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }

    }
    companion object{
        const val PAY_LOAD_BORDER = "pay_load_border"

    }
}
