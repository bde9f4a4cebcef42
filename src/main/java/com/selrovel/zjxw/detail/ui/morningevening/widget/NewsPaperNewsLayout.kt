/*
 * A reusable row view showing one article: picture, title, summary, time, read count and an audio
 * button. setData fills these from an ArticleBean and installs click listeners bound to that
 * article. The listeners call companion functions that debounce the click, then either open the
 * article URL or start audio playback, and send an analytics event. Calling setData again replaces
 * both the content and the listeners.
 */
package com.selrovel.zjxw.detail.ui.morningevening.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.SettingBiz
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.utils.AudioPlayerCompat

import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.databinding.ModuleDetailLayoutNewsPaperNewsItemBinding

class NewsPaperNewsLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The two-argument ViewBinding inflate attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private var binding = ModuleDetailLayoutNewsPaperNewsItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun setData(articleBean: ArticleBean) {
        GlideApp.with(binding.picture).load(articleBean.firstPic)
            .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
            .into(binding.picture)
        binding.titleText.text = articleBean.list_title
        binding.subtitleText.text = articleBean.summary
        // Visibility is set in both branches because the view may be reused for another article; a
        // null or empty timeline hides the time.
        if (articleBean.timeline.isNullOrEmpty()) {
            binding.timeText.visibility = View.GONE
        } else {
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = articleBean.timeline
        }
        // Shown only for a positive read_total with the read-count setting on, e.g. read_total 0
        // hides it; the text joins the doc-type unit with the formatted count.
        if (articleBean.read_total > 0 && SettingBiz.get().isListReadCountEnable()) {
            binding.viewCountText.visibility = View.VISIBLE
            binding.viewCountText.text = FormatUtils.getViewUnits(
                false, articleBean.doc_type
            ) +
                    FormatUtils.getCountGeneral(false, articleBean.read_total)
        } else {
            binding.viewCountText.visibility = View.GONE
        }
        // The audio button appears only when audio is enabled in settings and the article has a
        // non-empty audio_url.
        binding.audioIcon.visibility =
            if (SettingBiz.get().isListAudioEnable() && !TextUtils.isEmpty(articleBean.audio_url))
                View.VISIBLE
            else
                View.GONE

        // Listeners are replaced on each setData so a click always acts on the article currently
        // displayed.
        binding.audioIcon.setOnClickListener {
            onAudioClick(articleBean, it)
        }
        setOnClickListener {
            onItemClick(articleBean, this, it)
        }
    }


    companion object {

        /**
         * The fast-click check runs first, so a rapid second tap neither navigates nor logs; an
         * empty URL also returns before the analytics event.
         */
        private fun onItemClick(
            it: ArticleBean,
            layout: NewsPaperNewsLayout,
            v: View
        ) {
            if (ClickTracker.isFastClick()) return
            if (it.url.isNullOrEmpty()) return
            // Navigation starts from this layout's own context.
            Nav.with(layout.context).to(it.url)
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


        /**
         * After the fast-click check, pending playback is cleared before this article starts, then
         * a playback-click event with code C51 is sent.
         */
        private fun onAudioClick(
            it: ArticleBean,
            v: View
        ) {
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
