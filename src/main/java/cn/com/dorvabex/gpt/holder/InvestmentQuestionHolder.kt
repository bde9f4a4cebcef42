/*
 * Shows one investment question as a selectable text row. Each bind copies the question text and
 * turns the bean's selected flag into the view's selected state and a bold or normal typeface.
 */
package cn.com.dorvabex.gpt.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.dorvabex.gpt.databinding.ModuleGptLayoutAskInvestmentQuestionHolderBinding
import cn.com.dorvabex.gpt.model.InvestmentQuestionBean
import com.obribex.adapter.BaseRecyclerViewHolder

class InvestmentQuestionHolder(parent: ViewGroup) : BaseRecyclerViewHolder<InvestmentQuestionBean>(
    ModuleGptLayoutAskInvestmentQuestionHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) {
    private val binding = ModuleGptLayoutAskInvestmentQuestionHolderBinding.bind(itemView)

    override fun bindView() {
        binding.tvQuestion.run {
            text = mData.question
            // A null selected flag counts as false.
            isSelected = mData.selected == true
            // Both branches set a typeface, so recycled rows drop bold left over from an earlier
            // selected question.
            setTypeface(null, if (mData.selected == true) Typeface.BOLD else Typeface.NORMAL)
        }
    }

}
