/*
 * Shows a live article in a portrait page: a blurred cover, a player, a controller, an overlay
 * view and a title. `onCreate` reads the article id from the launch URI, binds views, registers
 * listeners and requests the article details. Only a successful response creates the
 * `HorizontalLivePlayerManager` in `playLiveArticle`. Until then `playerManager` is null, which is
 * why every callback checks it. Follow, like, collect, share-count and comment broadcasts are
 * routed to the overlay view. A clear-screen mode swaps the title and overlay for a recovery
 * button. Listeners and receivers are removed, play duration is reported and the player is
 * released in `onDestroy`.
 */
package zjol.com.cn.player.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.OnClearScreenListener;
import zjol.com.cn.player.callbacks.OnUpdateProgressListener;
import zjol.com.cn.player.customview.VerticalLiveCustomView;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.live.HorizontalLivePlayerManager;
import zjol.com.cn.player.manager.live.VerticalLiveControllerView;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerView;
import zjol.com.cn.player.ui.widget.LiveChatTitle;
import zjol.com.cn.player.utils.AnalyticsDurationManager;
import zjol.com.cn.player.utils.ShortVideoNetworkChangeReceiver;

public class VerticalLiveActivity extends DailyActivity implements LocalFollowChangeManager.OnFollowChangeListener
        , LocalLikeChangeManager.OnLikeChangeListener
        , LocalCollectChangeManager.OnCollectChangeListener
        , LocalShareCountChangeManager.OnLocalShareCountChangeListener
        , View.OnClickListener
        , OnClearScreenListener
        , OnUpdateProgressListener {
    /**
     * Created only in `playLiveArticle` after the detail request succeeds; stays null if the
     * request fails or the response has no article.
     */
    private HorizontalLivePlayerManager playerManager;
    private ShortVideoPlayerView videoPlayer;
    private VerticalLiveControllerView controllerView;
    private VerticalLiveCustomView customView;
    private ImageView blurCover;
    private ImageView closeButton;
    private LiveChatTitle chatTitle;
    private ImageView recoveryButton;
    /**
     * These three values come from the launch URI query and are passed unchanged to
     * `ArticleDetailTask.exe`.
     */
    private String articleId;
    private String fromChannel;
    private String topId;
    private ArticleBean article;
    /**
     * Registered once in `setupListeners`, handed the player manager once it exists, and muted
     * between `onPause` and `onResume`.
     */
    protected ShortVideoNetworkChangeReceiver networkReceiver;
    private BroadcastReceiver commentReceiver;
    /*** 是否处于清屏状态
     */
    protected boolean controlsHidden = false;

    /**
     * Builds the player for a freshly loaded article, records history, sets the title and blurred
     * cover, then loads the builder. The controller and overlay views are attached to the manager
     * before `loadBuilder` is called.
     */
    private void playLiveArticle(ArticleBean articleNew) {
        //初始化文章和播放器
        article = articleNew;
        NewsUtils.recordHistory(article);
        chatTitle.setTitle(article.getDoc_title());
        //设置模糊背景图
        GlideApp.with(blurCover)
                .load(NewsUtils.getLiveVideoCover(article))
                .apply(AppGlideOptions.blurCenterCrop())
                .into(blurCover);
        playerManager = new HorizontalLivePlayerManager();
        boolean commentOnly = false;
        String stream = "";
        // Only live articles fill `stream`; any other doc type leaves it empty.
        if (article.getDoc_type() == DocType.LIVE) {
            // Always uses the first stream; a null info block, a null or empty list, or a null
            // first entry leaves `stream` empty.
            if (article.getNative_live_info() == null
                    || article.getNative_live_info().getStream_infos() == null
                    || article.getNative_live_info().getStream_infos().isEmpty()
                    || article.getNative_live_info().getStream_infos().get(0) == null) {

            } else {
                NativeLiveInfoBean.StreamInfoBean streamInfoBean = article.getNative_live_info().getStream_infos().get(0);
                // Status 1 plays the live URL and enables comments; status 2 plays the playback
                // URL; any other status plays the prepare video URL. An empty URL leaves `stream`
                // empty.
                if (streamInfoBean.getStream_status() == 1) {
                    if (TextUtils.isEmpty(streamInfoBean.getStream_url())) {

                    } else {
                        stream = streamInfoBean.getStream_url();
                        commentOnly = true;
                    }
                } else if (streamInfoBean.getStream_status() == 2) {
                    if (TextUtils.isEmpty(streamInfoBean.getPlayback_url())) {

                    } else {
                        stream = streamInfoBean.getPlayback_url();
                    }
                } else {
                    if (TextUtils.isEmpty(article.getNative_live_info().getPrepare_hot_video_url())) {

                    } else {
                        stream = article.getNative_live_info().getPrepare_hot_video_url();
                    }
                }
            }
        }
        //重置回放时长
        int duration = NewsUtils.getReplayLiveDuration(article, 0);
        if (duration > 0) {
            article.setVideo_duration(duration);
        }
        ShortVideoBuilder builder = new ShortVideoBuilder(VerticalLiveActivity.this)
                .setArticle(article)
                .setContainer(videoPlayer)
                .setTitle(stream)
                .setCommentsEnabled(commentOnly);

        customView.setLiveTitle(chatTitle);
        customView.setData(article);

        playerManager.setControllerView(controllerView);
        playerManager.setCustomView(customView);
        playerManager.loadBuilder(builder);

        // The receiver exists by now because `setupListeners` runs before `initData`; the null
        // check covers a receiver already cleared in `onDestroy`.
        if (networkReceiver != null) {
            networkReceiver.setPlayerManager(playerManager);
        }
    }

    /**
     * Needs the views bound by `initView`, so `onCreate` calls it afterwards. Every listener and
     * receiver added here is removed in `onDestroy`.
     */
    private void setupListeners() {
        closeButton.setOnClickListener(this);
        recoveryButton.setOnClickListener(this);
        // Pushes controls below the status bar; with a status bar height h, the close button's top
        // margin becomes h + 12dp and the title's h + 13dp.
        int marginTop = UIUtils.getStatusBarHeight();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
        params.topMargin = marginTop + UIUtils.dp2px(12.0F);
        chatTitle.setTitleMarginTop(marginTop + UIUtils.dp2px(13.0F));
        // Registers only when no receiver exists yet, so the system receiver is never registered
        // twice.
        if (networkReceiver == null) {
            networkReceiver = new ShortVideoNetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);
        }

        LocalFollowChangeManager.getInstance().addFollowListener(this);
        LocalLikeChangeManager.getInstance().addLikeListener(this);
        LocalCollectChangeManager.getInstance().addCollectListener(this);
        LocalShareCountChangeManager.getInstance().addShareListener(this);

        // Listens on the local broadcast bus for comment count refreshes and user comment
        // deletions.
        commentReceiver = new UpdateCommentReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_comment");
        filter.addAction("user_delete_comment");
        LocalBroadcastManager.getInstance(this).registerReceiver(commentReceiver, filter);

        customView.setOnClearScreenListener(this);
        controllerView.setOnUpdateProgressListener(this);
    }

    /**
     * Hides the close button and shows the cancel-draft fragment. `commitAllowingStateLoss` lets
     * the commit go through even if the error arrives after the activity's state has been saved.
     */
    private void showDraftCancelPrompt() {
        closeButton.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.cancel_draft_container, CancelDraftFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * Scales the player view from 0 to full size on both axes together over 400 ms, slowing toward
     * the end.
     */
    private void playEntranceAnimation() {
        AnimatorSet scaleAnimation = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(videoPlayer, "scaleX", 0, 1);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(videoPlayer, "scaleY", 0, 1);
        scaleAnimation.setDuration(400);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.play(animatorX).with(animatorY);
        scaleAnimation.start();
    }

    /**
     * Without URI data, all three fields stay null and are sent that way to the detail request.
     */
    private void initArgs() {
        Uri data = getIntent().getData();
        if (data != null) {
            articleId = data.getQueryParameter("id");
            fromChannel = data.getQueryParameter("from_channel");
            topId = data.getQueryParameter("top_id");
        }
    }

    /**
     * Sends the detail request tagged with this activity, with loading shown in place of the
     * title. A null response or article does nothing, and error code 10010 opens the cancel-draft
     * prompt.
     */
    private void initData() {
        ArticleDetailTask articleDetailTask = new ArticleDetailTask(new APIExpandCallBack<ArticleDetailBean>() {
            @Override
            public void onSuccess(@Nullable ArticleDetailBean response) {
                if (response != null && response.getArticle() != null) {
                    playLiveArticle(response.getArticle());
                }
            }

            @Override
            public void onError(@Nullable String error, int errorCode) {
                if (errorCode == 10010) {
                    showDraftCancelPrompt();
                }
            }
        });
        articleDetailTask.setTag(this)
                .bindLoadViewHolder(replaceLoad(chatTitle))
                .exe(articleId, fromChannel, topId);
    }

    private void initView() {
        videoPlayer = findViewById(R.id.container);
        controllerView = findViewById(R.id.module_player_controller_view);
        customView = findViewById(R.id.module_player_custom_view);
        blurCover = findViewById(R.id.iv_blur);
        closeButton = findViewById(R.id.iv_close);
        chatTitle = findViewById(R.id.module_player_live_title);
        recoveryButton = findViewById(R.id.module_player_iv_recovery);
        playEntranceAnimation();
    }

    /**
     * While the progress is reset, the recovery button is hidden; the overlay is hidden too unless
     * clear-screen mode has already hidden it.
     */
    @Override
    public void onProgressReset() {
        recoveryButton.setVisibility(View.GONE);
        if (controlsHidden) {
            return;
        }
        customView.setVisibility(View.GONE);
    }

    /**
     * Seeks only when a player and controller exist, then restores the clear-screen layout: the
     * recovery button if controls are hidden, otherwise the overlay view.
     */
    @Override
    public void onProgressChanged(long position) {
        if (playerManager != null) {
            if (playerManager.getVideoController() != null) {
                playerManager.getVideoController().seekTo(position);
            }
        }

        recoveryButton.setVisibility(controlsHidden ? View.VISIBLE : View.GONE);

        if (controlsHidden) {
            return;
        }
        customView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearScreen() {
        setControlsHidden(true);
    }

    /**
     * Keeps the three views consistent with the flag; hidden mode shows only the recovery button,
     * and visible mode shows the title and overlay without it.
     */
    public void setControlsHidden(boolean controlsHidden) {
        this.controlsHidden = controlsHidden;
        if (controlsHidden) {
            chatTitle.setVisibility(View.GONE);
            customView.setVisibility(View.GONE);
            recoveryButton.setVisibility(View.VISIBLE);
        } else {
            chatTitle.setVisibility(View.VISIBLE);
            customView.setVisibility(View.VISIBLE);
            recoveryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored before any button is handled.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == closeButton) {
            finish();
        } else if (v == recoveryButton) {
            setControlsHidden(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in order: read URI args, bind views and start the entrance animation, register
        // listeners, then send the detail request.
        super.onCreate(savedInstanceState);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DarkStatusBar.getInstance().setLightStatusBar(this);
        setContentView(R.layout.module_player_activity_vertical_live);
        initArgs();
        initView();
        setupListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and clearing the field keeps a later call from unregistering the same
        // receiver again.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
        if (commentReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(commentReceiver);
            commentReceiver = null;
        }

        // The play duration is read from the controller and reported before
        // `playerManager.onDestroy()` runs, and only when builder, article and controller are all
        // present.
        if (playerManager != null) {
            if (playerManager.getBuilder() != null
                    && playerManager.getBuilder().getArticle() != null
                    && playerManager.getVideoController() != null) {
                AnalyticsDurationManager.getInstance().reportPlayDuration(
                        playerManager.getBuilder().getArticle(), playerManager.getVideoController().getPlayTime());
            }

            playerManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player only when a controller exists, then tells the network receiver to
        // ignore changes while the page is in the background.
        if (playerManager != null) {
            if (playerManager.getVideoController() != null) {
                playerManager.onPause();
            }
        }

        if (networkReceiver != null) {
            networkReceiver.setIgnoreChanges(true);
        }
    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mutes when the controller is paused or not playing, and unmutes only when it is actively
        // playing.
        if (playerManager != null) {
            if (playerManager.getVideoController() != null) {
                playerManager.setMuted(playerManager.getVideoController().isPaused()
                        || !playerManager.getVideoController().isPlaying());
            }
        }

        // Turns network change handling back on, matching the ignore set in `onPause`.
        if (networkReceiver != null) {
            networkReceiver.setIgnoreChanges(false);
        }
    }

    @Override
    public void onFollowChanged(String accountId, int isFollowed) {
        if (playerManager != null) {
            if (playerManager.getCustomView() != null) {
                if (article != null) {
                    if (TextUtils.equals(accountId, article.getAccount_id())) {
                        playerManager.getCustomView().setShareCount(UserBiz.get().isLoginUser() ? isFollowed : 0);
                    }
                }
            }
        }

    }

    @Override
    public void onLikeChange(String id, boolean like, long count) {
        if (article != null) {
            if (playerManager != null) {
                if (playerManager.getCustomView() != null) {
                    if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
                        playerManager.getCustomView().setPlayState(like, count);
                    }
                }
            }
        }

    }

    @Override
    public void onCollectChange(String id, int type, boolean added, long count) {
        if (CollectUtils.isArticle(type)) {
            if (article != null) {
                if (playerManager != null) {
                    if (playerManager.getCustomView() != null) {
                        if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
                            playerManager.getCustomView().setBottomBarVisible(added);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onShareCountChange(String id, long size) {
        if (article != null) {
            if (playerManager != null) {
                if (playerManager.getCustomView() != null) {
                    if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
                        playerManager.getCustomView().seekTo(size);
                    }
                }

            }
        }
    }

    /**
     * Keeps the overlay's comment display in step with comment broadcasts for the current article;
     * broadcasts with an empty id or another article's id are ignored.
     */
    private class UpdateCommentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            // On refresh, the broadcast count (0 if absent) is stored on the article and passed to
            // `setZanCount`.
            if (TextUtils.equals(action, "refresh_comment")) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id)) {
                    return;
                }

                if (TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    int commentCount = intent.getIntExtra("comment_count", 0);
                    article.setComment_count(commentCount);
                    customView.setZanCount(commentCount);
                }
            } else if (TextUtils.equals(action, "user_delete_comment")) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id)) {
                    return;
                }

                if (TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    customView.getCommentCount();
                }
            }
        }
    }
}
