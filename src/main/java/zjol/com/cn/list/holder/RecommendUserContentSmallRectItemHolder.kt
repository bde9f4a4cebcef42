/*
 * Fills a small rectangular card for one recommended article: an optional cover with a video icon
 * or picture-count badge, an author avatar, the nickname, and certification icons, with no title
 * text. Visibility of every optional view is set on each bind so recycled holders start clean.
 * Avatar and name taps both end in openAuthorPage, which drops fast repeat clicks and navigates to
 * the author URL if it is not blank.
 */
package zjol.com.cn.list.holder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

class RecommendUserContentSmallRectItemHolder(
    parent: ViewGroup
) :
    BaseRecyclerViewHolder<ArticleBean>(
        parent,
        R.layout.module_list_recommend_user_content_small_rect_item
    ) {
    private val picView: ImageView = itemView.findViewById(R.id.module_list_iv_pic)
    private val picCountText: TextView = itemView.findViewById(R.id.module_list_tv_pic_count)
    private val videoIcon: ImageView = itemView.findViewById(R.id.module_list_iv_video_icon)
    /*头像*/
    private val avatarView: ImageView = itemView.findViewById(R.id.module_list_iv_avatar)
    private val userCertIcon: ImageView = itemView.findViewById(R.id.module_list_iv_user_cert)
    private val officialCertIcon: ImageView = itemView.findViewById(R.id.module_list_official_cert)
    private val userNameText: TextView = itemView.findViewById(R.id.module_list_tv_user_name)
    override fun bindView() {
        val data = mData ?: return
        // The cover and both overlays show only when the article has at least one list picture.
        val picVisible = if (data.list_pics == null || data.list_pics.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        picView.visibility = picVisible
        if (picVisible == VISIBLE) {
            // Uses rounded corners with a placeholder of radius 4f, suited to the smaller card.
            GlideApp.with(itemView)
                .load(data.firstPic)
                .apply(AppGlideOptions.centerCropRoundedPlaceholderDefault(4f))
                .into(picView)
            // The video icon marks SHORT_VIDEO only.
            val videoVisible = if (data.doc_type == DocType.SHORT_VIDEO) VISIBLE else GONE
            videoIcon.visibility = videoVisible
            // The badge shows the picture count only for SHORT_NEWS with two or more pictures: 4
            // pictures show "4".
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
            // Both overlays are cleared explicitly so a recycled holder does not keep them.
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
            .apply(AppGlideOptions.circleAvatarDefault())
            .into(avatarView)
        // Re-set on every bind. Both listeners route through the companion to the same author-page
        // action.
        avatarView.setOnClickListener { v: View -> onAvatarClick(this@RecommendUserContentSmallRectItemHolder, v) }
        userNameText.setOnClickListener { v: View -> onUserNameClick(this@RecommendUserContentSmallRectItemHolder,v) }
        userNameText.text = data.account_nick_name
        /*用户认证标识*/
        val certDrawableResId = UserBiz.get()
            .getCertIcon(data.cert_type, data.quality_type)
        // 0 from UserBiz means no matching icon, so the view is hidden instead of keeping an old
        // drawable.
        if (certDrawableResId != 0) {
            userCertIcon.visibility = VISIBLE
            userCertIcon.setImageResource(certDrawableResId)
        } else {
            userCertIcon.visibility = GONE
        }
        /*官方标识*/
        val officialCeretDrawableResId = UserBiz.get()
            .getOfficialCertIcon(data.official_cert_status)
        // The official mark is chosen from official_cert_status alone, with 0 again meaning
        // hidden.
        if (officialCeretDrawableResId != 0) {
            officialCertIcon.visibility = VISIBLE
            officialCertIcon.setImageResource(officialCeretDrawableResId)
        } else {
            officialCertIcon.visibility = GONE
        }
    }

    companion object {
        private fun onAvatarClick(holder: RecommendUserContentSmallRectItemHolder, v: View) {
            holder.openAuthorPage()
        }

        private fun onUserNameClick(holder: RecommendUserContentSmallRectItemHolder,v: View) {
           holder.openAuthorPage()
        }
    }

    /**
     * Reads mData at click time, so it uses the currently bound article.
     */
    private fun openAuthorPage() {
        //作者主页
        if(ClickTracker.isFastClick()){
            return
        }
        if(mData.author_url.isNotBlank()){
            Nav.with(itemView.context)
                .to(mData.author_url)
        }
    }
}
