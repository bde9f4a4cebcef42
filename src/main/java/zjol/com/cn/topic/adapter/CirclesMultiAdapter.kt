/*
 * Shows ArticleBean items in a RecyclerView using two row layouts. getAbsItemViewType picks a type
 * for each position from its pictures, and onAbsCreateViewHolder turns that type into an
 * image/video holder or a text holder.
 */
package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.DoubleColumnImageVideoHolder
import zjol.com.cn.list.holder.DoubleColumnTextHolder

class CirclesMultiAdapter(list: List<ArticleBean>?) : BaseRecyclerAdapter<ArticleBean>(list) {

    private var TEXT_TYPE = 0
    private val IMAGE_TYPE = 1

    override fun getAbsItemViewType(position: Int): Int {
        // An article whose list_pics is null or empty counts as text. For example, an article with
        // one picture maps to IMAGE_TYPE (1), and one with none maps to TEXT_TYPE (0).
        return if (!data[position].list_pics.isNullOrEmpty()) IMAGE_TYPE else TEXT_TYPE
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        // Any type other than IMAGE_TYPE falls through to the text holder.
        return if (viewType == IMAGE_TYPE)
            DoubleColumnImageVideoHolder(parent)
        else
            DoubleColumnTextHolder(parent);
    }


}
