/*
 * Renders one theme entry in a recycler list. bindView loads the cover through Glide with a
 * centre-crop placeholder option, fills in the name and summary, shows or hides the current-theme
 * label and picks a tip badge from tip_type. Every view is set on every bind, so a reused holder
 * keeps no state from its previous item.
 */
package cn.com.jalvimex.me.holder

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.model.ThemeBean
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.databinding.ModuleMeLayoutThemeListItemBinding
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

class ThemeListHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ThemeBean>(
        ModuleMeLayoutThemeListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
    private val binding = ModuleMeLayoutThemeListItemBinding.bind(itemView)

    override fun bindView() {
        GlideApp.with(binding.moduleMeIvThemeCover).load(mData.cover_url)
            .apply(AppGlideOptions.centerCropNoTransitionPlaceholder()).into(binding.moduleMeIvThemeCover)
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.moduleMeCardTheme.outlineSpotShadowColor =
                ContextCompat.getColor(itemView.context, R.color.color_p5000000)
        }
        binding.moduleMeTvThemeName.text = mData.name
        binding.moduleMeTvThemeSummary.text = mData.summary
        // Only a selected value of true shows the label; any other value hides it.
        binding.moduleMeTvCurrentTheme.visibility = if (mData.selected == true) View.VISIBLE else View.GONE
        // Each badge branch sets the text, bold flag, background and visibility together, because
        // a recycled view may still carry the other badge. For example, tip_type 2 after 1
        // switches to bold HOT with the hot background, and any value other than 1 or 2 hides the
        // badge.
        when (mData.tip_type) {
            1 -> {
                binding.moduleMeTvThemeTip.text = "上新"
                binding.moduleMeTvThemeTip.paint.isFakeBoldText = false
                binding.moduleMeTvThemeTip.setBackgroundResource(R.drawable.module_me_bg_new_theme)
                binding.moduleMeTvThemeTip.visibility = View.VISIBLE
            }

            2 -> {
                binding.moduleMeTvThemeTip.text = "HOT"
                binding.moduleMeTvThemeTip.paint.isFakeBoldText = true
                binding.moduleMeTvThemeTip.setBackgroundResource(R.drawable.module_me_bg_hot_theme)
                binding.moduleMeTvThemeTip.visibility = View.VISIBLE
            }

            else -> {
                binding.moduleMeTvThemeTip.visibility = View.GONE
            }
        }
    }
}
