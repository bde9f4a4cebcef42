/*
 * Binds one article card: the cover picture, a video badge, a picture count, the author's avatar
 * and nickname with certification badges, and a title shadow sized by whether a title exists.
 * Tapping the avatar or the nickname opens the author's page. A null bean leaves the views
 * untouched.
 */
package zjol.com.cn.list.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.isNotBlank
import zjol.com.cn.list.R

class RecommendUserContentBigRectItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ArticleBean>(
    parent, R.layout.module_list_recommend_user_content_big_rect_item
) {
    private val picView = itemView.findViewById<ImageView>(R.id.module_list_iv_pic)
    private val picCountView = itemView.findViewById<TextView>(R.id.module_list_tv_pic_count)
    private val videoIconView = itemView.findViewById<ImageView>(R.id.module_list_iv_video_icon)
    private val titleView = itemView.findViewById<TextView>(R.id.module_list_tv_title)
    private val avatarView = itemView.findViewById<ImageView>(R.id.module_list_iv_avatar)
    private val userCertView = itemView.findViewById<ImageView>(R.id.module_list_iv_user_cert)
    private val officialCertView = itemView.findViewById<ImageView>(R.id.module_list_official_cert)
    private val userNameView = itemView.findViewById<TextView>(R.id.module_list_tv_user_name)
    private val titleShadow = itemView.findViewById<View>(R.id.module_list_title_shadow)

    /**
     * Reached from the avatar and nickname listeners. A fast repeat tap or a blank author_url does
     * nothing.
     */
    private fun openAuthorPage() {
        if (ClickTracker.isFastClick()) return
        if (mData.author_url.isNotBlank()) {
            Nav.with(itemView.context).to(mData.author_url)
        }
    }

    override fun bindView() {
        if (mData == null) return
        GlideApp.with(itemView).load(mData.firstPic).apply(
            AppGlideOptions.centerCropRoundedPlaceholderDefault(4.0f)
        ).into(picView)
        // doc_type 为 10 时显示视频图标
        videoIconView.visibility =
            if (mData.doc_type == DocType.SHORT_VIDEO)  View.VISIBLE  else View.GONE
        // doc_type 为 12 且多于一张图时显示图片数
        val hasPicCount = mData.doc_type == DocType.SHORT_NEWS && mData.list_pics.size > 1
        // With doc_type SHORT_NEWS and 3 pictures, the badge reads "3". With one picture, it is
        // hidden.
        if (hasPicCount) {
            picCountView.text = mData.list_pics.size.toString() + ""
        }
        picCountView.visibility =
            if (hasPicCount) View.VISIBLE else View.GONE

        // A column studio id selects the column logo as it is. Otherwise author_img is used, with
        // a null value turned into an empty string before loading.
        val authorImg =
            if (mData.column_studio_id.isNotBlank()) mData.column_logo else mData.author_img ?: ""
        GlideApp.with(avatarView).load(authorImg).apply(
            AppGlideOptions.defaultCircleBorder()
        ).into(avatarView)
        // Listeners are set again on every bind, replacing those of the previous bean.
        avatarView.setOnClickListener { openAuthorPage() }
        userNameView.setOnClickListener { openAuthorPage() }
        titleView.text = mData.list_title
        // The shadow behind the text is 80dp tall with a title and 35dp without. requestLayout
        // makes the changed params take effect.
        val titleParams = titleShadow.layoutParams as ConstraintLayout.LayoutParams
        if (mData.list_title.isNotBlank()) {
            titleView.visibility = View.VISIBLE
            titleParams.height = UIUtils.dp2px(80f)
        } else {
            titleView.visibility = View.GONE
            titleParams.height = UIUtils.dp2px(35f)
        }
        titleShadow.requestLayout()
        userNameView.text = mData.account_nick_name
        // A returned icon id of 0 means no badge and hides the view; any other id is shown.
        val userCert = UserBiz.get().getCertIcon(mData.cert_type, mData.quality_type)
        if (userCert != 0) {
            userCertView.visibility = View.VISIBLE
            userCertView.setImageResource(userCert)
        } else {
            userCertView.visibility = View.GONE
        }
        // Official status is checked the same way, independently of the user badge.
        val officialCert = UserBiz.get().getOfficialCertIcon(mData.official_cert_status)
        if (officialCert != 0) {
            officialCertView.visibility = View.VISIBLE
            officialCertView.setImageResource(officialCert)
        } else {
            officialCertView.visibility = View.GONE
        }
    }
}
