/*
 * Fills one card of the recommendation strip: an optional cover image with a video icon or
 * picture-count badge, an author avatar, a title, the nickname, and two certification icons. Every
 * view's visibility is set on each bind, so a recycled holder does not keep the previous item's
 * state. Taps on the avatar or the name both end in openAuthorPage, which drops fast repeat clicks
 * and navigates to the author URL when there is one.
 */
package zjol.com.cn.list.holder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.isNotBlank
import zjol.com.cn.list.R

class RecommendUserContentItemHolder(
    parent: ViewGroup
) :
    BaseRecyclerViewHolder<ArticleBean>(
        parent,
        R.layout.module_list_recommend_user_content_item
    ) {
    private val picView: ImageFilterView = itemView.findViewById(R.id.module_list_iv_pic)
    private val picCountText: TextView = itemView.findViewById(R.id.module_list_tv_pic_count)
    private val videoIcon: ImageView = itemView.findViewById(R.id.module_list_iv_video_icon)
    private val titleText: TextView = itemView.findViewById(R.id.module_list_tv_title)

    /*头像*/
    private val avatarView: ImageView = itemView.findViewById(R.id.module_list_iv_avatar)
    private val userCertIcon: ImageView = itemView.findViewById(R.id.module_list_iv_user_cert)
    private val officialCertIcon: ImageView = itemView.findViewById(R.id.module_list_official_cert)
    private val userNameText: TextView = itemView.findViewById(R.id.module_list_tv_user_name)
    override fun bindView() {
        val data = mData ?: return
        // A null or empty picture list hides the cover, and the badges with it.
        val picVisible = if (data.list_pics == null || data.list_pics.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        picView.visibility = picVisible
        if (picVisible == VISIBLE) {
            GlideApp.with(itemView)
                .load(data.firstPic)
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(picView)
            // The video icon shows only for SHORT_VIDEO, not for VIDEO.
            val videoVisible = if (data.doc_type == DocType.SHORT_VIDEO) VISIBLE else GONE
            videoIcon.visibility = videoVisible
            // The count badge shows only for SHORT_NEWS with more than one picture: 3 pictures
            // show "3", while 1 picture shows no badge.
            val picCount: Boolean = data.doc_type == DocType.SHORT_NEWS && data.list_pics.size > 1
            if (picCount) {
                picCountText.text = data.list_pics.size.toString()
            }
            picCountText.visibility = if (picCount) {
                VISIBLE
            } else {
                GONE
            }
        } else {
            // Without a cover both overlays are hidden explicitly to clear a recycled state.
            videoIcon.visibility = GONE
            picCountText.visibility = GONE
        }
        //账号信息
        val column_logo = if (data.column_studio_id.isNotBlank()) {
            data.column_logo
        } else {
            data.author_img ?: ""
        }
        GlideApp.with(avatarView)
            .load(column_logo)
            .apply(AppGlideOptions.defaultCircleBorder())
            .into(avatarView)
        // Listeners are set again on every bind and capture this holder, so they always act on the
        // current mData.
        avatarView.setOnClickListener { v: View -> onAvatarClick(this@RecommendUserContentItemHolder, v) }
        userNameText.setOnClickListener { v: View -> onUserNameClick(this@RecommendUserContentItemHolder, v) }
        /*title*/
        var title = ""
        // The list title wins. Otherwise a generated caption uses the nickname, and with neither
        // the title is empty.
        if (data.list_title.isNotBlank()) {
            title = data.list_title
        } else if (data.account_nick_name.isNotBlank()) {
            title = "来自${data.account_nick_name}分享的图片内容"
        }
        titleText.text = title
        userNameText.text = data.account_nick_name
        /*用户认证标识*/
        val certDrawableResId = UserBiz.get()
            .getCertIcon(data.cert_type, data.quality_type)
        // A resource id of 0 means UserBiz has no icon for this cert and quality type, so the icon
        // is hidden.
        if (certDrawableResId != 0) {
            userCertIcon.visibility = VISIBLE
            userCertIcon.setImageResource(certDrawableResId)
        } else {
            userCertIcon.visibility = GONE
        }
        /*官方标识*/
        val officialCeretDrawableResId = UserBiz.get()
            .getOfficialCertIcon(data.official_cert_status)
        if (officialCeretDrawableResId != 0) {
            officialCertIcon.visibility = VISIBLE
            officialCertIcon.setImageResource(officialCeretDrawableResId)
        } else {
            officialCertIcon.visibility = GONE
        }
    }

    companion object {
        private fun onAvatarClick(holder: RecommendUserContentItemHolder, v: View) {
            holder.openAuthorPage()
        }

        private fun onUserNameClick(holder: RecommendUserContentItemHolder, v: View) {
            holder.openAuthorPage()
        }
    }

    /**
     * Reads mData at click time, so it follows whatever item was bound last. A blank author URL
     * makes the tap a no-op.
     */
    private fun openAuthorPage() {
        if (ClickTracker.isFastClick()) {
            return
        }
        //作者主页
        if (mData.author_url.isNotBlank()) {
            Nav.with(itemView.context)
                .to(mData.author_url)
        }
    }
}
