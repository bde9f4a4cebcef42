/*
 * Binds report reason beans to list rows, creating an IMReportReasonHolder for every view type and
 * passing the possibly null list straight to BaseRecyclerAdapter.
 */
package cn.com.jalvimex.im.adapter

import android.view.ViewGroup
import cn.com.jalvimex.im.bean.IMReportReasonBean
import cn.com.jalvimex.im.holder.IMReportReasonHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class IMReportReasonAdapter(list: List<IMReportReasonBean>?) :
    BaseRecyclerAdapter<IMReportReasonBean>(list) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<*> {
        return IMReportReasonHolder(parent)
    }

}
