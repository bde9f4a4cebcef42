/*
 * Shows one investment dimension label as a chip, reusing the company dimension layout. Each bind
 * sets the text, the selected state and the bold or normal typeface from the bean.
 */
package cn.com.dorvabex.gpt.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutAskCompanyDimensionHolderBinding
import cn.com.dorvabex.gpt.model.DimensionBean
import com.obribex.adapter.BaseRecyclerViewHolder

class InvestmentDimensionHolder(parent: ViewGroup) : BaseRecyclerViewHolder<DimensionBean>(
    ModuleGptLayoutAskCompanyDimensionHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) {
    private val binding = ModuleGptLayoutAskCompanyDimensionHolderBinding.bind(itemView)

    override fun bindView() {
        binding.tvDimension.run {
            text = mData.dimension
            // A null selected flag is treated as false, giving the unselected look.
            isSelected = mData.selected == true
            // Normal is set explicitly when unselected, so a recycled row never keeps bold from a
            // previous selected item.
            setTypeface(null, if (mData.selected == true) Typeface.BOLD else Typeface.NORMAL)
        }
    }

}
