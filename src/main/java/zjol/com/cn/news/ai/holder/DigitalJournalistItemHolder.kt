/*
 * Binds one strip entry: the article's first picture with rounded center crop, its list title, and
 * a video badge.
 */
package zjol.com.cn.news.ai.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutDigitalJournalistItemHolderBinding

class DigitalJournalistItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIChannelItemDetailBean>(ModuleNewsLayoutDigitalJournalistItemHolderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root ) {

    val mBinding = ModuleNewsLayoutDigitalJournalistItemHolderBinding.bind(itemView)


    override fun bindView() {
        GlideApp.with(mBinding.ivPic)
            .load(mData.article?.firstPic)
            .apply(AppGlideOptions.centerCropRoundedSixDefault())
            .into(mBinding.ivPic)
        mBinding.tvTitle.text = mData.article?.list_title
        // The badge shows only when an article exists and is a video. A null article hides the
        // badge and leaves the title empty.
        mBinding.ivVideo.visibility = if (mData.article?.isVideoArticle?:false) View.VISIBLE else View.GONE
    }
}
