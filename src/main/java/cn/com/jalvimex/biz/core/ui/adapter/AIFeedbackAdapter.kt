/*
 * Shows feedback reasons in two layouts: items whose other flag is true use the other-reason
 * holder, and the rest use the normal holder. getAbsItemViewType picks a type for each position,
 * and onAbsCreateViewHolder maps that type back to a holder class.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.AIFeedbackBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.AIFeedbackNormalReasonHolder
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.AIFeedbackOtherReasonHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class AIFeedbackAdapter(var list:MutableList<AIFeedbackBean>?):BaseRecyclerAdapter<AIFeedbackBean>(list) {


    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<AIFeedbackBean> {
        return if(viewType==TYPE_OTHER){
            AIFeedbackOtherReasonHolder(parent)
        }else{
            AIFeedbackNormalReasonHolder(parent)
        }
    }

    /**
     * A null item, or an other flag that is null or false, falls back to TYPE_NORMAL, so only an
     * explicit true selects TYPE_OTHER.
     */
    override fun getAbsItemViewType(position: Int): Int {
        val data = getData(position)
        if (data != null) {
            return if(data.other == true){
                TYPE_OTHER
            }else{
                TYPE_NORMAL
            }
        }
        return  TYPE_NORMAL
    }

    companion object{
        const val TYPE_NORMAL = 0;
        const val TYPE_OTHER = 1;
    }
}
