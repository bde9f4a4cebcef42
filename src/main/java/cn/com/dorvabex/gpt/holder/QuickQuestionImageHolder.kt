/*
 * Shows a quick question as a picture whose box follows the picture's own aspect ratio. Theme
 * styling is applied once, when the holder is created. Each bind rewrites the picture's dimension
 * ratio through a ConstraintSet. It then posts the Glide load, so the load runs later on the
 * view's message queue and only while the hosting activity is still alive.
 */
package cn.com.dorvabex.gpt.holder

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import cn.com.dorvabex.gpt.R
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutQuickQuestionImageHolderBinding
import cn.com.jalvimex.biz.core.model.GPTThemeBean
import cn.com.jalvimex.biz.core.utils.NewsUtils
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.QuickQuestionBean
import com.selrovel.core.utils.toAdaptedPx

class QuickQuestionImageHolder(parent: ViewGroup, val theme: GPTThemeBean?) : BaseRecyclerViewHolder<QuickQuestionBean>(
    ModuleGptLayoutQuickQuestionImageHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) {
    private val binding = ModuleGptLayoutQuickQuestionImageHolderBinding.bind(itemView)

    init {
        // A null theme fails this test and keeps the layout's own background. Because init runs
        // once per holder, this styling is not redone or undone on bind.
        if (theme?.font_color == 0) {
            val corners = 6f.toAdaptedPx().toFloat()
            binding.clContent.background = GradientDrawable().apply {
                setStroke(1f.toAdaptedPx(), ContextCompat.getColor(parent.context, R.color.color_p50ffffff))
                setColor(ContextCompat.getColor(parent.context, R.color.color_p50ffffff))
                cornerRadius = corners
            }
        }
    }

    override fun bindView() {
        // Use the picture's own size as ratio, or a default ratio when it is unknown
        val imageRatioStr = NewsUtils.getPictureSize(mData.pic_url).run {
            // For example, a size of 600 and 400 gives "600:400". A zero or negative value on
            // either side falls back to the fixed "w,300:84" string.
            if (this[0] <= 0 || this[1] <= 0) {
                "w,300:84"
            } else {
                "${this[0]}:${this[1]}"
            }
        }
        ConstraintSet().apply {
            // Cloning first copies the current constraints, so applyTo changes only the ratio and
            // keeps all other constraints.
            clone(binding.clContent)
            setDimensionRatio(binding.ivPicture.id, imageRatioStr)
            applyTo(binding.clContent)
        }
        binding.ivPicture.post {
            // The holder's mData is read when the posted block runs. If the row was rebound in the
            // meantime, the newer picture is loaded.
            loadPictureIfAlive(this@QuickQuestionImageHolder)
        }
    }

    private fun loadPictureIfAlive(holder: QuickQuestionImageHolder) {
        val context = binding.ivPicture.context
        // Glide rejects loads tied to a destroyed activity, and this check avoids starting one. A
        // context that is not an Activity skips the load entirely.
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            GlideApp.with(binding.ivPicture).load(holder.mData.pic_url).apply(AppGlideOptions.centerCropRoundedSixDefault()).into(binding.ivPicture)
        }
    }
}
