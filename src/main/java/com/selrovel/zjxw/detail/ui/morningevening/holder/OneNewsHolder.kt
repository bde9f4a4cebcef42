/*
 * Fills a page that shows a single lead article with its picture, title, time, read count and
 * audio icon. bind reads only the first article of the page and attaches click listeners that
 * capture it. The audio icon plays the article through AudioPlayerCompat and the root view opens
 * its url. Both are guarded against fast repeat clicks and both send an analytics event.
 */
package com.selrovel.zjxw.detail.ui.morningevening.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.MorningEveningNewsPageList
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.SettingBiz
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.utils.AudioPlayerCompat

import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.databinding.ModuleDetailItemNewsPaperOneHolderBinding

class OneNewsHolder(mParent: ViewGroup) : BaseNewsViewHolder<MorningEveningNewsPageList>() {
    private var mBinding: ModuleDetailItemNewsPaperOneHolderBinding

    init {
        mContentView = ModuleDetailItemNewsPaperOneHolderBinding.inflate(
            LayoutInflater.from(mParent.context), mParent, false
        ).root
        // Tags the view with its holder so the holder can be recovered from the view.
        mContentView.setTag(this)
        mBinding = ModuleDetailItemNewsPaperOneHolderBinding.bind(mContentView)
        val pageTitleLayoutParams = mBinding.pageTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the title below the status bar by editing its margin params in place before the
        // view is attached.
        pageTitleLayoutParams.topMargin = UIUtils.getStatusBarHeight()
    }

    /**
     * Drops fast repeat clicks, clears any pending audio before playing this article, then logs
     * the play event with the article's fields.
     */
    private fun onPlayAudioClick(bean: ArticleBean, view: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }
        AudioPlayerCompat.clearPending()
        AudioPlayerCompat.play(bean)
        Analytics.createWithPageTypeAndEnd("A0041", "早晚报详情页", false)
            .setEventName("点击语音播放器").setMlfId(bean.mlf_id).setArticleId(bean.id)
            .setTitle(bean.list_title).setUrl(bean.url).setChannelId(bean.channel_id)
            .setChannelName(bean.channel_name).setAccountId(bean.account_id).setAccountNickName(
                bean.account_nick_name
            ).setObjectTypeName("C51").build().sendEvent()
    }

    /**
     * Navigates only when the click is not a fast repeat and the article has a url; the list-click
     * event is sent only after navigating.
     */
    private fun onItemClick(bean: ArticleBean, holder: OneNewsHolder, view: View?) {
        if (!ClickTracker.isFastClick() && !bean.url.isNullOrEmpty()) {
            Nav.with(holder.mBinding.root.context).to(bean.url)
            Analytics.createWithPageTypeAndEnd("200007", "早晚报详情页", false).setEventName("列表点击").setMlfId(bean.mlf_id)
                .setArticleId(bean.id).setTitle(bean.list_title).setUrl(bean.url).setChannelId(bean.channel_id).setChannelName(
                    bean.channel_name
                ).setAccountId(bean.account_id).setAccountNickName(bean.account_nick_name).build().sendEvent()
        }
    }

    override fun bind(data: MorningEveningNewsPageList) {
        mBinding.pageTitle.text = data.title
        // Only the first article is shown; with a null or empty list, only the title is updated.
        data.article_list?.firstOrNull()?.also {
            val articleBean: ArticleBean = it
            GlideApp.with(mBinding.picImage).load(articleBean.firstPic)
                .apply(
                    AppGlideOptions.centerCropNoTransitionDefault()
                ).into(mBinding.picImage)
            mBinding.newsTitle.text = articleBean.list_title
            if (articleBean.timeline.isNullOrEmpty()) {
                mBinding.time.visibility = View.GONE
            } else {
                mBinding.time.visibility = View.VISIBLE
                mBinding.time.text = articleBean.timeline
            }
            // The read count shows only when it is positive and enabled in settings. Its text is
            // the unit label for the doc type followed by the formatted count.
            if (articleBean.read_total > 0 && SettingBiz.get().isListReadCountEnable) {
                mBinding.viewCount.visibility = View.VISIBLE
                mBinding.viewCount.text = FormatUtils.getViewUnits(
                    false, articleBean.doc_type
                ) + FormatUtils.getCountGeneral(false, articleBean.read_total)
            } else {
                mBinding.viewCount.visibility = View.GONE
            }
            if (!SettingBiz.get().isListAudioEnable || TextUtils.isEmpty(articleBean.audio_url)) {
                mBinding.audioIcon.visibility = View.GONE
            } else {
                mBinding.audioIcon.visibility = View.VISIBLE
            }
            // Listeners are set on every bind, so they always act on the article bound last; the
            // audio listener is attached even when the icon is hidden.
            mBinding.audioIcon.setOnClickListener { view ->
                onPlayAudioClick(
                    articleBean, view
                )
            }
            mBinding.root.setOnClickListener {
                onItemClick(
                    articleBean, this, it
                )
            }
        }
    }
}
