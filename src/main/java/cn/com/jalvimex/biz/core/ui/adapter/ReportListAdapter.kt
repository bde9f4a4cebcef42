/*
 * Binds a possibly null list of ReporterHelpDetailBean, creating a ReporterHelpZoneItemHolder for
 * each new view.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.ReporterHelpZoneItemHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class ReportListAdapter(
    list: MutableList<ReporterHelpDetailBean>?,
    var showStatus: Boolean = false
) :
    BaseRecyclerAdapter<ReporterHelpDetailBean>(list) {


    /**
     * showStatus is read each time a holder is created, so changing it affects only holders
     * created after the change.
     */
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<*> {
        return ReporterHelpZoneItemHolder(parent, showStatus)
    }
}
