/*
 * Supplies a RecyclerView with ReportFieldBean rows, creating a ReportFiledHolder for every row
 * whatever the view type; the base adapter and the holder handle binding.
 */
package zjol.com.cn.news.reporterhelp.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.home.bean.ReportFieldBean
import zjol.com.cn.news.reporterhelp.holder.ReportFiledHolder

class ReportFiledAdapter(list: List<ReportFieldBean>) : BaseRecyclerAdapter<ReportFieldBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ReportFieldBean> {
        return ReportFiledHolder(parent)
    }
}
