/*
 * Hands a page of mention messages to a shared recycler adapter, which builds every row with one
 * holder type.
 */
package cn.com.jalvimex.me.adapter.message

import android.view.ViewGroup
import cn.com.jalvimex.me.bean.MentionMessageBean
import cn.com.jalvimex.me.bean.MentionMessageListBean
import cn.com.jalvimex.me.holder.MentionMessageHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

/**
 * A null page gives the base adapter a null list, and has_more is never read here.
 */
class MentionMessageAdapter(bean: MentionMessageListBean?) : BaseRecyclerAdapter<MentionMessageBean>(bean?.list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<MentionMessageBean> {
        // viewType is ignored, so every row uses the same holder.
        return MentionMessageHolder(parent);
    }
}
