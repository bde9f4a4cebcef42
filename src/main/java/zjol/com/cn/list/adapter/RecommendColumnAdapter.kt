/*
 * Shows topic columns in one of four holder layouts, picked by the style given at construction, so
 * every row in one adapter shares a layout and viewType is ignored. With infiniteLoop, the count
 * becomes Int.MAX_VALUE and each bound position is wrapped onto the data, letting the list scroll
 * without end.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.model.type.RecommendStyle

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.list.holder.RecommendColumnTextImageDescItemHolder
import zjol.com.cn.list.holder.RecommendColumnTextImageFollowItemHolder
import zjol.com.cn.list.holder.RecommendColumnTextImageItemHolder
import zjol.com.cn.list.holder.RecommendColumnTextItemHolder

class RecommendColumnAdapter(
    list: MutableList<TopicLabelBean?>?,
    private val style: Int,
    private val infiniteLoop: Boolean
) : BaseRecyclerAdapter<TopicLabelBean?>(list) {

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<out Any> {
        // Any style other than the three named constants, including unknown values, falls back to
        // the text-only holder.
        when (style) {
            RecommendStyle.STYLE_COLUMN_NAME_AVATAR -> {
                return RecommendColumnTextImageItemHolder(parent)
            }
            RecommendStyle.STYLE_COLUMN_NAME_AVATAR_INTRODUCTION -> {
                return RecommendColumnTextImageDescItemHolder(parent)
            }
            RecommendStyle.STYLE_COLUMN_NAME_AVATAR_FOLLOW -> {
                return RecommendColumnTextImageFollowItemHolder(parent)
            }
            else -> {
                //默认情况
                return RecommendColumnTextItemHolder(parent)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (infiniteLoop) Int.MAX_VALUE else super.getItemCount()
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // Maps the large virtual position into the data range before it goes through
        // cleanPosition, e.g. position 10 with 4 columns gives 2.
        val cleanPosition = position % dataSize
        @Suppress("UNCHECKED_CAST")
        (holder as BaseRecyclerViewHolder<TopicLabelBean?>).setData(getData(cleanPosition(cleanPosition)))
        return true
    }
}
