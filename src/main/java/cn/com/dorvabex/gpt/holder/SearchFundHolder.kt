/*
 * Shows one fund search result as a single row holding the fund's full name.
 */
package cn.com.dorvabex.gpt.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutSearchFundHolderBinding
import cn.com.dorvabex.gpt.model.FundBean
import com.obribex.adapter.BaseRecyclerViewHolder

class SearchFundHolder(parent: ViewGroup) : BaseRecyclerViewHolder<FundBean>(
    ModuleGptLayoutSearchFundHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) {
    private val binding = ModuleGptLayoutSearchFundHolderBinding.bind(itemView)

    override fun bindView() {
        // Only full_name is shown. It is replaced on every bind, so recycled rows show no stale
        // name.
        binding.tvName.text = mData.full_name
    }

}
