/*
 * Shows one dimension label as a chip whose look follows its selected flag. Each bind sets the
 * text, the view's selected state and the bold or normal typeface.
 */
package cn.com.dorvabex.gpt.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutAskCompanyDimensionHolderBinding
import cn.com.dorvabex.gpt.model.DimensionBean
import com.obribex.adapter.BaseRecyclerViewHolder

class CompanyDimensionHolder(parent: ViewGroup) : BaseRecyclerViewHolder<DimensionBean>(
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
            // A null selected flag is treated as false, so state-driven styling in the layout
            // shows the unselected look.
            isSelected = mData.selected == true
            // The typeface is set in both branches, so a recycled row never keeps bold from an
            // earlier selected item.
            setTypeface(null, if (mData.selected == true) Typeface.BOLD else Typeface.NORMAL)
        }
    }

}
