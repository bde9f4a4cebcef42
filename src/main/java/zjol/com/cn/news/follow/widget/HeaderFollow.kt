/*
 * Header row for a follow list that turns taps on two areas into router navigation: one opens the
 * current user's follow/fans page, the other opens the channel-management screen with nav_type
 * "followed". The binding is inflated as the PageItem root. Both click listeners are attached once
 * in init, so onClick is the single place that dispatches by the tapped view.
 */
package zjol.com.cn.news.follow.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.obribex.adapter.page.PageItem
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsHeaderFollowBinding

class HeaderFollow(parent: ViewGroup) : PageItem(ModuleNewsHeaderFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root), View.OnClickListener {

    /**
     * Re-binds from itemView so the binding wraps the same view tree that was handed to PageItem.
     */
    private val binding: ModuleNewsHeaderFollowBinding = ModuleNewsHeaderFollowBinding.bind(itemView)

    init {
        binding.myFollowLayout.setOnClickListener(this)
        binding.addFollowLayout.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Taps that ClickTracker reports as too fast are dropped, so a double tap does not open
        // the page twice.
        if (ClickTracker.isFastClick()) return

        when (view) {
            binding.myFollowLayout -> {
                val bundle = Bundle()
                bundle.putString("account_id", UserBiz.get().accountID)
                // When no account is loaded, the nickname extra is an empty string rather than
                // being left out.
                bundle.putString("nickname", if (UserBiz.get().account != null) UserBiz.get().account.nick_name else "")
                bundle.putInt("index", 0)
                Nav.with(itemView.context).setExtras(bundle).to(itemView.context.getString(R.string.router_path_user_follow_fans))
                return
            }
            binding.addFollowLayout -> {
                val bundle = Bundle()
                bundle.putString("nav_type", "followed")
                Nav.with(itemView.context).setExtras(bundle).to(itemView.context.getString(R.string.router_path_news_manage_channel_activity))
            }
        }
    }
}
