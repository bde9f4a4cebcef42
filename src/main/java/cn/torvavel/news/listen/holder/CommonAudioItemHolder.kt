/*
 * Fills an audio article row: bindView loads the first image with a 6f rounded center crop, then
 * copies the title, timeline and column name into their text views.
 */
package cn.torvavel.news.listen.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.torvavel.news.listen.databinding.ModuleListenCommonAudioItemHolderBinding
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

/**
 * 音频item
 */
class CommonAudioItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ArticleBean>(ModuleListenCommonAudioItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private val mBinding = ModuleListenCommonAudioItemHolderBinding.bind(itemView)
    override fun bindView() {
        if (mData == null) {
            return
        }
        GlideApp.with(mBinding.cover)
          .load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropRoundedDefault(6f))
          .into(mBinding.cover)
        // isAudioPlay drives both the playing indicator's selected state and the action label, so
        // a playing item reads 正在收听 and any other reads 立即收听.
        mBinding.playingState.isSelected=mData.isAudioPlay
        mBinding.actionText.text=if(mData.isAudioPlay) "正在收听" else "立即收听"
        // Title highlighting goes through the selected state, separate from the play flag.
        mBinding.title.isSelected=mData.isNeedHighLightTitle
        mBinding.title.text=mData.list_title
        mBinding.time.text=mData.timeline
        mBinding.column.text=mData.column_name
    }
}
