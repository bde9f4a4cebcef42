/*
 * Binds one audio article row: it sets the title, shows the play icon only when the article has an
 * audio_url, and marks the icon selected while isAudioPlay is true.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendAudioArticleHolderBinding

/**
 * 推荐模块-音频类图文集ViewHolder
 */
class RecommendAudioArticleItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ArticleBean>(ModuleListLayoutRecommendAudioArticleHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    val binding: ModuleListLayoutRecommendAudioArticleHolderBinding = ModuleListLayoutRecommendAudioArticleHolderBinding.bind(itemView)

    override fun bindView() {
        binding.titleView.text = mData?.list_title


        binding.playIcon.visibility = if (!mData!!.audio_url.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.playIcon.isSelected = mData!!.isAudioPlay
    }
}
