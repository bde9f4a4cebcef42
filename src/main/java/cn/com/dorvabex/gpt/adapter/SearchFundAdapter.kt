/*
 * Shows FundBean search results in a recycler view, building every row as a SearchFundHolder
 * whatever its view type.
 */
package cn.com.dorvabex.gpt.adapter

import android.view.ViewGroup
import cn.com.dorvabex.gpt.holder.SearchFundHolder
import cn.com.dorvabex.gpt.model.FundBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class SearchFundAdapter(list: List<FundBean>?) : BaseRecyclerAdapter<FundBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<FundBean> {
        return SearchFundHolder(parent)
    }
}
