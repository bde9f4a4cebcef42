/*
 * Header card for a tab: bindView paints a 6dp rounded rectangle in the item's bg_rgb colour as
 * the background, loads logo_url into the icon without a transition and shows the name.
 */
package zjol.com.cn.topic.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.UIUtils
import zjol.com.cn.topic.databinding.ModuleTopicItemDistrictAccountHeaderBinding

class DistrictAccountHomeHeaderItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<TabBean>(ModuleTopicItemDistrictAccountHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    val binding = ModuleTopicItemDistrictAccountHeaderBinding.bind(itemView)
    override fun bindView() {
        if (mData == null) return

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = UIUtils.dp2px(6f).toFloat()
        // Color.parseColor throws IllegalArgumentException when bg_rgb is not a colour string such
        // as #RRGGBB, so the value must be well formed.
        shape.setColor(Color.parseColor(mData.bg_rgb))
        binding.root.background = shape

        GlideApp.with(binding.icon).load(mData.logo_url).apply(AppGlideOptions.centerCropNoTransitionPlaceholder()).into(binding.icon)

        binding.name.text = mData.name
    }
}
