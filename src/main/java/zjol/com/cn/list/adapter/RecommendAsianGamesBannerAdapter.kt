/*
 * Banner adapter that creates a AsianGamesRecommendBannerItemHolder for each ArticleBean, passing
 * each holder the root view group supplied at construction.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.asiangames.AsianGamesRecommendBannerItemHolder

class RecommendAsianGamesBannerAdapter(
    list: MutableList<ArticleBean>,
    rootViewGroup: ViewGroup
) : BaseRecyclerAdapter<ArticleBean>(list) {

    /**
     * The same view group is handed to every holder created afterwards.
     */
    var rootView: ViewGroup

    init {
        this.rootView = rootViewGroup
    }

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ArticleBean> {
        return AsianGamesRecommendBannerItemHolder(parent, rootView)
    }


}
