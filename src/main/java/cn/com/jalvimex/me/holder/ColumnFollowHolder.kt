/*
 * Shows one followed topic in a list: its logo, its name, an optional description, and a follow
 * button whose look follows the bean's isFollowed flag. Tapping the button runs toggleFollow. It
 * sends FollowTopicTask with the opposite of the current state. On success it flips the bean and
 * refreshes the button only if the holder still shows that bean. It also records the change in
 * LocalFollowTopicChangeManager.
 */
package cn.com.jalvimex.me.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.FollowedTopicBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.FollowTopicTask
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.databinding.ModuleMeLayoutColumnFollowHolderBinding
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

class ColumnFollowHolder(mParent: ViewGroup) :
    BaseRecyclerViewHolder<FollowedTopicBean>(
        ModuleMeLayoutColumnFollowHolderBinding.d(
            LayoutInflater.from(mParent.context), mParent, false
        ).root
    ),
    View.OnClickListener {

    private var binding: ModuleMeLayoutColumnFollowHolderBinding =
        ModuleMeLayoutColumnFollowHolderBinding.a(itemView)

    init {
        binding.d.setOnClickListener(this)
    }

    override fun bindView() {
        // With no data, bindView returns early, so the views keep whatever an earlier bind put
        // there.
        if(mData==null)return
        GlideApp.with(binding.b)
            .load(mData.logo_url)
            .apply(AppGlideOptions.centerCropRoundedDefault(2f))
            .into(binding.b)
        binding.g.text = mData.name
        if (!mData.description.isNullOrEmpty()) {
            binding.e.visibility = View.VISIBLE
            binding.e.text = mData.description
        } else {
            binding.e.visibility = View.GONE
        }
        updateFollowViews(mData.isFollowed)
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) return
        if (mData == null) return
        toggleFollow()
    }

    //关注话题
    private fun toggleFollow() {
        // The bean is captured now so the callback updates the item that was tapped, even if the
        // holder is recycled and bound to another item before the response arrives.
        val bean = mData
        // The task is run with bean.id and !bean.isFollowed, the target state, so a followed topic
        // sends false, which is an unfollow request.
        FollowTopicTask(object : APIExpandCallBack<Void?>() {
            override fun onSuccess(aVoid: Void?) {
                // The toast is picked before the flag is flipped, so isFollowed == true here means
                // the request was an unfollow.
                ZBToast.showShortText(
                    itemView.context,
                    if (bean.isFollowed) UIUtils.getStringById(R.string.module_biz_unfollow_success) else UIUtils.getStringById(
                        R.string.module_biz_follow_column_success
                    )
                )
                bean.isFollowed = !bean.isFollowed
                // Identity check: if the holder was rebound meanwhile, only the captured bean and
                // the manager are updated, not the other item's views.
                if (mData === bean) updateFollowViews(bean.isFollowed)
                LocalFollowTopicChangeManager.getInstance()
                    .addLocalFollowStatusChange(bean.id, bean.isFollowed)
            }

            override fun onError(errorMsg: String?, code: Int) {
                // Error code 56100 is the only one handled, and it forces the followed state
                // whatever direction was requested; any other error leaves everything unchanged.
                if (code == 56100) {
                    bean.isFollowed = true
                    if (mData === bean) updateFollowViews(true)
                    LocalFollowTopicChangeManager.getInstance()
                        .addLocalFollowStatusChange(bean.id, true)
                }
            }

        }).setTag(itemView.context).exe(bean.id, !bean.isFollowed)
    }

    /**
     * Both the button container d and the label f take the selected state together, and the icon
     * and text switch with it: true gives the gray icon and "已关注", false gives the green add icon
     * and "关注".
     */
    private fun updateFollowViews(isFollowed: Boolean) {
        binding.d.isSelected = isFollowed
        binding.f.isSelected = isFollowed
        if (isFollowed) {
            binding.c.setImageResource(R.mipmap.module_biz_ic_followed_gray)
        } else {
            binding.c.setImageResource(R.mipmap.module_biz_ic_add_follow_green)
        }
        binding.f.text = if (isFollowed) "已关注" else "关注"
    }
}
