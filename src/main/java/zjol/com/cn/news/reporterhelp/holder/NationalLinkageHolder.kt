/*
 * Inflates the national linkage item layout for a ReporterHelpNationalLinkageBean and keeps a
 * binding to it, but bindView writes nothing, so every row shows the layout exactly as inflated
 * whatever bean is bound.
 */
package zjol.com.cn.news.reporterhelp.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.databinding.ModuleNewsItemNationalLinkageBinding
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpNationalLinkageBean

class NationalLinkageHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ReporterHelpNationalLinkageBean>(
        ModuleNewsItemNationalLinkageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
    ) {


    private val mBinding: ModuleNewsItemNationalLinkageBinding =
        ModuleNewsItemNationalLinkageBinding.bind(itemView)

    override fun bindView() {

    }

}
