/*
 * Drives a VOLCVideoController for one horizontal live or replay article and keeps the controller
 * overlay and the player container in step with it. loadBuilder stores the builder and creates the
 * player with this class as its listener. bindPlayer then hands the player to the container and
 * the overlay, and either shows a live status or resumes from the cached position and plays.
 * Player callbacks switch overlay states and start or stop a 500 ms timer that saves the position
 * in PlayerCache under the builder title and refreshes the progress bar. Error retries and
 * recovery restart playback through releasePlayer.
 */
package zjol.com.cn.player.manager.live;

import android.text.TextUtils;
import android.view.View;

import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;

import com.google.android.exoplayer2.video.VideoSize;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.callbacks.OnErrorClickListener;
import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.impl.IPlayerManager;
import zjol.com.cn.player.impl.IPlayerView;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.manager.volcplayer.VideoPlayListener;
import zjol.com.cn.player.utils.PlayerSettings;

public class HorizontalLivePlayerManager implements VideoPlayListener, IPlayerManager, OnErrorClickListener {

    public VOLCVideoController player;
    public ShortVideoBuilder builder;
    private View controlsView;
    protected IVideoControllerView controllerView;
    protected BaseCustomView customView;
    /**
     * Handle to the running progress timer; null when none is running.
     */
    private Disposable progressTimer;

    @Override
    public BaseCustomView getCustomView() {
        return customView;
    }

    @Override
    public void onPlayCompleted() {
        if (player != null && controllerView != null) {
            // A locked player reports completion as an error only when the network is gone;
            // otherwise the overlay is left as it is.
            if (player.isLocked()) {
                if (!NetUtils.isAvailable(UIUtils.getApplication())) {
                    stopProgressTimer();
                    controllerView.showError();
                }
            } else if (!player.isLooping()) {
                stopProgressTimer();
                controllerView.showFinished();
            }
        }

    }

    @Override
    public void onPlayPaused() {
        stopProgressTimer();
        if (controllerView != null) {
            controllerView.showPlaying();
        }
    }

    @Override
    public void addPlayerView(View playerView) {
        this.controlsView = playerView;
    }


    @Override
    public void onPlayStarted() {
        // The view given to addPlayerView is hidden once playback starts and shown again by
        // releasePlayer.
        if (controlsView != null && controlsView.getVisibility() == View.VISIBLE) {
            controlsView.setVisibility(View.GONE);
        }
        if (controllerView != null) {
            controllerView.showPaused();
        }
        // startProgressTimer cancels any earlier timer, so repeated starts leave only one running.
        startProgressTimer();
    }

    @Override
    public void onPlayPrepared() {

        if (controllerView != null) {
            controllerView.showLoading();
        }

        // The mobile-data warning is shown once, and the flag is persisted through PlayerSettings;
        // the builder must be set here because its activity is used.
        if (NetUtils.isMobile(UIUtils.getApplication()) && !PlayerSettings.isMobileWarningShown()) {
            ZBToast.showLongText(builder.getActivity(), builder.getActivity().getString(R.string.module_player_using_mobile_net));
            PlayerSettings.setMobileWarningShown(true);
        }
    }

    @Override
    public void releasePlayer() {
        if (player != null) {
            if (controlsView != null && controlsView.getVisibility() == View.GONE) {
                controlsView.setVisibility(View.VISIBLE);
            }
            // The position is read before release; the player is then prepared again, moved back
            // to it and started, so a retry resumes where playback stopped.
            long progress = player.getCurrentPosition();
            player.release();
            stopProgressTimer();
            player.prepare();
            player.seekTo(progress);
            player.play();
        }
    }

    @Override
    public ShortVideoBuilder getBuilder() {
        return builder;
    }

    @Override
    public void onErrorClick() {
        releasePlayer();
    }

    @Override
    public void setControllerView(IVideoControllerView controllerView) {
        this.controllerView = controllerView;
    }

    @Override
    public View getPlayerView() {
        return null;
    }


    @Override
    public void onPlayStopped() {
        if (controllerView != null
                && builder != null && !TextUtils.isEmpty(builder.getTitle())) {
            controllerView.showError();
        }
    }

    @Override
    public void setMuted(boolean muted) {
        if (player == null) {
            return;
        }
        if (player.hasError()) {
            releasePlayer();
        } else {
            // Live articles without a title are not played: the overlay shows finished when the
            // stream status is 2 and not started otherwise, and the player is left untouched.
            if (builder != null && builder.getArticle() != null && builder.getArticle().getDoc_type() == DocType.LIVE
                    && TextUtils.isEmpty(builder.getTitle())) {
                if (controllerView != null) {
                    if (NewsUtils.getStreamStatus(builder.getArticle(), builder.getPosition()) == 2) {
                        controllerView.showFinished();
                    } else {
                        controllerView.showNotStarted();
                    }
                }
                return;
            }
            // The title is the cache key, and a negative cached value means no seek is made.
            long progress = PlayerCache.getInstance().getProgress(builder.getTitle());
            if (progress >= 0) {
                player.seekTo(progress);
            }

            // true plays; false pauses temporarily and calls showPlaying on the overlay. Either
            // way, the overlay progress is then refreshed once from the player.
            if (muted) {
                player.play();
            } else {
                player.pauseTemporarily();
                if (controllerView != null) {
                    controllerView.showPlaying();
                }


            }
            if (controllerView != null) {
                controllerView.updateProgress(player.getCurrentPosition(), player.getDuration());
            }
        }
    }

    protected void createPlayer() {
        // The builder must already be set; the manager becomes the player's listener.
        player = new VOLCVideoController(builder, this);
    }

    @Override
    public VOLCVideoController getVideoController() {
        return player;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }

        if (builder != null) {
            // The builder's activity reference is cleared before the builder itself is dropped.
            builder.setActivity(null);
            builder = null;
        }

        stopProgressTimer();
    }

    @Override
    public void onPause() {
        // The timer stops first, so no tick reads the pausing player.
        stopProgressTimer();
        if (player != null) {
            player.pause();
        }

        if (controllerView != null) {
            controllerView.showPlaying();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

        // Forwarded only when the container implements IPlayerView, such as ListVideoPlayerView,
        // which picks a scaling mode from the size.
        if (builder != null && builder.getContainer() instanceof IPlayerView) {
            ((IPlayerView) builder.getContainer()).onVideoSizeChanged(videoSize);
        }

    }

    public void bindPlayer() {
        // The container and the overlay receive the player before prepare and play below, so the
        // container can attach its surface and the overlay's controls act on this player.
        if (builder != null && builder.getContainer() instanceof IPlayerView) {
            ((IPlayerView) builder.getContainer()).setPlayer(player);
        }
        if (controllerView != null) {
            controllerView.setPlayer(player);
            controllerView.setOnErrorClickListener(this);
            controllerView.setBuilder(builder);
            if (customView != null) {
                controllerView.setZanView(customView.getZanView());
            }
        }

        if (builder != null && builder.getArticle() != null && builder.getArticle().getDoc_type() == DocType.LIVE
                && TextUtils.isEmpty(builder.getTitle())) {
            if (controllerView != null) {
                if (NewsUtils.getStreamStatus(builder.getArticle(), builder.getPosition()) == 2) {
                    controllerView.showFinished();
                } else {
                    controllerView.showNotStarted();
                }
            }
            return;
        }

        // A builder is required from here on; the cached position is applied after prepare and
        // narrowed to int.
        long progress = PlayerCache.getInstance().getProgress(builder.getTitle());
        player.prepare();
        if (progress >= 0) {
            player.seekTo((int) progress);
        }

        player.play();
    }


    public void loadBuilder(ShortVideoBuilder builder) {

        // The builder comes first, then the player is created, then it is bound; bindPlayer relies
        // on both fields.
        this.builder = builder;
        createPlayer();
        bindPlayer();
    }


    public void startProgressTimer() {
        stopProgressTimer();
        // No timer runs when comments are enabled, so that mode gets no position caching or
        // progress updates from here.
        if (builder != null && builder.isCommentsEnabled()) {
            return;
        }
        // Every 500 ms: cache the position and refresh the progress while playing
        progressTimer = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // The timer stops itself once playback halts or the manager is destroyed;
                        // onPlayStarted starts it again.
                        if (builder == null || player == null
                                || !player.isPlaying()) {
                            stopProgressTimer();
                            return;
                        }
                        PlayerCache.getInstance().setProgress(builder.getTitle(), player.getCurrentPosition());
                        if (controllerView != null) {
                            controllerView.updateProgress(player.getCurrentPosition(), player.getDuration());
                        }
                    }
                });

    }

    public void stopProgressTimer() {
        if (progressTimer != null && !progressTimer.isDisposed()) {
            // The field is set to null after disposal, so later calls do nothing until a new timer
            // exists.
            progressTimer.dispose();
            progressTimer = null;
        }
    }


    public void setCustomView(BaseCustomView customView) {
        this.customView = customView;
    }
}
