/*
 * Shows the "listen to news" row of a native article detail page: it shows the spoken-audio
 * duration, starts the shared AudioPlayer for this row's article on tap, and swaps the row icon
 * between a static bar, a playing GIF and a pause image as the player reports its state. bindView
 * and onViewAttachedToWindow both register the same player callback object, which is removed on
 * detach. The attached flag is shared between these methods so that the attach event right after a
 * bind does not register it again. On each attach and detach, the hosting context is also told, if
 * it implements OnAudioAttachStateChangeListener.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.torvavel.tts.PlayerCallbacks;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.callback.OnAudioAttachStateChangeListener;
import com.selrovel.zjxw.detail.databinding.ModuleDetailArticleAudioHolderBinding;
import com.selrovel.zjxw.detail.request.bean.NewsAudioBean;

/**
 * 原生详情页语音播报布局
 */

public class ArticleAudioHolder extends BaseRecyclerViewHolder<NewsAudioBean> implements View.OnAttachStateChangeListener, View.OnClickListener {
    /**
     * Inflated once in the constructor and reused for every bound item.
     */
    private ModuleDetailArticleAudioHolderBinding binding;
    /**
     * Set by bindView and onViewAttachedToWindow and cleared on detach, so a bind followed by its
     * attach registers the player callback only once.
     */
    private boolean attached;

    public ArticleAudioHolder(@NonNull ViewGroup parent) {
        super(ModuleDetailArticleAudioHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        binding = ModuleDetailArticleAudioHolderBinding.bind(itemView);
        // Registered once per holder, so attach and detach events are received across all later
        // binds.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        attached = true;
        if (mData == null) {
            return;
        }
        // updatePlayIcon below replaces this GIF unless the hosting activity is missing or
        // destroyed, in which case the GIF stays.
        GlideApp.with(binding.audioFm).load(R.mipmap.module_detail_audio_player_playing_gif).into(binding.audioFm);
        // The stop icon is used when the player has no article at its current index; otherwise
        // updatePlayIcon compares that article with this row's.
        updatePlayIcon(AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().getCurrentIndex()) == null);
        if (!TextUtils.isEmpty(mData.getArticle().getAudio_duration_text())) {
            binding.audioDurationPre.setText("点击听新闻，约");
            binding.audioDuration.setText(mData.getArticle().getAudio_duration_text());
            binding.audioDuration.setVisibility(View.VISIBLE);
        } else {
            binding.audioDurationPre.setText("点击听新闻");
            binding.audioDuration.setVisibility(View.GONE);
        }
        // Removing first keeps a rebind of the same holder from adding this callback object a
        // second time.
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
        AudioPlayer.getInstance().addCallback(playerCallbacks);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == itemView) {
            ArticleBean article = mData.getArticle();
            ArticleBean currentArticle = AudioPlayer.getInstance().getCurrentArticle();
            // Read before AudioPlayerCompat.play so it reflects the state before this tap; true
            // only when this exact article id is currently playing.
            boolean playing = AudioPlayer.getInstance().isPlaying() && currentArticle != null && TextUtils.equals(currentArticle.getId(), article.getId());
            AudioPlayerCompat.play(article);
            // When this article was already playing, the tap is passed to the player but no play
            // event is reported.
            if (playing) return;
            Analytics.createWithPageTypeAndEnd("A0041", "", false)
                    .setEventName("音频播放事件")
                    .setPageType("稿件")
                    .setMlfId(article.getMlf_id())
                    .setArticleId(article.getId())
                    .setArticleTitle(article.getDoc_title())
                    .setUrl(article.getUrl())
                    .setChannelId(article.getChannel_id())
                    .setChannelName(article.getChannel_name())
                    .build()
                    .sendEvent();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (itemView.getContext() instanceof OnAudioAttachStateChangeListener) {
            ((OnAudioAttachStateChangeListener) itemView.getContext()).onAudioAttachStateChanged(true);
        }
        // Skips the icon refresh and re-registration when bindView already did them for this
        // attach; after a detach the flag is false, so they run again.
        if (attached) return;
        attached = true;
        updatePlayIcon(AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().getCurrentIndex()) == null);
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
        AudioPlayer.getInstance().addCallback(playerCallbacks);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        if (itemView.getContext() instanceof OnAudioAttachStateChangeListener) {
            ((OnAudioAttachStateChangeListener) itemView.getContext()).onAudioAttachStateChanged(false);
        }
        // Stops icon updates while the row is off screen; the next attach adds the callback back.
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
    }

    /**
     * 设置音频icon 显示动图还是静态图片
     */
    private void updatePlayIcon(boolean isStop) {
        // All image loads are skipped when no live activity can be resolved from the item's
        // context.
        Activity activity = ContextUtils.getActivity(itemView.getContext());
        if (activity != null && !activity.isDestroyed()) {
            if (isStop) {
                GlideApp.with(binding.audioFm).load(R.drawable.module_detail_fm_inner_cross_bar_white).fitCenter().into(binding.audioFm);
            } else {
                ArticleBean article = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().getCurrentIndex());
                // Only the row whose article id matches the player's current article shows the
                // playing or paused state; any other row shows the static bar.
                if (article != null && mData.getArticle() != null && TextUtils.equals(article.getId(), mData.getArticle().getId())) {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        GlideApp.with(binding.audioFm).load(R.mipmap.module_detail_audio_player_playing_gif).skipMemoryCache(true).centerCrop().into(binding.audioFm);
                    } else {
                        GlideApp.with(binding.audioFm).load(R.mipmap.module_biz_audio_player_playing_pause_white).skipMemoryCache(true).centerCrop().into(binding.audioFm);
                    }
                } else {
                    GlideApp.with(binding.audioFm).load(R.drawable.module_detail_fm_inner_cross_bar_white).skipMemoryCache(true).centerCrop().into(binding.audioFm);
                }
            }
        }
    }

    /**
     * 播放状态监听
     */
    private PlayerCallbacks playerCallbacks = new AbsPlayerCallbacks() {
        @Override
        public void onPlayStop() {
            // Stop always forces the static icon without checking which article was stopped.
            updatePlayIcon(true);
        }

        @Override
        public void onPlayPause(boolean isPause) {
            // Pause, progress and start all re-evaluate the icon from the player's current article
            // and playing flag instead of using the callback arguments.
            updatePlayIcon(false);
        }

        @Override
        public void onPlayProgress(int progress) {
            updatePlayIcon(false);
        }

        @Override
        public void onPlayStart() {
            updatePlayIcon(false);
        }
    };
}
