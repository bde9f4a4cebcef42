/*
 * Renders one page of three articles: the first as a large lead story with picture, title, time,
 * read count and audio button, and the second and third through two nested NewsPaperNewsLayout
 * rows. The constructor inflates the layout and keeps its binding, and bind fills it from a
 * MorningEveningNewsPageList. bind also installs click listeners that capture the lead article.
 * Clicks go to companion functions that debounce, then open the article URL or start audio
 * playback, and send an analytics event.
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
import com.selrovel.zjxw.detail.databinding.ModuleDetailItemNewsPaperThreeVerticalHolderBinding

class ThreeVerticalNewsHolder(mParent: ViewGroup) :
    BaseNewsViewHolder<MorningEveningNewsPageList>() {
    /**
     * Set in init from mContentView, so it always refers to the same views the base holder
     * exposes.
     */
    private var binding: ModuleDetailItemNewsPaperThreeVerticalHolderBinding
    override fun bind(data: MorningEveningNewsPageList) {
        binding.pageTitle.text = data.title
        // Index 0 is the lead story; the block runs only when the list and that element are
        // non-null.
        data.article_list?.get(0)?.let {
            GlideApp.with(binding.picImage).load(it.firstPic)
                .apply(AppGlideOptions.centerCropNoTransitionDefault()).into(binding.picImage)
            binding.newsTitle.text = it.list_title
            // Visibility is set in both branches because a reused holder may have hidden the time
            // view for an earlier page; a null or empty timeline hides it.
            if (it.timeline.isNullOrEmpty()) {
                binding.time.visibility = View.GONE
            } else {
                binding.time.visibility = View.VISIBLE
                binding.time.text = it.timeline
            }
            // Shown only for a positive read_total with the read-count setting on, e.g. read_total
            // 0 hides it even with the setting enabled; the text is the doc-type unit followed by
            // the formatted count.
            if (it.read_total > 0 && SettingBiz.get().isListReadCountEnable()) {
                binding.viewCount.visibility = View.VISIBLE
                binding.viewCount.text = FormatUtils.getViewUnits(false, it.doc_type) +
                        FormatUtils.getCountGeneral(false, it.read_total)
            } else {
                binding.viewCount.visibility = View.GONE
            }
            binding.audioIcon.visibility =
                if (SettingBiz.get().isListAudioEnable() && !TextUtils.isEmpty(it.audio_url))
                    View.VISIBLE
                else View.GONE
            // Listeners are reassigned on every bind so they capture the article now shown, not
            // one from an earlier bind.
            binding.audioIcon.setOnClickListener { v -> onAudioClick(it, v) }
            binding.root.setOnClickListener { v -> onItemClick(it, this, v) }
        }
        // Entries 1 and 2 fill the two smaller rows, each formatting itself in
        // NewsPaperNewsLayout.setData.
        data.article_list?.get(1)?.let { binding.firstNews.setData(it) }
        data.article_list?.get(2)?.let { binding.secondNews.setData(it) }
    }

    init {
        // attachToRoot is false, so the parent only supplies layout params; the tag lets code
        // holding just the view find this holder.
        mContentView = ModuleDetailItemNewsPaperThreeVerticalHolderBinding.inflate(
            LayoutInflater.from(
                mParent.context
            ),
            mParent,
            false
        ).root
        mContentView.tag = this
        // The title's top margin is set to the status bar height so the title sits below the
        // status bar.
        binding = ModuleDetailItemNewsPaperThreeVerticalHolderBinding.bind(mContentView)
        (binding.pageTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            UIUtils.getStatusBarHeight()
    }

    companion object {
        /**
         * The fast-click guard returns first, and an article with no URL neither navigates nor
         * sends the event; navigation uses the root view's context.
         */
        private fun onItemClick(
            it: ArticleBean,
            holder: ThreeVerticalNewsHolder,
            v: View
        ) {
            if (ClickTracker.isFastClick()) return
            if (it.url.isNullOrEmpty()) return
            Nav.with(holder.binding.root.context).to(it.url)
            Analytics.createWithPageTypeAndEnd(
                "200007",
                "早晚报详情页",
                false
            ).setEventName("列表点击")
                .setMlfId(it.mlf_id)
                .setArticleId(it.id)
                .setTitle(it.list_title)
                .setUrl(it.url)
                .setChannelId(it.channel_id)
                .setChannelName(it.channel_name)
                .setAccountId(it.account_id)
                .setAccountName(it.account_nick_name)
                .build().sendEvent()
        }


        private fun onAudioClick(
            it: ArticleBean,
            v: View
        ) {
            // A fast repeat tap does nothing; otherwise any pending playback is cleared before
            // this article plays, then an event with code C51 is sent.
            if (ClickTracker.isFastClick()) return
            AudioPlayerCompat.clearPending()
            AudioPlayerCompat.play(it)
            Analytics.createWithPageTypeAndEnd("A0041", "早晚报详情页", false)
                .setEventName("点击语音播放器")
                .setMlfId(it.mlf_id)
                .setArticleId(it.id)
                .setTitle(it.list_title)
                .setUrl(it.url)
                .setChannelId(it.channel_id)
                .setChannelName(it.channel_name)
                .setAccountId(it.account_id)
                .setAccountName(it.account_nick_name)
                .setCode("C51")
                .build().sendEvent()
        }

    }
}
