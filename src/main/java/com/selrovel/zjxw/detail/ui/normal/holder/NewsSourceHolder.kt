/*
 * Shows an article's author card: a rounded background, avatar with optional border, certification
 * badges, medal, nickname and follow button. bindView reads all of these from the bean's article,
 * and looks up border and medal URLs from PersonalConfigTaskManager by the author image. Tapping
 * the follow button runs a follow or unfollow network task chosen by article.follow_status. On
 * success the returned status is written back, the button is refreshed and the change is recorded
 * in LocalFollowChangeManager. Tapping anywhere else opens the author's URL through Nav. Attach
 * and detach are reported to a host context that implements OnAuthorAttachStateChangeListener.
 */
package com.selrovel.zjxw.detail.ui.normal.holder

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.callback.OnAuthorAttachStateChangeListener
import com.selrovel.zjxw.detail.databinding.ModuleDetailItemSourceBinding
import com.selrovel.zjxw.detail.request.bean.NewsSourceBean

/**
 * 详情页稿件来源（作者）holder
 */
class NewsSourceHolder(parent: ViewGroup) : BaseRecyclerViewHolder<NewsSourceBean>(
    ModuleDetailItemSourceBinding.inflate(LayoutInflater.from(parent.context), parent, false).root), View.OnClickListener, View.OnAttachStateChangeListener {

    private val binding: ModuleDetailItemSourceBinding = ModuleDetailItemSourceBinding.bind(itemView)

    override fun bindView() {
        if (mData == null) return
        // The background is a bundled image with corners rounded by 6.0f converted through
        // toAdaptedPx.
        GlideApp.requestsForView(binding.background).load(R.mipmap.module_detail_bg_article_author).apply(RequestOptions().transform(RoundedCorners(6.0f.toAdaptedPx()))).into(binding.background)
        val article = mData!!.article!!
        GlideApp.requestsForView(binding.sourceIcon).load(article.author_img).apply(AppGlideOptions.defaultCircleBorder()).into(binding.sourceIcon)
        // The border view is hidden when no border URL is configured, whether the value is null or
        // empty.
        val avatarBorderUrl: String? = PersonalConfigTaskManager.getInstance().getAvatarBorder(article.author_img)
        if (avatarBorderUrl.isNullOrEmpty()) {
            binding.avatarBorder.visibility = View.GONE
        } else {
            binding.avatarBorder.visibility = View.VISIBLE
            GlideApp.requestsForView(binding.avatarBorder).load(avatarBorderUrl).into(binding.avatarBorder)
        }
        // A return value of 0 means no badge, so the view is hidden. Any other value is used
        // directly as an image resource. The official certificate below follows the same rule.
        val cert = UserBiz.get().getCertIcon(article.cert_type, article.quality_type)
        if (cert != 0) {
            binding.sourceCert.visibility = View.VISIBLE
            binding.sourceCert.setImageResource(cert)
        } else {
            binding.sourceCert.visibility = View.GONE
        }
        val officialCert = UserBiz.get().getOfficialCertIcon(article.official_cert_status)
        if (officialCert != 0) {
            binding.officialCert.visibility = View.VISIBLE
            binding.officialCert.setImageResource(officialCert)
        } else {
            binding.officialCert.visibility = View.GONE
        }
        // The follow button shows only when the article has an author URL and the viewer is either
        // logged out or a different account from the author. A logged-in author therefore never
        // sees it on their own article.
        binding.attentionView.visibility = if (!TextUtils.isEmpty(article.author_url) && (!UserBiz.get().isLoginUser || !TextUtils.equals(UserBiz.get().accountID, article.account_id))) View.VISIBLE else View.GONE
        //处理勋章逻辑
        val firstMedalUrl: String? = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(article.author_img)
        if (firstMedalUrl.isNullOrEmpty()) {
            binding.medal.visibility = View.GONE
        } else {
            binding.medal.visibility = View.VISIBLE
            // optionalTransform fits WebpDrawable results to the view with FitCenter.
            GlideApp.requestsForView(binding.medal).load(firstMedalUrl).optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(FitCenter())).into(binding.medal)
        }
        updateFollowStatus()
        binding.sourceName.text = article.account_nick_name
        // The whole-row click goes to onClick, which sends every tap outside the follow button to
        // the author page.
        itemView.setOnClickListener(this)
    }

    /**
     * view is the follow button passed in from onClick. A nonzero follow_status triggers unfollow
     * and 0 triggers follow. Both tasks are tagged with itemView and run with the author's
     * account_id.
     */
    private fun toggleFollow(view: View) {
        if (mData == null || mData!!.article == null) {
            return
        }
        val article = mData!!.article
        if (article!!.follow_status != 0) {
            UserUnFollowTask(object : APIExpandCallBack<UserFollowResponse>() {
                override fun onSuccess(response: UserFollowResponse?) {
                    // The toast, status write-back, button refresh and local-change record all
                    // happen only when a response body arrived.
                    if (response != null) {
                        ZBToast.showShortText(itemView.context, itemView.context.getString(R.string.module_biz_unfollow_success))
                        article.follow_status = response.follow_status
                        updateFollowStatus()
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.account_id, response.follow_status)
                    }
                }

                override fun onError(message: String?, errorCode: Int) {
                    super.onError(message, errorCode)
                    ZBToast.showShortText(view.context, message)
                }
            }).setTag(itemView).exe(article.account_id)
        } else {
            UserFollowTask(object : APIExpandCallBack<UserFollowResponse>() {
                override fun onSuccess(response: UserFollowResponse?) {
                    // This toast shows even when response is null. The status, button and local
                    // record change only when both article and response are present.
                    ZBToast.showShortText(itemView.context, itemView.context.getString(R.string.module_biz_follow_success))
                    if (article != null && response != null) {
                        article.follow_status = response.follow_status
                        binding.attentionView.setFollowStatus(article)
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.account_id, article.follow_status)
                    }
                }

                override fun onError(message: String?, errorCode: Int) {
                    super.onError(message, errorCode)
                    // Error code 53000 hides the follow button and records status 0 locally
                    // instead of showing the message.
                    if (errorCode == 53000) {
                        view.visibility = View.GONE
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.account_id, 0)
                    } else {
                        ZBToast.showShortText(view.context, message)
                    }
                }
            }).setTag(itemView).exe(article.account_id)
        }
    }

    /**
     * Public refresh of the follow button from the bound article. It does nothing when there is no
     * bean or article.
     */
    fun updateFollowStatus() {
        if (mData == null || mData!!.article == null) {
            return
        }
        binding.attentionView.setFollowStatus(mData!!.article)
    }

    override fun onClick(v: View) {
        // Fast repeated taps are dropped, and nothing happens when there is no bound article.
        if (ClickTracker.isFastClick()) return
        if (mData == null || mData!!.article == null) {
            return
        }
        if (v === binding.attentionView) {
            //关注点击事件
            toggleFollow(v)
        } else { //点击标题作者,跳转至用户主页
            // Any tap outside the follow button navigates to the author's URL.
            Nav.with(v.context).to(mData?.article?.author_url)
        }
    }

    /**
     * Tells a host context that implements the listener when the card appears and disappears.
     */
    override fun onViewAttachedToWindow(view: View) {
        if (itemView.context is OnAuthorAttachStateChangeListener) {
            (itemView.context as OnAuthorAttachStateChangeListener).onAuthorAttachStateChanged(true)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        if (itemView.context is OnAuthorAttachStateChangeListener) {
            (itemView.context as OnAuthorAttachStateChangeListener).onAuthorAttachStateChanged(false)
        }
    }

    init {
        binding.attentionView.setOnClickListener(this)
        // binding.root is the same view as itemView, so this listener covers the whole card.
        binding.root.addOnAttachStateChangeListener(this)
    }
}
