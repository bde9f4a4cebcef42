/*
 * Shows one anchor in a RecyclerView row: the view is inflated into the parent without attaching,
 * then bindView loads the user's image_url as a circular avatar through Glide and sets the
 * nickname.
 */
package cn.torvavel.news.listen.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.torvavel.news.listen.databinding.ModuleListenAnchorItemHolderBinding
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

/**
 * 主播头像item
 */
class AnchorItemHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<UserInfoBean>(ModuleListenAnchorItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    /**
     * Binds the already inflated itemView instead of inflating a second layout.
     */
    private val mBinding = ModuleListenAnchorItemHolderBinding.bind(itemView)
    override fun bindView() {
        if (mData == null) {
            return
        }
        GlideApp.with(mBinding.avatar)
          .load(mData.image_url)
          .apply(AppGlideOptions.circleAvatarDefault())
          .into(mBinding.avatar)
        mBinding.nickName.text=mData.nick_name
    }
}
