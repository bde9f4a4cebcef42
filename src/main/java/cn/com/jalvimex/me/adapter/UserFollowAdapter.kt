/*
 * Shows UserInfoBean rows from a list that may be null, accepting lists of any UserInfoBean
 * subtype.
 */
package cn.com.jalvimex.me.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.me.holder.UserFollowHolder

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class UserFollowAdapter(list: MutableList<out UserInfoBean>?) : BaseRecyclerAdapter<UserInfoBean>(list) {
    /**
     * viewType is ignored, so every row uses UserFollowHolder.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserInfoBean> = UserFollowHolder(parent)
}
