/*
 * Renders a page with a title and two articles, passing the first and second entries of the page's
 * article list to two nested views. The constructor inflates the layout, tags the root with this
 * holder and moves the title below the status bar.
 */
package com.selrovel.zjxw.detail.ui.morningevening.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.MorningEveningNewsPageList

import com.selrovel.core.utils.UIUtils
import com.selrovel.zjxw.detail.databinding.ModuleDetailItemNewsPaperTwoHolderBinding

class TwoNewsHolder(mParent: ViewGroup) :
    BaseNewsViewHolder<MorningEveningNewsPageList>() {
    private var binding: ModuleDetailItemNewsPaperTwoHolderBinding

    override fun bind(data: MorningEveningNewsPageList) {
        binding.pageTitle.text = data.title
        // Each slot is filled only when the list and that element are non-null; otherwise it keeps
        // whatever it showed before.
        data.article_list?.get(0)?.let { binding.firstVideo.setData(it) }
        data.article_list?.get(1)?.let { binding.secondVideo.setData(it) }
    }

    init {
        mContentView = ModuleDetailItemNewsPaperTwoHolderBinding.inflate(
            LayoutInflater.from(
                mParent.context
            ),
            mParent,
            false
        ).root
        mContentView.tag = this
        binding = ModuleDetailItemNewsPaperTwoHolderBinding.bind(mContentView)
        (binding.pageTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            UIUtils.getStatusBarHeight()
    }
}
