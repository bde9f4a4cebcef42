/*
 * Binds an audio column card with a background image, a logo, a name, a list title and a play
 * state. The bundled background and logo images stand in when the bean gives no URL for them.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListRecommendAudioItemBinding

/**
 * 推荐模块-音频-栏目
 */
class RecommendAudioColumnItemHolder(val parent: ViewGroup) : BaseRecyclerViewHolder<TopicLabelBean>(ModuleListRecommendAudioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private val binding = ModuleListRecommendAudioItemBinding.bind(itemView)

    override fun bindView() {
        mData ?: return
        // When the bean has no background URL, the bundled default image from the mipmap resources
        // is used instead.
        if (mData!!.audio_back_ground_img.isNullOrEmpty()) {
            GlideApp.with(binding.backgroundImage)
                .load(R.mipmap.module_list_bg_recommend_audio)
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(binding.backgroundImage)
        } else {
            GlideApp.with(binding.backgroundImage)
                .load(mData!!.audio_back_ground_img)
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(binding.backgroundImage)
        }
        GlideApp.with(binding.picImage).load(mData!!.logo_url).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(binding.picImage)
        binding.nameText.text = mData!!.name
        // This branch sets the final logo: the bundled icon when logo_url is empty, otherwise the
        // URL again.
        if (mData!!.logo_url.isNullOrEmpty()) {
            GlideApp.with(binding.picImage).load(R.mipmap.module_list_ic_recommend_select_audio).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(binding.picImage)
        } else {
            GlideApp.with(binding.picImage).load(mData!!.logo_url).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(binding.picImage)
        }
        binding.titleText.text = mData!!.audio_list_title
        // The play image is marked selected while isAudioPlay is true.
        binding.playImage.isSelected = mData!!.isAudioPlay
    }
}
