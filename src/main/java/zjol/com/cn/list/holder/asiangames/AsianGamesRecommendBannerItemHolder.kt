/*
 * Binds one banner article: its cover image, optional title, tag, time and read count, and a
 * footer tint from the article's colour string. Each optional view is hidden when its value is
 * empty and shown otherwise, so a recycled holder never keeps the previous article's visibility or
 * text.
 */
package zjol.com.cn.list.holder.asiangames

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.biz.core.utils.SettingBiz
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.list.databinding.ModuleListRecommendAsianGamesBannerItemBinding

/**
 * 亚运推荐-banner item
 */
class AsianGamesRecommendBannerItemHolder(mParent: ViewGroup, var rootViewGroup: ViewGroup) :
        BaseRecyclerViewHolder<ArticleBean>(
                ModuleListRecommendAsianGamesBannerItemBinding.inflate(LayoutInflater.from(mParent.context), mParent, false).root) {

    private var binding: ModuleListRecommendAsianGamesBannerItemBinding =
            ModuleListRecommendAsianGamesBannerItemBinding.bind(itemView)
    val parentView: ViewGroup = mParent

    override fun bindView() {
        // Centre-cropped without a transition, so the image does not fade in each time a recycled
        // holder is rebound.
        GlideApp.with(binding.bannerImage)
                .load(mData.firstPic)
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(binding.bannerImage)
        if (mData.list_title.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = mData.list_title
        }
        if (mData.list_tag.isNullOrEmpty()) {
            binding.tagText.visibility = View.GONE
        } else {
            binding.tagText.visibility = View.VISIBLE
            binding.tagText.text = mData.list_tag
            // The tag's background is chosen from the tag text itself, using the root view group's
            // context.
            binding.tagText.background = NewsUtils.getTagBackground(rootViewGroup.context, mData.list_tag)
        }

        if (mData.timeline.isNullOrEmpty()) {
            binding.timeText.visibility = View.GONE
        } else {
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = mData.timeline
        }
        // Shown only when the count is positive and the read-count setting is on; the text is a
        // unit label chosen by doc_type followed by the formatted count.
        if (mData.read_total > 0 && SettingBiz.get().isListReadCountEnable) {
            binding.readCountText.visibility = View.VISIBLE
            binding.readCountText.text = FormatUtils.getViewUnits(false, mData.doc_type) +
                    FormatUtils.getCountGeneral(false, mData.read_total)
        } else {
            binding.readCountText.visibility = View.GONE
        }
        // parseColor throws on unrecognised strings. The images' filters are cleared first, so an
        // empty or unrecognised value leaves no color from a previous item on a recycled holder.
        try {
            binding.footerRightImage.clearColorFilter()
            binding.footerLeftImage.clearColorFilter()
            if (!mData.bottom_color.isNullOrEmpty()) {
                try {
                    val color = Color.parseColor(mData.bottom_color)
                    binding.footerRightImage.setColorFilter(color)
                    binding.footerLeftImage.setColorFilter(color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
     
    }
}
