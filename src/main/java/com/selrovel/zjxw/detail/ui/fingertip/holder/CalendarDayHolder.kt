/*
 * Draws one day cell of the newspaper calendar grid. The holder fixes its height when it is
 * created. On bind it either hides the day text for a padding cell with no date, or shows the day
 * number, with the background and text colour picked by priority: selected, then today, then
 * has-data, then the default. The day's own calendarStyleBean supplies the selected background,
 * the today background and the today text colour.
 */
package com.selrovel.zjxw.detail.ui.fingertip.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.databinding.ModuleDetailLayoutCalendarListItemBinding
import com.selrovel.zjxw.detail.request.bean.CalendarBean

class CalendarDayHolder(parent: ViewGroup, var itemHeight: Int) :
    BaseRecyclerViewHolder<CalendarBean>(
        ModuleDetailLayoutCalendarListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
    /**
     * Binds to itemView, the root that the super-constructor call inflated, so these views are the
     * ones the holder displays.
     */
    private var binding = ModuleDetailLayoutCalendarListItemBinding.bind(itemView)

    init {
        // Only set here, so changing itemHeight after construction does not resize the cell. The
        // layout params exist because the root was inflated against parent.
        itemView.layoutParams.height = itemHeight
    }

    override fun bindView() {
        val dateContainer = binding.dayText
        if (mData.date != null) {
            dateContainer.visibility = View.VISIBLE
            dateContainer.text = mData.day.toString()
            // A null enable counts as disabled.
            dateContainer.isEnabled = mData.enable ?: false
            // Selected beats today, so a day that is both gets selectedBg. 0 clears the background
            // for ordinary days.
            dateContainer.setBackgroundResource(
                (if (mData.selected == true) {
                    mData.calendarStyleBean.selectedBg
                } else if (mData.isToday == true) {
                    mData.calendarStyleBean.todayBg
                } else 0)
            )
            // Text colour uses the same priority plus a hasData step. For example, a past day with
            // content that is neither selected nor today gets color_151515.
            dateContainer.setTextColor(
                if (mData.selected == true) ContextCompat.getColor(dateContainer.context, R.color.color_ffffff)
                else if (mData.isToday == true) {
                    ContextCompat.getColor(dateContainer.context, mData.calendarStyleBean.todayTextColor)
                } else if (mData.hasData == true) ContextCompat.getColor(dateContainer.context, R.color.color_151515) else {
                    ContextCompat.getColor(dateContainer.context, R.color.color_999999)
                }
            )
        } else {
            dateContainer.visibility = View.GONE
        }
    }

}
