/*
 * Supplies a RecyclerView with ReportTypeBean rows, creating a ReportTypeHolder for every row
 * whatever the view type; the list may be null and goes straight to the base adapter.
 */
package zjol.com.cn.news.reporterhelp.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.reporterhelp.bean.ReportTypeBean
import zjol.com.cn.news.reporterhelp.holder.ReportTypeHolder

class ReportTypeAdapter(list: List<ReportTypeBean>?) : BaseRecyclerAdapter<ReportTypeBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ReportTypeBean> {
        return ReportTypeHolder(parent)
    }
}
