/*
 * Renders one ranked article row of the daily paper: the rank number, its title, and a play button
 * shown only when the article has audio and selected while it plays.
 */
package zjol.com.cn.news.ai.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiDailyPaperItemBinding

class AIDailyPaperItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AIChannelItemDetailBean>(
    ModuleNewsLayoutAiDailyPaperItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root
) {
    val binding = ModuleNewsLayoutAiDailyPaperItemBinding.bind(itemView)

    override fun bindView() {
        binding.tvIndex.text = "${mData.position}."
        // Ranks 1, 2 and 3 get their own colors, and every other rank shares a grey.
        val indexColor = when (mData.position) {
            1 -> R.color.color_ff0000
            2 -> R.color.color_ff7900
            3 -> R.color.color_ffae00
            else -> R.color.color_727272
        }
        binding.tvIndex.setTextColor(ContextCompat.getColor(binding.tvIndex.context, indexColor))
        // Ranks below 4 are bold italic. A null position counts as 0, so it is also bold italic.
        val style = if ((mData.position
                ?: 0) >= 4
        ) Typeface.NORMAL else Typeface.BOLD_ITALIC
        binding.tvIndex.setTypeface(null, style)
        binding.tvTitle.text = mData.article?.list_title
        binding.ivPlay.visibility =
            if (!mData.article?.audio_url.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.ivPlay.isSelected = mData.article?.isAudioPlay ?: false
    }
}
