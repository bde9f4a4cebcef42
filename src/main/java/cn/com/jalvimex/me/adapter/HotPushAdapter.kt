/*
 * Shows PushMessageBean items from a list that may be null, one row per item.
 */
package cn.com.jalvimex.me.adapter

import android.view.ViewGroup

import cn.com.jalvimex.me.bean.PushMessageBean
import cn.com.jalvimex.me.holder.HotPushHolder

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class HotPushAdapter(list: MutableList<PushMessageBean>?) : BaseRecyclerAdapter<PushMessageBean>(list) {
    /**
     * viewType is ignored, so every row uses HotPushHolder.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<PushMessageBean> = HotPushHolder(parent)
}
