/*
 * Adapter that picks a text-only row or a text-with-image row for each article, depending on
 * whether it has list pictures.
 */
package com.selrovel.zjxw.detail.ui.editorselected.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.NewsTextHolder
import zjol.com.cn.list.holder.NewsTextImageHolder

/**
 * 往期甄选子文章列表适配器
 */
class EditorSelectedArticleAdapter(list: MutableList<ArticleBean>?) :
    BaseRecyclerAdapter<ArticleBean>(list) {

    override fun onAbsCreateViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseRecyclerViewHolder<*> {
        // Type 2 gets the image holder; every other type, including 1, gets the text holder.
        return if (viewType == 2) NewsTextImageHolder(parent) else NewsTextHolder(parent)
    }

    override fun getAbsItemViewType(position: Int): Int {
        val articleBean = getData(position) as ArticleBean
        // An article with a null or empty list_pics is type 1, and one with at least one picture
        // is type 2.
        return if (articleBean.list_pics != null && articleBean.list_pics.isNotEmpty()) 2 else 1
    }
}
