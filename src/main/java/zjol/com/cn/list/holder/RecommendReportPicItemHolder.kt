/*
 * Shows one picture of a report recommendation by loading its pic_url into the picture view,
 * centre-cropped with a 4 corner radius.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CommonRecommendBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendReportPictureItemBinding

class RecommendReportPicItemHolder(val parent:ViewGroup):BaseRecyclerViewHolder<CommonRecommendBean>(
    ModuleListLayoutRecommendReportPictureItemBinding.inflate(
        LayoutInflater.from(
            parent.context
        ),parent,false
    ).root
) {
    private val binding =
        ModuleListLayoutRecommendReportPictureItemBinding.bind(itemView)

    override fun bindView() {
        // mData is read directly, so data must be set before this runs.
        GlideApp.with(binding.picView)
            .load(mData.pic_url)
            .apply(AppGlideOptions.centerCropRoundedDefault(4f))
            .into(binding.picView)
    }
}
