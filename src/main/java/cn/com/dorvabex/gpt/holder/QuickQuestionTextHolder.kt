/*
 * Shows a quick question as a text chip. When the theme's font_color is 0, the chip gets white
 * text and a rounded color_p50ffffff fill once, at creation. Each bind only replaces the question
 * text.
 */
package cn.com.dorvabex.gpt.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.dorvabex.gpt.R
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutQuickQuestionTextHolderBinding
import cn.com.jalvimex.biz.core.model.GPTThemeBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.model.QuickQuestionBean
import com.selrovel.core.utils.toAdaptedPx

class QuickQuestionTextHolder(parent: ViewGroup, val theme: GPTThemeBean?) : BaseRecyclerViewHolder<QuickQuestionBean>(
    ModuleGptLayoutQuickQuestionTextHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) {
    private val binding = ModuleGptLayoutQuickQuestionTextHolderBinding.bind(itemView)

    init {
        // A null theme fails this test and keeps the layout's default look. This runs once per
        // holder, so the styling is neither reapplied nor cleared on bind.
        if (theme?.font_color == 0) {
            // The 6 radius is converted with toAdaptedPx, then turned into a Float because
            // GradientDrawable takes a Float corner radius.
            val corners = 6f.toAdaptedPx().toFloat()
            binding.tvQuestion.run {
                setTextColor(Color.WHITE)
                background = GradientDrawable().apply {
                    setColor(
                        ContextCompat.getColor(parent.context, R.color.color_p50ffffff)
                    )
                    cornerRadius = corners
                }
            }
        }
    }

    override fun bindView() {
        // Only the text changes per bind. Colors and background stay as init left them.
        binding.tvQuestion.text = mData.question
    }
}
