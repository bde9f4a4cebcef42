/*
 * Shows a possibly null list of DimensionBean items in a recycler view, building each row as a
 * CompanyDimensionHolder.
 */
package cn.com.dorvabex.gpt.adapter

import android.view.ViewGroup
import cn.com.dorvabex.gpt.holder.CompanyDimensionHolder
import cn.com.dorvabex.gpt.model.DimensionBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class CompanyDimensionAdapter(list: List<DimensionBean>?) : BaseRecyclerAdapter<DimensionBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<DimensionBean> {
        // The view type is not consulted, so every row gets the same holder.
        return CompanyDimensionHolder(parent)
    }
}
