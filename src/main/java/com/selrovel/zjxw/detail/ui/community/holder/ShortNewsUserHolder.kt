/*
 * Row holder that shows the author of a short-news item and tells its hosting context when that
 * row enters or leaves the window. It inflates its own layout for the parent, registers itself as
 * the attach listener on its root in init, and binds the article to the user info view.
 */
package com.selrovel.zjxw.detail.ui.community.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.zjxw.detail.callback.OnAuthorAttachStateChangeListener
import com.selrovel.zjxw.detail.databinding.ModuleDetailItemShortNewsUserBinding
import com.selrovel.zjxw.detail.request.bean.NewsSourceBean

class ShortNewsUserHolder(parent: ViewGroup) : BaseRecyclerViewHolder<NewsSourceBean>(
    ModuleDetailItemShortNewsUserBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root
), View.OnAttachStateChangeListener {

    private val binding = ModuleDetailItemShortNewsUserBinding.bind(itemView)

    init {
        binding.root.addOnAttachStateChangeListener(this)
    }

    override fun bindView() {
        bindArticle()
    }

    fun bindArticle() {
        // Nothing is bound when the item or its article is null, so the view keeps what it showed
        // before.
        if (mData != null && mData.article != null) {
            binding.userInfo.setData(mData.article)
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        val context = itemView.context
        // Only a context that implements the author callback is notified; any other context gets
        // no signal.
        if (context is OnAuthorAttachStateChangeListener) context.onAuthorAttachStateChanged(true)
    }

    override fun onViewDetachedFromWindow(v: View) {
        val context = itemView.context
        if (context is OnAuthorAttachStateChangeListener) context.onAuthorAttachStateChanged(false)
    }
}
