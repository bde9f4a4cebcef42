/*
 * Turns a month's list of day beans into grid cells built by CalendarDayHolder. Every cell gets
 * one fixed pixel height, worked out from the list size when the adapter is constructed.
 */
package com.selrovel.zjxw.detail.ui.fingertip.adapter

import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.zjxw.detail.request.bean.CalendarBean
import com.selrovel.zjxw.detail.ui.fingertip.holder.CalendarDayHolder

class CalendarMothAdapter(dateList: List<CalendarBean>) :
    BaseRecyclerAdapter<CalendarBean>(dateList) {
    // 240dp split evenly between the rows of the month grid (7 days per row)
    private var itemHeight = 240f.toAdaptedPx() / (dateList.size / 7)

    fun getItemHeight(): Int {
        return itemHeight
    }

    /**
     * Only holders created after this call pick up the new height, because onAbsCreateViewHolder
     * passes the value in when it builds each cell. Cells that already exist keep their old
     * height.
     */
    fun setItemHeight(itemHeight: Int) {
        this.itemHeight = itemHeight
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<CalendarBean> {
        return CalendarDayHolder(parent, itemHeight)
    }
}
