/*
 * Shows video articles in a gallery by creating a RecommendVideoGalleryItemHolder for each row.
 * rootViewGroup is a public var, so each new holder gets whatever value it holds when the holder
 * is created.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendVideoGalleryItemHolder

class RecommendVideoGalleryAdapter(list: MutableList<ArticleBean>, var rootViewGroup: ViewGroup) : BaseRecyclerAdapter<ArticleBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ArticleBean> {
        return RecommendVideoGalleryItemHolder(parent, rootViewGroup)
    }
}
