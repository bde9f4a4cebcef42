/*
 * Wraps one ExoPlayer instance for the video described by a ShortVideoBuilder, creating it lazily
 * in prepare and exposing play, pause, seek and state queries through VideoController. Player
 * events arrive through playerListener, which forwards them to the VideoPlayListener and keeps a
 * running total of watched time in playedTime using elapsedRealtime stamps. A play requested
 * before a valid Surface exists is deferred through playWhenSurfaceReady and started later in
 * setSurface. Audio focus is requested when unmuted playback starts and abandoned on release;
 * losing focus pauses this player or, in list mode, calls the list manager's release.
 */
package zjol.com.cn.player.manager.volcplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.list.ListVideoPlayerManager;

public class VOLCVideoController implements VideoController {
    /**
     * Set by play when no valid surface exists yet; setSurface starts playback once a valid
     * surface arrives, then clears it.
     */
    private boolean playWhenSurfaceReady;
    /**
     * True only after pauseTemporarily; play, the deferred start in setSurface and release clear
     * it, so isPausedTemporarily can tell this pause apart from others.
     */
    private boolean pausedTemporarily;
    /**
     * Null until prepare and again after release; most methods return early or report defaults
     * while it is null.
     */
    private SimpleExoPlayer player;
    private ShortVideoBuilder builder;
    private VideoPlayListener playListener;
    /**
     * Set by onPlayerError and cleared when the player enters ready, idle or buffering, or on
     * release.
     */
    private boolean hasError;
    /**
     * Total watched milliseconds summed over closed play intervals; release does not reset it.
     */
    private long playedTime = 0L;
    private Surface surface;
    /**
     * Playback position in ms at the start of the current timed interval or after the last seek,
     * used to credit the unplayed tail when the video ends.
     */
    private long lastPosition = 0L;
    private boolean looping, muted, listMode;
    /**
     * elapsedRealtime stamp of the open play interval, or 0 when no interval is being timed.
     */
    private long playStartTime = 0;
    private AudioManager audioManager;

    /**
     * Translates ExoPlayer callbacks into VideoPlayListener events and drives the play-time
     * bookkeeping.
     */
    private Player.Listener playerListener = new Player.Listener() {

        //了解播放/暂停状态
        //Ready状态, 没有暂停时，表示正在播放，暂停时表示缓冲完成可以播放
        //Ended状态, 不区分暂停和播放
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Changes that arrive outside the ready state are ignored, so the end of playback is
            // timed by the ended handler instead.
            if (player != null && player.getPlaybackState() == Player.STATE_READY) {
                if (isPlaying) {
                    // Stamps time and position before notifying, and asks for audio focus so
                    // unmuted sound is heard.
                    markPlayStart();
                    requestFocus();
                    if (playListener != null) {
                        playListener.onPlayStarted();
                    }
                } else {
                    accumulatePlayTime();
                    if (playListener != null) {
                        playListener.onPlayPaused();
                    }
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_READY:
                case Player.STATE_IDLE:
                    hasError = false;
                    break;
                // Entering buffering is what the listener receives as onPlayPrepared.
                case Player.STATE_BUFFERING:
                    hasError = false;
                    if (playListener != null) {
                        playListener.onPlayPrepared();
                    }
                    break;
                case Player.STATE_ENDED:
                    //播放完毕
                    if (playListener != null) {
                        playListener.onPlayCompleted();
                    }
                    //由于onIsPlayingChanged不能区分播放完毕和暂停，所以这里做一个补充统计
                    if (playStartTime > 0) {
                        accumulatePlayTime();
                    } else if (player != null) {
                        long duration = player.getDuration();
                        if (duration != 0) {
                            playedTime += (duration - lastPosition);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Marks the error for hasError and reports it as a stop; the player itself is not
            // released here.
            hasError = true;
            if (playListener != null) {
                playListener.onPlayStopped();
            }

        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // With repeat-one the automatic transition jumps from the end back to the start, so a
            // smaller new position marks one finished loop.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION
                    && newPosition.positionMs < oldPosition.positionMs) {
                //在自动循环中，根据播放时间重置进行判断，播放完毕一次
                if (playListener != null) {
                    playListener.onPlayCompleted();
                }
            }
            // A seek closes the interval at the old position and reopens it at the new one, so
            // skipped-over video is not counted as watched.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                accumulatePlayTime();
                lastPosition = newPosition.positionMs;
                if(player.isPlaying()){
                    markPlayStart();
                }
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            if (playListener != null) {
                playListener.onVideoSizeChanged(videoSize);
            }
        }
    };

    /**
     * Defaults to non-list mode, where focus loss pauses instead of releasing through the list
     * manager.
     */
    public VOLCVideoController(@NonNull ShortVideoBuilder builder, VideoPlayListener playListener) {
        this(builder, false, playListener);
    }

    public VOLCVideoController(@NonNull ShortVideoBuilder builder, boolean listMode, VideoPlayListener playListener) {
        this.builder = builder;
        this.listMode = listMode;
        this.playListener = playListener;
    }
 
    /**
     * Does nothing while muted or before prepare has fetched the AudioManager.
     */
    private void requestFocus() {
        if (!muted && audioManager != null) {
            //申请音频焦点
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }


    private void markPlayStart() {
        //每次进入播放状态时，都要记录时间点，用于停止时统计播放时间
        playStartTime = SystemClock.elapsedRealtime();
        // Stores the position so the ended handler can credit the remaining length if the interval
        // is closed before the end.
        lastPosition = player.getCurrentPosition();
    }

    private void accumulatePlayTime() {
        //每次停止播放时，都要统计播放时间，最终才能够得到完整的播放时间
        if (playStartTime > 0) {
            // Example: started at 10000 and stopped at 14500 elapsedRealtime adds 4500 ms;
            // resetting the stamp to 0 keeps a second call from adding it again.
            playedTime += (SystemClock.elapsedRealtime() - playStartTime);
            playStartTime = 0;
        }
    }

    private void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * 设置是否静音，静音时不申请焦点，否则需要申请焦点
     *
     * @param mute 是否静音
     */
    public boolean isMuted() {
        return muted;
    }

    /**
     * The flag is stored even without a player so prepare applies the matching volume; with a
     * player it requests focus (skipped when muting) and sets volume 0 or 1.
     */
    public void setMuted(boolean mute) {
        this.muted = mute;
        if (player == null) {
            return;
        }
        requestFocus();
        player.setVolume(mute ? 0 : 1);
    }

    /**
     * Without a player the call is dropped and the looping flag stays unchanged; prepare later
     * sets looping from the builder.
     */
    public void setLooping(boolean looping) {
        if (player == null) {
            return;
        }
        this.looping = looping;
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    /**
     * A null or invalid surface detaches video output; a valid one is attached and starts any
     * playback that play deferred.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (surface == null || !surface.isValid()) {
            this.surface = null;
            if (player != null) {
                player.setVideoSurface(null);
            }
        } else {
            if (player != null) {
                player.setVideoSurface(this.surface);
                if (playWhenSurfaceReady) {
                    try {
                        pausedTemporarily = false;
                        player.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    playWhenSurfaceReady = false;
                }
            }
        }
    }

    /**
     * Adds the still-open interval without closing it, so values rise across calls during playback
     * while playedTime itself stays unchanged.
     */
    @Override
    public long getPlayTime() {
        long playedTime = this.playedTime;
        if (player != null && player.isPlaying() && playStartTime > 0) {
            playedTime += (SystemClock.elapsedRealtime() - playStartTime);
        }
        return playedTime;
    }

    @Override
    public boolean isLooping() {
        if (player == null) {
            return false;
        }
        return looping;
    }

    @Override
    public boolean isPaused() {
        // Ready but not playing counts as paused; buffering, idle and ended do not.
        return player != null && !player.isPlaying() && player.getPlaybackState() == Player.STATE_READY;
    }


    @Override
    public boolean hasError() {
        return player != null && hasError;
    }

    /**
     * Builds the player once; later calls return at once until release clears it. The builder's
     * title string is used as the media URI.
     */
    @Override
    public void prepare() {
        if (player != null) {
            return;
        }
        player = new SimpleExoPlayer.Builder(builder.getActivity()).build();
        player.setVolume(muted ? 0 : 1);
        MediaItem mediaItem = MediaItem.fromUri(builder.getTitle());
        player.setMediaItem(mediaItem);
        //开启循环播放
        int repeatMode = builder.isCommentsEnabled() || !builder.isPlayOnVisible() ? Player.REPEAT_MODE_OFF : Player.REPEAT_MODE_ONE;
        looping = repeatMode != Player.REPEAT_MODE_OFF;
        player.setRepeatMode(repeatMode);

        // The listener is attached before prepare so the first state changes are seen.
        player.addListener(playerListener);

        player.prepare();
        // The AudioManager is fetched last, so focus requests before the first prepare are
        // skipped.
        audioManager = (AudioManager) UIUtils.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public long getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    @Override
    public boolean isPausedTemporarily() {
        return isPaused() && pausedTemporarily;
    }

    /**
     * Before a player exists it falls back to the article's video duration scaled by 1000, e.g. 15
     * becomes 15000 ms; with neither it returns 0.
     */
    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        if (builder != null && builder.getArticle() != null) {
            return builder.getArticle().getVideo_duration() * 1000L;
        }
        return 0L;

    }

    @Override
    public boolean isPlaying() {
        // Requires the ready state as well, so a player stalled in buffering with play requested
        // is not reported as playing.
        return player != null && player.isPlaying() && player.getPlaybackState() == Player.STATE_READY;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 暂停视频并主动标记为暂停
     */
    public void pauseTemporarily() {
        // Same as pause but marks it so isPausedTemporarily reports true until the next play.
        if (player != null) {
            pausedTemporarily = true;
            player.pause();
        }
    }

    @Override
    public void play() {
        // Creates the player if needed; without a valid surface the start is deferred to
        // setSurface, otherwise the surface is attached and playback started on the UI thread
        // through the builder's activity.
        try {
            prepare();

            if (surface == null || !surface.isValid()) {
                playWhenSurfaceReady = true;
            } else {
                if (player != null) {
                    pausedTemporarily = false;
                    builder.getActivity().runOnUiThread(this::applySurfaceAndPlay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applySurfaceAndPlay() {
        player.setVideoSurface(this.surface);
        player.play();
    }

    /**
     * Resets the per-playback flags, releases and drops the player, then gives up focus; a later
     * play or prepare builds a new player while playedTime keeps its total.
     */
    @Override
    public void release() {
        if (player == null) {
            return;
        }
        pausedTemporarily = false;
        playWhenSurfaceReady = false;
        hasError = false;

        try {
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        player = null;
        abandonFocus();
    }

    @Override
    public void seekTo(long time) {
        if (player == null) {
            return;
        }
        // Seeking is blocked while comments are enabled, the same condition isLocked reports;
        // negative times are clamped to 0.
        if (builder != null && builder.isCommentsEnabled()) {
            return;
        }
        if(time < 0){
            time = 0;
        }
        player.seekTo(time);
    }

    public String getVideoUrl() {
        return builder != null ? builder.getTitle() : null;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setPlayWhenReady(autoPlay);
    }

    public boolean isLocked() {
        return builder != null && builder.isCommentsEnabled();
    }

    /**
     * Permanent and transient focus loss are handled alike on the UI thread; gains and ducking are
     * ignored.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://瞬时丢失焦点
                case AudioManager.AUDIOFOCUS_LOSS://失去焦点
                    UIUtils.runOnUiThread(this::pauseOnFocusLoss);
                    break;
                default:
                    break;
            }

        }

        private void pauseOnFocusLoss() {
            // Acts only while playing. In list mode an unmuted player is released through the list
            // manager singleton and a muted one keeps playing; outside list mode the player is
            // paused.
            if (isPlaying()) {
                if (listMode) {
                    //在列表模式下，非静音播放情况下，丢失焦点释放
                    if (!muted) {
                        ListVideoPlayerManager.getInstance().release();
                    }
                } else {
                    pause();
                }
            }
        }
    };
}
