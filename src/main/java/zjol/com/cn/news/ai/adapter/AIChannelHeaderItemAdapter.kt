/*
 * Feeds header item beans to a list in which every row, whatever its view type, is built by the
 * header item holder, while the base adapter keeps the data and handles binding.
 */
package zjol.com.cn.news.ai.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.ai.holder.AIChannelHeaderItemHolder
import zjol.com.cn.news.ai.model.AIChannelHeaderItemBean

class AIChannelHeaderItemAdapter(list: List<AIChannelHeaderItemBean>?) :
    BaseRecyclerAdapter<AIChannelHeaderItemBean>(list) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<AIChannelHeaderItemBean> {
        return AIChannelHeaderItemHolder(parent)
    }
}
