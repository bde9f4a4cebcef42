/*
 * Drives automatic playback of list videos inside a RecyclerView-backed fragment through the
 * shared ListVideoPlayerManager singleton. Resume, visibility changes, an idle scroll state and a
 * connectivity broadcast all lead to autoPlay. autoPlay checks wifi and the two settings, scans
 * the visible rows for the first video container that is more than half visible, and either hands
 * it to playVideo or releases the player. playVideo picks a URL by document type, builds a
 * ShortVideoBuilder, starts it and sends an analytics event. The receiver is registered in
 * onCreate and unregistered in onDestroy, and the scroll listener is reattached on every onResume.
 */
package zjol.com.cn.list.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.HomeFragmentInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.view.banner.BannerView;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.holder.RecommendFocusHolder;
import zjol.com.cn.list.listeners.FollowFragmentInterface;
import zjol.com.cn.list.listeners.PlayVideoCallback;
import zjol.com.cn.list.utils.HolderUtils;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.list.ListVideoPlayerManager;

/**
 * 流媒体 基类
 * 视频自动播放 相关逻辑抽出单独处理
 */
public abstract class AbsAutoPlayVideoFragment extends AbsSyncLocalStatusFragment {

    /**
     * Stays null when no activity was present in onCreate, and is set back to null after
     * unregistering.
     */
    private NetworkChangeReceiver mNetworkReceiver;
    /**
     * Created lazily in restoreAutoPlay and then reused, so removeOnScrollListener can find the
     * same instance.
     */
    private MyOnScrollListener mScrollListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerNetworkReceiver();
    }

    @Override
    public void onDestroy() {
        unregisterNetworkReceiver();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // 对用户可见时暂停页面，需主动停止视频播放
        if (getRecyclerView() != null
                && getRecyclerView().getLayoutManager() != null
                && getUserVisibleHint()) {
            // Only the visible fragment releases the player, because hidden sibling pages share
            // the same singleton player and must not stop it.
            ListVideoPlayerManager.getInstance().release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreAutoPlay();
    }

    // 监听当前的 Fragment 是否是可见的
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 变为可见时先释放播放器，再延时尝试自动播放
            ListVideoPlayerManager.getInstance().release();
            // The player has already been released above. The delayed autoplay is scheduled only
            // when the list is linear, the fragment is resumed and at least one row is laid out.
            if (getRecyclerView() == null
                    || !(getRecyclerView().getLayoutManager() instanceof LinearLayoutManager)
                    || !isResumed()
                    || getRecyclerView().getChildCount() < 1) {
                return;
            }

            // The 200 ms delay lets the list settle first. autoPlayAfterVisible checks resumed and
            // visible again, since either may have changed in the meantime.
            UIUtils.getMainHandler().postDelayed(this::autoPlayAfterVisible, 200L);
        } else if (ListVideoPlayerManager.getInstance().getPlayer() != null) {
            ListVideoPlayerManager.getInstance().release();
        }
    }

    private void restoreAutoPlay() {
        if (getRecyclerView() == null) {
            return;
        }
        // The listener is created only once. It is removed before being added, so later onResume
        // calls do not stack duplicates and a recreated list still gets it.
        if (mScrollListener == null) {
            mScrollListener = new MyOnScrollListener();
        }
        getRecyclerView().removeOnScrollListener(mScrollListener);
        getRecyclerView().addOnScrollListener(mScrollListener);

        // Non-linear layouts are skipped because findPlayableCallback needs LinearLayoutManager's
        // visible-position queries.
        if (getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            if (getUserVisibleHint()) {
                // 先释放掉正在播放的视频，再延时尝试自动播放
                ListVideoPlayerManager.getInstance().release();

                // An empty list has nothing to scan, so only the release above happens.
                if (getRecyclerView().getChildCount() < 1) {
                    return;
                }

                UIUtils.getMainHandler().postDelayed(this::autoPlayAfterDelay, 200L);
            }
        }
    }

    /**
     * onResume() 延时后，仍处于 resumed 且对用户可见时自动播放。
     */
    private void autoPlayAfterDelay() {
        if (isResumed() && getUserVisibleHint()) {
            autoPlay();
        }
    }

    /**
     * setUserVisibleHint(true) 延时后，仍处于 resumed 且对用户可见时自动播放。
     */
    private void autoPlayAfterVisible() {
        if (isResumed() && getUserVisibleHint()) {
            autoPlay();
        }
    }

    private void unregisterNetworkReceiver() {
        // Nulling the field afterwards makes a second call a no-op, which avoids unregistering
        // twice.
        if (getActivity() == null || mNetworkReceiver == null) {
            return;
        }
        getActivity().unregisterReceiver(mNetworkReceiver);
        mNetworkReceiver = null;
    }

    private void registerNetworkReceiver() {
        if (getActivity() == null) {
            return;
        }
        mNetworkReceiver = new NetworkChangeReceiver();
        // 监听网络状态
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity, so the receiver lives as long as the activity context it was
        // given.
        getActivity().registerReceiver(mNetworkReceiver, filter);
    }

    private class MyOnScrollListener extends RecyclerView.OnScrollListener {

        public MyOnScrollListener() {}

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }

            // 必须是滚动完成的状态
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isResumed() && getUserVisibleHint()) {
                    autoPlay();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 播放容器已脱离窗口时释放播放器
            if (ListVideoPlayerManager.getInstance().getPlayer() != null
                    && ListVideoPlayerManager.getInstance().getBuilder() != null
                    && ListVideoPlayerManager.getInstance().getBuilder().getContainer() != null
                    && !ListVideoPlayerManager.getInstance().getBuilder().getContainer().isAttachedToWindow()) {
                ListVideoPlayerManager.getInstance().release();
            }
        }
    }

    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can still arrive while the activity is finishing or destroyed. Acting on
            // them then would touch a dead UI.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            // 必须是用户可见的，且处于 onResume() 周期的环境中，才允许进行 自动播放
            if (!isResumed() || !getUserVisibleHint()) {
                return;
            }
            // 非 wifi 时停止播放，切换到 wifi 时尝试自动播放
            String action = intent.getAction();
            // TextUtils.isEmpty also covers a null action.
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    if (!NetUtils.isWifi(UIUtils.getApplication())) {
                        ListVideoPlayerManager.getInstance().release();
                    } else {
                        autoPlay();
                    }
                }
            }
        }
    }

    /**
     * 视频自动播放 规则
     * <p>
     * 当可视区域内的封面视频在 container 中可见高度超过 50% 时，才开始播放；
     * 若有多个满足条件的 item，则只取最靠前的 item 进行播放；
     * 若没有满足条件的 item，则释放播放器。
     * <p>
     * 播放前需满足 wifi 环境、服务端与用户均开启了列表视频自动播放。
     */
    public void autoPlay() {
        // 1. 环境判断
        if (!isAutoPlayAllowed()) {
            return;
        }

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomeFragmentInterface) {
            // No autoplay while the parent home page reports its second floor open.
            if (((HomeFragmentInterface) parentFragment).isSecondFloorOpen()) {
                return;
            }
        }

        // 2. 开始找当前可视区域视频
        if (getRecyclerView() == null || !(getRecyclerView().getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        RecyclerView recyclerView = getRecyclerView();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 2.1 找到可用于播放的 holder
        PlayVideoCallback holder = findPlayableCallback(layoutManager, recyclerView);
        // 2.2 若没有找到 holder
        if (holder == null) {
            // With no qualifying row, any current video stops, for example one whose row has
            // scrolled below the half-visible threshold.
            ListVideoPlayerManager.getInstance().release();
            return;
        }
        // 2.3 播放找到的可播放的 holder
        playVideo(holder);
    }

    /**
     * 视频是否允许自动播放：wifi 环境，且服务端与用户均开启了列表视频自动播放。
     *
     * @return 满足返回 true 。
     */
    public boolean isAutoPlayAllowed() {
        // Short-circuits in order, so the settings are read only when on wifi.
        return NetUtils.isWifi(UIUtils.getApplication())
                && SettingBiz.get().isListVideoAutoPlayByServer()
                && SettingBiz.get().isListVideoAutoPlayByUser();
    }

    private PlayVideoCallback findPlayableCallback(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        // Scans visible positions top to bottom, so the first qualifying row wins even when later
        // rows also qualify.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View view = layoutManager.findViewByPosition(i);
            // A missing view ends the whole scan with null rather than skipping to the next
            // position.
            if (view == null) {
                return null;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            PlayVideoCallback holder = null;
            if (viewHolder instanceof PlayVideoCallback) {
                holder = (PlayVideoCallback) viewHolder;
            }

            // Only rows whose ViewHolder implements PlayVideoCallback and whose article passes
            // NewsUtils.isVideoPlaying are candidates.
            if (holder != null && NewsUtils.isVideoPlaying(holder.getArticle())) {
                ViewGroup videoContainer = holder.getVideoContainer();
                if (videoContainer != null) {
                    // 可用于播放的尺寸判断，可视高度大于 container 的高度的一半时候才允许播放
                    if (HolderUtils.getVisibleHeight(videoContainer, recyclerView) > videoContainer.getHeight() / 2) {
                        return holder;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 播放可用于自动播放的视频
     *
     * @param holder 视频 holder
     */
    public void playVideo(PlayVideoCallback holder) {
        // Each missing input (holder, activity, article, container) returns silently without
        // touching the current player.
        if (holder == null || getActivity() == null) {
            return;
        }
        ArticleBean article = holder.getArticle();
        if (article == null) {
            return;
        }
        ViewGroup videoContainer = holder.getVideoContainer();
        if (videoContainer == null) {
            return;
        }
        ShortVideoBuilder builder = ListVideoPlayerManager.getInstance().getBuilder();
        // The same container already playing is left running. If it is paused, or the container
        // differs, a new builder is played.
        if (builder != null && builder.getContainer() == videoContainer && ListVideoPlayerManager.getInstance().isPlaying()) {
            // 同一个容器中已有播放器在播放，不作操作
            return;
        }
        if (NewsUtils.isVideoPlaying(article)) {
            String videoUrl = null;
            // 直播流正在直播时为 true
            boolean commentsEnabled = false;
            // 是否需要循环播放，RecommendFocusHolder 时为 false
            boolean isLooping = true;
            ViewGroup overlayContainer = null;
            View anchorView = null;
            // Live articles take their URL from the first stream only. Status 1 with a stream URL
            // plays live with comments enabled. Status 2 with a playback URL plays the replay and
            // copies its duration. Any other status leaves videoUrl null.
            if (article.getDoc_type() == DocType.LIVE) {
                // 直播逻辑
                NativeLiveInfoBean nativeLiveInfo = article.getNative_live_info();
                if (nativeLiveInfo != null
                        && (nativeLiveInfo.getStream_infos() != null
                        && !nativeLiveInfo.getStream_infos().isEmpty())) {
                    NativeLiveInfoBean.StreamInfoBean liveInfoBean = nativeLiveInfo.getStream_infos().get(0);
                    if (liveInfoBean != null) {
                        if (liveInfoBean.getStream_status() == 1 && !TextUtils.isEmpty(liveInfoBean.getStream_url())) {
                            videoUrl = liveInfoBean.getStream_url();
                            // The chosen URL is written back into the article bean, which is then
                            // passed to the builder.
                            article.setVideo_url(videoUrl);
                            commentsEnabled = true;
                        } else if (liveInfoBean.getStream_status() == 2 && !TextUtils.isEmpty(liveInfoBean.getPlayback_url())) {
                            // 回放视频
                            videoUrl = liveInfoBean.getPlayback_url();
                            article.setVideo_url(videoUrl);
                            article.setVideo_duration(liveInfoBean.getLive_duration());
                        }
                    }
                }
            } else if (article.getDoc_type() == DocType.VIDEO || article.getDoc_type() == DocType.SHORT_VIDEO) {
                videoUrl = article.getVideo_url();
            }

            // With no URL, nothing is played and the current player is left as it is.
            if (!TextUtils.isEmpty(videoUrl)) {
                BannerView banner = null;
                if (holder instanceof RecommendFocusHolder) {
                    RecommendFocusHolder focusHolder = (RecommendFocusHolder) holder;
                    overlayContainer = focusHolder.getIndicatorView();
                    banner = focusHolder.getBannerView();
                    anchorView = focusHolder.getContainerView();
                    // Focus carousel rows supply their indicator overlay, banner and anchor view,
                    // and play once instead of looping.
                    isLooping = false;
                }
                // setPlayOnVisible is true only for looping, non-live playback. That means
                // ordinary video rows get it, while live streams and focus rows do not.
                ShortVideoBuilder builder1 = new ShortVideoBuilder(getActivity())
                        .setTitle(videoUrl)
                        .setArticle(article)
                        .setCommentsEnabled(commentsEnabled)
                        .setContainer(videoContainer)
                        .setLoop(isLooping)
                        .setPlayOnVisible(!commentsEnabled && isLooping)
                        // 浮层 indicator
                        .setOverlayContainer(overlayContainer)
                        .setBanner(banner)
                        .setAnchorView(anchorView);
                ListVideoPlayerManager.getInstance().play(builder1);

                // 记录自动播放事件点
                if (!(this instanceof FollowFragmentInterface)) {
                    Analytics.createWithPageTypeAndEnd("A1045", "频道模块页面", false)
                            .setObjectId(article.getId())
                            .setMlfId(article.getMlf_id())
                            .setObjectName(article.getDoc_title())
                            .setUrl(article.getUrl())
                            .setChannelId(article.getChannel_id())
                            .setChannelName(article.getChannel_name())
                            .setObjectTypeName("C21")
                            .setAccountNickName(article.getAccount_nick_name())
                            .setAccountId(article.getAccount_id())
                            .setEventDetail("静音按钮加载")
                            .build().sendEvent();
                }
            }
        } else {
            // Articles that fail NewsUtils.isVideoPlaying release whatever player is active.
            ListVideoPlayerManager.getInstance().release();
        }
    }

}
