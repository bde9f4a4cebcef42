/*
 * Shows one UserInfoBean as a reporter row: a circular avatar loaded with Glide, the nickname and
 * an optional description line. The holder inflates its layout from the parent, then binds that
 * same root again to reach the views.
 */
package zjol.com.cn.news.reporterhelp.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.UserInfoBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.news.databinding.ModuleNewsItemAllianceReporterBinding

class AllianceReporterHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<UserInfoBean>(ModuleNewsItemAllianceReporterBinding.inflate(LayoutInflater.from(parent.context),parent,false).root) {
    private val binding: ModuleNewsItemAllianceReporterBinding =
        ModuleNewsItemAllianceReporterBinding.bind(itemView)

    override fun bindView() {
        if (mData == null) {
            return
        }
        GlideApp.with(binding.portrait)
            .load(mData.author_img)
            .apply(AppGlideOptions.defaultCircleBorder())
            .into(binding.portrait)
        binding.nickname.text = mData.account_nick_name
        // user_type 1 reads account_desc and any other value reads short_desc. For example,
        // user_type 2 with a blank short_desc hides the line even if account_desc has text.
        val description: CharSequence? =
            if (mData.user_type == 1) mData.account_desc else mData.short_desc
        if (description.isNullOrEmpty()) {
            binding.description.visibility = View.GONE
        } else {
            binding.description.visibility = View.VISIBLE
            binding.description.text = description
        }
    }
}
