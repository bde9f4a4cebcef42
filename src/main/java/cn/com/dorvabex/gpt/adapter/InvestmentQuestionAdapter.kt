/*
 * Lists InvestmentQuestionBean items in a recycler view, handing the possibly null list to the
 * base adapter and building each row as an InvestmentQuestionHolder.
 */
package cn.com.dorvabex.gpt.adapter

import android.view.ViewGroup
import cn.com.dorvabex.gpt.holder.InvestmentQuestionHolder
import cn.com.dorvabex.gpt.model.InvestmentQuestionBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class InvestmentQuestionAdapter(list: List<InvestmentQuestionBean>?) : BaseRecyclerAdapter<InvestmentQuestionBean>(
    list
) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<InvestmentQuestionBean> {
        // viewType is ignored, so all rows share one holder kind.
        return InvestmentQuestionHolder(parent)
    }
}
