/*
 * Shows DimensionBean items as InvestmentDimensionHolder rows; it takes the same item type as
 * CompanyDimensionAdapter and differs only in the holder it builds.
 */
package cn.com.dorvabex.gpt.adapter

import android.view.ViewGroup
import cn.com.dorvabex.gpt.holder.InvestmentDimensionHolder
import cn.com.dorvabex.gpt.model.DimensionBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class InvestmentDimensionAdapter(list: List<DimensionBean>?) : BaseRecyclerAdapter<DimensionBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<DimensionBean> {
        // Every view type maps to this one holder.
        return InvestmentDimensionHolder(parent)
    }
}
