/*
 * Shows one article's audio card in a list: a blurred cover background, a round cover logo that
 * can spin, a play button, and a seek bar with elapsed and total times. The shared AudioPlayer
 * singleton drives the card through playerCallbacks. Those callbacks call updatePlayState and
 * updateProgress, which change the views only when the player's current article id matches the
 * bound article. The bound flag and the attach/detach listener keep the callback registered while
 * the view is attached, and remove it and stop the spin on detach. While the user drags the seek
 * bar, tracking pauses progress writes until the finger lifts and a seek is issued.
 */
package com.selrovel.zjxw.detail.ui.normal.holder

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.callback.OnAudioAttachStateChangeListener
import com.selrovel.zjxw.detail.databinding.ModuleDetailCustomAudioHolderBinding
import com.selrovel.zjxw.detail.request.bean.NewsAudioBean

class CustomAudioHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<NewsAudioBean>(
        ModuleDetailCustomAudioHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ),
    View.OnClickListener, View.OnAttachStateChangeListener, SeekBar.OnSeekBarChangeListener {

    private val binding: ModuleDetailCustomAudioHolderBinding = ModuleDetailCustomAudioHolderBinding.bind(itemView)
    /**
     * Kept so that a new spin can cancel the old one. It is null whenever the logo is not
     * spinning.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * True while the user drags the seek bar. During that time updateProgress skips its writes, so
     * player ticks do not overwrite the dragged position.
     */
    private var tracking = false
    /**
     * Set by bindView and onViewAttachedToWindow and cleared on detach. The attach handler uses it
     * to skip registering again when it is already set.
     */
    private var bound = false

    /**
     * These listeners are set once per holder, not once per bind.
     */
    init {
        binding.ivAudioPlay.setOnClickListener(this)
        itemView.addOnAttachStateChangeListener(this)
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * Forwards player events to the views: onPlay passes true to updatePlayState, while pause,
     * stop and playing-changed pass false. Progress ticks refresh the seek bar and time labels.
     */
    private val playerCallbacks: AbsPlayerCallbacks = object : AbsPlayerCallbacks() {
        override fun onProgress(position: Long, duration: Long) {
            updateProgress()
        }

        override fun onPause() {
            updatePlayState(false)
        }

        override fun onPlayingChanged(isPlaying: Boolean) {
            updatePlayState(false)
        }

        override fun onStop(index: Int) {
            updatePlayState(false)
        }

        override fun onPlay() {
            updatePlayState(true)
        }
    }

    private fun stopRotation() {
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    /**
     * Starts from the logo's current angle and cancels any previous animator first. For example,
     * at 90° it animates from 90 to 450 every 2000 ms, repeating forever at a linear pace.
     */
    private fun startRotation() {
        stopRotation()
        rotateAnimator = ObjectAnimator.ofFloat(
            binding.clLogo, View.ROTATION.name,
            binding.clLogo.rotation, binding.clLogo.rotation + 360
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 2000
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Checks whether this same article was already playing before calling play. The analytics
     * event is sent only when the player was idle or on another article. mData.article must be
     * non-null here.
     */
    private fun playArticleAudio() {
        val article: ArticleBean = mData.article!!
        var currentPlaying = false
        if (AudioPlayer.getInstance().isPlaying) {
            currentPlaying = AudioPlayer.getInstance().getCurrentArticle()?.id == article.id
        }
        AudioPlayerCompat.play(article)
        if (!currentPlaying) {
            Analytics.createWithPageTypeAndEnd("A0041", "", false)
                .setEventName("音频播放事件").setObjectTypeName("稿件")
                .setObjectId(article.mlf_id).setSelfObjectId(article.id).setObjectName(article.doc_title)
                .setUrl(article.url)
                .setClassifyID(article.channel_id)
                .setClassifyName(article.channel_name)
                .build().sendEvent()
        }
    }

    override fun bindView() {
        // bound is set before the null check, so it stays true even when there is no data to show.
        bound = true
        if (mData == null) return
        val article: ArticleBean = mData.article!!
        // Falls back to firstPic when the audio cover URL is null or empty. The same URL feeds
        // both the blurred background and the circular logo.
        val coverUrl = if (article.audio_mlf_cover_url.isNullOrEmpty()) {
            article.firstPic
        } else {
            article.audio_mlf_cover_url
        }
        GlideApp.requestsForView(binding.ivBg)
            .load(coverUrl)
            .apply(AppGlideOptions.blurCenterCrop())
            .into(binding.ivBg)
        GlideApp.requestsForView(binding.ivLogo)
            .load(coverUrl)
            .apply(AppGlideOptions.circleAvatarDefault())
            .into(binding.ivLogo)
        updatePlayState(AudioPlayer.getInstance().currentArticle == null)
        updateProgress()
        // Removing before adding keeps a single registration even when bindView runs again on the
        // same holder.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        AudioPlayer.getInstance().addCallback(playerCallbacks)
    }

    override fun onClick(v: View?) {
        // Taps that ClickTracker reports as too fast are ignored.
        if (ClickTracker.isFastClick()) return
        if (v === binding.ivAudioPlay) {
            playArticleAudio()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags update the elapsed-time label live. The actual seek waits for
        // onStopTrackingTouch.
        if (fromUser) {
            binding.tvCurrentTime.text = FormatUtils.formatDuration(seekBar!!.progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        tracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        tracking = false
        // Seek bar progress uses the player's position units, because updateProgress sets max from
        // duration and progress from position.
        AudioPlayer.getInstance().seekTo(seekBar!!.progress.toLong())
    }

    private fun updatePlayState(isPause: Boolean) {
        val activity = ContextUtils.getActivity(itemView.context)
        // Returns without touching any views if the context yields no activity or that activity is
        // destroyed.
        if (activity == null || activity.isDestroyed) return
        val isCurrent = AudioPlayer.getInstance().currentArticle?.id == mData.article?.id
        // The duration group is visible only while the player's current article id equals this
        // card's article id.
        binding.groupDuration.visibility = if (AudioPlayer.getInstance().currentArticle?.id
            == mData.article?.id
        ) View.VISIBLE else View.GONE
        // The button is selected and the logo spins only when isPause is false, the player reports
        // playing, and the current article is this one.
        val isPlaying = !isPause && AudioPlayer.getInstance().isPlaying && isCurrent
        binding.ivAudioPlay.isSelected = isPlaying
        if (isPlaying) startRotation() else stopRotation()
    }

    private fun updateProgress() {
        if (!tracking && AudioPlayer.getInstance().currentArticle?.id == mData.article?.id) {
            // Negative position or duration values are clamped to 0. Both are then narrowed with
            // toInt for the seek bar.
            val position = AudioPlayer.getInstance().currentPosition.coerceAtLeast(0)
            val duration = AudioPlayer.getInstance().duration.coerceAtLeast(0)
            binding.seekBar.max = duration.toInt()
            binding.seekBar.progress = position.toInt()
            binding.tvCurrentTime.text = FormatUtils.formatDuration(position)
            binding.tvTotalTime.text = FormatUtils.formatDuration(duration)
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // The host is notified on every attach when its context implements
        // OnAudioAttachStateChangeListener, whatever the value of bound.
        if (itemView.context is OnAudioAttachStateChangeListener) {
            (itemView.context as OnAudioAttachStateChangeListener).onAudioAttachStateChanged(true)
        }
        if (bound) return
        bound = true
        updatePlayState(AudioPlayer.getInstance().currentArticle == null)
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        AudioPlayer.getInstance().addCallback(playerCallbacks)
    }

    override fun onViewDetachedFromWindow(v: View) {
        bound = false
        if (itemView.context is OnAudioAttachStateChangeListener) {
            (itemView.context as OnAudioAttachStateChangeListener).onAudioAttachStateChanged(false)
        }
        stopRotation()
        // Unregistering on detach stops player events from reaching views that are no longer
        // attached.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
    }
}
