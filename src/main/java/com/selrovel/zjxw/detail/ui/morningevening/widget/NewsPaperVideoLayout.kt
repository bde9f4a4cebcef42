/*
 * Binds one ArticleBean into a morning/evening paper video card: cover image, duration badge,
 * live-status badge, title, summary, time, view count, an audio button and a card-wide click. The
 * live-status views come from a ViewStub that is inflated on the first live article and then
 * cached in nullable fields. Later setData calls reuse those views and show or hide them. Every
 * setData call resets each view's visibility and replaces both click listeners, so the same
 * instance can be rebound to a different article.
 */
package com.selrovel.zjxw.detail.ui.morningevening.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.SettingBiz
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.utils.AudioPlayerCompat

import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.databinding.ModuleDetailLayoutNewsPaperVideoItemBinding

/**
 * 早晚报专题-视频组件
 */
class NewsPaperVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent adds the item layout's views into this ConstraintLayout, so the
     * widget is the card itself.
     */
    private val mBinding: ModuleDetailLayoutNewsPaperVideoItemBinding = ModuleDetailLayoutNewsPaperVideoItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * These fields stay null until a LIVE article is first bound. A non-null liveStatusView marks
     * that the stub has already been inflated, since a ViewStub can be inflated only once.
     */
    private var liveStatusView: View? = null
    private var livePreviewLayout: View? = null
    private var livingLayout: View? = null
    private var playbackText: TextView? = null
    private var livingText: TextView? = null
    private var livePreviewText: TextView? = null

    fun setData(articleBean: ArticleBean) {
        GlideApp.with(mBinding.picture)
            .load(articleBean.firstPic)
            .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
            .into(mBinding.picture)
        if (articleBean.video_duration > 0) {
            mBinding.videoPlayIcon.visibility = View.VISIBLE
            mBinding.videoDuration.visibility = View.VISIBLE
            // The duration is multiplied by 1000 before formatting, so 90 becomes 90000. The Long
            // literal makes the product a Long.
            mBinding.videoDuration.text = FormatUtils.formatDuration(articleBean.video_duration * 1000L)
        } else {
            mBinding.videoDuration.visibility = View.GONE
            mBinding.videoPlayIcon.visibility = View.GONE
        }
        //处理直播状态
        if (articleBean.doc_type == DocType.LIVE) {
            // The first live article inflates the stub, which shows the inflated view. Later live
            // articles only re-show it, because a non-live article bound in between may have
            // hidden it.
            if (liveStatusView == null) {
                val inflated = mBinding.liveStatusStub.inflate()
                liveStatusView = inflated.findViewById(R.id.module_player_rl_live_status)
                livePreviewLayout = inflated.findViewById(R.id.module_player_ll_live_preview)
                livingLayout = inflated.findViewById(R.id.module_player_ll_living)
                playbackText = inflated.findViewById(R.id.module_player_tv_live_playback)
                livingText = inflated.findViewById(R.id.module_player_tv_living)
                livePreviewText = inflated.findViewById(R.id.module_player_tv_live_preview)
            } else {
                liveStatusView?.visibility = View.VISIBLE
            }
            // A live_status of 0 shows the playback text and 1 shows the living layout. Any other
            // value, such as 2 or -1, shows the preview layout. Each branch hides the other two,
            // so only one badge is visible on a rebound view.
            when (articleBean.live_status) {
                0 -> {
                    livePreviewLayout?.visibility = View.GONE
                    livingLayout?.visibility = View.GONE
                    playbackText?.visibility = View.VISIBLE
                    playbackText?.text = "回放"
                }
                1 -> {
                    livePreviewLayout?.visibility = View.GONE
                    playbackText?.visibility = View.GONE
                    livingLayout?.visibility = View.VISIBLE
                    livingText?.text = "直播中"
                }
                else -> {
                    livingLayout?.visibility = View.GONE
                    playbackText?.visibility = View.GONE
                    livePreviewLayout?.visibility = View.VISIBLE
                    livePreviewText?.text = "预告"
                }
            }
        } else {
            // Non-live articles never inflate the stub, so it is hidden only if an earlier live
            // article created it.
            if (liveStatusView != null) {
                liveStatusView!!.visibility = View.GONE
            }
        }
        //设置标题
        if (articleBean.list_title.isNullOrEmpty()) {
            mBinding.titleText.visibility = View.GONE
        } else {
            mBinding.titleText.visibility = View.VISIBLE
            mBinding.titleText.text = articleBean.list_title
        }
        //副标题
        if (articleBean.summary.isNullOrEmpty()) {
            mBinding.subtitleText.visibility = View.GONE
        } else {
            mBinding.subtitleText.visibility = View.VISIBLE
            mBinding.subtitleText.text = articleBean.summary
        }
        //底部栏目
        if (articleBean.timeline.isNullOrEmpty()) {
            mBinding.timeText.visibility = View.GONE
        } else {
            mBinding.timeText.visibility = View.VISIBLE
            mBinding.timeText.text = articleBean.timeline
        }
        //观看数量
        if (articleBean.read_total > 0L && SettingBiz.get().isListReadCountEnable()) {
            mBinding.viewCountText.visibility = View.VISIBLE
            val viewUnits = FormatUtils.getViewUnits(false, articleBean.doc_type)
            val countGeneral = FormatUtils.getCountGeneral(false, articleBean.read_total)
            mBinding.viewCountText.text = "$viewUnits$countGeneral"
        } else {
            mBinding.viewCountText.visibility = View.GONE
        }
        //听音频
        val hasAudio = if (SettingBiz.get().isListAudioEnable() && !TextUtils.isEmpty(articleBean.audio_url)) true else false
        mBinding.audioIcon.visibility = if (hasAudio) View.VISIBLE else View.GONE
        // The listener is replaced on each bind and captures the current articleBean, so a tap
        // plays the last bound article. Rapid repeat taps are dropped, and pending audio is
        // cleared before play starts.
        mBinding.audioIcon.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            AudioPlayerCompat.clearPending()
            AudioPlayerCompat.play(articleBean)
            Analytics.createWithPageTypeAndEnd("A0041", "早晚报详情页", false)
                .setEventName("点击语音播放器")
                .setMlfId(articleBean.mlf_id)
                .setArticleId(articleBean.id)
                .setTitle(articleBean.list_title)
                .setUrl(articleBean.url)
                .setChannelId(articleBean.channel_id)
                .setChannelName(articleBean.channel_name)
                .setAccountId(articleBean.account_id)
                .setAccountNickName(articleBean.account_nick_name)
                .setObjectTypeName("C51")
                .build().sendEvent()
        }
        // A click on the card opens the article url. Fast repeat clicks and a null or empty url
        // return before navigation, so no analytics event is sent in those cases.
        setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            if (articleBean.url.isNullOrEmpty()) return@setOnClickListener
            Nav.with(context).to(articleBean.url)
            Analytics.createWithPageTypeAndEnd("200007", "早晚报详情页", false)
                .setEventName("列表点击")
                .setMlfId(articleBean.mlf_id)
                .setArticleId(articleBean.id)
                .setTitle(articleBean.list_title)
                .setUrl(articleBean.url)
                .setChannelId(articleBean.channel_id)
                .setChannelName(articleBean.channel_name)
                .setAccountId(articleBean.account_id)
                .setAccountNickName(articleBean.account_nick_name)
                .build().sendEvent()
        }
    }

}
