/*
 * Shows one report reason in a recycler list. The constructor inflates the item layout against the
 * parent without attaching it and passes its root up as the item view. bindView then writes the
 * reason text and the selected state from the bound data.
 */
package cn.com.jalvimex.im.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.databinding.ModuleBizCoreReportItemBinding
import cn.com.jalvimex.im.bean.IMReportReasonBean
import com.obribex.adapter.BaseRecyclerViewHolder

/**
 * @desc  ReportReasonHolder
 */
class IMReportReasonHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<IMReportReasonBean>(
        ModuleBizCoreReportItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    ) {

    private val reportReasonBinding = ModuleBizCoreReportItemBinding.bind(itemView)

    override fun bindView() {
        // Nothing is bound while no data is set.
        val mData = mData ?: return
        reportReasonBinding.moduleBizReportReason.text =mData.desc
        // A null selected counts as unselected.
        reportReasonBinding.moduleBizReportReasonSelect.isSelected =mData.selected == true
    }
}
