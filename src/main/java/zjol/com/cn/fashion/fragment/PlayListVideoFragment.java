/*
 * Hosts a vertically paged, full-screen list of short videos in a RecyclerView, where only the
 * item at currentPosition owns the active player. Subclasses supply the layout and the loading
 * through requestData and loadMore. setArticles replaces or appends to the shared articles list
 * and restarts at item 0 on a replace. Paging callbacks from ShortVideoLayoutManager drive
 * onPageSelected and playPage, which adopt the visible holder's player, prepare it, restore cached
 * progress and send analytics. Visibility hints and lifecycle callbacks go through updatePlayback
 * and pausePlayback, and a network-change receiver registered in initView follows the current
 * player until onDestroy.
 */
package zjol.com.cn.fashion.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.OnRefreshListener;
import cn.com.jalvimex.biz.core.callbacks.OnRefreshOffsetChangeListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.ui.widget.CustomSwipeRefreshLayout;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.LimitQueue;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.torvavel.news.analytics.Analytics;

import com.core.network.api.ApiCall;
import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.fashion.R;
import zjol.com.cn.player.callbacks.OnViewPagerListener;
import zjol.com.cn.player.customview.TaskCountDownView;
import zjol.com.cn.player.impl.IPlayerManager;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerManager;
import zjol.com.cn.player.ui.adapter.ScrollPageAdapter;
import zjol.com.cn.player.ui.adapter.ShortVideoLayoutManager;
import zjol.com.cn.player.ui.holder.BaseShortVideoHolder;
import zjol.com.cn.player.ui.holder.ShortNewsHolder;
import zjol.com.cn.player.ui.widget.GestureGuideView;
import zjol.com.cn.player.utils.AnalyticsDurationManager;
import zjol.com.cn.player.utils.PlayerAnalyManager;
import zjol.com.cn.player.utils.ShortVideoNetworkChangeReceiver;

/**
 * Implements the refresh, pager and refresh-offset callbacks itself, so the refresh layout and
 * layout manager report straight to this fragment.
 */
public abstract class PlayListVideoFragment extends DailyFragment implements OnRefreshListener, OnViewPagerListener, OnRefreshOffsetChangeListener {
    /**
     * Handed to the adapter in initView; every change made in setArticles is followed by an
     * adapter notify call.
     */
    protected List<ArticleBean> articles = new ArrayList<>();
    protected RecyclerView recyclerView;
    protected ShortVideoLayoutManager layoutManager;
    protected ScrollPageAdapter adapter;
    protected CustomSwipeRefreshLayout refreshLayout;
    /**
     * Set once the first requestData(true) has been issued, from whichever of onViewCreated or
     * setUserVisibleHint first sees the page visible with a view; it also gates onRefresh.
     */
    protected boolean dataRequested;
    protected LoadViewHolder loadViewHolder;
    /**
     * Adapter index of the item whose player is active; it starts at 0, so a first
     * onPageSelected(0, ...) proceeds only while no controller exists yet.
     */
    protected int currentPosition;

    protected View rootView;
    /**
     * Player of the holder at currentPosition, replaced each time playPage adopts a new holder.
     */
    protected IPlayerManager playerManager;
    protected ShortVideoNetworkChangeReceiver networkReceiver;

    protected TaskCountDownView countDownView;
    protected ViewStub countDownStub;

    protected ApiCall refreshCall;//刷新请求指针
    protected ApiCall moreCall;//更多数据指针

    /**
     * Created with a limit of 60 and cleared whenever setArticles replaces rather than appends.
     */
    protected LimitQueue historyQueue = new LimitQueue(60);

    protected abstract int getLayoutId();

    /**
     * Called with true for the first load and with false from pull-to-refresh.
     */
    protected abstract void requestData(boolean loadCache);

    protected abstract void loadMore();

    /**
     * Sizes the refresh header from the status bar inset. With a 72px top inset on a screen where
     * 44dp is 132px and 22dp is 66px, the maximum header height is 72 + 132 - 66 = 138px. The
     * insets are returned unconsumed.
     */
    private WindowInsetsCompat applyTopInsets(View v, WindowInsetsCompat windowInsets) {
        int topInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int targetOffsetStart = topInset + UIUtils.dp2px(44.0F);
        refreshLayout.setMaxHeaderHeight(targetOffsetStart - UIUtils.dp2px(22.0F));
        return windowInsets;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the view built earlier so the list, adapter and players survive the fragment's
        // view being recreated; the view must be detached from its old parent before it is
        // returned again.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Triggers the one-time initial load only if the view already exists; otherwise
        // onViewCreated does it.
        if (isVisibleToUser && !dataRequested && null != rootView) {
            dataRequested = true;
            requestData(true);
        }

        // Playback goes through updatePlayback only when the page is both visible and resumed; a
        // missing player or controller counts as resumable, while a temporarily paused controller
        // keeps its pause.
        if (isVisibleToUser && isResumed()) {
            updatePlayback(null == playerManager
                    || null == playerManager.getVideoController()
                    || !playerManager.getVideoController().isPausedTemporarily());
        } else {
            pausePlayback();
        }

        // Forwards the hint to each visible news holder; the loop stops at the first position that
        // has no view.
        if (null != recyclerView && null != layoutManager) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisibleItem; i < lastVisibleItem + 1; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView == null) {
                    return;
                }
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                if (viewHolder instanceof ShortNewsHolder) {
                    ((ShortNewsHolder) viewHolder).setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    protected void onPageEnter() {

    }

    protected void onPageLeave() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs setup only for the first view; a reused rootView from onCreateView arrives here
        // again and is skipped.
        if (rootView == null) {
            rootView = view;
            initView();
            if (getUserVisibleHint() && !dataRequested) {
                dataRequested = true;
                requestData(true);
            }
        }
    }

    /**
     * Posted after a replace so the layout has rebound item 0 before it is selected;
     * currentPosition still holds the old non-zero index, so onPageSelected does not return early.
     */
    private void selectFirstItem() {
        onPageSelected(0, null);//主动选中第一条视频，播放
    }

    private void playCurrentIfVisible() {
        // Checks visibility and resume state again because this runs on the background thread
        // started in playPage; exceptions from play are printed and swallowed.
        if (!getUserVisibleHint() || !isResumed()) {
            return;
        }
        IPlayerManager manager = playerManager;
        if (null != manager && manager.getVideoController() != null) {
            try {
                manager.getVideoController().play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void initView() {
        recyclerView = rootView.findViewById(R.id.recycler);
        refreshLayout = rootView.findViewById(R.id.module_fashion_refresh);
        countDownStub = rootView.findViewById(R.id.module_player_view_stub_count_down_task);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshOffsetChangeListener(this);
        // Prefetch starts disabled; onPageSelected turns it on once the user passes item 5.
        layoutManager = new ShortVideoLayoutManager(getActivity(), RecyclerView.VERTICAL);
        recyclerView.setHasFixedSize(true);
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ScrollPageAdapter(articles, true);
        recyclerView.setAdapter(adapter);
        layoutManager.setPagerListener(PlayListVideoFragment.this);

        // The header height depends on the status bar inset, so it is recomputed whenever insets
        // are dispatched.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, PlayListVideoFragment.this::applyTopInsets);
        refreshLayout.setMarginEnd(UIUtils.dp2px(35.0F));
        registerNetworkReceiver();
    }

    protected void registerNetworkReceiver() {
        // Registers at most once; the three actions cover Wi-Fi state, network state and
        // connectivity changes.
        if (null == networkReceiver && null != getActivity()) {
            networkReceiver = new ShortVideoNetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(networkReceiver, intentFilter);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is ignored until the first load has been requested; the parent's tab bar
        // alpha is then set back to 1.
        if (!dataRequested) return;
        requestData(false);
        notifyParentOffset(1);
    }

    @Override
    public void notifyRefresh() {
        // Skips when the views are not ready or a refresh call is still running, so a second
        // refresh is not started on top of one in flight.
        if (null == recyclerView || null == refreshLayout || null == adapter || isRefreshRequestRunning())
            return;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onOffsetChange(float offset) {
        // Fades the parent's tab bar inversely to the pull: an offset of 0.3 gives an alpha of
        // 0.7.
        notifyParentOffset(1 - offset);
    }

    //判断是否刷新中 正在进行网络请求
    public boolean isRefreshRequestRunning() {
        // True only when a refresh call exists and reports itself executed; a null call counts as
        // no refresh running.
        return null != refreshCall && refreshCall.isExecuted();
    }

    private void notifyParentOffset(float offset) {
        // Does nothing when the fragment is hosted by any other parent.
        if (getParentFragment() instanceof FashionVideoContainerFragment) {
            ((FashionVideoContainerFragment) getParentFragment()).setTabBarAlpha(offset);
        }
    }

    protected void setArticles(List<ArticleBean> articleList, boolean append, boolean isCache) {
        //缓存数据的时候不提示
        layoutManager.setToastEnabled(!isCache);
        // History is cleared on any replace, even when the new list turns out to be null or empty.
        if (!append) {
            historyQueue.clear();
        }
        // A null or empty list leaves the current articles and adapter untouched.
        if (null == articleList || articleList.isEmpty()) {
            return;
        }
        if (!append) {//覆盖重新赋值
            articles.clear();
            layoutManager.setChildAttached(false);
        }
        // The start and end indexes bracket the new range: appending 10 items to 20 gives
        // startIndex 20 and a count of 10.
        int startIndex = articles.size();
        articles.addAll(articleList);
        int endIndex = articles.size();
        if (!append) {
            // When the user had moved off item 0, the old current item's player is released and
            // the list jumps back to item 0 before rebinding; selecting item 0 is posted to run
            // after layout.
            if (currentPosition > 0) {
                onPageIndexChanged(currentPosition);
                recyclerView.scrollToPosition(0);
                adapter.notifyDataSetChanged();
                recyclerView.post(this::selectFirstItem);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.notifyItemRangeInserted(startIndex, endIndex - startIndex);
        }
    }

    @Override
    public void onPageRelease() {
        playPage(true);
    }

    @Override
    public void onPageSelected(int position, View itemView) {

        // Reselecting the item already playing is ignored only when its player has a controller;
        // otherwise setup runs again.
        if (position == currentPosition //当前播放的选中不再触发
                && null != playerManager
                && null != playerManager.getVideoController()) {
            return;
        }
        // Prefers the laid-out view at position; if neither that view nor itemView exists, the
        // selection is dropped and currentPosition keeps its old value.
        View view = layoutManager.findViewByPosition(position); //寻找到播放条目的view
        if (null == view) {
            view = itemView;
        }
        if (null == view) {
            return;
        }

        // Ends duration reporting for the outgoing player before currentPosition moves on.
        if (null != playerManager) {
            AnalyticsDurationManager.getInstance().reportPlayEnd(playerManager);
        }
        currentPosition = position;
        playPage(false);
        if (currentPosition > 5 && layoutManager != null) {
            layoutManager.setItemPrefetchEnabled(true);
        }
        // Fires only when index 2 is selected, not on every later move.
        if (currentPosition == 2) {
            onPreloadTrigger();
        }
    }

    protected void onPreloadTrigger() {

    }

    public void playPage(boolean isRelease) {
        // Does nothing unless the view at currentPosition is laid out and holds a short-video
        // holder.
        View view = layoutManager.findViewByPosition(currentPosition); //寻找到播放条目的view
        if (view == null) {
            return;
        }

        if (!(recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder)) {
            return;
        }
        BaseShortVideoHolder baseShortVideoHolder = (BaseShortVideoHolder) recyclerView.getChildViewHolder(view);
        // The adopted player is also handed to the network receiver.
        playerManager = baseShortVideoHolder.getPlayerManager();
        if (null != networkReceiver) {
            networkReceiver.setPlayerManager(playerManager);
        }

        if (null != playerManager) {
            // A value of -1 means no saved position; progress is looked up by the builder's title,
            // and a seek happens only for values of 0 or more.
            long progress = -1;
            if (null != playerManager.getBuilder() && !TextUtils.isEmpty(playerManager.getBuilder().getTitle())) {
                progress = PlayerCache.getInstance().getProgress(playerManager.getBuilder().getTitle());
            }

            // A holder without a controller is set up before prepare is called.
            if (playerManager.getVideoController() == null) {
                baseShortVideoHolder.setupPlayer();
            }

            playerManager.getVideoController().prepare();
            if (progress >= 0) {
                playerManager.getVideoController().seekTo(progress);
            }

            // play() starts on a new thread, and playCurrentIfVisible checks visibility again
            // there.
            if (getUserVisibleHint() && isResumed()) {
                new Thread(this::playCurrentIfVisible).start();//耗时操作子线程
            }

            if (null != playerManager.getBuilder() && null != playerManager.getBuilder().getArticle()) {
                PlayerAnalyManager.loadArticleDetailFromFragment(this, NewsUtils.getLikeAndCollectId(playerManager.getBuilder().getArticle()));
            }
            if (null != playerManager.getBuilder()) {
                ArticleBean dataBean = playerManager.getBuilder().getArticle();
                if (null != dataBean) {
                    // Exposure is sent for items flagged as needing it or carrying a huoshan
                    // request id. The data source is "bytedance" when that id is present and "TM"
                    // otherwise, and the position is 1-based, so index 4 is reported as 5.
                    if (dataBean.isNeedExposure()
                            || !TextUtils.isEmpty(dataBean.getHuoshan_request_id())) {
                        //未曝光 自动曝光
                        String ext = new Analytics.AnalyticsExtBuilder()
                                .setDataSource(TextUtils.isEmpty(dataBean.getHuoshan_request_id()) ? "TM" : "bytedance")
                                .setArticlePosition(currentPosition + 1)
                                .setExposureIds(dataBean.getId())
                                .toJsonString();
                        Analytics.createWithPageTypeAndEnd("A0100", "视频详情页", false)
                                .setEventName("滑动播放视频")
                                .setChannelId(dataBean.getChannel_id())
                                .setChannelName(dataBean.getChannel_name())
                                .setExtInfo(ext)
                                .build()
                                .sendEvent();
                    }
                }
            }
        }

        // Loads more within the last four items, but only while toasts are off, which setArticles
        // sets when the last list came from cache; with 20 articles, positions 16 to 19 qualify
        // because each is greater than 15.
        if (currentPosition > articles.size() - 5 && !layoutManager.isToastEnabled()) {
            loadMore();
        }
        // Records history only when currentPosition indexes an existing article.
        if (articles.size() > currentPosition) {
            NewsUtils.recordHistory(articles.get(currentPosition));
        }
        // The guide appears only on a release pass at item 0 with at least two articles; the
        // setting is saved before the view is added, so it is shown once.
        if (isRelease && currentPosition == 0 && articles.size() > 1) {
            //第一次打开短视频页面，显示手势操作引导
            if (!SettingManager.getInstance().isShortVideoGestureGuide()) {
                SettingManager.getInstance().setShortVideoGestureGuide(true);
                GestureGuideView gestureGuideView = new GestureGuideView(getActivity());
                refreshLayout.addView(gestureGuideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onPageIndexChanged(int index) {
        // Releases the player of the holder at index if it is a ShortVideoPlayerManager;
        // setArticles calls this before jumping back to item 0.
        if (null == layoutManager) {
            return;
        }
        View itemView = layoutManager.findViewByPosition(index);
        if (null == itemView || null == recyclerView) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
        if (!(viewHolder instanceof BaseShortVideoHolder)) {
            return;
        }
        BaseShortVideoHolder holder = (BaseShortVideoHolder) viewHolder;
        IPlayerManager manager = holder.getPlayerManager();
        if (manager instanceof ShortVideoPlayerManager) {
            ((ShortVideoPlayerManager) manager).release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page reacts to resume.
        if (getUserVisibleHint()) {
            Intent intent = getActivity().getIntent();
            boolean playOnResume = false;
            // After returning from landscape fullscreen, the saved playing state decides, and both
            // extras are removed so a later resume does not reuse them.
            if (intent.getBooleanExtra("on_land_fullscreen_result", false)) {
                playOnResume = intent.getBooleanExtra("key_is_playing", false);
                intent.removeExtra("key_is_playing");
                intent.removeExtra("on_land_fullscreen_result");
            } else if (null == playerManager || null == playerManager.getVideoController()
                    || !playerManager.getVideoController().isPausedTemporarily()) {
                // Otherwise playback resumes unless the controller was paused temporarily.
                playOnResume = true;
            }

            updatePlayback(playOnResume);
        }
    }

    protected void updatePlayback(boolean canResume) {
        // Turns network-change handling back on, then passes the flag to the player's setMuted
        // when a controller exists.
        if (null != networkReceiver) {
            networkReceiver.setIgnoreChanges(false);
        }

        if (null != playerManager && null != playerManager.getVideoController()) {
            playerManager.setMuted(canResume);
        }
    }

    protected void pausePlayback() {
        // Network-change handling is suspended first, so connectivity changes are ignored while
        // the page is paused.
        if (null != networkReceiver) {
            networkReceiver.setIgnoreChanges(true);
        }

        // The countdown is stopped only while ActivityTaskManager reports task "12" as selected.
        if (null != countDownView && ActivityTaskManager.isTaskSelected("12")) {
            countDownView.stopCountDown();
        }
        if (null != playerManager && null != playerManager.getVideoController()) {
            // Play end is reported only if the player was not already paused.
            if (!playerManager.getVideoController().isPaused()) {
                // 播放ing
                AnalyticsDurationManager.getInstance().reportPlayEnd(playerManager);
            }
            // The duration is reported after onPause, using the controller's play time.
            playerManager.onPause();
            if (null != playerManager.getVideoController()
                    && null != playerManager.getBuilder() && null != playerManager.getBuilder().getArticle()) {
                AnalyticsDurationManager.getInstance().reportPlayDuration(playerManager.getBuilder().getArticle()
                        , playerManager.getVideoController().getPlayTime());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden pages were already paused through setUserVisibleHint(false).
        if (getUserVisibleHint()) {
            pausePlayback();
        }
    }

    protected void unregisterNetworkReceiver() {
        // Clearing the field lets registerNetworkReceiver register again and keeps a second call
        // from unregistering twice.
        if (null != networkReceiver && null != getActivity()) {
            getActivity().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is removed first, and the final play duration is reported while the
        // controller still exists.
        unregisterNetworkReceiver();
        if (null != playerManager
                && null != playerManager.getVideoController()
                && null != playerManager.getBuilder() && null != playerManager.getBuilder().getArticle()) {
            AnalyticsDurationManager.getInstance().reportPlayDuration(playerManager.getBuilder().getArticle()
                    , playerManager.getVideoController().getPlayTime());
        }
        if (null != playerManager) {
            // Destroying and clearing the player keeps later callbacks in this fragment from using
            // it.
            playerManager.onDestroy();
            playerManager = null;
        }
        super.onDestroy();
    }
}
