/*
 * Fills a page layout that holds a title and four news items from one page of the list.
 */
package com.selrovel.zjxw.detail.ui.morningevening.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.MorningEveningNewsPageList

import com.selrovel.core.utils.UIUtils
import com.selrovel.zjxw.detail.databinding.ModuleDetailItemNewsPaperFourHolderBinding

class FourNewsHolder(mParent: ViewGroup) : BaseNewsViewHolder<MorningEveningNewsPageList>() {
    private var binding: ModuleDetailItemNewsPaperFourHolderBinding
    init {
        mContentView = ModuleDetailItemNewsPaperFourHolderBinding.inflate(
            LayoutInflater.from(mParent.context), mParent, false
        ).root
        // Tags the view with its holder so the holder can be recovered from the view.
        mContentView.setTag(this)
        binding = ModuleDetailItemNewsPaperFourHolderBinding.bind(mContentView)
        val pageTitleLayoutParams = binding.pageTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the title down by the status bar height; the params object is changed in place
        // before the view is attached.
        pageTitleLayoutParams.topMargin = UIUtils.getStatusBarHeight()
    }

    override fun bind(data: MorningEveningNewsPageList) {
        binding.pageTitle.text = data.title
        // Expects at least four articles: get throws on a shorter list, while a null list or a
        // null entry just skips those items.
        data.article_list?.get(0)?.let { binding.firstNews.setData(it) }
        data.article_list?.get(1)?.let { binding.secondNews.setData(it) }
        data.article_list?.get(2)?.let { binding.thirdNews.setData(it) }
        data.article_list?.get(3)?.let { binding.fourthNews.setData(it) }
    }
}
