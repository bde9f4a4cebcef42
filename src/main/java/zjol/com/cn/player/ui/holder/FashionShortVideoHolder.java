/*
 * Binds one short-video row in a feed. Each bind destroys the previous player manager, builds a
 * new one wired to the cover, custom view, progress view, controller and spread view, and gives it
 * a builder for the video. Four flags gate the progress view's flipper, which runs only while all
 * are true: a full recommendation exists, the row is visible, it is attached to the window, and
 * the host is resumed. Bind, window-attach callbacks, setUserVisibleHint and host lifecycle
 * callbacks keep these flags current. Tapping the spread view saves the playback position and
 * opens landscape full screen.
 */
package zjol.com.cn.player.ui.holder;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendCircleSelectedBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendData;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.activity.LandFullScreenActivity;
import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.impl.IPlayerManager;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.shortvideo.ShortVideoControllerView;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerManager;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerView;
import zjol.com.cn.player.ui.widget.ShortVideoProgressView;
import zjol.com.cn.player.ui.widget.SpreadVideoView;
import zjol.com.cn.player.utils.exo.CacheFactory;

public class FashionShortVideoHolder extends BaseShortVideoHolder implements View.OnClickListener, View.OnLongClickListener, View.OnAttachStateChangeListener, DefaultLifecycleObserver {

    //fragment 相关
    private boolean hasRecommend;//是否有推荐圈子、文章
    private boolean resumed = false;//fragment或者Activity是否走过onResume
    private boolean attached = false;//是否attach到窗口
    private boolean visible = false;//Fragment 是否可见
    private Fragment attachedFragment;//ViewHolder 绑定在哪一个Fragment中
    /**
     * The enclosing fragment's lifecycle, or else that of a FragmentActivity context. Stays null
     * when neither is found; then the host counts as resumed and no observer is registered.
     */
    private Lifecycle lifecycle;


    private ImageView coverView;
    private ShortVideoPlayerView videoView;
    private ShortVideoControllerView controllerView;
    private ShortVideoPlayerManager playerManager;
    private BaseCustomView customView;
    private ShortVideoProgressView progressView;
    private SpreadVideoView spreadView;

    public FashionShortVideoHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_player_item_fashion_short_video);
        // The host is looked up once, at construction, so the holder keeps the lifecycle of the
        // screen that created it across all later binds.
        attachedFragment = BaseFragment.findAttachFragmentByView(parent);
        if (attachedFragment != null) {
            lifecycle = attachedFragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        coverView = itemView.findViewById(R.id.thumb);
        videoView = itemView.findViewById(R.id.container);
        controllerView = itemView.findViewById(R.id.module_player_short_video_controller);
        customView = itemView.findViewById(R.id.module_player_short_video_custom_view);
        progressView = itemView.findViewById(R.id.progress_view);
        spreadView = itemView.findViewById(R.id.module_player_spread_view);
        spreadView.setOnClickListener(this);
        // Registered only once, here; rebinding does not add the listener again.
        itemView.addOnAttachStateChangeListener(this);
        controllerView.setOnShareLongClickListener(this);
    }

    private void observeLifecycle() {
        // Removing first keeps a single registration. Re-adding makes the lifecycle replay events
        // up to its current state, so onResume runs again when the host is already resumed.
        unobserveLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private boolean isPlayable() {

        // Example: a row that has a recommendation and is attached and visible, but whose host is
        // paused, gives false, so the flipper waits for onResume.
        return hasRecommend && visible && attached && resumed;
    }

    private void unobserveLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private void setProgressRunning(boolean running) {
        if (running) {
            progressView.startFlipper();
        } else {
            progressView.stopFlipper();
        }
    }


    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // A fresh bind treats the row as attached and visible and takes the resumed flag from the
        // host state; later callbacks update these flags again.
        attached = true;
        visible = true;
        // With no lifecycle, no pause event can ever arrive, so the host is treated as resumed.
        resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        // The old player is destroyed before a new manager replaces it, so a recycled holder never
        // keeps a previous row's player running.
        if (playerManager != null) {
            playerManager.onDestroy();
        }
        // The video surface starts fully transparent, so the cover image, made visible below, is
        // what shows first.
        videoView.setTextureViewAlpha(0.0f);
        ChannelRecommendCircleSelectedBean recommend = null;
        // The circle counts only when its selected flag is Boolean.TRUE; a null flag counts as not
        // selected.
        if (mData.getCircle() != null
                && Boolean.TRUE.equals(mData.getCircle().getSelected())) {
            recommend = new ChannelRecommendCircleSelectedBean();
            recommend.setCircle(mData.getCircle());
        }
        // Article-link data needs both a non-empty text and a non-empty URL. It is added to the
        // circle bean, or to a new bean if no circle was taken.
        if (!TextUtils.isEmpty(mData.getUgc_retrieved_to_article_text())
                && !TextUtils.isEmpty(mData.getUgc_retrieved_to_article_url())) {
            ChannelRecommendData data = new ChannelRecommendData();
            data.setUgc_retrieved_to_article_text(mData.getUgc_retrieved_to_article_text());
            data.setUgc_retrieved_to_article_url(mData.getUgc_retrieved_to_article_url());
            if (recommend == null) {
                recommend = new ChannelRecommendCircleSelectedBean();
            }
            recommend.setRecommendData(data);
        }
        // Any recommendation, even with only one part, adds the bottom margin and is passed to the
        // progress view.
        if (recommend == null) {
            customView.setBottomMargin(false);
            progressView.setChannelRecommendCircleSelectedData(null);
        } else {
            customView.setBottomMargin(true);
            progressView.setChannelRecommendCircleSelectedData(recommend);
        }
        // Both parts are required. With only a circle, or only an article link, the margin and
        // progress data are still set, but the flipper never runs and the host lifecycle is not
        // observed.
        hasRecommend = !(recommend == null || recommend.getCircle() == null || recommend.getRecommendData() == null);
        boolean playable = isPlayable();

        setProgressRunning(playable);
        if (hasRecommend) {
            observeLifecycle();
        } else {
            unobserveLifecycle();
        }
        coverView.setVisibility(View.VISIBLE);
        spreadView.setVisibility(View.GONE);
        CacheFactory.getInstance().loadImage(NewsUtils.getLiveVideoCover(mData), coverView);

        // The manager and its views are wired before setupPlayer, which reads playerManager and
        // mData. So setupPlayer depends on this bind having run.
        playerManager = new ShortVideoPlayerManager();
        playerManager.setCustomView(customView);
        playerManager.setProgressView(progressView);
        playerManager.addPlayerView(coverView);
        customView.setVideoContainer(videoView);
        customView.setData(mData);

        setupPlayer();

    }

    @Override
    public IPlayerManager getPlayerManager() {
        return playerManager;
    }

    @Override
    public void setupPlayer() {
        // The builder's title holds the video URL. onClick later uses it as the key for the saved
        // playback position.
        ShortVideoBuilder builder = new ShortVideoBuilder(itemView.getContext())
                .setTitle(mData.getVideo_url())
                .setContainer(videoView)
                .setArticle(mData);

        videoView.setBuilder(builder);
        videoView.setSpreadVideoView(spreadView);
        playerManager.setControllerView(controllerView);
        playerManager.setSpreadVideoView(spreadView);
        playerManager.setBuilder(builder);
    }

    /**
     * Registered only on the spread view. Quick repeated taps are dropped. Nothing happens until
     * the manager has both a builder and a video controller.
     */
    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (playerManager != null
                && playerManager.getBuilder() != null
                && playerManager.getVideoController() != null) {
            ShortVideoBuilder builder = playerManager.getBuilder();
            if (!TextUtils.isEmpty(playerManager.getBuilder().getTitle())) {
                // The current position is stored under the video URL before launching, so the
                // full-screen player can read it back for that same key.
                PlayerCache.getInstance().setProgress(playerManager.getBuilder().getTitle(),
                        playerManager.getVideoController().getCurrentPosition());
            }
            // Assumes the spread view's context is an Activity; another context type would throw
            // ClassCastException here.
            Activity currentAct = (Activity) view.getContext();
            // Landscape is requested before the launch, the full-screen activity is started, and
            // portrait is requested right after for this screen.
            currentAct.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The last argument is true when the video is not currently playing.
            LandFullScreenActivity.launch(currentAct, builder.getArticle(), builder.getPosition(),
                    playerManager.getVideoController() == null || !playerManager.getVideoController().isPlaying());
            currentAct.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ArticleBean bean = builder.getArticle();
            Analytics.createWithPageTypeAndEnd("A0043", "视频推荐页", false)
                    .setEventName("点击全屏观看")
                    .setActionName("点击全屏观看")
                    .setObjectId(bean.getId())
                    .setMlfId(bean.getMlf_id())
                    .setObjectName(bean.getDoc_title())
                    .setUrl(bean.getUrl())
                    .setChannelId(bean.getChannel_id())
                    .setChannelName(bean.getChannel_name())
                    .setAccountNickName(bean.getAccount_nick_name())
                    .setAccountId(bean.getAccount_id())
                    .setPageCode("C21")
                    .build()
                    .sendEvent();
        }
    }

    /**
     * Asks the widget container to share, if there is one. Returning false leaves the long press
     * unconsumed, so other click handling on the view can still run.
     */
    @Override
    public boolean onLongClick(View view) {
        if (customView.getVideoWidgetContainer() != null) {
            customView.getVideoWidgetContainer().share();
        }
        return false;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Pausing the host always stops the flipper, whatever the other flags say.
        DefaultLifecycleObserver.super.onPause(owner);
        resumed = false;
        setProgressRunning(false);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Resuming restarts the flipper only if the recommendation, attach and visibility flags
        // still allow it.
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        setProgressRunning(isPlayable());
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (coverView != null) {
            coverView.setVisibility(View.VISIBLE);
        }
        attached = true;
        setProgressRunning(isPlayable());
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        setProgressRunning(false);
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        visible = visibleToUser;
        if (visibleToUser) {
            setProgressRunning(isPlayable());
        } else {
            setProgressRunning(false);
        }
    }


}
