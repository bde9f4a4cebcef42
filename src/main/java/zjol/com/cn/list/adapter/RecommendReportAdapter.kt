/*
 * Shows reporter-help detail entries in a non-looping list, creating a
 * RecommendReportNewsItemHolder for each row and leaving counting and binding to
 * BaseRecyclerAdapter.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendReportNewsItemHolder

class RecommendReportAdapter(data: List<ReporterHelpDetailBean>?) : BaseRecyclerAdapter<ReporterHelpDetailBean>(data) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> = RecommendReportNewsItemHolder(parent)
}
