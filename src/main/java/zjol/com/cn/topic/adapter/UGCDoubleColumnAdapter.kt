/*
 * Shows community ArticleBean items in a RecyclerView using three row layouts. getAbsItemViewType
 * first checks the audit state and then checks for pictures. onAbsCreateViewHolder maps each
 * resulting type to an invalid, text or image/video holder.
 */
package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.adapter.CommunityBaseAdapter
import zjol.com.cn.list.holder.ArticleInvalidHolder
import zjol.com.cn.list.holder.DoubleColumnImageVideoHolder
import zjol.com.cn.list.holder.DoubleColumnTextHolder

class UGCDoubleColumnAdapter(list: List<ArticleBean>?): CommunityBaseAdapter<ArticleBean>(list) {
    private var invalidType = 0
    private val textType = 1
    private val imageType = 2

    override fun getAbsItemViewType(position: Int): Int {
        val article = getData()[position]
        // The audit check comes first, so an unaudited article shows the invalid row even when it
        // has pictures.
        if (!article.isAudited) {
            return invalidType
        }
        // Null or empty list_pics gives textType (1), and any picture gives imageType (2).
        return if (!article.list_pics.isNullOrEmpty()) imageType else textType
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        // Any type other than imageType or textType, including invalidType (0), becomes an
        // ArticleInvalidHolder.
        return if (viewType == imageType)
            DoubleColumnImageVideoHolder(parent)
        else if(viewType == textType)
            DoubleColumnTextHolder(parent)
        else
            ArticleInvalidHolder(parent)
    }
}
