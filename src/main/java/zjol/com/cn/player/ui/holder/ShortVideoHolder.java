/*
 * Binds one article to a full-page short or vertical video item. Each bind builds a fresh
 * ShortVideoPlayerManager and ShortVideoBuilder, wires the player, controller, custom, progress
 * and spread views into them, and starts background requests for the preset comment hint and, for
 * recommended items, like, follow and share state. The progress view's flipper runs only while
 * four flags all hold: recommend data present, user-visible, attached to the window and host
 * resumed. Attach callbacks, setUserVisibleHint and the host Lifecycle each change one flag and
 * recompute. The Lifecycle is observed only when the bind found the item playable. Taps on the
 * spread view open landscape full screen, and the audio badge starts audio playback; both record
 * an analytics event.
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
import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendCircleSelectedBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendData;
import cn.com.jalvimex.biz.core.model.PresetCommentBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.PresetCommentHintTask;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.activity.LandFullScreenActivity;
import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.impl.IPlayerManager;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.shortvideo.ShortVideoControllerView;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerManager;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerView;
import zjol.com.cn.player.task.GetArticleLikeStatusTask;
import zjol.com.cn.player.ui.widget.ShortVideoProgressView;
import zjol.com.cn.player.ui.widget.SpreadVideoView;
import zjol.com.cn.player.ui.widget.VideoCommentWidgetContainer;
import zjol.com.cn.player.utils.exo.CacheFactory;

public class ShortVideoHolder extends BaseShortVideoHolder implements View.OnClickListener, View.OnAttachStateChangeListener, View.OnLongClickListener, DefaultLifecycleObserver {
    private ImageView thumbView;
    private ShortVideoPlayerView playerView;
    private ShortVideoControllerView controllerView;
    private BaseCustomView customView;
    private VideoCommentWidgetContainer commentContainer;
    private ShortVideoProgressView progressView;
    private SpreadVideoView spreadView;
    private ImageView audioIcon;
    private ShortVideoPlayerManager playerManager;
    private Fragment fragment;
    private Lifecycle lifecycle;
    /**
     * Set true by bindView and onResume, false by onPause and by bindView when the host lifecycle
     * is below RESUMED.
     */
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;
    /**
     * True only when the bound article yields both a selected circle and a UGC source link, as
     * computed in bindView.
     */
    private boolean hasRecommendData;

    /**
     * isShortVideo picks the short or vertical layout; each view below except
     * module_player_iv_audio is used without a null check, so the chosen layout must contain it.
     */
    public ShortVideoHolder(@NonNull ViewGroup parent, boolean isShortVideo) {
        super(parent, isShortVideo ? R.layout.module_player_item_short_video : R.layout.module_player_item_vertical_video);
        // The lifecycle comes from the fragment hosting the parent, else from a FragmentActivity
        // context; with neither it stays null and observer registration does nothing.
        fragment = BaseFragment.findAttachFragmentByView(parent);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        thumbView = itemView.findViewById(R.id.thumb);
        playerView = itemView.findViewById(R.id.container);
        controllerView = itemView.findViewById(R.id.module_player_short_video_controller);
        customView = itemView.findViewById(R.id.module_player_short_video_custom_view);
        commentContainer = itemView.findViewById(R.id.module_player_video_comment_container);
        progressView = itemView.findViewById(R.id.progress_view);
        spreadView = itemView.findViewById(R.id.module_player_spread_view);
        spreadView.setOnClickListener(this);

        audioIcon = itemView.findViewById(R.id.module_player_iv_audio);
        if (audioIcon != null) {
            audioIcon.setOnClickListener(this);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) audioIcon.getLayoutParams();
            // Pushes the audio badge below the status bar with a further 10dp gap.
            marginLayoutParams.topMargin = UIUtils.getStatusBarHeight() + UIUtils.dp2px(10.0F);
        }

        // Attach and detach events keep the attached flag current as the item moves on and off the
        // window.
        itemView.addOnAttachStateChangeListener(this);
        controllerView.setOnShareLongClickListener(this);
    }

    private void registerLifecycleObserver() {
        // Removing first keeps this holder registered at most once across repeated binds.
        unregisterLifecycleObserver();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * Queues the bound article for audio playback, opens the audio player route when an Activity
     * can be found from the item context, then records the click event.
     */
    private void openAudioPlay() {
        AudioPlayerCompat.playArticle(mData, true);
        Activity activity = ContextUtils.getActivity(itemView.getContext());
        if (activity != null) {
            Nav.with(activity).to(activity.getString(R.string.router_path_audio_play));
        }
        Analytics.create("7100001")
                .setEventName("点击听视频标识")
                .setEventDetail("点击听视频标识")
                .setObjectId(mData.getId())
                .setMlfId(mData.getMlf_id())
                .setDocTitle(mData.getDoc_title())
                .setUrl(mData.getUrl())
                .setChannelId(mData.getChannel_id())
                .setChannelName(mData.getChannel_name())
                .setAccountNickName(mData.getAccount_nick_name())
                .setAccountId(mData.getAccount_id())
                .setObjectTypeName("C21")
                .build()
                .reset();
    }

    /**
     * Any one condition going false makes callers stop the progress flipper.
     */
    private boolean isPlayable() {
        return hasRecommendData && userVisible && attached && resumed;
    }

    private void fetchLikeStatus() {
        // Runs at most once per article: only for recommended items whose status has not yet been
        // queried.
        if (mData.isFromRecommend() && !mData.isQueryRecommendVideo()) {
            new GetArticleLikeStatusTask(new APIExpandCallBack<ArticleDetailBean>() {

                @Override
                public void onSuccess(ArticleDetailBean detailBean) {
                    if (detailBean == null || detailBean.getArticle() == null) {
                        return;
                    }
                    String id = detailBean.getArticle().getId();
                    // The id check drops a response for a different article, for example when the
                    // holder was rebound to another item while the request was in flight.
                    if (TextUtils.equals(id, mData.getId())) {
                        // 查询完毕，不重复查询
                        mData.setQueryRecommendVideo(true);
                        ArticleBean articleBean = detailBean.getArticle();
                        // 设置点赞、关注、分享状态
                        mData.setLiked(articleBean.isLiked());
                        mData.setLike_count(articleBean.getLike_count());
                        mData.setFollow_status(articleBean.getFollow_status());
                        mData.setFollowed(articleBean.isFollowed());
                        mData.setShare_count(articleBean.getShare_count());
                        mData.setCard_list(articleBean.getCard_list());
                        mData.setList_pics(articleBean.getList_pics());
                        // A missing or empty service list leaves the current list on mData in
                        // place.
                        if (articleBean.getRelated_services() != null && !articleBean.getRelated_services().isEmpty()) {
                            mData.setRelated_services(detailBean.getArticle().getRelated_services());
                        }
                        // Pushes the refreshed values into the custom view so what is on screen
                        // matches mData.
                        if (customView != null) {
                            customView.setPlayState(mData.isLiked(), mData.getLike_count());
                            customView.setShareCount(mData.getFollow_status());
                            customView.seekTo(mData.getShare_count());
                            customView.setBottomBarVisible(mData.isFollowed());
                            customView.onFinish();
                            if (!TextUtils.isEmpty(articleBean.getSource())) {
                                customView.onUrlChanged(articleBean.getSource());
                            }
                        }
                    }
                }
            }).exe(NewsUtils.getLikeAndCollectId(mData));

        }
    }

    /**
     * Does nothing unless the manager, its builder and its controller all exist.
     */
    private void openFullScreen() {

        if (playerManager != null && playerManager.getBuilder() != null && playerManager.getVideoController() != null) {
            ShortVideoBuilder builder = playerManager.getBuilder();
            // The builder title is the video URL (see setupPlayer), so progress is cached under
            // that URL with the controller's current position; an empty title skips saving.
            if (!TextUtils.isEmpty(playerManager.getBuilder().getTitle())) {
                PlayerCache.getInstance().setProgress(playerManager.getBuilder().getTitle(), playerManager.getVideoController().getCurrentPosition());
            }
            // The item view's context is cast directly, so it must be an Activity.
            Activity activity = (Activity) itemView.getContext();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The last argument is true when the video is not playing, so a paused video reaches
            // full screen paused; orientation goes landscape before the launch and back to
            // portrait as soon as the call returns.
            LandFullScreenActivity.launch((Activity) (itemView.getContext()), builder.getArticle(), builder.getPosition(), playerManager.getVideoController() == null || !playerManager.getVideoController().isPlaying());
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ArticleBean articleBean = builder.getArticle();
            Analytics.createWithPageTypeAndEnd("A0043", "视频详情页", false).setEventName("点击全屏观看")
                    .setEventDetail("点击全屏观看")
                    .setObjectId(articleBean.getId())
                    .setMlfId(articleBean.getMlf_id())
                    .setDocTitle(articleBean.getDoc_title())
                    .setUrl(articleBean.getUrl())
                    .setChannelId(articleBean.getChannel_id())
                    .setChannelName(articleBean.getChannel_name())
                    .setAccountNickName(articleBean.getAccount_nick_name())
                    .setAccountId(articleBean.getAccount_id())
                    .setObjectTypeName("C21")
                    .build()
                    .reset();
        }
    }

    /**
     * Requests the hint for the article id and video type; a missing hint, cancellation and error
     * all set null, so a hint from a previously bound article never stays visible.
     */
    private void fetchPresetCommentHint() {
        new PresetCommentHintTask(new ApiCallback<PresetCommentBean>() {
            @Override
            public void onSuccess(PresetCommentBean data) {
                if (data != null && data.getPreset_comment_hint() != null) {
                    commentContainer.setPresetCommentHint(data.getPreset_comment_hint());
                } else {
                    commentContainer.setPresetCommentHint(null);
                }
            }

            @Override
            public void onCancel() {
                commentContainer.setPresetCommentHint(null);
            }

            @Override
            public void onError(String msg, int code) {
                commentContainer.setPresetCommentHint(null);
            }
        }).exe(mData.getId(), NewsUtils.getVideoType(mData));
    }

    private void unregisterLifecycleObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }


    /**
     * Rebinds a possibly recycled holder: skips null data, assumes visible, attached and resumed,
     * releases the previous manager, then rebuilds recommend data, comment state, thumbnail,
     * player wiring and audio badge for the new article.
     */
    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        userVisible = true;
        attached = true;
        resumed = true;
        if (playerManager != null) {
            // The old manager is released here; a new one replaces it further down.
            playerManager.onDestroy();
        }
        playerView.setTextureViewAlpha(0f);
        ChannelRecommendCircleSelectedBean recommendData = null;
        // Example: a selected circle plus both UGC fields gives a bean with circle and recommend
        // data, so hasRecommendData is true; a circle alone still fills the progress view but
        // leaves hasRecommendData false, so the flipper never starts.
        if (mData.getCircle() != null && Boolean.TRUE.equals(mData.getCircle().getSelected())) {
            recommendData = new ChannelRecommendCircleSelectedBean();
            recommendData.setCircle(mData.getCircle());
        }
        if (!TextUtils.isEmpty(mData.getUgc_retrieved_to_article_text()) && !TextUtils.isEmpty(mData.getUgc_retrieved_to_article_url())) {
            // 来源动态
            ChannelRecommendData ugcData = new ChannelRecommendData();
            ugcData.setUgc_retrieved_to_article_text(mData.getUgc_retrieved_to_article_text());
            ugcData.setUgc_retrieved_to_article_url(mData.getUgc_retrieved_to_article_url());
            if (recommendData == null) {
                recommendData = new ChannelRecommendCircleSelectedBean();
            }
            recommendData.setRecommendData(ugcData);
        }
        if (recommendData == null) {
            // With no recommend data the custom view drops its extra bottom margin and the
            // progress view is cleared.
            customView.setBottomMargin(false);
            progressView.setChannelRecommendCircleSelectedData(null);
        } else {
            customView.setBottomMargin(true);
            progressView.setChannelRecommendCircleSelectedData(recommendData);
        }
        hasRecommendData = recommendData != null && recommendData.getCircle() != null && recommendData.getRecommendData() != null;
        boolean playable = isPlayable();
        updateProgressState(playable);
        // Lifecycle callbacks reach this holder only while the bind found it playable; otherwise
        // onPause and onResume are not delivered.
        if (playable) {
            registerLifecycleObserver();
        } else {
            unregisterLifecycleObserver();
        }

        updateProgressState(playable);
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resumed = false;
            updateProgressState(false);
        }
        // The comment container gets its position and article before the hint request so the
        // result updates the current item.
        commentContainer.setPosition(getBindingAdapterPosition());
        commentContainer.setArticleBean(mData);
        fetchPresetCommentHint();
        thumbView.setVisibility(View.VISIBLE);
        spreadView.setVisibility(View.GONE);
        CacheFactory.getInstance().loadImage(NewsUtils.getLiveVideoCover(mData), thumbView);
        // All views are attached to the new manager before setupPlayer, which hands the builder to
        // playerManager and so needs it non-null.
        playerManager = new ShortVideoPlayerManager();
        playerManager.setCustomView(customView);
        playerManager.setProgressView(progressView);
        playerManager.setSpreadVideoView(spreadView);
        playerManager.addPlayerView(thumbView);
        customView.setVideoContainer(playerView);
        customView.setData(mData);
        playerManager.setControllerView(controllerView);
        setupPlayer();
        fetchLikeStatus();
        if (audioIcon != null) {
            // The audio badge shows only for VIDEO documents with a non-empty audio URL.
            audioIcon.setVisibility(mData.getDoc_type() == DocType.VIDEO && !TextUtils.isEmpty(mData.getAudio_url()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public IPlayerManager getPlayerManager() {
        return playerManager;
    }

    /**
     * Uses the video URL as the builder title, which openFullScreen then uses as the progress
     * cache key, and shares one builder between the player view and the manager.
     */
    @Override
    public void setupPlayer() {
        ShortVideoBuilder builder = new ShortVideoBuilder(itemView.getContext())
                .setTitle(mData.getVideo_url())
                .setContainer(playerView)
                .setArticle(mData);
        playerView.setBuilder(builder);
        playerView.setSpreadVideoView(spreadView);
        playerManager.setBuilder(builder);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are ignored by the fast-click filter.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view == spreadView) {
            openFullScreen();
        } else if (view == audioIcon) {
            openAudioPlay();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Registered as the controller's share long-click listener; shares only when the widget
        // container exists, and returning false reports the event as not consumed.
        if (customView != null && customView.getVideoWidgetContainer() != null) {
            customView.getVideoWidgetContainer().share();
        }
        return false;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Pausing always stops the flipper, whatever the other flags say.
        resumed = false;
        updateProgressState(false);

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Resuming restarts the flipper only if the other three conditions also hold.
        resumed = true;
        updateProgressState(isPlayable());
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Shows the thumbnail again on reattach before recomputing playability.
        if (thumbView != null) {
            thumbView.setVisibility(View.VISIBLE);
        }
        attached = true;
        updateProgressState(isPlayable());
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        updateProgressState(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible restarts the flipper only if the rest of isPlayable holds; becoming
        // hidden always stops it.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            updateProgressState(isPlayable());
        } else {
            updateProgressState(false);
        }
    }

    /**
     * The single place the flipper is started or stopped, so callers pass the combined play
     * condition.
     */
    private void updateProgressState(boolean canStartFlipping) {
        if (canStartFlipping) {
            progressView.startFlipper();
        } else {
            progressView.stopFlipper();
        }
    }

}
