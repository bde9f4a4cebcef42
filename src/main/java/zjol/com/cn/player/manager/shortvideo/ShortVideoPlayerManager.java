/*
 * Drives one short-video playback: setBuilder creates a VOLCVideoController for the given
 * ShortVideoBuilder and wires it into the container, controller view, custom view and progress
 * view. The controller reports playback events back here through VideoPlayListener. Those events
 * start or cancel two RxJava timers: a 500 ms progress tick and a one-shot 15 s live redirect,
 * both kept in Disposables and always stopped through cancelTimers. While the video plays, each
 * tick saves the position to PlayerCache under the builder's title and refreshes both progress
 * displays. It also reports UGC watch time every 3 s, checks the praise animation and adds a score
 * once past 10 s. release and onDestroy tear the controller down, while releasePlayer rebuilds the
 * same controller at its last position.
 */
package zjol.com.cn.player.manager.shortvideo;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.com.jalvimex.biz.core.callbacks.FashionSelectFragmentInterface;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.com.jalvimex.biz.core.utils.ScoreAnalyticsManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.google.android.exoplayer2.video.VideoSize;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.db.SPHelper;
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
import zjol.com.cn.player.callbacks.OnUpdateProgressListener;
import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.impl.IPlayerManager;
import zjol.com.cn.player.impl.IPlayerView;
import zjol.com.cn.player.impl.IProgressView;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.manager.volcplayer.VideoPlayListener;
import zjol.com.cn.player.ui.widget.SpreadVideoView;
import zjol.com.cn.player.utils.AnalyticsDurationManager;
import zjol.com.cn.player.utils.PlayerAnalyManager;
import zjol.com.cn.player.utils.PlayerSettings;

public class ShortVideoPlayerManager implements VideoPlayListener, IPlayerManager
        , OnUpdateProgressListener, OnErrorClickListener {
    /**
     * Used twice: it throttles how often the progress tick calls addUgcVideoDuration, and it is
     * passed on to ScoreAnalyticsManager as the interval value.
     */
    public static final long scoreIntervalMs = 3000;//每3秒上传一次时长
    protected BaseCustomView customView;
    protected IVideoControllerView controllerView;
    protected IProgressView progressView;
    public VOLCVideoController videoController;
    public ShortVideoBuilder builder;
    /**
     * progressDisposable holds the repeating 500 ms progress tick; liveDisposable holds the
     * one-shot 15 s live redirect timer.
     */
    private Disposable progressDisposable;
    private Disposable liveDisposable;
    private SpreadVideoView spreadVideoView;

    /**
     * The percent falls back to 0 when duration is 0 or negative, so there is no division by zero.
     * Example: position 30000 and duration 100000 give 0.3, which passes the threshold. The
     * animation needs all of these: a logged-in user, cert type other than 2, virtual type 0, the
     * praise task flag unset in SPHelper, and a ZanView hosted by a fragment implementing
     * FashionSelectFragmentInterface.
     */
    private void showPraiseAnimIfEligible(long position, long duration) {//检查是否显示点赞动画
        double percent = duration > 0 ? (double) position / (double) duration : 0;
        ZanView zanView = customView.getZanView();
        AccountBean account = UserBiz.get().getAccount();
        int certType = account.getCert_type();
        int virtualType = account.getVirtual_type();
        if (UserBiz.get().isLoginUser() && certType != 2
                && virtualType == 0
                && !SPHelper.getInstance().getBoolean("key_praise_task_status", false)
                && BaseFragment.findAttachFragmentByView(zanView) instanceof FashionSelectFragmentInterface
                && percent >= 0.3) {
            zanView.setScoreAnim();
        }
    }

    /**
     * 0 means "not started": the first playing tick only records the time. setBuilder resets it so
     * each new article starts a fresh 3 s window.
     */
    private long lastScoreTime = 0;
    /**
     * Set true in onPlayStarted and false in onPlayPrepared and onPlayStopped; while true,
     * restoreControlsIfIdle does nothing.
     */
    private boolean inBackground;

    /**
     * Red packet status is 2 while the controller is playing and 3 otherwise, including when no
     * controller exists; release sets 4 separately.
     */
    private void updateRedPacketStatus() {
        if (customView != null) {
            if (videoController != null && videoController.isPlaying()) {
                customView.setRedPacketStatus(2);
            } else {
                customView.setRedPacketStatus(3);
            }
        }
    }

    /**
     * Reports only for UGC articles, and only when the viewer is not the author: not logged in,
     * the article has no account id, or the ids differ. The controller duration is multiplied by
     * 1000L before it is passed on.
     */
    private void addUgcVideoDuration() {//上传时长
        if (builder != null
                && videoController != null
                && builder.getArticle() != null
                && builder.getArticle().isUGC()
                && (!UserBiz.get().isLoginUser()
                || TextUtils.isEmpty(builder.getArticle().getAccount_id())
                || !TextUtils.equals(builder.getArticle().getAccount_id(), UserBiz.get().getAccountID()))
        ) {
            ScoreAnalyticsManager.getInstance().addVideoDuration(builder.getArticle().getUuid(), videoController.getDuration() * 1000L, scoreIntervalMs);
        }
    }

    /**
     * Runs 1 s after onPlayPrepared. If playback has not started or paused by then, it shows the
     * controller and zeroes the progress bar, unless the user is dragging it.
     */
    private void restoreControlsIfIdle() {//未播放时恢复控制器和进度显示
        if (!inBackground && videoController != null && !videoController.isPlaying() && !videoController.isPaused()) {
            if (controllerView != null) {
                controllerView.show();
            }
            if (progressView != null && !progressView.isDragging()) {
                progressView.resetProgress();
            }
        }
    }

    /**
     * Supplied through addPlayerView; hidden once playback starts and shown again by
     * releasePlayer.
     */
    private View playerView;

    /**
     * Nulls each Disposable after disposing it, so calling this repeatedly or before any timer
     * exists is harmless.
     */
    public void cancelTimers() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        if (liveDisposable != null && !liveDisposable.isDisposed()) {
            liveDisposable.dispose();
            liveDisposable = null;
        }
    }

    /**
     * Timers are cancelled first so a pending tick cannot touch the controller after it is
     * released. Progress displays are zeroed using the duration read before release. An un-praised
     * ZanView gets its score-animation flag and like type reset, and play time is reported before
     * the controller is released. Afterwards videoController is null, so setMuted and the other
     * controller paths do nothing until setBuilder runs again.
     */
    public void release() {
        cancelTimers();

        if (progressView != null && videoController != null) {
            progressView.updateProgress(0, videoController.getDuration());
        }

        if (controllerView != null && videoController != null) {
            controllerView.updateProgress(0, videoController.getDuration());
        }

        if (customView != null) {
            customView.setRedPacketStatus(4);
            if (customView.getZanView() != null && builder != null && builder.getArticle() != null) {
                ZanView zanView = customView.getZanView();
                if (!zanView.isPrised()) {
                    zanView.setHasShowScoreAnim(false);
                    zanView.setLikeType(builder.getArticle().getLike_type());
                }
            }
        }

        if (videoController != null) {
            if (builder != null && builder.getArticle() != null) {
                AnalyticsDurationManager.getInstance().reportPlayDuration(builder.getArticle(), videoController.getPlayTime());
            }
            videoController.release();
            videoController = null;
        }
    }

    public void setProgressView(IProgressView progressView) {
        this.progressView = progressView;
    }

    public void setSpreadVideoView(SpreadVideoView spreadVideoView) {
        this.spreadVideoView = spreadVideoView;
    }

    /**
     * Progress view callback: the custom view is hidden while progress resets and shown again
     * after a seek in onProgressChanged.
     */
    @Override
    public void onProgressReset() {
        if (customView != null) {
            customView.hide();
        }
    }

    @Override
    public void onProgressChanged(long toProgress) {
        if (videoController != null) {
            videoController.seekTo(toProgress);
        }
        if (customView != null) {
            customView.show();
        }
    }

    public void setCustomView(BaseCustomView customView) {
        this.customView = customView;
    }

    @Override
    public BaseCustomView getCustomView() {
        return customView;
    }

    /**
     * When the controller is locked, completion only shows a network error if no network is
     * available; otherwise the custom view is asked to replay.
     */
    @Override
    public void onPlayCompleted() {
        if (videoController != null && videoController.isLocked()) {
            if (controllerView != null && !NetUtils.isAvailable(UIUtils.getApplication())) {
                controllerView.showNetworkError();
            }
        } else {
            BaseCustomView customView = this.customView;
            if (customView != null) {
                customView.onReplay();
            }
        }
    }

    @Override
    public void onPlayPaused() {
        cancelTimers();
        updateRedPacketStatus();
        if (controllerView != null) {
            controllerView.pauseControls();
        }
    }

    @Override
    public void addPlayerView(View view) {
        this.playerView = view;
    }

    /**
     * Setting inBackground here makes any restoreControlsIfIdle still pending from onPlayPrepared
     * skip its work.
     */
    @Override
    public void onPlayStarted() {
        inBackground = true;
        //调整播放view的状态
        if (playerView != null && playerView.getVisibility() == View.VISIBLE) {
            playerView.setVisibility(View.GONE);
        }
        //开启定时器
        startProgressTimer();

        if (progressView != null) {
            progressView.hideProgress();
        }

        if (controllerView != null) {
            controllerView.hide();
        }

        updateRedPacketStatus();
    }

    /**
     * The mobile-data toast appears once, guarded by the PlayerSettings flag, which is set right
     * after the toast is shown.
     */
    @Override
    public void onPlayPrepared() {
        inBackground = false;
        //cancel progress timer
        cancelTimers();
        //提示播放提供流量
        if (NetUtils.isMobile(UIUtils.getApplication())
                && !PlayerSettings.isMobileWarningShown()) {
            ZBToast.showLongText(builder.getActivity(), builder.getActivity().getString(R.string.module_player_using_mobile_net));
            PlayerSettings.setMobileWarningShown(true);
        }

        UIUtils.getMainHandler().postDelayed(this::restoreControlsIfIdle, 1000);

    }

    /**
     * Reads the position before release, because release would lose it. It then cancels the timers
     * and prepares, seeks and plays the same controller instance. Error clicks and setMuted reach
     * this path when the controller reports an error.
     */
    @Override
    public void releasePlayer() {
        if (videoController != null) {

            //调整播放view的状态
            if (playerView != null && playerView.getVisibility() == View.GONE) {
                playerView.setVisibility(View.VISIBLE);
            }
            long pos = videoController.getCurrentPosition();
            videoController.release();

            cancelTimers();

            videoController.prepare();
            videoController.seekTo(pos);
            videoController.play();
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

    /**
     * The network error is shown only for builders with a non-empty title.
     */
    @Override
    public void onPlayStopped() {
        cancelTimers();

        inBackground = false;
        updateRedPacketStatus();
        if (controllerView != null && builder != null
                && !TextUtils.isEmpty(builder.getTitle())) {
            controllerView.showNetworkError();
        }
    }

    /**
     * Despite the name, the flag decides between play and pauseTemporarily. A live document with
     * an empty title only shows the stream state (offline when status is 2, pending otherwise) and
     * returns without touching playback. Otherwise playback resumes from the position the progress
     * tick cached under the builder's title; a negative cached value means none and skips the
     * seek. Both progress displays are then refreshed.
     */
    @Override
    public void setMuted(boolean play) {
        if (videoController == null) {
            return;
        }
        if (videoController.hasError()) {//如果有错，重新实例化播放器
            releasePlayer();
        } else {
            if (builder != null && builder.getArticle() != null && builder.getArticle().getDoc_type() == DocType.LIVE && TextUtils.isEmpty(builder.getTitle())) {
                if (controllerView != null) {
                    if (NewsUtils.getStreamStatus(builder.getArticle(), builder.getPosition()) == 2) {
                        controllerView.showStreamOffline();
                    } else {
                        controllerView.showStreamPending();
                    }
                }
                return;
            }
            long progress = PlayerCache.getInstance().getProgress(builder.getTitle());
            if (progress >= 0) {
                videoController.seekTo(progress);
            }

            if (play) {
                videoController.play();
            } else {
                //非播放状态
                videoController.pauseTemporarily();
                if (controllerView != null) {
                    controllerView.pauseControls();
                }
            }

            if (progressView != null) {
                progressView.updateProgress(videoController.getCurrentPosition(),
                        videoController.getDuration());
            }

            if (controllerView != null) {
                controllerView.updateProgress(videoController.getCurrentPosition(),
                        videoController.getDuration());
            }
        }
    }

    /**
     * Drops the builder's activity reference and clears builder and customView; controllerView and
     * progressView stay assigned.
     */
    @Override
    public void onDestroy() {
        if (videoController != null) {
            videoController.release();
            videoController = null;
        }
        cancelTimers();
        if (builder != null) {
            builder.setActivity(null);
        }
        builder = null;
        customView = null;
    }

    @Override
    public void onPause() {
        cancelTimers();

        if (videoController != null) {
            videoController.pause();
        }

        if (controllerView != null) {
            controllerView.pauseControls();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (builder != null && builder.getContainer() instanceof IPlayerView) {
            ((IPlayerView) builder.getContainer()).onVideoSizeChanged(videoSize);
        }
    }

    /**
     * Releases any existing controller before replacing it. Does nothing without a builder,
     * leaving the old controller in place.
     */
    protected void createVideoController() {
        if (builder == null) {
            return;
        }
        if (videoController != null) {
            videoController.release();
        }
        videoController = new VOLCVideoController(builder, this);
    }

    @Override
    public VOLCVideoController getVideoController() {
        return videoController;
    }

    @Override
    public SpreadVideoView getPlayerView() {
        return spreadVideoView;
    }

    /**
     * Must run after createVideoController so every view receives the current controller.
     * Registers this manager as the error-click and progress listener, and shares the custom
     * view's ZanView with the controller view. For a live document with an empty title, the
     * controller view starts in the stream offline or pending state instead of the default state.
     */
    public void bindViews() {
        if (builder != null && builder.getContainer() instanceof IPlayerView) {
            ((IPlayerView) builder.getContainer()).setPlayer(videoController);
        }

        IVideoControllerView controllerView = this.controllerView;
        if (controllerView != null) {
            controllerView.setPlayer(videoController);
            controllerView.setBuilder(builder);
            controllerView.setOnErrorClickListener(this);
            if (builder != null && builder.getArticle() != null && builder.getArticle().getDoc_type() == DocType.LIVE && TextUtils.isEmpty(builder.getTitle())) {
                if (NewsUtils.getStreamStatus(builder.getArticle(), builder.getPosition()) == 2) {
                    controllerView.showStreamOffline();
                } else {
                    controllerView.showStreamPending();
                }
            } else {
                controllerView.showDefault();
            }
        }

        BaseCustomView customView = this.customView;
        if (customView != null) {
            customView.setPlayer(videoController);
        }

        IProgressView progressView = this.progressView;
        if (progressView != null) {
            progressView.setProgressListener(this);
        }

        if (controllerView != null) {
            if (customView != null) {
                controllerView.setZanView(customView.getZanView());
            }
        }
    }


    /**
     * Cancels first so at most one tick and one live timer exist at a time. The live redirect is
     * armed only when mobile data is not yet allowed and the article's live_status is 1.
     */
    public void startProgressTimer() {
        cancelTimers();

        //直播中的稿件，15秒后跳转到直播页
        if (!PlayerSettings.isMobileNetAllowed() && builder != null && builder.getArticle() != null && builder.getArticle().getLive_status() == 1) {
            // After 15 s it marks mobile data as allowed and opens the article URL on the main
            // thread. For vertical videos, the URL path is first replaced with the vertical live
            // router path, keeping the rest of the URL. An empty URL aborts before anything is
            // changed.
            liveDisposable = Observable.timer(15, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (builder != null && builder.getArticle() != null) {
                                String path = builder.getArticle().getUrl();
                                if (TextUtils.isEmpty(path)) {
                                    return;
                                }
                                PlayerSettings.setMobileNetAllowed(true);
                                if (NewsUtils.isVerticalVideo(path)) {
                                    String verticalVideoRouterPath = builder.getActivity().getString(R.string.router_path_player_vertical_live);
                                    Uri.Builder uBuilder = Uri.parse(path).buildUpon().path(verticalVideoRouterPath);
                                    path = uBuilder.build().toString();
                                }
                                Nav.with(builder.getActivity()).to(path);
                            }

                        }
                    });
        }


        // With comments enabled no progress tick is created, so there is no position caching,
        // progress refresh, duration upload or score.
        if (this.builder != null && this.builder.isCommentsEnabled()) {
            return;
        }

        // Emits on the io scheduler and is observed on the main thread, so all view updates below
        // run on the main thread. A tick that finds nothing playing cancels both timers, the live
        // redirect included.
        progressDisposable = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (builder != null && videoController != null
                                && videoController.isPlaying()) {
                            long currTime = System.currentTimeMillis();
                            // Example: the first tick at t records t. Ticks come every 500 ms, so
                            // the one at t+3000 uploads and moves the mark, giving roughly one
                            // upload per six ticks of continuous play.
                            if (lastScoreTime == 0) {
                                lastScoreTime = currTime;
                            } else if (currTime - lastScoreTime >= scoreIntervalMs) {
                                //上传播放时长
                                addUgcVideoDuration();
                                lastScoreTime = currTime;
                            }


                            PlayerCache.getInstance().setProgress(builder.getTitle(), videoController.getCurrentPosition());
                            if (progressView != null) {
                                progressView.updateProgress(videoController.getCurrentPosition(),
                                        videoController.getDuration());
                            }

                            if (customView != null && customView.getZanView() != null) {
                                showPraiseAnimIfEligible(videoController.getCurrentPosition(),
                                        videoController.getDuration());
                            }

                            //播放满10s执行一次加分操作
                            if (builder != null && builder.getArticle() != null && !builder.getArticle().isShortVideoAddScore() && videoController.getCurrentPosition() > 10 * 1000) {
                                ArticleBean articleBean = builder.getArticle();
                                articleBean.setShortVideoAddScore(true);
                                String docId = NewsUtils.getLikeAndCollectId(articleBean);
                                PlayerAnalyManager.addScore(docId, articleBean.getVideo_url());
                            }

                            if (controllerView != null) {
                                controllerView.updateProgress(videoController.getCurrentPosition()
                                        , videoController.getDuration());
                            }
                        } else {
                            cancelTimers();
                        }
                    }
                });
    }

    /**
     * lastScoreTime is reset before the new controller is created, and bindViews comes last so the
     * views are handed the new instance.
     */
    public void setBuilder(ShortVideoBuilder builder) {
        lastScoreTime = 0;
        this.builder = builder;
        createVideoController();
        bindViews();
    }
}
