/*
 * Supplies a RecyclerView with ScanEntity rows, creating a ReporterHelpPictureHolder for every row
 * whatever the view type, while the base adapter and holder do the binding.
 */
package zjol.com.cn.news.reporterhelp.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.model.ScanEntity

import zjol.com.cn.news.reporterhelp.holder.ReporterHelpPictureHolder

class ReporterHelpPictureAdapter(list: List<ScanEntity>) : BaseRecyclerAdapter<ScanEntity>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ScanEntity> {
        return ReporterHelpPictureHolder(parent)
    }
}
