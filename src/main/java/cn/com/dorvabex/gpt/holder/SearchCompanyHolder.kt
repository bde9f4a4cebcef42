/*
 * Shows one company search result as a row with its name and code, both copied straight from the
 * bound bean.
 */
package cn.com.dorvabex.gpt.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutSearchCompanyHolderBinding
import cn.com.dorvabex.gpt.model.CompanyBean
import com.obribex.adapter.BaseRecyclerViewHolder

class SearchCompanyHolder(parent: ViewGroup) : BaseRecyclerViewHolder<CompanyBean>(
    ModuleGptLayoutSearchCompanyHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) {
    private val binding = ModuleGptLayoutSearchCompanyHolderBinding.bind(itemView)

    override fun bindView() {
        binding.tvName.text = mData.name
        // Both fields are set on every bind, so a recycled row never shows an earlier company's
        // text.
        binding.tvCode.text = mData.code
    }

}
