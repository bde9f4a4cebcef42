/*
 * Builds SearchUserHolder rows for a list of UserInfoBean items; the base adapter keeps the list,
 * and this class only supplies the holder.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.SearchUserHolder

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class SearchUserAdapter(list: MutableList<UserInfoBean>?) : BaseRecyclerAdapter<UserInfoBean>(list) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<UserInfoBean> {
        // Every view type gets the same holder, since viewType is not checked.
        return SearchUserHolder(parent)
    }
}
