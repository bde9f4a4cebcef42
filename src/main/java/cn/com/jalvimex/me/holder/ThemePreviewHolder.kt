/*
 * Shows one preview image per recycler row. The row's string data goes straight to Glide as the
 * load source and is drawn centre-cropped with a placeholder and a rounded option.
 */
package cn.com.jalvimex.me.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.me.databinding.ModuleMeLayoutThemePreviewListItemBinding
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

class ThemePreviewHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<String>(
        ModuleMeLayoutThemePreviewListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
    private val binding = ModuleMeLayoutThemePreviewListItemBinding.bind(itemView)

    override fun bindView() {
        GlideApp.with(binding.moduleMeIvPreview).load(mData)
            .apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(binding.moduleMeIvPreview)
    }
}
