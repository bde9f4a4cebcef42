/*
 * Supplies a RecyclerView with audio article items, creating one RecommendAudioArticleItemHolder
 * per view regardless of view type, while binding and item count are left entirely to
 * BaseRecyclerAdapter.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.ArticleBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.list.holder.RecommendAudioArticleItemHolder

class RecommendAudioArticleAdapter(list: List<ArticleBean>?) :
    BaseRecyclerAdapter<ArticleBean>(list) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ArticleBean> {
        return RecommendAudioArticleItemHolder(parent)
    }

}
