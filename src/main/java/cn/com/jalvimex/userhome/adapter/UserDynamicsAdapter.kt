/*
 * Builds a UserDynamicsHolder for every row, whatever the view type, and hands each one the
 * adapter's accountId. The base adapter holds the possibly null bean list.
 */
package cn.com.jalvimex.userhome.adapter

import android.view.ViewGroup
import cn.com.jalvimex.userhome.bean.UserDynamicsBean
import cn.com.jalvimex.userhome.holder.UserDynamicsHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class UserDynamicsAdapter(list: MutableList<UserDynamicsBean>?, var accountId: String?) : BaseRecyclerAdapter<UserDynamicsBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserDynamicsBean> {
        // accountId is read when a holder is made, so a later change reaches only new holders.
        return UserDynamicsHolder(parent, accountId)
    }
}
