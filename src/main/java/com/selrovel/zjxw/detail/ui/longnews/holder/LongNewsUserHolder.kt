/*
 * Renders the author header of a long-form news item in a RecyclerView: avatar with an optional
 * border, certification and official icons, a medal, the name, an intro line, a time line and a
 * follow button. bindView fills every view from mData.article. Clicks go to onClick, which either
 * toggles the follow state or opens the author's page. A follow result is written back into
 * article.follow_status, redrawn through refreshFollowStatus and recorded in
 * LocalFollowChangeManager by account_id. Attach and detach events are passed to the hosting
 * context when it implements OnAuthorAttachStateChangeListener.
 */
package com.selrovel.zjxw.detail.ui.longnews.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.obribex.adapter.BaseRecyclerViewHolder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.TimeUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.callback.OnAuthorAttachStateChangeListener
import com.selrovel.zjxw.detail.databinding.ModuleDetailLayoutLongNewsUserHolderBinding
import com.selrovel.zjxw.detail.request.bean.NewsSourceBean
import java.util.Locale

/**
 * The layout is inflated with attachToRoot false because RecyclerView adds the item view itself;
 * the binding below re-binds to that same itemView.
 */
class LongNewsUserHolder(parent: ViewGroup) : BaseRecyclerViewHolder<NewsSourceBean>(
    ModuleDetailLayoutLongNewsUserHolderBinding.inflate(
        LayoutInflater.from(
            parent.context
        ),
        parent,
        false
    ).root
), View.OnClickListener,
    View.OnAttachStateChangeListener {
    /**
     * 视图绑定类
     */
    private val binding = ModuleDetailLayoutLongNewsUserHolderBinding.bind(itemView)

    /**
     * These listeners are registered once per holder, not on every bind, so recycling does not
     * stack duplicate listeners.
     */
    init {
        binding.sourceAttentionContainer.setOnClickListener(this)
        binding.root.addOnAttachStateChangeListener(this)
    }

    /**
     * 设置关注状态
     */
    private fun toggleFollow(view: View) {
        if (null != mData && null != mData.article) {
            val article = mData.article ?: return
            // Any nonzero follow_status counts as followed and leads to an unfollow; only 0 leads
            // to a follow request.
            if (article.follow_status != 0) {
                UserUnFollowTask(object : APIExpandCallBack<UserFollowResponse?>() {
                    public override fun onSuccess(response: UserFollowResponse?) {
                        if (response != null) {
                            ZBToast.showShortText(
                                itemView.context,
                                itemView.context
                                    .getString(R.string.module_biz_unfollow_success)
                            )
                            // The status comes from the server response rather than being assumed,
                            // so the button reflects what the server actually stored.
                            article.follow_status = response.follow_status
                            refreshFollowStatus()
                            // Recording the change under account_id lets other holders and screens
                            // showing the same author pick up the new state.
                            LocalFollowChangeManager.getInstance()
                                .addLocalFollowStatusChange(
                                    article.account_id,
                                    response.follow_status
                                )
                        }
                    }

                    override fun onError(message: String?, status: Int) {
                        super.onError(message, status)
                        // The message is shown with the clicked follow container's context, which
                        // is the view passed into toggleFollow.
                        ZBToast.showShortText(view.context, message)
                    }
                })
                    .setTag(itemView)
                    .exe(article.account_id)
            } else {
                UserFollowTask(object : APIExpandCallBack<UserFollowResponse?>() {
                    public override fun onSuccess(data: UserFollowResponse?) {
                        // The success toast is shown before the null check, so it still appears
                        // when the response body is null; in that case the status is not updated.
                        ZBToast.showShortText(
                            itemView.context,
                            itemView.context.getString(R.string.module_biz_follow_success)
                        )
                        if (article != null && data != null) {
                            article.follow_status = data.follow_status
                            refreshFollowStatus()
                            LocalFollowChangeManager.getInstance()
                                .addLocalFollowStatusChange(
                                    article.account_id,
                                    article.follow_status
                                )
                        }
                    }

                    public override fun onError(message: String?, status: Int) {
                        super.onError(message, status)
                        // For status 53000 the follow container is hidden and the account is
                        // recorded locally with status 0; any other error status only shows the
                        // server message.
                        if (status == 53000) {
                            view.visibility = View.GONE
                            LocalFollowChangeManager.getInstance()
                                .addLocalFollowStatusChange(article.account_id, 0)
                        } else ZBToast.showShortText(view.context, message)
                    }
                }).setTag(itemView).exe(article.account_id)
            }
        }
    }

    public override fun bindView() {
        // A null mData skips binding entirely, but a null article is not guarded: the article!!
        // below throws.
        if (mData == null) return

        val article = mData.article

        GlideApp.with(binding.sourceIcon)
            .load(article!!.author_img)
            .apply(AppGlideOptions.defaultCircleBorder())
            .into(binding.sourceIcon)

        // 头像边框
        val avatarBorder =
            PersonalConfigTaskManager.getInstance().getAvatarBorder(article.author_img)
        // Both the border and the medal are looked up by author_img. A null or empty result hides
        // the view, so a recycled holder does not keep the previous author's border.
        if (avatarBorder.isNullOrEmpty()) {
            binding.avatarBorder.visibility = View.GONE
        } else {
            binding.avatarBorder.visibility = View.VISIBLE
            GlideApp.with(binding.avatarBorder)
                .load(avatarBorder)
                .into(binding.avatarBorder)
        }

        // 认证标识
        val certIcon = UserBiz.get().getCertIcon(
            article.cert_type, article.quality_type
        )
        // A result of 0 means there is no icon. The GONE branch is needed to clear an icon left
        // over from an earlier bind.
        if (certIcon != 0) {
            binding.sourceCert.visibility = View.VISIBLE
            binding.sourceCert.setImageResource(certIcon)
        } else {
            binding.sourceCert.visibility = View.GONE
        }

        val officialIcon = UserBiz.get().getOfficialCertIcon(
            article.official_cert_status
        )

        if (officialIcon != 0) {
            binding.officialCert.visibility = View.VISIBLE
            binding.officialCert.setImageResource(officialIcon)
        } else {
            binding.officialCert.visibility = View.GONE
        }

        // 勋章
        val firstMedalUrl =
            PersonalConfigTaskManager.getInstance().getFirstMedalUrl(article.author_img)
        // The medal may be an animated WebP. optionalTransform applies FitCenter to WebpDrawable
        // frames as well as to ordinary bitmaps.
        if (firstMedalUrl.isNullOrEmpty()) {
            binding.medalIcon.visibility = View.GONE
        } else {
            binding.medalIcon.visibility = View.VISIBLE
            GlideApp.with(binding.medalIcon)
                .load(firstMedalUrl)
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(FitCenter())
                )
                .into(binding.medalIcon)
        }

        // 关注按钮
        refreshFollowStatus()
        // The follow button is hidden when the author has no author_url, or when the logged-in
        // user's accountID equals article.account_id, since users cannot follow themselves.
        binding.sourceAttentionContainer
            .visibility = if (article.author_url.isNullOrEmpty()
            || (UserBiz.get().isLoginUser
                    && TextUtils.equals(UserBiz.get().accountID, article.account_id))
        ) View.GONE else View.VISIBLE
        binding.sourceName.text = article.account_nick_name
        // The intro uses cert_information if it is non-empty. Otherwise it uses account_desc when
        // cert_type is 2 or official_cert_info is empty, and official_cert_info in the remaining
        // case. Example: cert_information "", cert_type 1 and official_cert_info "X" gives "X".
        val certInformation = if (article.cert_information.length > 0) article.cert_information
        else if (article.cert_type == 2 || TextUtils.isEmpty(article.official_cert_info)) article.account_desc
        else article.official_cert_info

        val tme = StringBuilder()
        // A positive content_modify_at wins and adds the "编辑于 " prefix. Otherwise a positive
        // published_at is used, and if neither is positive, 0 is passed to formatTime.
        val time = if (article.content_modify_at > 0) {
            tme.append("编辑于 ")
            article.content_modify_at
        } else if (article.published_at > 0) {
            article.published_at
        } else 0L
        // The date pattern comes from resources, and the locale follows the app language: English
        // when ContextUtils reports English, China otherwise.
        tme.append(
            TimeUtils.formatTime(
                time,
                itemView.context.getString(R.string.module_biz_date_format),
                if (ContextUtils.isEnglish(
                        itemView.context
                    )
                ) Locale.ENGLISH
                else Locale.CHINA
            )
        )

        // The IP location, when present, is appended to the same line after two spaces.
        if (!TextUtils.isEmpty(article.ip_address)) {
            tme.append("  ").append(article.ip_address)
        }
        binding.introText.visibility = View.VISIBLE

        // With certification text, introText shows that text and sourceTime shows the time line.
        // Without it, the time line moves into introText and sourceTime is hidden, so there is
        // never an empty row.
        if (!TextUtils.isEmpty(certInformation)) {
            binding.introText.text = certInformation
            binding.sourceTime.text = tme.toString()
            binding.sourceTime.visibility = View.VISIBLE
        } else {
            binding.introText.text = tme.toString()
            binding.sourceTime.visibility = View.GONE
        }

        // Clicks anywhere else on the item fall through onClick's else branch and open the author
        // page.
        itemView.setOnClickListener(this)
    }

    /**
     * The method is public so the follow state can be redrawn without a full rebind; the container
     * draws its look from the article.
     */
    fun refreshFollowStatus() {
        if (mData != null && mData.article != null) {
            binding.sourceAttentionContainer.setFollowStatus(mData.article)
        }
    }

    public override fun onClick(v: View) {
        // Rapid repeated taps are dropped, which prevents duplicate follow or unfollow requests.
        if (ClickTracker.isFastClick()) return
        if (mData == null || mData.article == null) return
        if (v == binding.sourceAttentionContainer) {
            toggleFollow(v)
        } else {
            // Navigation targets author_url; the follow button is hidden when that URL is empty.
            Nav.with(v.context).to(
                mData?.article
                    ?.author_url
            )
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // The context is checked on every event, so only hosts implementing the listener are told
        // that the author header appeared (true) or disappeared (false).
        if (itemView.context is OnAuthorAttachStateChangeListener) {
            (itemView.context as OnAuthorAttachStateChangeListener).onAuthorAttachStateChanged(true)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (itemView.context is OnAuthorAttachStateChangeListener) {
            (itemView.context as OnAuthorAttachStateChangeListener).onAuthorAttachStateChanged(false)
        }
    }
}
