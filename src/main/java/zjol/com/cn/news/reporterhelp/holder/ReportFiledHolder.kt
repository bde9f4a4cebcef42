/*
 * Binds a ReportFieldBean into a single text item, showing its name and copying its selected flag
 * onto the TextView's selected state.
 */
package zjol.com.cn.news.reporterhelp.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.databinding.ModuleNewsReportFieldItemBinding
import zjol.com.cn.news.home.bean.ReportFieldBean

class ReportFiledHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ReportFieldBean>(ModuleNewsReportFieldItemBinding.inflate(LayoutInflater.from(parent.context),parent,false).root) {

    private val binding: ModuleNewsReportFieldItemBinding = ModuleNewsReportFieldItemBinding.bind(itemView)

    override fun bindView() {
        binding.textView.run {
            text = mData.name
            // Here selected is nullable, and null counts as not selected.
            isSelected = mData.selected == true
        }
    }
}
