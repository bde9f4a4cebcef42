/*
 * Row for an audio entry in a live list, with a play/pause button, a seek bar and elapsed and
 * total time labels. The first tap creates an ExoAudioPlayer with a one-item playlist built from
 * the item's audio URL, requests audio focus and plays; later taps pause or resume that same
 * player. PlayerStateCallback pushes position and duration into the views, user drags on the seek
 * bar seek the player, and losing audio focus pauses it. Binding a new item and detaching the row
 * both release the player and abandon focus, so playback stops when the row is rebound or leaves
 * the window.
 */
package com.selrovel.zjxw.detail.ui.video.holder;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.torvavel.tts.PlayerCallbacks;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.HtmlUtils;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.utils.ExoAudioPlayer;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NativeLiveBean;
import com.selrovel.zjxw.detail.utils.LiveHolderExtKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoDetailLiveAudioHolder extends BaseRecyclerViewHolder<NativeLiveBean.ListBean> implements View.OnClickListener, AudioManager.OnAudioFocusChangeListener, SeekBar.OnSeekBarChangeListener, View.OnAttachStateChangeListener {
    private int contentWidth;
    //音频内容
    private TextView timeView;
    private ReadMoreTextView titleView;
    private ImageView dotView;
    private View lineView;
    private ImageView audioStateView;
    private SeekBar progressBar;
    private TextView playTimeView;
    private TextView totalTimeView;
    /**
     * Formats millisecond positions as minutes and seconds; 95,000 ms prints 01:35. Hours are
     * dropped, so 3,700,000 ms prints 01:40.
     */
    private SimpleDateFormat timeFormat;

    /**
     * Non-null only between requesting and abandoning focus, so it doubles as the marker that a
     * request was made.
     */
    private AudioManager manager;
    /**
     * Created lazily on the first play tap and set back to null by releasePlayer.
     */
    private ExoAudioPlayer player;

    public VideoDetailLiveAudioHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_live_audio);
        initViews(parent);
        timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINESE);
    }

    /**
     * Nulls the manager after abandoning, so the next requestAudioFocus fetches the service and
     * asks again; exceptions are printed and swallowed.
     */
    private void releaseAudioFocus() {
        try {
            if (manager != null) {
                manager.abandonAudioFocus(this);
                manager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initViews(ViewGroup parent) {
        timeView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.tv_time);
        titleView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.tv_title);
        audioStateView = itemView.findViewById(R.id.audio_state);
        progressBar = itemView.findViewById(R.id.progress);
        playTimeView = itemView.findViewById(R.id.play_time);
        totalTimeView = itemView.findViewById(R.id.total_time);
        dotView = itemView.findViewById(R.id.ivDot);
        lineView = itemView.findViewById(R.id.line);
        audioStateView.setOnClickListener(this);
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - UIUtils.dp2px(23.0F);
        itemView.addOnAttachStateChangeListener(this);
    }


    private void onExpandChanged(boolean isExpanded) {
        mData.setExpand(isExpanded);
    }

    @Override
    public void bindView() {
        timeView.setText(mData.getCreated_at_general());
        dotView.setImageResource(mData.isFirst() && System.currentTimeMillis() - mData.getCreated_at() < 30 * 60 * 1000 ? R.mipmap.module_detail_ic_video_live_new : R.drawable.module_detail_video_live_holder);
        LiveHolderExtKt.bindLine(this, lineView);
        timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mData.isStick_top() ? R.mipmap.module_detail_video_live_top : 0, 0);
        if (!TextUtils.isEmpty(mData.getContent())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setExpanded(mData.isExpand());
            titleView.setListContent(HtmlUtils.parseLink(mData.getContent()), contentWidth);
            titleView.setOnStateChangeListener(isExpanded -> onExpandChanged(isExpanded));
        } else {
            titleView.setVisibility(View.GONE);
        }

        progressBar.setOnSeekBarChangeListener(this);

        GlideApp.with(audioStateView).load(R.mipmap.module_detail_live_audio)
                .into(audioStateView);
        // A recycled row may still hold the previous item's player, so it is released before the
        // new item can be played.
        releasePlayer();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // The focus change is handled on the UI thread before the player is touched.
        UIUtils.runOnUiThread(() -> {
            // 失去音频焦点时暂停播放
            switch (focusChange) {
                // -1 and -2 are AUDIOFOCUS_LOSS and AUDIOFOCUS_LOSS_TRANSIENT. Every other change,
                // including ducking and regaining focus, does nothing, so playback is not resumed
                // automatically.
                case -1:
                case -2:
                    if (player != null && player.isPlaying()) {
                        player.pause();
                    }
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;  //repeat-click
        if (v.getId() == R.id.audio_state) {
            // A player that exists but is paused falls through to play(), which resumes it without
            // a new playlist or focus request.
            if (player != null && player.isPlaying()) {
                player.pause();
            } else {
                if (player == null) {
                    player = new ExoAudioPlayer(itemView.getContext());
                    ArticleBean audioBean = new ArticleBean();
                    audioBean.setAudio_url(mData.getAudio_url());
                    ArrayList<ArticleBean> beans = new ArrayList<>();
                    beans.add(audioBean);
                    List<PlayerCallbacks> callbacksList = new ArrayList<>();
                    callbacksList.add(new PlayerStateCallback());
                    player.setCallbacks(callbacksList);
                    player.setPlayList(beans);
                    // Focus is requested only when the player is created, matching the single
                    // abandon in releasePlayer.
                    requestAudioFocus();
                }
                player.play();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // 切换一次启用状态
        if (titleView != null) {
            titleView.setEnabled(false);
            titleView.setEnabled(true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Leaving the window stops playback and gives up focus.
        releasePlayer();
    }

    /**
     * Returns early when no player exists, so repeated calls do nothing. Focus is abandoned only
     * after a player was actually released.
     */
    public void releasePlayer() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        releaseAudioFocus();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; the callback's own setProgress calls arrive with fromUser false
        // and so do not feed back into the player. Progress is in milliseconds because the max is
        // set from the duration in milliseconds.
        if (fromUser) {
            if (player != null) {
                player.seekTo(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void requestAudioFocus() {
        try {
            if (manager == null) {
                // The service is fetched from the application context, and the request is made
                // only on this first fetch.
                manager = (AudioManager) UIUtils.getApplication().getSystemService(Context.AUDIO_SERVICE);
                manager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the player's callbacks and mirrors them on this row's views; it reads the outer
     * player field rather than holding its own reference.
     */
    class PlayerStateCallback extends AbsPlayerCallbacks {
        @Override
        public void onProgress(long positionMs, long durationMs) {
            super.onProgress(positionMs, durationMs);
            // Callbacks arriving after releasePlayer find player null and change nothing.
            if (player == null) {
                return;
            }
            // Elapsed time and progress come from player.getCurrentPosition() rather than the
            // positionMs argument.
            playTimeView.setText(timeFormat.format(new Date(player.getCurrentPosition())));
            // A zero or negative duration leaves the previous max in place.
            if (durationMs > 0) {
                progressBar.setMax((int) durationMs);
            }
            progressBar.setProgress((int) player.getCurrentPosition());
        }

        @Override
        public void onPlayStateChanged(boolean isNext) {
            // When isNext is true, the total-time label is filled from the player's duration and
            // the playing icon is shown; false restores the idle icon.
            if (isNext) {
                totalTimeView.setText(timeFormat.format(new Date(player.getDuration())));
            }
            GlideApp.with(audioStateView).load(isNext ? R.mipmap.module_detail_live_audio_playing : R.mipmap.module_detail_live_audio)
                    .into(audioStateView);
        }
    }
}
