/*
 * Adapter that shows a list of day entries, creating the same holder type for every position.
 */
package com.selrovel.zjxw.detail.ui.editorselected.adapter

import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.zjxw.detail.ui.editorselected.bean.EditorSelectedDayBean
import com.selrovel.zjxw.detail.ui.editorselected.holder.WeekDayHolder

/**
 * 往期甄选日期列表适配器
 */
class WeekDayAdapter(weekdays: List<EditorSelectedDayBean>) :
    BaseRecyclerAdapter<EditorSelectedDayBean>(weekdays) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<EditorSelectedDayBean> {
        // viewType is ignored, so each row is a WeekDayHolder built for the given parent.
        return WeekDayHolder(parent)
    }
}
