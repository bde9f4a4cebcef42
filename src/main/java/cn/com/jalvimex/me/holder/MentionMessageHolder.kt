/*
 * Shows one notification that the user was @-mentioned. It has an avatar, an article thumbnail
 * with rounded corners, certification badges, a nickname, an unread dot, a body text, a line
 * describing where the mention happened, and a time. The body text width is worked out once at
 * construction and handed to setListContent on every bind. Type 9 entries are comment mentions
 * whose text depends on status and attachments; other types depend on whether article_url is
 * present. Tapping the avatar opens the author's page when a URL exists.
 */
package cn.com.jalvimex.me.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.bean.MentionMessageBean
import cn.com.jalvimex.me.databinding.ModuleMeLayoutMentionMessageItemHolderBinding
import com.obribex.adapter.BaseRecyclerViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

class MentionMessageHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<MentionMessageBean>(
        ModuleMeLayoutMentionMessageItemHolderBinding.d(LayoutInflater.from(parent.context),
            parent,
            false).root
    ),
    View.OnClickListener {

    private val binding: ModuleMeLayoutMentionMessageItemHolderBinding =
        ModuleMeLayoutMentionMessageItemHolderBinding.a(itemView)

    /**
     * Set once in init and reused by every bind; it is not recomputed if the parent later changes
     * width.
     */
    private var contentWidth = 0

    init {
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        val contentParams = binding.g.layoutParams as ViewGroup.MarginLayoutParams
        // The available text width is the parent width minus the fixed widths 40, 10, 30 and 70
        // (converted with toAdaptedPx), the item's own padding, and the start and end margins of
        // both the item and the content view.
        contentWidth = parent.width - 40f.toAdaptedPx() - 10f.toAdaptedPx() - 30f.toAdaptedPx() - 70f.toAdaptedPx() - itemView.paddingStart - itemView.paddingEnd - params.marginStart - params.marginEnd - contentParams.marginStart - contentParams.marginEnd
        binding.d.setOnClickListener(this)
    }

    override fun bindView() {
        //头像
        GlideApp.with(binding.d).load(mData.image_url)
            .apply(AppGlideOptions.defaultCircleBorder()).into(binding.d)
        //文章图片
        GlideApp.with(binding.c)
            .load(mData.list_pic)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(UIUtils.dp2px(6f)))
                .placeholder(R.mipmap.module_me_ic_msg_placeholder)
                .error(R.mipmap.module_me_ic_msg_placeholder))
            .into(binding.c)
        //认证
        val certIcon: Int = UserBiz.get().getCertIcon(mData.cert_type, mData.quality_type)
        // A return value of 0 means no certification badge, so the badge view is hidden.
        if (certIcon != 0) {
            binding.b.visibility = View.VISIBLE
            binding.b.setImageResource(certIcon)
        } else {
            binding.b.visibility = View.GONE
        }
        //名称
        binding.i.text = mData.nick_name
        //未读状态
        binding.l.visibility = if (mData?.unread == true) View.VISIBLE else View.GONE
        //正式用户
        val officialCertIcon: Int =
            UserBiz.get().getOfficialCertIcon(mData.official_cert_status)
        // The same 0-means-none rule applies to the official certification icon.
        if (officialCertIcon != 0) {
            binding.f.visibility = View.VISIBLE
            binding.f.setImageResource(officialCertIcon)
        } else {
            binding.f.visibility = View.GONE
        }
        //文章是否存在
        when (mData.type) {
            // Type 9 is a comment mention. Only status 1 shows the comment text; any other status
            // shows "该评论已删除" instead.
            9 -> {
                //评论
                if (mData?.status == 1) {
                    //今评论可见
                    binding.g.visibility = View.VISIBLE
                    binding.h.visibility = View.GONE
                    //评论是否是表情或者图片
                    if (mData?.expression_url.isNullOrEmpty() && mData?.pic_url.isNullOrEmpty()) {
                        //纯文本
                        binding.g.setReadMoreText(null)
                        binding.g.setListContent(mData?.content, contentWidth)
                    } else {
                        //图文混排
                        if (mData.content.isNullOrEmpty()) {
                            binding.g.setReadMoreText(null)
                            binding.g.setListContent("[图片]", contentWidth)
                        } else {
                            binding.g.setReadMoreText("[图片]")
                            binding.g.setListContent("${mData.content}[图片]", contentWidth)
                        }
                    }
                } else {
                    binding.g.visibility = View.GONE
                    //该评论已删除
                    binding.h.visibility = View.VISIBLE
                    binding.h.text = "该评论已删除"
                }
            }
            else -> {
                // For every other type, an empty or null article_url shows "该内容不存在" in place of
                // the body.
                if (mData?.article_url.isNullOrEmpty()) {
                    binding.g.visibility = View.GONE
                    binding.h.visibility = View.VISIBLE
                    binding.h.text = "该内容不存在"
                } else {
                    binding.g.visibility = View.VISIBLE
                    binding.h.visibility = View.GONE
                    //内容
                    binding.g.setReadMoreText(null)
                    // The read-more text is cleared first so a value set during an earlier bind of
                    // a type 9 item does not carry over.
                    binding.g.setListContent(mData?.content, contentWidth)
                }
            }
        }
        //评论描述
        updateOptionDesc(mData.type)
        //时间
        binding.k.text = mData.time_line
    }

    private fun updateOptionDesc(type: Int?) {
        when (type) {
            7 -> {
                binding.j.visibility = View.VISIBLE
                binding.j.text = "在作品中@了你"
            }
            8 -> {
                binding.j.visibility = View.VISIBLE
                binding.j.text = "在稿件中@了你"
            }
            9 -> {
                binding.j.visibility = View.VISIBLE
                binding.j.text = "在评论中@了你"
            }
            else -> {
                binding.j.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) return
        if (v == binding.d) {
            v.let {
                // Nothing happens on an avatar tap when author_url is null or empty.
                if (!mData.author_url.isNullOrEmpty())
                    Nav.with(v.context).to(mData.author_url)
            }
        }
    }

}
