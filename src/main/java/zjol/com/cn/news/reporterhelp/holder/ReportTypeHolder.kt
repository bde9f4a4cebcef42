/*
 * Binds a ReportTypeBean into the same text item layout used for report fields, with the name as
 * text and the selected flag as the TextView's selected state.
 */
package zjol.com.cn.news.reporterhelp.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.databinding.ModuleNewsReportFieldItemBinding
import zjol.com.cn.news.reporterhelp.bean.ReportTypeBean

class ReportTypeHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ReportTypeBean>(ModuleNewsReportFieldItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {

    private val binding: ModuleNewsReportFieldItemBinding = ModuleNewsReportFieldItemBinding.bind(itemView)
    override fun bindView() {
        binding.textView.run {
            text = mData.name
            // The state is set on every bind, so a recycled view drops the old item's state.
            isSelected = mData.selected
        }
    }
}
