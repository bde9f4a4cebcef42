/*
 * Shows one bottom menu entry of the AI channel header grid: its icon, loaded through GlideApp
 * with center crop, and its name as text.
 */
package zjol.com.cn.news.ai.holder

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.model.AIChannelHeaderItemBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiChannelHeaderItemHolderBinding

class AIChannelHeaderItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIChannelHeaderItemBean>(ModuleNewsLayoutAiChannelHeaderItemHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false).root) {

    val binding = ModuleNewsLayoutAiChannelHeaderItemHolderBinding.bind(itemView)

    init {
        // Shadow tint is applied only from API 28, where outlineSpotShadowColor is available;
        // older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.flContainer.outlineSpotShadowColor = ContextCompat.getColor(parent.context, R.color.color_p3000000)
        }
    }

    override fun bindView() {
        // Icon and name are set on every bind, so a recycled holder always shows the entry it was
        // last bound to.
        GlideApp.requestsForView(binding.ivIcon).load(mData.pic)
            .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
            .into(binding.ivIcon)
        binding.tvName.setText(mData.name)
    }
}
