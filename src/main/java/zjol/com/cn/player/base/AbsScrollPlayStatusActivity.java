/*
 * Runs a vertical pager of short videos. The articles list backs ScrollPageAdapter, and
 * ShortVideoLayoutManager reports page changes back through OnViewPagerListener; the page in view
 * gets the player. onCreate fixes the order initData, initView, registerReceivers, startLoading,
 * so subclass arguments exist before the views, and the adapter exists before the first list
 * arrives. Lists come in through addArticles, which records their ids in recentIds so
 * filterNewArticles can drop repeats, and it selects the first page once. playerManager points at
 * the last played page's player and is shared with the network receiver, the analytics reports and
 * the lifecycle callbacks.
 */
package zjol.com.cn.player.base;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.widget.CustomSwipeRefreshLayout;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zjol.com.cn.player.bean.InvalidVideoBean;
import zjol.com.cn.player.callbacks.OnViewPagerListener;
import zjol.com.cn.player.databinding.ModulePlayerActivityVerticalShortVideoPlayBinding;
import zjol.com.cn.player.impl.IPlayerManager;
import zjol.com.cn.player.impl.MyBroadcastReceiver;
import zjol.com.cn.player.manager.shortvideo.ShortVideoPlayerManager;
import zjol.com.cn.player.ui.adapter.ScrollPageAdapter;
import zjol.com.cn.player.ui.adapter.ShortVideoLayoutManager;
import zjol.com.cn.player.ui.holder.BaseShortVideoHolder;
import zjol.com.cn.player.utils.AnalyticsDurationManager;
import zjol.com.cn.player.utils.ShortVideoNetworkChangeReceiver;

/**
 * Base of the full-screen short-video players: one page per article, the selected page plays.
 * Subclasses read their arguments (initData), load the first page (startLoading) and the next ones
 * (loadMoreArticles); paging starts when the selection nears the end of the list.
 */
public abstract class AbsScrollPlayStatusActivity extends DailyActivity implements OnViewPagerListener {

    /** Paging starts when the selected page is within this many pages of the end. */
    private static final int PRELOAD_PAGES = 3;

    public final List<ArticleBean> articles = new ArrayList<>();
    public RecyclerView recyclerView;
    public ShortVideoLayoutManager layoutManager;
    public ScrollPageAdapter scrollPageAdapter;
    protected CustomSwipeRefreshLayout swipeRefreshLayout;
    protected View loadView;
    protected ModulePlayerActivityVerticalShortVideoPlayBinding binding;

    /** The "strategy" of the page that opened this screen; given to the first article. */
    protected String lastArticleId;
    /** The page shown first. */
    protected int pendingScrollPosition;
    /** Set when a list was handed in; the pull-down refresh is offered then. */
    protected boolean isDragBackLocked;

    protected IPlayerManager playerManager;
    /**
     * -1 means no page is selected yet, so onPageRelease plays nothing until a page is chosen.
     */
    private int currentPosition = -1;
    /**
     * Ids already added or passed through filterNewArticles; only resetRecentArticles clears them.
     */
    private final Set<String> recentIds = new HashSet<>();
    /**
     * Set by insertInvalidPlaceholder and used up by the next call to addArticles that replaces
     * the list.
     */
    private boolean invalidHead;
    /**
     * Lets only the first non-empty list scroll to a page and select it.
     */
    private boolean firstShown;
    private MyBroadcastReceiver receiver;
    private ShortVideoNetworkChangeReceiver networkReceiver;

    protected abstract void initData();

    protected abstract void startLoading();

    protected abstract void loadMoreArticles();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModulePlayerActivityVerticalShortVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData runs before initView and startLoading, so fields such as pendingScrollPosition
        // are set before the first list is added.
        initData();
        initView();
        // Receivers are registered before loading because playPage and onResume use
        // networkReceiver without a null check.
        registerReceivers();
        startLoading();
    }

    public void initView() {
        recyclerView = binding.recycler;
        loadView = binding.recycler;
        swipeRefreshLayout = binding.refreshLayout;
        swipeRefreshLayout.setCanRefresh(false);
        binding.back.setOnClickListener(v -> onBackPressed());
        layoutManager = new ShortVideoLayoutManager(this, RecyclerView.VERTICAL);
        // This activity receives the layout manager's page callbacks below.
        layoutManager.setPagerListener(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads the articles list itself, so addArticles follows every change to
        // articles with a notify call.
        scrollPageAdapter = new ScrollPageAdapter(articles);
        recyclerView.setAdapter(scrollPageAdapter);
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_comment");
        filter.addAction("user_delete_comment");
        filter.addAction("key_delete_article");
        receiver = new MyBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        networkReceiver = new ShortVideoNetworkChangeReceiver();
        // Connectivity changes come through the system broadcast, not LocalBroadcastManager;
        // onDestroy undoes both registrations.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setBackButtonVisible(boolean visible) {
        binding.back.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /** The articles of the list whose ids have not been shown yet; never null. */
    protected List<ArticleBean> filterNewArticles(List<ArticleBean> list) {
        List<ArticleBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (ArticleBean bean : list) {
            // An article with an empty id always passes; otherwise Set.add both tests and records
            // the id. Example: recentIds {a} and the list [a, b, null, b] yield [b], leaving {a,
            // b}.
            if (bean != null && (TextUtils.isEmpty(bean.getId()) || recentIds.add(bean.getId()))) {
                result.add(bean);
            }
        }
        return result;
    }

    /** The shown ids start again from this list. */
    protected void resetRecentArticles(List<ArticleBean> list) {
        // Every remembered id is dropped first, so a null list leaves nothing remembered.
        recentIds.clear();
        if (list == null) {
            return;
        }
        for (ArticleBean bean : list) {
            if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                recentIds.add(bean.getId());
            }
        }
    }

    /**
     * When a video was asked for by id and the list does not start with it, the video is gone: the
     * next list set in place begins with an "invalid video" page.
     */
    protected void insertInvalidPlaceholder(ArticleBean first, String requestedId) {
        // Example: requestedId "x" with a first article of id "y" sets the flag; a null first
        // article or an empty requestedId clears it.
        invalidHead = !TextUtils.isEmpty(requestedId) && first != null
                && !TextUtils.equals(requestedId, first.getId());
    }

    protected void addArticlesWithRefer(List<ArticleBean> list, boolean append, boolean refer) {
        addArticles(list, append);
    }

    /**
     * Appends the list, or sets it in place of the current one, and counts its ids as shown; the
     * first list selects a page.
     */
    protected void addArticles(List<ArticleBean> list, boolean append) {
        if (list == null) {
            return;
        }
        // Ids are recorded even for lists that did not pass through filterNewArticles, so a later
        // filter call drops them.
        for (ArticleBean bean : list) {
            if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                recentIds.add(bean.getId());
            }
        }
        if (!append) {
            articles.clear();
            // The placeholder goes ahead of the list, shifting the position of every article by
            // one.
            if (invalidHead) {
                articles.add(new InvalidVideoBean());
            }
            invalidHead = false;
            articles.addAll(list);
            scrollPageAdapter.notifyDataSetChanged();
        } else {
            // Appending only inserts the new range, so pages already laid out keep their holders.
            int start = articles.size();
            articles.addAll(list);
            scrollPageAdapter.notifyItemRangeInserted(start, list.size());
        }
        if (!firstShown && !articles.isEmpty()) {
            firstShown = true;
            // An out-of-range pendingScrollPosition falls back to 0: with 3 articles, 5 or -1 both
            // give page 0. The selection is posted so it runs after this call and the scroll
            // request; playPage skips the page if its view is not found.
            final int position = pendingScrollPosition >= 0 && pendingScrollPosition < articles.size()
                    ? pendingScrollPosition : 0;
            layoutManager.scrollToPositionWithOffset(position, 0);
            recyclerView.post(() -> onPageSelected(position, null));
        }
    }

    @Override
    public void onPageSelected(int position, View itemView) {
        // A repeat selection of the same page with a live controller is ignored, so the playing
        // video is neither restarted nor reported twice.
        if (position == currentPosition && playerManager != null && playerManager.getVideoController() != null) {
            return;
        }
        if (playerManager != null) {
            // The previous page's play time is reported before playPage replaces playerManager.
            AnalyticsDurationManager.getInstance().reportPlayEnd(playerManager);
        }
        currentPosition = position;
        playPage();
        // Paging starts near the end: with 10 articles, positions 7 to 9 call loadMoreArticles,
        // unless the layout manager has its toast or load-error state set.
        if (position >= articles.size() - PRELOAD_PAGES && !layoutManager.isToastEnabled()
                && !layoutManager.isLoadError()) {
            loadMoreArticles();
        }
        if (position >= 0 && position < articles.size()) {
            NewsUtils.recordHistory(articles.get(position));
        }
    }

    private void playPage() {
        // Uses currentPosition, so setCurrentPosition or onPageSelected must have set it first.
        View view = layoutManager.findViewByPosition(currentPosition);
        if (view == null || !(recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder)) {
            return;
        }
        BaseShortVideoHolder holder = (BaseShortVideoHolder) recyclerView.getChildViewHolder(view);
        playerManager = holder.getPlayerManager();
        // The network receiver is handed the current page's manager, null included.
        networkReceiver.setPlayerManager(playerManager);
        if (playerManager == null) {
            return;
        }
        // A page without a controller gets one from setupPlayer; if it still has none, nothing
        // plays.
        if (playerManager.getVideoController() == null) {
            holder.setupPlayer();
        }
        if (playerManager.getVideoController() == null) {
            return;
        }
        playerManager.getVideoController().prepare();
        if (playerManager.getBuilder() != null && !TextUtils.isEmpty(playerManager.getBuilder().getTitle())) {
            // Resumes from the progress PlayerCache holds under the builder's title; a negative
            // value leaves the position as it is.
            long progress = PlayerCache.getInstance().getProgress(playerManager.getBuilder().getTitle());
            if (progress >= 0) {
                playerManager.getVideoController().seekTo(progress);
            }
        }
        // Playback starts only while the activity is resumed; otherwise the video stays prepared.
        if (isResumedState) {
            playerManager.getVideoController().play();
        }
    }

    @Override
    public void onPageRelease() {
        // Once a page is selected, this plays the current page again after the layout manager
        // releases a page.
        if (currentPosition >= 0) {
            playPage();
        }
    }

    @Override
    public void onPageIndexChanged(int index) {
        View itemView = layoutManager.findViewByPosition(index);
        if (itemView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        // Only ShortVideoPlayerManager players are released here; other manager types are left as
        // they are.
        if (holder instanceof BaseShortVideoHolder
                && ((BaseShortVideoHolder) holder).getPlayerManager() instanceof ShortVideoPlayerManager) {
            ((ShortVideoPlayerManager) ((BaseShortVideoHolder) holder).getPlayerManager()).release();
        }
    }

    private boolean isResumedState;

    @Override
    protected void onResume() {
        super.onResume();
        // isResumedState gates play() in playPage, and the network receiver goes back to handling
        // changes.
        isResumedState = true;
        networkReceiver.setIgnoreChanges(false);
        if (playerManager != null && playerManager.getVideoController() != null) {
            playerManager.setMuted(!playerManager.getVideoController().isPausedTemporarily());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumedState = false;
        networkReceiver.setIgnoreChanges(true);
        if (playerManager != null && playerManager.getVideoController() != null) {
            // Play time is reported only for a video that was not already paused.
            if (!playerManager.getVideoController().isPaused()) {
                AnalyticsDurationManager.getInstance().reportPlayEnd(playerManager);
            }
            playerManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Both receivers are unregistered before super.onDestroy, matching registerReceivers; the
        // player is destroyed and the reference dropped.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        unregisterReceiver(networkReceiver);
        if (playerManager != null) {
            playerManager.onDestroy();
            playerManager = null;
        }
        super.onDestroy();
    }
}
