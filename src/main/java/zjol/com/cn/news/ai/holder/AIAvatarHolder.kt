/*
 * Renders the AI avatar card. A logged-in user sees the login group with the first detail's
 * picture as a round avatar; a logged-out user sees the logged-out group. Tapping the card
 * navigates to the first detail's url when logged in, or to the login route when not. Login state
 * is read separately at bind time and at click time, so the click follows the current login state
 * even if the shown group is stale.
 */
package zjol.com.cn.news.ai.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.model.AIChannelItemBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiAvatarHolderBinding

class AIAvatarHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AIChannelItemBean>(
    ModuleNewsLayoutAiAvatarHolderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root
) {

    val mBinding: ModuleNewsLayoutAiAvatarHolderBinding

    init {
        mBinding = ModuleNewsLayoutAiAvatarHolderBinding.bind(itemView)
        // The listener is set once in init and reads mData at click time, so it always acts on the
        // bean bound most recently.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //防止快速点击
                if (ClickTracker.isFastClick()) return

                if (UserBiz.get().isLoginUser) {
                    // 已登录
                    if (!mData.details?.getOrNull(0)?.url.isNullOrEmpty()) {
                        Nav.with(itemView.context).to(mData.details?.getOrNull(0)?.url)
                    }
                } else {
                    // 未登录
                    Nav.with(itemView.context).to(UIUtils.getStringById(R.string.router_path_login))
                }
            }
        })
    }

    override fun bindView() {
        // Without data the method returns early, leaving the group visibility from the previous
        // bind.
        if (mData == null) {
            return
        }
        if (UserBiz.get().isLoginUser) {
            // Both groups are set on each branch because recycled holders keep whichever group was
            // shown last.
            mBinding.moduleNewsGroupAiAvatarLogin.visibility = View.VISIBLE
            mBinding.moduleNewsGroupAiAvatarLogout.visibility = View.GONE

            // 设置头像
            GlideApp.with(mBinding.avatarImage)
                .load(mData?.details?.getOrNull(0)?.pic)
                .apply(AppGlideOptions.circleAvatarDefault())
                .into(mBinding.avatarImage)
        } else {
            mBinding.moduleNewsGroupAiAvatarLogin.visibility = View.GONE
            mBinding.moduleNewsGroupAiAvatarLogout.visibility = View.VISIBLE
        }
    }
}
