/*
 * Shows FollowedTopicBean items from a list that may be null, one row per item.
 */
package cn.com.jalvimex.me.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.FollowedTopicBean
import cn.com.jalvimex.me.holder.ColumnFollowHolder

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class ColumnFollowAdapter(list: MutableList<FollowedTopicBean>?) : BaseRecyclerAdapter<FollowedTopicBean>(list) {
    /**
     * viewType is ignored, so every row uses ColumnFollowHolder.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<FollowedTopicBean> = ColumnFollowHolder(parent)
}
