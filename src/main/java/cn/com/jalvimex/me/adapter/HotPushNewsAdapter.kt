/*
 * Shows ArticleBean items from a list that may be null, one row per item.
 */
package cn.com.jalvimex.me.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.me.holder.HotPushNewsHolder

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class HotPushNewsAdapter(list: MutableList<ArticleBean>?) : BaseRecyclerAdapter<ArticleBean>(list) {
    /**
     * viewType is ignored, so every row uses HotPushNewsHolder.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ArticleBean> = HotPushNewsHolder(parent)
}
