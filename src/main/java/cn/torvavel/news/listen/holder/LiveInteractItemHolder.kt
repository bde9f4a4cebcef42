/*
 * Lays out live-interaction tiles three to a row: the constructor sizes the background once from
 * the activity width, and bindView applies the item's color or restores the default background,
 * then loads a circular picture and sets rate and name.
 */
package cn.torvavel.news.listen.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.torvavel.news.listen.bean.LiveInteractBean
import cn.torvavel.news.listen.databinding.ModuleListenLiveInteractItemHolderBinding
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx

class LiveInteractItemHolder(parent:ViewGroup):BaseRecyclerViewHolder<LiveInteractBean>(ModuleListenLiveInteractItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private val mBinding = ModuleListenLiveInteractItemHolderBinding.bind(itemView)
    /**
     * Captured before any bind changes the background, so newDrawable later rebuilds the layout's
     * original drawable; it is null if the layout defines none.
     */
    private val mDefaultBackground = mBinding.background.background?.constantState
    init {
        // 一行三个，宽高比107:124
        val width=(UIUtils.getActivityWidth(ContextUtils.getActivity(parent.context))-30f.toAdaptedPx()-24f.toAdaptedPx())/3
        // Integer math: with a 1080px activity and margins adding up to 54px, each tile is 342px
        // wide and 342*124/107 = 396px tall.
        mBinding.background.layoutParams.width=width
        mBinding.background.layoutParams.height=width*124/107
        mBinding.background.requestLayout()
    }
    override fun bindView() {
        mData?:return
        // A null bgColor restores the layout's default background.
        mData.bgColor?.let {
            mBinding.background.setBackgroundColor(it.toInt())
        } ?: run {
            mBinding.background.background = mDefaultBackground?.newDrawable()
        }
        GlideApp.with(mBinding.picture).load(mData.image_url).apply(AppGlideOptions.circleAvatarDefault()).into(mBinding.picture)
        mBinding.rate.text=mData.rate
        mBinding.programName.text=mData.name
    }
}
