/*
 * Shows CompanyBean search results in a recycler view, building each row as a SearchCompanyHolder
 * from the possibly null list.
 */
package cn.com.dorvabex.gpt.adapter

import android.view.ViewGroup
import cn.com.dorvabex.gpt.holder.SearchCompanyHolder
import cn.com.dorvabex.gpt.model.CompanyBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class SearchCompanyAdapter(list: List<CompanyBean>?) : BaseRecyclerAdapter<CompanyBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<CompanyBean> {
        // One holder kind is used for every view type.
        return SearchCompanyHolder(parent)
    }
}
