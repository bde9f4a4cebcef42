/*
 * Binds a recommendation item with a rounded image, a title, an optional reason line and a
 * background gradient built from the item's bg_color. The image is loaded with Glide, and the
 * reason line is hidden when blank. A bad color value only skips the gradient step.
 */
package zjol.com.cn.list.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CommonRecommendBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.glide.PH
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.isNotBlank
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import zjol.com.cn.list.databinding.ModuleListRecommendCommonTextOnImageItemBinding

class RecommendCommonTextOnImageItemHolder(
    var parent: ViewGroup
) : BaseRecyclerViewHolder<CommonRecommendBean>(
    ModuleListRecommendCommonTextOnImageItemBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    ).root
) {
    private val binding: ModuleListRecommendCommonTextOnImageItemBinding

    init {
        binding = ModuleListRecommendCommonTextOnImageItemBinding.bind(itemView)
    }

    override fun bindView() {
        if (mData == null) return
        // The image is center-cropped first and then rounded by 10dp on the corners of the
        // DIAGONAL_FROM_TOP_LEFT type; the same placeholder shows while loading and on error.
        GlideApp.with(itemView.context)
            .load(mData.pic_url)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            UIUtils.dp2px(10F), 0,
                            RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_LEFT
                        )
                    )
                    .placeholder(PH.placeholder())
                    .error(PH.placeholder())
            ).into(binding.picView)
        binding.titleView.text = mData.title
        binding.reasonView.text = mData.reason
        // A blank reason removes the line from layout (GONE), so the title takes its space.
        if (mData.reason.isNotBlank()) {
            binding.reasonView.visibility = View.VISIBLE
        } else {
            binding.reasonView.visibility = View.GONE
        }

        try {
            // The gradient runs from fully transparent (0) at the top to bg_color at the bottom;
            // the Array<Int> is turned into the IntArray that GradientDrawable needs.
            val colorStops = arrayOf(0, Color.parseColor(mData.bg_color))
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                colorStops.toIntArray()
            )
            // Corner radii come in x,y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the bottom-right corner is rounded by 10dp.
            gradientDrawable.cornerRadii = floatArrayOf(
                0F, 0F, 0F, 0F,
                UIUtils.dp2px(10F).toFloat(), UIUtils.dp2px(10F).toFloat(), 0F, 0F
            )
            binding.bgView.background = gradientDrawable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
