/*
 * Shows a related-activity card in the article detail list. bindView fills the title and loads the
 * image URL into a rounded, center-cropped picture, or hides the picture when there is no URL.
 * While the card is attached to the window it hides the host toolbar through
 * IToolbarRelativeActivity, and it shows the toolbar again when detached, so toolbar visibility
 * follows whether the card is on screen. A click, with rapid repeats ignored, opens the activity
 * URL through Nav and then sends an analytics event with article and activity fields.
 */
package com.selrovel.zjxw.detail.ui.normal.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import cn.com.jalvimex.biz.core.model.AssociateActivityBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.callback.IToolbarRelativeActivity
import com.selrovel.zjxw.detail.databinding.ModuleDetailLayoutRelatedActivityHolderBinding
import com.selrovel.zjxw.detail.request.bean.RelatedActivityBean

class RelatedActivityHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<RelatedActivityBean>(
        ModuleDetailLayoutRelatedActivityHolderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    ), View.OnAttachStateChangeListener, View.OnClickListener {
    /**
     * Re-binds the item view inflated in the constructor, so these views belong to the layout
     * RecyclerView actually displays.
     */
    private var binding: ModuleDetailLayoutRelatedActivityHolderBinding =
        ModuleDetailLayoutRelatedActivityHolderBinding.bind(itemView)

    init {
        // Registered once per holder, so the toolbar toggling follows this item view through every
        // recycle and rebind.
        itemView.addOnAttachStateChangeListener(this)
    }

    override fun bindView() {

        // Both values are force-unwrapped, so binding data without an article or an associated
        // activity throws a NullPointerException here.
        val article = mData.getArticle()!!;
        val activityBean: AssociateActivityBean = article.getAssociate_activity()!!;
        binding.apply {
            tvRelatedActivityName.text = activityBean.associate_activity_title
            // A null or empty URL hides the picture, so a recycled row never keeps the previous
            // item's image.
            if (activityBean.associate_activity_img.isNullOrEmpty()) {
                ivActivityPic.isVisible = false
            } else {
                ivActivityPic.isVisible = true
                GlideApp.with(itemView.context)
                    .load(activityBean.associate_activity_img)
                    .apply(AppGlideOptions.centerCropRoundedSixDefault())
                    .into(ivActivityPic)
            }
        }
        itemView.setOnClickListener(this)

    }

    /**
     * Only hosts that implement IToolbarRelativeActivity are affected; any other context is left
     * alone.
     */
    override fun onViewAttachedToWindow(v: View) {
        if (itemView.context is IToolbarRelativeActivity) {
            (itemView.context as IToolbarRelativeActivity).setToolbarVisible(false)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (itemView.context is IToolbarRelativeActivity) {
            (itemView.context as IToolbarRelativeActivity).setToolbarVisible(true)
        }
    }

    override fun onClick(v: View?) {
        //快速点击
        if (ClickTracker.isFastClick()) {
            return
        }
        val article = mData.getArticle()!!
        val associateActivity: AssociateActivityBean? = article.associate_activity
        val associateActivityUrl = associateActivity?.associate_activity_url
        // A missing or empty URL stops here, so neither navigation nor the analytics event
        // happens.
        if (associateActivityUrl.isNullOrEmpty()) {
            //空数据拦截
            return
        }
        // Navigation runs before reporting, so the page opens even if building the event later
        // fails.
        Nav.with(itemView.context).to(associateActivityUrl)

        //上报
        Analytics.createWithPageTypeAndEnd("3500003", "新闻详情页", false)
            .setEventName("点击活动浮窗")
            .setMlfId(article.getMlf_id())
            .setArticleId(article.getId())
            .setArticleTitle(article.getList_title())
            .setUrl(article.getUrl())
            .setChannelId(article.getChannel_id())
            .setChannelName(article.getChannel_name())
            .setAccountId(article.getAccount_id())
            .setAccountNickName(article.getAccount_nick_name())
            .setExtraJson(
                Analytics.AnalyticsExtBuilder()
                    .setId(article.getAssociate_activity().id)
                    .setTitle(article.getAssociate_activity().associate_activity_title)
                    .toJsonString()
            )
            .build()
            .reset();
    }
}
