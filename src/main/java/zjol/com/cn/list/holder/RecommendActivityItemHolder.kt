/*
 * Binds one recommended activity card: a cover image with rounded top corners, a title, and a
 * deadline label shown only when the bean carries a positive end_date.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.RecommendActivityBean

import com.obribex.adapter.BaseRecyclerViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.glide.PH
import com.selrovel.core.utils.UIUtils

import java.text.SimpleDateFormat
import java.util.Locale

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import zjol.com.cn.list.databinding.ModuleListRecommendActivityItemBinding

class RecommendActivityItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<RecommendActivityBean>(
    ModuleListRecommendActivityItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root
) {

    val binding = ModuleListRecommendActivityItemBinding.bind(itemView)

    override fun bindView() {
        if (mData == null) return
        // Center crop runs before rounding, so the 6 dp radius is applied to the top corners of
        // the cropped bitmap. The default placeholder also stands in after a failed load.
        GlideApp.with(binding.picImage).load(mData.pic).apply(RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCornersTransformation(UIUtils.dp2px(6f), 0, RoundedCornersTransformation.CornerType.TOP)
            )
            .placeholder(PH.defaultPlaceholder()).error(PH.defaultPlaceholder()))
            .into(binding.picImage)

        binding.titleText.text = mData.title
        // A null or non-positive end_date hides the label, so a reused row does not keep an old
        // deadline.
        if (mData.end_date == null || mData.end_date!! <= 0) {
            binding.deadlineText.visibility = View.GONE
        } else {
            binding.deadlineText.visibility = View.VISIBLE
            val format = SimpleDateFormat("MM/dd", Locale.getDefault())
            // DateFormat.format accepts a Number and reads it as epoch milliseconds. The result
            // shows month and day in the default locale, followed by the deadline suffix.
            binding.deadlineText.text = format.format(mData.end_date) + "截止"
        }
    }
}
