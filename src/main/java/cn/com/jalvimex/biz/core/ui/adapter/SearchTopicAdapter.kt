/*
 * Binds a non-null mutable list of TopicLabelBean to a RecyclerView, creating a SearchTopicHolder
 * for each new view regardless of viewType; the base adapter holds the list.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.SearchTopicHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class SearchTopicAdapter(list: MutableList<TopicLabelBean>) :
    BaseRecyclerAdapter<TopicLabelBean>(list) {

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<TopicLabelBean> {
        return SearchTopicHolder(parent)
    }
}
