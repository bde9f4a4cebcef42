/*
 * Lays out articles as a repeating pattern of one big card followed by smaller ones, optionally
 * looping without end. getAbsItemViewType picks each row's type from its wrapped index, and
 * onAbsCreateViewHolder turns that type into a big, small or static empty holder.
 * onAbsBindViewHolder binds the article at the same wrapped index.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.R
import zjol.com.cn.list.holder.RecommendUserContentBigRectItemHolder
import zjol.com.cn.list.holder.RecommendUserContentSmallRectItemHolder

class RecommendUserContentBigCardAdapter(private var looping: Boolean = false, list: MutableList<ArticleBean>) : BaseRecyclerAdapter<ArticleBean>(list) {

    /**
     * These view type codes are returned by getAbsItemViewType and read back in
     * onAbsCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_BIG_RECT = 0
        private const val VIEW_TYPE_SMALL_RECT = 1
        private const val VIEW_TYPE_EMPTY = 2
    }
    override fun getAbsItemViewType(position: Int): Int {
        // Indices that are multiples of 3 get the big card, and the rest are small unless the
        // article has no id. The pattern restarts on each pass: with 4 articles, positions 3 and 4
        // map to indices 3 and 0, so two big cards sit side by side.
        var pos=position % dataSize
        if(pos % 3 == 0){
            return VIEW_TYPE_BIG_RECT
        } else if(datas[pos].id.isNullOrEmpty()){
            return VIEW_TYPE_EMPTY
        } else{
            return VIEW_TYPE_SMALL_RECT
        }
    }

    override fun getItemCount(): Int {
        return if (looping) Int.MAX_VALUE else super.getItemCount()
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        var realPosition = if (position >= datas.size) {
            position % datas.size
        } else {
            position
        }
        (holder as BaseRecyclerViewHolder<Any?>).setData(getData(cleanPosition(realPosition)))
        return true
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        // VIEW_TYPE_EMPTY, like any other unmatched type, inflates the static empty layout.
        var holder:BaseRecyclerViewHolder<*> = when(viewType){
            VIEW_TYPE_BIG_RECT -> RecommendUserContentBigRectItemHolder(parent)
            VIEW_TYPE_SMALL_RECT -> RecommendUserContentSmallRectItemHolder(parent)
            else -> StaticViewHolder(parent, R.layout.module_list_recommend_user_content_small_rect_empty_item)
        }

        return holder
    }

}
