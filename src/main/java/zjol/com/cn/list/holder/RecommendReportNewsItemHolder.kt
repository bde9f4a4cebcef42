/*
 * Renders one reporter-help item as a single title line of business type, report type description,
 * a full-width bar and the title. Only the business-type prefix is drawn as a coloured tag through
 * VerticalCenterTextSpan. The holder also fills the process tip and shows or hides a status icon.
 */
package zjol.com.cn.list.holder

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean
import cn.com.jalvimex.biz.core.ui.widget.span.VerticalCenterTextSpan
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListRecommendReportItemBinding

class RecommendReportNewsItemHolder(val parent: ViewGroup) :
    BaseRecyclerViewHolder<ReporterHelpDetailBean>(
        ModuleListRecommendReportItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    ) {
    private val binding =
        ModuleListRecommendReportItemBinding.bind(
            itemView
        )

    override fun bindView() {
        // With no data, nothing is updated and the views keep their earlier content.
        mData?.let { data ->
            val bizTypeText = data.businessType
            val reportTypeText = data.reportTypeDesc
            val titleText = data.title
            // biz_type 1 picks color_main, 3 picks color_4349ff, and any other value, including 0
            // or unknown codes, falls back to color_f99516.
            val colorText = when (data.biz_type) {
                1 -> R.color.color_main
                3 -> R.color.color_4349ff
                else -> R.color.color_f99516
            }
            // The tag background follows the same three biz_type cases as the text colour.
            val bgColorText = when (data.biz_type) {
                1 -> R.color.color_p12main
                3 -> R.color.color_p124349ff
                else -> R.color.color_p12f99516
            }
            // The span covers only 0 until bizTypeText.length. With a two-character business type,
            // only those two characters get the tag and the rest of the line stays plain.
            val titleSpan =
                SpannableString("$bizTypeText${reportTypeText}｜${titleText}")
            // The text size is 10sp converted to px; the other lengths are adapted px.
            titleSpan.setSpan(
                VerticalCenterTextSpan(
                    0f, 0,
                    ContextCompat.getColor(itemView.context, bgColorText),
                    UIUtils.sp2px(10f).toFloat(),
                    ContextCompat.getColor(itemView.context, colorText),
                    null, 0f,
                    6f.toAdaptedPx().toFloat(),
                    4f.toAdaptedPx().toFloat(),
                    1f.toAdaptedPx().toFloat(),
                    4f.toAdaptedPx().toFloat(),
                    1f.toAdaptedPx().toFloat(),
                    4f.toAdaptedPx().toFloat(),
                    0f,
                    4f.toAdaptedPx().toFloat(),
                    0f
                ), 0, bizTypeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.titleText.text = titleSpan
            binding.processTipText.text = data.process_tip
            // statusIcon 0 means no icon. Hiding the view keeps a recycled holder from showing the
            // icon of an earlier item.
            if (data.statusIcon != 0) {
                binding.statusImage.visibility = View.VISIBLE
                binding.statusImage.setImageResource(data.statusIcon)
            } else {
                binding.statusImage.visibility = View.GONE
            }

        }
    }
}
