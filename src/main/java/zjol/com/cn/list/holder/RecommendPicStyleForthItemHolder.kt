/*
 * Shows one picture in the forth style of a picture recommendation. It inflates its own layout,
 * binds it again to reach the image view, and loads pic_url into that view with centre-crop and
 * rounded corners.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.PictureRecommendData
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.list.databinding.ModuleListLayoutItemPicRecommendStyleForthBinding

class RecommendPicStyleForthItemHolder(val parent: ViewGroup) :
    BaseRecyclerViewHolder<PictureRecommendData>(
        ModuleListLayoutItemPicRecommendStyleForthBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    ) {
    private val binding = ModuleListLayoutItemPicRecommendStyleForthBinding.bind(
        itemView
    )

    override fun bindView() {
        // With no data, the image view keeps whatever it showed before.
        if (mData == null) {
            return
        }
        // Glide takes itemView, so the request follows the lifecycle of the view's host.
        GlideApp.with(itemView)
            .load(mData.pic_url)
            .apply(AppGlideOptions.centerCropRoundedSixDefault())
            .into(binding.image)
    }
}
