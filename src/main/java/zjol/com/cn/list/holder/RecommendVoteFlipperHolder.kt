/*
 * Binds one comment into a row of the vote comment flipper: a round avatar, user and organisation
 * certification badges, and the comment text with a picture marker. The binding is created once
 * from the given view and reused by every bindComment call, which sets the visibility of each view
 * it touches so nothing is left over from an earlier comment.
 */
package zjol.com.cn.list.holder

import android.text.TextUtils
import android.view.View
import cn.com.jalvimex.biz.core.model.CommentBean
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.list.databinding.ModuleListRecommendVoteFlipperItemBinding

class RecommendVoteFlipperHolder(var view: View) {

    val binding: ModuleListRecommendVoteFlipperItemBinding =
        ModuleListRecommendVoteFlipperItemBinding.bind(view)

    fun bindComment(bean: CommentBean?) {
        // A null comment leaves the row exactly as it was last bound.
        if (bean == null) {
            return
        }

        // 加载用户头像
        GlideApp.with(view.context).load(bean.portrait_url)
            .apply(AppGlideOptions.defaultCircleBorder()).into(binding.avatarImage)

        // 加载用户认证
        val userCertIcon = UserBiz.get().getCertIcon(bean.cert_type, bean.quality_type)
        // An icon id of zero means no certification applies, so the badge is hidden; otherwise the
        // returned drawable resource is shown.
        if (userCertIcon != 0) {
            binding.certImage.visibility = View.VISIBLE
            binding.certImage.setImageResource(userCertIcon)
        } else {
            binding.certImage.visibility = View.GONE
        }

        // 加载机构认证
        val officialCertIcon = UserBiz.get().getOfficialCertIcon(bean.official_cert_status)
        if (officialCertIcon != 0) {
            binding.officialCertImage.visibility = View.VISIBLE
            binding.officialCertImage.setImageResource(officialCertIcon)
        } else {
            binding.officialCertImage.visibility = View.GONE
        }

        // 评论内容
        val hasPic = if (bean.expression_url.isNullOrEmpty()) {
            bean.pic_url
        } else {
            bean.expression_url
        }.isNullOrEmpty().not()

        // 加载文本图片
        if (hasPic.not()) {
            binding.commentPicText.visibility = View.GONE
            binding.commentText.text = bean.content
        } else if (TextUtils.isEmpty(bean.content)) {
            binding.commentPicText.visibility = View.GONE
            binding.commentText.text = "[图片]"
        } else {
            binding.commentPicText.visibility = View.VISIBLE
            binding.commentPicText.text = "[图片]"
            binding.commentText.text = bean.content
        }
    }
}
