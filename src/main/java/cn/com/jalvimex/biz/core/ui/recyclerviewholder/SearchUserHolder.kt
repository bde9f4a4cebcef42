/*
 * Binds one user search result: a circular avatar, certification and official badges, the nickname
 * with keyword characters coloured, and a follow-status label. bindView reads everything from
 * mData on each bind; a badge resource id of 0 from UserBiz means no badge, and each optional
 * view's visibility is set on every branch so recycled rows stay correct.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutSearchUserItemBinding
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.utils.UserBiz

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

import java.util.regex.Pattern

/**
 * 搜索页用户holder
 */
class SearchUserHolder(mParent: ViewGroup) :
    BaseRecyclerViewHolder<UserInfoBean>(
        ModuleBizLayoutSearchUserItemBinding.inflate(
            LayoutInflater.from(
                mParent.context
            ), mParent, false
        ).root
    ) {

    private val mBinding = ModuleBizLayoutSearchUserItemBinding.bind(itemView)

    init {
        // Turns off clipping on the parent list, so child views of this item can draw past the
        // item's own bounds.
        mParent.clipChildren = false
    }

    override fun bindView() {
        GlideApp.requestsForView(mBinding.moduleBizIvAvatar)
            .load(mData.image_url)
            .apply(AppGlideOptions.defaultCircleBorder())
            .into(mBinding.moduleBizIvAvatar)

        // getCertIcon turns cert_type and quality_type into one drawable id; 0 means there is
        // nothing to show.
        val icon = UserBiz.get().getCertIcon(mData.cert_type, mData.quality_type)
        if (icon != 0) {
            mBinding.moduleBizIvCert.visibility = View.VISIBLE
            mBinding.moduleBizIvCert.setImageResource(icon)
        } else {
            mBinding.moduleBizIvCert.visibility = View.GONE
        }
        if(mData.keyword.isNullOrEmpty() || mData.nick_name.isNullOrEmpty() ) {
            mBinding.moduleBizTvUserName.text = mData.nick_name
        } else {
            //匹配关键字
            val stringBuilder = SpannableStringBuilder(mData.nick_name)
            // The quoted keyword sits inside a character class, so each single character of the
            // keyword matches on its own rather than the whole word; keyword "ab" on nickname
            // "banana" colours the b and all three a's, one character each.
            val p = Pattern.compile("[${Pattern.quote(mData.keyword)}]")
            val m = p.matcher(mData.nick_name)
            while (m.find()) {
                stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mBinding.root.context,R.color.color_main)),m.start(),m.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mBinding.moduleBizTvUserName.text = stringBuilder
        }

        val officialCert = UserBiz.get().getOfficialCertIcon(mData.official_cert_status)
        if (officialCert != 0) {
            mBinding.moduleBizIvOfficialCert.visibility = View.VISIBLE
            mBinding.moduleBizIvOfficialCert.setImageResource(officialCert)
        } else {
            mBinding.moduleBizIvOfficialCert.visibility = View.GONE
        }
        // 1 and 2 map to fixed labels (recently followed, mutual follow); any other value falls
        // through to the digital-host check on author_url.
        when (mData.follow_status) {
            1 -> {
                mBinding.moduleBizTvFollowStatus.visibility = View.VISIBLE
                mBinding.moduleBizTvFollowStatus.text = "最近关注"
            }
            2 -> {
                mBinding.moduleBizTvFollowStatus.visibility = View.VISIBLE
                mBinding.moduleBizTvFollowStatus.text = "互相关注"
            }
            else -> {
                // 作者链接指向数字主理人页面时显示标识
                if (!mData.author_url.isNullOrEmpty() && mData.author_url?.contains(itemView.context.getString(R.string.router_path_native_chat_gpt)) == true) {
                    mBinding.moduleBizTvFollowStatus.visibility = View.VISIBLE
                    mBinding.moduleBizTvFollowStatus.text = "本圈数字主理人"
                } else {
                    mBinding.moduleBizTvFollowStatus.visibility = View.GONE
                }
            }
        }
    }
}
