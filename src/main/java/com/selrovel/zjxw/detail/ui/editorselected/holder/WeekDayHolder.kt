/*
 * Renders one day cell of a week strip from an EditorSelectedDayBean: the weekday label and the
 * day number are filled in, then the day text's color and background are picked by state.
 * Selection wins over today, and today wins over the plain enabled or disabled look. The item
 * view's enabled flag is set from the bean on every bind, whatever the state.
 */
package com.selrovel.zjxw.detail.ui.editorselected.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.databinding.ModuleDetailItemEditorSelectedWeekdayBinding
import com.selrovel.zjxw.detail.ui.editorselected.bean.EditorSelectedDayBean

/**
 * @describe: 编辑精选-星期日期 ViewHolder
 */
class WeekDayHolder(parent: ViewGroup) : BaseRecyclerViewHolder<EditorSelectedDayBean>(
    ModuleDetailItemEditorSelectedWeekdayBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root
) {
    /**
     * Binds to the view already inflated in the constructor, so no second layout is created.
     */
    private val binding: ModuleDetailItemEditorSelectedWeekdayBinding =
        ModuleDetailItemEditorSelectedWeekdayBinding.bind(itemView)

    /**
     * Reads mData, which the base holder supplies before calling this. For example, selected=true
     * and isToday=true gives white text on the selected background, because the today branch is
     * only reached when selected is false.
     */
    override fun bindView() {
        binding.weekdayText.text = mData.weekday
        binding.dayText.text = mData.date.toString()
        if (mData.selected) {
            binding.dayText.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ffffff))
            binding.dayText.setBackgroundResource(R.drawable.module_detail_bg_editor_selected_day_selected)
        } else {
            when {
                mData.isToday -> {
                    binding.dayText.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_2a95c2))
                    binding.dayText.setBackgroundResource(R.drawable.module_detail_bg_editor_selected_day_today)
                }
                else -> {
                    if (mData.enable) {
                        binding.dayText.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_000000))
                    } else {
                        binding.dayText.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_999999))
                    }
                    // A holder is recycled across positions, so a background left by an earlier
                    // selected or today item has to be cleared here; 0 removes it.
                    binding.dayText.setBackgroundResource(0)
                }
            }
        }
        // Set outside the branches so every state resets it; a selected day with enable=false
        // still ends up disabled.
        itemView.isEnabled = mData.enable
    }
}
