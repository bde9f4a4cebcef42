/*
 * Shows a statement text row. Its layout is inflated through view binding, and each bind copies
 * the NewsStatementBean's statement into the text view.
 */
package com.selrovel.zjxw.detail.ui.normal.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.zjxw.detail.databinding.ModuleDetailLayoutNewsStatementHolderBinding
import com.selrovel.zjxw.detail.request.bean.NewsStatementBean

class NewsStatementHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<NewsStatementBean>(
        ModuleDetailLayoutNewsStatementHolderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {

    private val binding: ModuleDetailLayoutNewsStatementHolderBinding = ModuleDetailLayoutNewsStatementHolderBinding.bind(itemView)

    override fun bindView() {
        // Unlike the title holders, this holder sets no padding and does not touch click
        // listeners.
        binding.statementText.text = mData.statement
    }
}
