/*
 * Renders a broadcast cover tile for an ArticleBean: the row is inflated once, and each bindView
 * loads the first image with a 4f rounded center crop and mirrors the article's audio-playing flag
 * as the cover's selected state.
 */
package cn.torvavel.news.listen.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.torvavel.news.listen.databinding.ModuleListenBroadcastItemHolderBinding
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

/**
 * 广播列表item
 */
class BroadcastItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ArticleBean>(ModuleListenBroadcastItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private val mBinding = ModuleListenBroadcastItemHolderBinding.bind(itemView)
    override fun bindView() {
        // With no data the row keeps whatever it last displayed.
        if (mData == null) {
            return
        }
        GlideApp.with(mBinding.cover)
          .load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropRoundedDefault(4f))
          .into(mBinding.cover)
        mBinding.cover.isSelected=mData.isAudioPlay
    }
}
