/*
 * Shows one AI model row in a list. Glide loads the icon, name and intro come from the bound bean,
 * and a check mark appears only for the selected model.
 */
package cn.com.dorvabex.gpt.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutAiModelItemBinding
import cn.com.jalvimex.biz.core.model.AIModelBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

class AIModelHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AIModelBean>(
    ModuleGptLayoutAiModelItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) {
    /**
     * Binds the layout again to the root view passed to the base class, so these fields point at
     * the views inflated above.
     */
    private val binding = ModuleGptLayoutAiModelItemBinding.bind(itemView)

    override fun bindView() {
        GlideApp.with(binding.ivIcon).load(mData.model_icon).apply(AppGlideOptions.fitCenterDefaultPlaceholder())
            .into(binding.ivIcon)
        binding.tvName.text = mData.model_name
        binding.tvIntro.text = mData.model_intro
        // A null selected flag counts as not selected. GONE removes the mark from layout instead
        // of leaving a blank gap.
        binding.ivSelected.visibility = if (mData.selected == true) View.VISIBLE else View.GONE
    }
}
