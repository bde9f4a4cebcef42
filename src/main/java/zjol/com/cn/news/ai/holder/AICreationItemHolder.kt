/*
 * Shows one detail item of an AI creation card's grid: only its picture, loaded through GlideApp
 * with center crop, inside a container whose shadow is tinted on API 28 and above.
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
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiCreationItemHolderBinding

class AICreationItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIChannelItemDetailBean>(ModuleNewsLayoutAiCreationItemHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false).root) {

    val binding = ModuleNewsLayoutAiCreationItemHolderBinding.bind(itemView)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The tint uses its own color resource and is applied only where
            // outlineSpotShadowColor exists, from API 28 onward.
            binding.flContainer.outlineSpotShadowColor = ContextCompat.getColor(parent.context, R.color.color_p5000000)
        }
    }

    override fun bindView() {
        // The picture is reloaded on every bind; no other field of the detail bean is shown by
        // this holder.
        GlideApp.requestsForView(binding.ivPic).load(mData.pic)
            .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
            .into(binding.ivPic)
    }
}
