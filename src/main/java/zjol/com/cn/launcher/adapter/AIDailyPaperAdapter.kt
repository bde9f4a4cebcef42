/*
 * Adapts a list of ArticleBean items for a RecyclerView, creating an AIDailyPaperHolder for each
 * row.
 */
package zjol.com.cn.launcher.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.ArticleBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.launcher.holder.AIDailyPaperHolder

/**
 * AI日报适配器
 */
class AIDailyPaperAdapter(list: List<ArticleBean>?) : BaseRecyclerAdapter<ArticleBean>(list) {

    /**
     * viewType is ignored, so every row uses the same holder type.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ArticleBean> {
        return AIDailyPaperHolder(parent)
    }
}
