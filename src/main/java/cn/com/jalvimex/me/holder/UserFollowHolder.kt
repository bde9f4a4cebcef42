/*
 * Binds a user entry to a single custom follow view in a recycler row, handing the whole model to
 * that view's setData.
 */
package cn.com.jalvimex.me.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.me.databinding.ModuleMeLayoutUserFollowHolderBinding
import com.obribex.adapter.BaseRecyclerViewHolder

class UserFollowHolder(mParent: ViewGroup) : BaseRecyclerViewHolder<UserInfoBean>(
    ModuleMeLayoutUserFollowHolderBinding
        .inflate(LayoutInflater.from(mParent.context), mParent, false).root
) {
    private val binding = ModuleMeLayoutUserFollowHolderBinding.bind(itemView)

    override fun bindView() {
        // A null mData returns early, so setData never receives null.
        mData?:return
        binding.moduleMeUserFollowView.setData(mData)
    }
}
