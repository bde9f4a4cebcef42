/*
 * Runs one list or banner video at a time through a single manager instance. play() releases any
 * previous video, then builds a VOLCVideoController with this as its listener, adds a player view
 * and a controller view to the builder's container, and starts playback from the cached position.
 * Player callbacks drive the controller's loading, playing and paused states. While on-demand
 * video plays, a 500 ms RxJava timer saves the position in PlayerCache, keyed by title, and
 * updates the progress bar. release() reports watch time, stops the timer, frees the player,
 * removes both views and restores the overlay, anchor and banner.
 */
package zjol.com.cn.player.manager.list;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.com.jalvimex.biz.core.utils.SettingBiz;

import com.google.android.exoplayer2.video.VideoSize;
import com.selrovel.core.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.manager.volcplayer.VideoPlayListener;
import zjol.com.cn.player.utils.AnalyticsDurationManager;

public class ListVideoPlayerManager implements VideoPlayListener {

    /**
     * Describes the video being played; play() replaces it on every call, and release() clears its
     * container reference.
     */
    private ShortVideoBuilder builder;

    /**
     * Null between release() and the next createPlayer(), and also when the builder has no
     * article.
     */
    private VOLCVideoController player;

    // 播放器
    private ListVideoPlayerView playerView;

    // 控制器
    private IVideoControllerView controllerView;

    //使用RxJava2 轮训视频播放进度
    private Disposable progressDisposable;

    /**
     * A soft reference lets the garbage collector reclaim an idle manager under memory pressure,
     * and getInstance then creates a fresh one.
     */
    private static volatile SoftReference<ListVideoPlayerManager> instance;

    public ShortVideoBuilder getBuilder() {
        return builder;
    }

    /**
     * 创建VOLCVideoController
     */
    private void createPlayer() {
        // Without an article the player stays null; the views are still added, and startPlayback
        // returns early.
        if (builder.getArticle() == null) return;
        // This manager is passed as the listener, so all playback callbacks below come from this
        // player.
        player = new VOLCVideoController(builder, true, this);
        player.prepare();
    }

    /**
     * 获取播放器
     *
     * @return VOLCVideoController
     */
    public VOLCVideoController getPlayer() {
        return player;
    }

    private void setupPlayerView() {
        // Created even when the container is null, but then it is never attached, and resetPlayer
        // and setPlayer are skipped.
        playerView = new ListVideoPlayerView(builder);
        if (builder.getContainer() == null) return;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        builder.getContainer().addView(playerView, lp);
        // resetPlayer runs after addView so the view can read the container's current size when it
        // builds its children.
        playerView.resetPlayer();
        playerView.setPlayer(player);
    }

    private void setupControllerView() {
        // 创建控制器（ListVideoControllerView：列表播放器，BannerVideoControllerView：图后播频）
        if (builder.isLoop()) {
            // Looping builders get the list controller; every other builder gets the banner
            // controller, which also manages banner rotation.
            controllerView = new ListVideoControllerView(builder, player);
        } else {
            controllerView = new BannerVideoControllerView(builder, player);
        }
        if (builder.getContainer() == null) return;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        builder.getContainer().addView((View) controllerView, lp);
    }

    public static ListVideoPlayerManager getInstance() {
        ListVideoPlayerManager manager = null;
        if (instance != null) {
            manager = instance.get();
            if (manager != null) {
                return manager;
            }
        }
        synchronized (ListVideoPlayerManager.class) {
            // Re-checked inside the lock because another thread may have created the instance, or
            // the soft reference may have been cleared, since the first check.
            if (instance == null || (manager = instance.get()) == null) {
                instance = new SoftReference<>(manager = new ListVideoPlayerManager());
            }
        }
        return manager;
    }

    private void showLoadingIfNotPlaying() {
        // Runs 500 ms after prepare; loading is shown only if the player has neither started nor
        // paused by then, so a quick start never flashes the indicator.
        if (player != null && !player.isPlaying() && !player.isPaused()) {
            if (controllerView != null) {
                controllerView.showLoading();
            }
        }
    }

    private void startPlayback() {
        if (player == null) return;
        // The cached position is keyed by title; any value of 0 or more triggers a seek, for
        // example 12000 resumes 12 seconds in.
        long progress = PlayerCache.getInstance().getProgress(builder.getTitle());
        //设置播放进度
        if (progress >= 0) {
            player.seekTo(progress);
        }
        // Mute is applied only when the global setting is silent; otherwise the player keeps its
        // own default volume.
        if (SettingBiz.get().isSilent()) {
            player.setMuted(SettingBiz.get().isSilent());
        }
        player.play();
    }

    /**
     * 播放完成
     */
    @Override
    public void onPlayCompleted() {
        if (builder == null) return;
        // Only non-looping videos are torn down; the cached position is reset to 0 so the next
        // play starts from the beginning.
        if (!builder.isLoop()) {    //单次播放，播放完成后销毁控制器
            if (!TextUtils.isEmpty(builder.getTitle())) {
                PlayerCache.getInstance().setProgress(builder.getTitle(), 0);
            }
            release();
        }
    }

    @Override
    public void onPlayPaused() {
        // The timer is stopped on pause so the cached position is not overwritten while nothing
        // advances.
        stopProgressTimer();
        if (controllerView != null) {
            controllerView.showPaused();
        }
    }

    @Override
    public void onPlayStarted() {
        // Starts the timer; for live content it returns right after the stop call, so no timer is
        // started.
        startProgressTimer();
        if (controllerView != null) {
            controllerView.showPlaying();
        }
        if (playerView != null) {
            playerView.setPlaying(true);
        }
        if (builder.getAnchorView() != null) {
            builder.getAnchorView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayPrepared() {
        // Hides the cover overlay and stops banner rotation as soon as the video is ready, before
        // the first frame is rendered.
        if (builder != null) {
            if (builder.getOverlayContainer() != null) {
                builder.getOverlayContainer().setVisibility(View.GONE);
            }
            if (builder.getAnchorView() != null) {
                builder.getAnchorView().setVisibility(View.GONE);
            }
            //图后播频、横向铺满
            if (builder.getBanner() != null) {
                builder.getBanner().stopAutoPlay();
            }
        }
        //防止闪现加载中
        UIUtils.getMainHandler().postDelayed(this::showLoadingIfNotPlaying, 500);
    }

    @Override
    public void onPlayStopped() {
        release();
    }

    /**
     * 当VideoSize发生变化时调用
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        //将信息传递给PlayerView，由PlayerView调整surface的宽高
        if (playerView != null) {
            playerView.onVideoSizeChanged(videoSize);
        }
    }

    /**
     * 是否正在播放视频
     *
     * @return 是否正在播放视频
     */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * 清除视频
     */
    public void release() {
        // Watch time is reported only while the builder is not auto-play; setting auto-play
        // afterwards ensures a second release of the same builder does not report it again.
        if (builder != null && builder.getArticle() != null && player != null && !builder.isAutoPlay()) {
            AnalyticsDurationManager.getInstance().reportPlayDurationDetail(builder.getArticle(), player.getPlayTime(), false);
            builder.setAutoPlay(true);
        }
        // Stopped before the player is released, so no tick reads a released player.
        stopProgressTimer();
        if (player != null) {
            player.release();
            player = null;
        }
        if (builder != null) {
            if (builder.getOverlayContainer() != null) {
                builder.getOverlayContainer().setVisibility(View.VISIBLE);
            }
            if (builder.getAnchorView() != null) {
                builder.getAnchorView().setVisibility(View.VISIBLE);
            }
            if (builder.getBanner() != null) {
                builder.getBanner().startAutoPlay();
                builder.setBanner(null);
            }
            if (builder.getContainer() != null) {
                // The container's tag is cleared and the container is dropped from the builder, so
                // a repeated release skips this view removal.
                builder.getContainer().setTag(null);
                builder.getContainer().removeView(playerView);
                builder.getContainer().removeView((View) controllerView);
                builder.setContainer(null);
            }
        }
    }

    public void play(ShortVideoBuilder builder) {
        // 先清除播放器
        release();
        this.builder = builder;
        // 创建播放器
        createPlayer();
        // 创建播放器View和控制器
        setupPlayerView();
        setupControllerView();
        // 播放视频
        startPlayback();
    }

    /**
     * 开始计时
     */
    public void startProgressTimer() {
        // Any running timer is stopped first, so repeated start calls never leave two
        // subscriptions saving the position.
        stopProgressTimer();            //防止开启多个线程
        if (builder != null && builder.isCommentsEnabled()) return;      //只记录点播/短视频模式进度
        // Ticks every 500 ms, observed on the main thread so the progress view is updated on the
        // UI thread.
        progressDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (builder != null && player != null && player.isPlaying()) {
                            PlayerCache.getInstance().setProgress(builder.getTitle(), player.getCurrentPosition());
                            if (controllerView != null) {
                                controllerView.updateProgress(player.getCurrentPosition(), player.getDuration());
                            }
                        } else {
                            // The timer stops itself once the player is paused, finished or
                            // released, and onPlayStarted starts it again.
                            stopProgressTimer();
                        }
                    }
                });
    }

    /**
     * 停止计时
     */
    public void stopProgressTimer() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            // The field is nulled, so a later start or stop sees no stale subscription.
            progressDisposable = null;
        }
    }
}
