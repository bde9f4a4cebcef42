/*
 * Plays one article's video inside a container. start() stores the builder and creates a
 * VOLCVideoController. It adds a DailyPlayerView and then a DailyLiveVideoControllerView to the
 * builder's container, and attachPlayer() wires them together and starts playback. The player
 * reports back through the VideoPlayListener callbacks. These switch the controller view's layouts
 * and start or stop a 500 ms timer that saves the position in PlayerCache under the builder's
 * title. Once playback begins, the manager registers host lifecycle callbacks, a network receiver
 * and an orientation helper. Host pause and resume tear these down and rebuild them, and
 * releasePlayer(boolean) removes everything and detaches both views.
 */
package zjol.com.cn.player.manager.normal;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.share.ShareDialogFragment;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;

import com.google.android.exoplayer2.video.VideoSize;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import zjol.com.cn.player.R;
import zjol.com.cn.player.activity.LandFullScreenActivity;
import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.callbacks.OnErrorClickListener;
import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.impl.IPlayerManager;
import zjol.com.cn.player.impl.IPlayerView;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.normal.orientation.OrientationListener;
import zjol.com.cn.player.manager.normal.orientation.SingleOrientationHelper;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.manager.volcplayer.VideoPlayListener;
import zjol.com.cn.player.utils.AnalyticsDurationManager;
import zjol.com.cn.player.utils.PlayerSettings;
import zjol.com.cn.player.utils.ShortVideoNetworkChangeReceiver;

public class DailyPlayerManager implements IPlayerManager, VideoPlayListener, OnErrorClickListener, OrientationListener {

    protected ShortVideoBuilder builder;
    protected IPlayerView playerView;
    protected IVideoControllerView controllerView;

    /**
     * Set and cleared only by the lifecycle callbacks. It stops a pause or resume from being
     * handled twice, and it blocks orientation handling while the host is in the background.
     */
    protected boolean activityPaused;

    /**
     * Created in start() only when the builder has an article. It is set to null by
     * releasePlayer(boolean), which is why most callbacks check it first.
     */
    private VOLCVideoController player;
    /**
     * Non-null only while the progress timer runs. stopProgressTimer() disposes it and clears it.
     */
    private Disposable progressDisposable;
    /**
     * Non-null means the callbacks are registered. The same instance is needed to unregister them.
     */
    private MyAbsActivityCallbacks activityCallbacks;

    /**
     * Created only for live items or videos that are not vertical, so for other items it stays
     * null and no landscape switch ever happens.
     */
    private SingleOrientationHelper orientationHelper;

    private ShortVideoNetworkChangeReceiver networkReceiver;

    /**
     * Lets the player follow the host DailyActivity into and out of the background.
     */
    public class MyAbsActivityCallbacks extends LifecycleActivity.AbsActivityCallbacks {
        @Override
        public void onActivityPaused(LifecycleActivity activity) {
            super.onActivityPaused(activity);
            // Repeated pause events are ignored until a resume clears the flag.
            if (activityPaused) return;
            activityPaused = true;

            // The orientation helper and the network receiver are dropped while the screen is
            // hidden. The resume path builds them again.
            disableOrientationHelper();
            unregisterNetworkReceiver();
            if (player != null) player.pause();
        }

        @Override
        public void onActivityResumed(LifecycleActivity activity) {
            super.onActivityResumed(activity);
            // Acts only after a pause was seen here, so the first resume after registration
            // changes nothing.
            if (!activityPaused) return;
            activityPaused = false;
            createOrientationHelper();
            registerNetworkReceiver();

            boolean play = true;
            Intent intent = activity.getIntent();
            // 从横屏全屏页返回时 按全屏页的播放状态继续
            if (intent.getBooleanExtra("on_land_fullscreen_result", false)) {
                play = intent.getBooleanExtra("key_is_playing", false);
                intent.removeExtra("key_is_playing");
                intent.removeExtra("on_land_fullscreen_result");
            } else {
                // A pauseTemporarily() made before leaving keeps the video paused on return
                // instead of auto-playing.
                if (player != null && player.isPausedTemporarily()) {
                    play = false;
                }
            }
            // setMuted(true) resumes playback and setMuted(false) pauses it. Both first restore
            // the cached position for the title.
            setMuted(play);
        }
    }

    @Override
    public ShortVideoBuilder getBuilder() {
        return builder;
    }

    // 释放后在原位置重新播放
    @Override
    public void releasePlayer() {
        // The position must be read before release(). After prepare() the stream is rebuilt,
        // seeked back to that spot and played, so a failed video restarts where it stopped. The
        // timer stays off until onPlayStarted runs again.
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            player.release();
            stopProgressTimer();

            player.prepare();
            player.seekTo(currentPosition);
            player.play();
        }
    }

    @Override
    public void onPlayStopped() {
        // The error layout is shown only when the builder carries a non-empty title.
        if (controllerView != null && builder != null && !TextUtils.isEmpty(builder.getTitle())) {
            controllerView.showError();
        }
    }

    @Override
    public void setMuted(boolean b) {
        if (player == null || TextUtils.isEmpty(player.getVideoUrl())) {
            return;
        }

        if (player.hasError()) {
            releasePlayer();
            return;
        }

        if (builder != null && builder.getArticle() != null) {
            if (builder.getArticle().getDoc_type() == DocType.LIVE && TextUtils.isEmpty(builder.getTitle())) {
                if (NewsUtils.getStreamStatus(builder.getArticle(), builder.getPosition()) == 2) {
                    controllerView.showEnded();
                } else {
                    controllerView.release();
                }
                return;
            }
        }

        // A negative value from PlayerCache means no saved position. For example, 42000 saved
        // under this title seeks to 42000 before playing or pausing.
        long playedTime = PlayerCache.getInstance().getProgress(builder.getTitle());
        if (playedTime >= 0) {
            player.seekTo(playedTime);
        }
        if (b) {
            player.play();
        } else {
            player.pauseTemporarily();
            // The controller's showPlaying layout is applied unless the end layout is already
            // visible.
            if (controllerView != null && !controllerView.isEndLayoutShowing()) {
                controllerView.showPlaying();
            }
        }

        // Refreshes the progress bar right away, so it is correct even while paused and no timer
        // is running.
        if (controllerView != null) {
            controllerView.updateProgress(player.getCurrentPosition(), player.getDuration());
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        if (playerView != null) playerView.onVideoSizeChanged(size);
    }

    @Override
    public VOLCVideoController getVideoController() {
        return player;
    }

    @Override
    public BaseCustomView getCustomView() {
        return null;
    }

    /**
     * No-op: views are built in start() from the builder rather than passed in.
     */
    @Override
    public void addPlayerView(View view) {
    }

    @Override
    public void setControllerView(IVideoControllerView view) {
    }

    @Override
    public View getPlayerView() {
        return null;
    }

    public IPlayerView getPlayerView2() {
        return playerView;
    }

    public boolean isPlaying() {
        // Reports false when no player exists, for example after releasePlayer(boolean).
        if (player == null) return false;
        return player.isPlaying();
    }


    /**
     * Registers at most once. The instance is kept so unregisterActivityCallbacks can remove the
     * same object.
     */
    private void registerActivityCallbacks() {
        // Only DailyActivity hosts accept these callbacks, so other hosts get no automatic pause
        // and resume handling.
        if (builder.getActivity() instanceof DailyActivity) {
            if (activityCallbacks == null) {
                ((DailyActivity) builder.getActivity()).registerActivityCallbacks(activityCallbacks = new MyAbsActivityCallbacks());
            }
        }
    }

    private void unregisterActivityCallbacks() {
        if (activityCallbacks != null && builder.getActivity() instanceof DailyActivity) {
            ((DailyActivity) builder.getActivity()).unregisterActivityCallbacks(activityCallbacks);
            // Clearing the field lets a later registerActivityCallbacks() add a fresh instance.
            activityCallbacks = null;
        }
    }

    private void createOrientationHelper() {
        // Does nothing if a helper already exists or the builder, activity or article is missing.
        // Because of this check, repeated resumes never stack helpers.
        if (orientationHelper == null && builder != null && builder.getActivity() != null) {
            if (builder.getArticle() == null) return;
            int doc_type = builder.getArticle().getDoc_type();
            if (doc_type == DocType.LIVE
                    || !NewsUtils.isVerticalVideo(builder.getArticle().getUrl())) {
                orientationHelper = new SingleOrientationHelper(builder.getActivity());
                orientationHelper.setOrientationListener(this);
            }
        }
    }

    private void disableOrientationHelper() {
        // The helper is stopped and set to null so createOrientationHelper() can build a new one
        // on resume.
        if (this.orientationHelper != null) {
            orientationHelper.stop();
            orientationHelper = null;
        }
    }

    private void createVideoController() {
        // This manager is passed in as the controller's VideoPlayListener, so the onPlay*
        // callbacks below come from this player.
        if (builder != null && builder.getArticle() != null) {
            player = new VOLCVideoController(builder, this);
        }
    }


    @Override
    public void onOrientationChanged(int orientation) {
        if (activityPaused) return;
        // 分享或评论弹窗显示时不切换
        if (builder.getActivity() instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) builder.getActivity()).getSupportFragmentManager();
            DialogFragment shareDialogFragment = (DialogFragment) fm.findFragmentByTag(ShareDialogFragment.class.getSimpleName());
            if (shareDialogFragment != null && shareDialogFragment.getDialog() != null && shareDialogFragment.getDialog().isShowing())
                return;

            DialogFragment commentWindowDialog = (DialogFragment) fm.findFragmentByTag(CommentWindowDialog.class.getSimpleName());
            if (commentWindowDialog != null && commentWindowDialog.getDialog() != null && commentWindowDialog.getDialog().isShowing())
                return;
        }
        // 0 and 8 are the ActivityInfo values for landscape and reverse landscape. Other
        // orientations do nothing here.
        if (orientation == 0 || orientation == 8) {
            if (activityPaused) return;
            if (builder != null && builder.getArticle() != null) {
                // Vertical videos, pages not on top of the stack, and a visible end layout all
                // stay in portrait.
                if (NewsUtils.isNormalVerticalVideo(builder.getArticle().getUrl())) return;
                if (builder.getActivity() != AppManager.getInstance().getTopActivity()) return;
                if (controllerView != null && controllerView.isEndLayoutShowing()) return;
                // This activity is turned to the sensed landscape side before the full-screen page
                // is launched. The paused argument is true when there is no player or it is
                // paused.
                builder.getActivity().setRequestedOrientation(orientation);
                // 打开横屏全屏播放页 当前页恢复竖屏
                LandFullScreenActivity.launchWithType(builder.getActivity(), builder.getArticle(), builder.getPosition(), (player == null || player.isPaused()), orientation);
                builder.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Registers only once, for Wi-Fi state, network state and connectivity broadcasts on the host
     * activity. The pause callback and releasePlayer(boolean) unregister it from that same
     * activity.
     */
    public void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new ShortVideoNetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            builder.getActivity().registerReceiver(networkReceiver, intentFilter);
            networkReceiver.setPlayerManager(this);
        }
    }

    /**
     * Order matters: the player must exist before attachPlayer() hands it to both views. The
     * player view is added before the controller view, so the controls are drawn on top.
     */
    public void start(ShortVideoBuilder builder) {
        this.builder = builder;
        createVideoController();
        createPlayerView();
        createControllerView();
        attachPlayer();
    }

    protected void createPlayerView() {
        // 创建播放器view
        playerView = new DailyPlayerView(builder);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.getContainer().addView((View) playerView, layoutParams);     // 添加到容器中
        // 添加封面和TextureView
        playerView.resetPlayer();
    }

    protected void createControllerView() {
        // 创建控制器ControllerView
        controllerView = new DailyLiveVideoControllerView(builder.getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.getContainer().addView((View) controllerView, layoutParams);
    }


    /**
     * Live items without a title stop after wiring the views. They get no prepare, no lifecycle
     * callbacks, no network receiver and no orientation helper. All other items prepare, seek to
     * the cached position, play, and then register all three.
     */
    private void attachPlayer() {
        // 将Player关联进视图
        if (playerView != null) playerView.setPlayer(player);
        // 关联Player
        if (controllerView != null) {
            controllerView.setPlayer(player);
            controllerView.setOnErrorClickListener(this);
            controllerView.setBuilder(builder);
        }

        if (builder != null && builder.getArticle() != null) {
            if (builder.getArticle().getDoc_type() == DocType.LIVE && TextUtils.isEmpty(builder.getTitle())) {
                if (NewsUtils.getStreamStatus(builder.getArticle(), builder.getPosition()) == 2) {
                    controllerView.showEnded();
                } else {
                    controllerView.release();
                }
                return;
            }
        }

        // A negative value means no saved position for this title, so playback starts from the
        // beginning.
        long playedTime = PlayerCache.getInstance().getProgress(builder.getTitle());

        player.prepare();
        if (playedTime >= 0) {
            player.seekTo(playedTime);
        }
        player.play();

        registerActivityCallbacks();
        registerNetworkReceiver();
        createOrientationHelper();
    }

    public void startProgressTimer() {
        // Stopping first keeps at most one timer alive. When comments are enabled the timer never
        // starts, so neither progress saving nor progress-bar updates happen.
        stopProgressTimer();
        if (builder != null && builder.isCommentsEnabled()) return;
        // Ticks every 500 ms on the io scheduler and is delivered on the main thread, where the
        // views are touched.
        progressDisposable = Observable.interval(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProgressTick);
    }

    private void onProgressTick(Long aLong) throws Exception {
        // The timer ends itself once the player is no longer playing, so a pause not reported
        // through onPlayPaused still stops it within about 500 ms.
        if (builder == null || player == null || !player.isPlaying()) {
            stopProgressTimer();
            return;
        }
        // Uses the title key that attachPlayer() and setMuted() read back.
        PlayerCache.getInstance().setProgress(builder.getTitle(), player.getCurrentPosition());
        if (controllerView != null) {
            controllerView.updateProgress(player.getCurrentPosition(), player.getDuration());
        }
    }

    public void stopProgressTimer() {
        // The field is set to null after dispose, so a later start creates a new subscription.
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }

    public void unregisterNetworkReceiver() {
        // Reads builder.getActivity(), so it relies on builder being set. releasePlayer(boolean)
        // calls it before it clears builder.
        if (networkReceiver != null && builder.getActivity() != null) {
            builder.getActivity().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Override
    public void onPlayCompleted() {
        // The timer is stopped before any early return, so completion always ends progress saving.
        stopProgressTimer();

        if (player == null || controllerView == null) {
            return;
        }

        // A locked player shows the error layout only when the network is unavailable. Otherwise
        // the end layout is shown.
        if (player.isLocked()) {
            if (!NetUtils.isAvailable(UIUtils.getApplication())) {
                controllerView.showError();
            }
        } else {
            controllerView.showEnded();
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
    public void onPlayStarted() {
        startProgressTimer();
        if (!builder.isControlsVisible()) {
            builder.setControlsVisible(true);

            if (player != null) {
                if (controllerView != null) {
                    controllerView.updateProgress(player.getCurrentPosition(), player.getDuration());
                }
                player.pause();
            }
        } else {
            if (controllerView != null) {
                controllerView.showPaused();
            }
        }
    }

    @Override
    public void onPlayPrepared() {
        // Shows the cover through DailyPlayerView.setPlaying and a buffering state. The
        // mobile-data toast appears once, because the shown flag is stored in PlayerSettings.
        if (playerView != null) playerView.setPlaying(true);
        if (controllerView != null) controllerView.showBuffering();
        if (NetUtils.isMobile(UIUtils.getApplication()) && !PlayerSettings.isMobileWarningShown()) {
            ZBToast.showLongText(builder.getActivity(), builder.getActivity().getString(R.string.module_player_using_mobile_net));
            PlayerSettings.setMobileWarningShown(true);
        }
    }

    @Override
    public void onErrorClick() {
        // The error button rebuilds playback at the current position.
        releasePlayer();
    }


    @Override
    public void onDestroy() {
        // Full teardown without saving progress. The report flag passed along is true.
        releasePlayer(false);
    }

    @Override
    public void onPause() {
        // Pauses without releasing and stops the timer, so resuming keeps the current stream.
        stopProgressTimer();
        if (player != null) player.pause();
        if (controllerView != null) controllerView.showPlaying();
    }

    /**
     * Helpers are removed before the player while builder is still set, since unregistering uses
     * the builder's activity. Play duration is reported with !saveProgress as the flag.
     */
    public void releasePlayer(boolean saveProgress) {
        stopProgressTimer();
        unregisterActivityCallbacks();
        disableOrientationHelper();

        unregisterNetworkReceiver();
        if (builder != null && builder.getArticle() != null && player != null) {
            AnalyticsDurationManager.getInstance().reportPlayDurationDetail(builder.getArticle(), player.getPlayTime(), !saveProgress);

            // Progress is saved only when asked, with comments disabled and a non-empty title.
            if (saveProgress && !builder.isCommentsEnabled() && !TextUtils.isEmpty(builder.getTitle())) {
                long progress = player.getCurrentPosition();
                // A finished video is saved as 0 so it starts over. For example, 60000 of 60000 is
                // stored as 0.
                if (progress == player.getDuration()) {
                    progress = 0L;
                }
                PlayerCache.getInstance().setProgress(builder.getTitle(), progress);
            }
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // The views are detached and builder cleared only when a container exists.
        if (builder != null && builder.getContainer() != null) {
            ViewGroup container = builder.getContainer();
            container.removeView((View) controllerView);
            container.removeView((View) playerView);
            builder = null;
        }
    }
}
