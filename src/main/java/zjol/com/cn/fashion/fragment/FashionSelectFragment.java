/*
 * Shows a vertical list of short videos loaded by VideoListTask on top of PlayListVideoFragment
 * and keeps its shared articles list and visible rows in step with changes made elsewhere in the
 * app. requestData loads the first page or a cache-bypassing pull refresh, and loadMore pages
 * onward, using the sort number of the last loaded article as the cursor. registerNetworkReceiver
 * hooks a local broadcast receiver for deletions and comment updates plus the follow, like,
 * collect and share-count listeners, and unregisterNetworkReceiver removes the same set. The
 * change handlers search articles for a matching id and update only the holder of a row that is
 * currently laid out. It also sets red-packet status on page enter and leave, drives a task
 * countdown when playback changes, and for logged-in users may show a recommendation dialog when
 * preloading triggers.
 */
package zjol.com.cn.fashion.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.callbacks.FashionSelectFragmentInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean;
import cn.com.jalvimex.biz.core.recommend.task.RecommendTask;
import cn.com.jalvimex.biz.core.ui.dialog.RecommendFashionDialog;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.core.network.BaseTask;
import com.core.network.cache.CachePolicy;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.ZBToast;

import java.util.ArrayList;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.task.VideoListTask;
import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.customview.TaskCountDownView;
import zjol.com.cn.player.ui.holder.BaseShortVideoHolder;
import zjol.com.cn.player.ui.holder.ShortNewsHolder;
import zjol.com.cn.player.ui.widget.EmptyDarkPageHolder;

/**
 * 潮客精选Fragment
 */

public class FashionSelectFragment extends PlayListVideoFragment implements LocalFollowChangeManager.OnFollowChangeListener, LocalCollectChangeManager.OnCollectChangeListener, LocalLikeChangeManager.OnLikeChangeListener, LocalShareCountChangeManager.OnLocalShareCountChangeListener, FashionSelectFragmentInterface {

    /**
     * Sort number of the last article of the latest non-empty page; loadMore passes it to
     * VideoListTask as the paging cursor, and both requestData and loadMore overwrite it.
     */
    private long sortNumber;

    /**
     * Created in registerNetworkReceiver; unregisterNetworkReceiver unregisters this same
     * instance.
     */
    private MyBroadcastReceiver receiver;

    /**
     * Drops the article whose id arrives in the broadcast and reselects a page near it. If the
     * deleted item was last, the index steps back one so the selection lands on the new last item.
     * Deleting the only article leaves the index at -1, so nothing is reselected.
     */
    private void removeArticle(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        String id = bundle.getString("id");
        if (TextUtils.isEmpty(id)) return;
        int currentPosition = -1;
        int removedPosition = -1;
        for (int i = 0; i < articles.size(); i++) {
            ArticleBean bean = articles.get(i);
            if (bean == null) continue;
            if (TextUtils.equals(id, bean.getId())) {
                removedPosition = i;
                currentPosition = i;
                if (i == articles.size() - 1) {
                    currentPosition = i - 1;
                }
                articles.remove(i);
                break;
            }
        }
        // Rows after the removed one are rebound so their positions match the shortened list; for
        // example, removing index 2 of 5 articles notifies removal at 2, then a change of 2 items
        // starting at 2.
        if (removedPosition > -1) {
            adapter.notifyItemRemoved(removedPosition);
            adapter.notifyItemRangeChanged(removedPosition, articles.size() - removedPosition);
        }
        if (currentPosition > -1) {
            final int finalCurrentPosition = currentPosition;
            // Reselection waits for the next pre-draw so the removal has been laid out first; the
            // listener removes itself so it fires only once.
            recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The inherited current position is set to a value no row has before
                    // onPageSelected is called with the new target.
                    FashionSelectFragment.this.currentPosition = Integer.MAX_VALUE;
                    onPageSelected(finalCurrentPosition, null);
                    return true;
                }
            });
        }
    }

    public static FashionSelectFragment newInstance(TabBean bean) {
        FashionSelectFragment fragment = new FashionSelectFragment();
        Bundle args = new Bundle();
        // The channel name is a fixed prefix joined by ";" to the tab's name.
        args.putString("channel_name", "视听;" + bean.getName());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles user_delete_comment: for an article whose comment id matches, asks the row's custom
     * view to getCommentCount. The search ends at the first match whose row is not laid out or not
     * a BaseShortVideoHolder, and goes on only when that holder has no custom view.
     */
    private void updateCommentCount(Intent intent) {
        String id = intent.getStringExtra("id");
        for (int i = 0; i < articles.size(); i++) {
            if (TextUtils.equals(id, NewsUtils.getCommentId(articles.get(i)))) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null) return;
                if (!(recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder)) return;
                BaseCustomView customView = ((BaseShortVideoHolder) recyclerView.getChildViewHolder(view)).getCustomView();
                if (customView != null) {
                    customView.getCommentCount();
                    return;
                }
            }
        }
    }

    /**
     * Handles refresh_comment; a missing count extra reads as 0 and a missing red-packet extra as
     * false.
     */
    private void applyCommentCountChange(Intent intent) {
        String id = intent.getStringExtra("id");
        int count = intent.getIntExtra("comment_count", 0);
        boolean canGetRedPacket = intent.getBooleanExtra("red_packet_has_comment", false);
        for (int i = 0; i < articles.size(); i++) {
            ArticleBean articleBean = articles.get(i);
            if (TextUtils.equals(id, NewsUtils.getCommentId(articleBean))) {
                // The flag is set on the model before the view lookup, so it is kept even when the
                // row is off screen and the method returns.
                if (canGetRedPacket) {
                    articleBean.setHas_comment(true);
                }
                View view = layoutManager.findViewByPosition(i);
                if (view == null)
                    return;
                // Rows of other holder types are skipped and the search goes on to later articles
                // with the same comment id.
                if (!(recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) && !(recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder))
                    continue;
                if (recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) {
                    BaseCustomView customView = ((BaseShortVideoHolder) recyclerView.getChildViewHolder(view)).getCustomView();
                    if (customView != null) {
                        customView.setZanCount(count);
                        return;
                    }
                }
                if (recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder) {
                    ShortNewsHolder shortNewsHolder = (ShortNewsHolder) recyclerView.getChildViewHolder(view);
                    if (shortNewsHolder != null) {
                        shortNewsHolder.setRightContainerStatus(count);
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void requestData(final boolean refresh) {
        // While a refresh request is still running the new one is dropped, but the pull-to-refresh
        // indicator is finished so it does not stay spinning.
        if (isRefreshRequestRunning()) {
            if (refreshLayout != null) {
                refreshLayout.onRefreshFinish();
            }
            return;
        }

        // Any earlier loading holder is finished and cleared; only an initial load (refresh true)
        // puts up a new one.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        if (refresh)
            loadViewHolder = replaceLoad(recyclerView, true);

        BaseTask task = new VideoListTask(new APIExpandCallBack<ShortVideoBean>() {
            @Override
            public void onSuccess(ShortVideoBean dataBean) {
                refreshCall = null;
                // refresh true is the initial load shown through the loading holder; false is a
                // pull refresh, so only then is the indicator finished and an error toast shown.
                if (!refresh) {
                    refreshLayout.onRefreshFinish();
                }

                // A null or empty page leaves the list and sortNumber unchanged.
                if (dataBean != null && dataBean.getArticle_list() != null && !dataBean.getArticle_list().isEmpty()) {
                    sortNumber = dataBean.getArticle_list().get(dataBean.getArticle_list().size() - 1).getSort_number();
                    setArticles(dataBean.getArticle_list(), false, dataBean.isHas_more());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                refreshCall = null;
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                if (!refresh) {
                    refreshLayout.onRefreshFinish();
                    ZBToast.showShortText(getActivity(), message);
                }
            }
        }).setTag(this).bindLoadViewHolder(loadViewHolder);
        // Pull refreshes bypass the cache; the initial load may be served from it.
        if (!refresh) {
            task.addHeader(CachePolicy.getHeaderKey(), "no_cache");
        }

        refreshCall = task.exe();
        // The dark empty-state view is attached once, on an initial load, and only if the adapter
        // has none yet.
        if (refresh && adapter != null && adapter.getEmptyView() == null) {
            adapter.setEmptyView(new EmptyDarkPageHolder(recyclerView, EmptyDarkPageHolder.ArgsBuilder.create().setIconRes(R.mipmap.module_biz_ic_empty_content_dark).setContent("哎呀,内容离家出走了~")).itemView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_fashion_fragment_short_video;
    }

    @Override
    protected void registerNetworkReceiver() {
        super.registerNetworkReceiver();
        // Without an activity the parent's registration still happens, but no receiver or change
        // listener is added.
        if (getActivity() == null)
            return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("key_delete_article");
        intentFilter.addAction("refresh_comment");
        intentFilter.addAction("user_delete_comment");
        receiver = new MyBroadcastReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        LocalLikeChangeManager.getInstance().addLikeListener(this);
        LocalCollectChangeManager.getInstance().addCollectListener(this);
        LocalShareCountChangeManager.getInstance().addShareListener(this);
    }

    @Override
    public void onCollectChange(String id, int source, boolean collect, long collectId) {
        // Changes whose source is not an article are ignored.
        if (!CollectUtils.isArticle(source)) {
            return;
        }
        for (int i = 0; i < articles.size(); i++) {
            ArticleBean articleBean = articles.get(i);
            if (articleBean == null) continue;
            // Matches on the like-and-collect id, the same key used by the like and share-count
            // handlers.
            if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(articleBean))) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null)
                    return;
                if (!(recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) && !(recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder))
                    continue;
                if (recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) {
                    BaseCustomView customView = ((BaseShortVideoHolder) recyclerView.getChildViewHolder(view)).getCustomView();
                    if (customView != null) {
                        // The collect flag goes to setBottomBarVisible for video holders, and to
                        // setRightContainerEnabled for ShortNewsHolder rows.
                        customView.setBottomBarVisible(collect);

                        return;
                    }
                }

                if (recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder) {
                    ShortNewsHolder shortNewsHolder = (ShortNewsHolder) recyclerView.getChildViewHolder(view);
                    if (shortNewsHolder != null) {
                        shortNewsHolder.setRightContainerEnabled(collect);
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void updatePlayback(boolean playing) {
        super.updatePlayback(playing);
        // The countdown is brought in line after every playback state change handled by the
        // parent.
        updateTaskCountDown();
    }

    @Override
    protected void onPageEnter() {
        int videoTime = 0;
        // Reads the current article's video duration only when currentPosition is inside the list;
        // for example, with 3 articles and currentPosition 3 the duration stays 0.
        if (articles != null && articles.size() > currentPosition && articles.get(currentPosition) != null) {
            videoTime = articles.get(currentPosition).getVideo_duration();
        }
        // Status 1 is set only for an article with a positive duration and only when the player
        // has a custom view.
        if (videoTime <= 0) return;
        if (playerManager == null || playerManager.getCustomView() == null) return;
        playerManager.getCustomView().setRedPacketStatus(1);
    }

    @Override
    protected void onPageLeave() {
        // Status 4 is set whenever a custom view exists, whatever the article's duration.
        if (playerManager == null || playerManager.getCustomView() == null) return;
        playerManager.getCustomView().setRedPacketStatus(4);
    }

    @Override
    public void unregisterNetworkReceiver() {
        super.unregisterNetworkReceiver();
        // Mirrors registerNetworkReceiver: with no activity nothing beyond the parent's step is
        // removed.
        if (getActivity() == null)
            return;
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
    }

    protected void updateTaskCountDown() {
        // When the task with this id is selected, the countdown stub is inflated once and then
        // restarted from the task's total and current durations; otherwise a countdown that was
        // inflated is stopped.
        if (ActivityTaskManager.isTaskSelected("12")) {
            if (countDownView == null) {
                countDownView = (TaskCountDownView) countDownStub.inflate().findViewById(R.id.module_player_task_count_down);
            }
            countDownView.startCountDown(ActivityTaskManager.mActivityTaskBean.mTaskDuration,
                    ActivityTaskManager.mActivityTaskBean.mCurrentDuration);
        } else {
            if (countDownView != null) {
                countDownView.stopCountDown();
            }
        }
    }

    @Override
    public void onFollowChanged(String accountId, int fansCount) {
        // Matches articles by account id; for the first laid-out match the fans count goes to the
        // holder, or 0 when no user is logged in.
        for (int i = 0; i < articles.size(); i++) {
            if (TextUtils.equals(accountId, articles.get(i).getAccount_id())) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null)
                    return;
                if (!(recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) && !(recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder))
                    continue;
                if (recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) {
                    BaseCustomView customView = ((BaseShortVideoHolder) recyclerView.getChildViewHolder(view)).getCustomView();
                    if (customView != null) {
                        customView.setShareCount(UserBiz.get().isLoginUser() ? fansCount : 0);
                        return;
                    }
                }

                if (recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder) {
                    ShortNewsHolder shortNewsHolder = (ShortNewsHolder) recyclerView.getChildViewHolder(view);
                    if (shortNewsHolder != null) {
                        shortNewsHolder.setRightContainerMode(UserBiz.get().isLoginUser() ? fansCount : 0);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onLikeChange(String id, boolean like, long likeId) {
        // Passes the like flag and like id to the first laid-out row whose like-and-collect id
        // matches.
        for (int i = 0; i < articles.size(); i++) {
            ArticleBean articleBean = articles.get(i);
            if (articleBean == null) continue;
            if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(articleBean))) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null)
                    return;
                if (!(recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) && !(recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder))
                    continue;
                if (recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) {
                    BaseCustomView customView = ((BaseShortVideoHolder) recyclerView.getChildViewHolder(view)).getCustomView();
                    if (customView != null) {
                        customView.setPlayState(like, likeId);
                        return;
                    }
                }

                if (recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder) {
                    ShortNewsHolder shortNewsHolder = (ShortNewsHolder) recyclerView.getChildViewHolder(view);
                    if (shortNewsHolder != null) {
                        shortNewsHolder.updateRightContainer(like, likeId);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onShareCountChange(String shareId, long shareCount) {
        // The share id is compared with each article's like-and-collect id, and the count goes to
        // seekTo on video holders or updateRightContainerId on ShortNewsHolder rows.
        for (int i = 0; i < articles.size(); i++) {
            ArticleBean articleBean = articles.get(i);
            if (articleBean == null) continue;
            if (TextUtils.equals(shareId, NewsUtils.getLikeAndCollectId(articleBean))) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null)
                    return;
                if (!(recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) && !(recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder))
                    continue;
                if (recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) {
                    BaseCustomView customView = ((BaseShortVideoHolder) recyclerView.getChildViewHolder(view)).getCustomView();
                    if (customView != null) {
                        customView.seekTo(shareCount);
                        return;
                    }
                }

                if (recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder) {
                    ShortNewsHolder shortNewsHolder = (ShortNewsHolder) recyclerView.getChildViewHolder(view);
                    if (shortNewsHolder != null) {
                        shortNewsHolder.updateRightContainerId(shareCount);
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void loadMore() {
        // A pending load-more request is cancelled so only the newest request's result is
        // appended.
        if (moreCall != null && !moreCall.isCanceled()) {
            moreCall.cancel();
            moreCall = null;
        }

        moreCall = new VideoListTask(new APIExpandCallBack<ShortVideoBean>() {

            @Override
            public void onSuccess(ShortVideoBean dataBean) {
                moreCall = null;

                // A non-empty page is appended and moves the cursor; an empty or null page tells
                // the layout manager there is nothing more to load.
                if (dataBean != null && dataBean.getArticle_list() != null && !dataBean.getArticle_list().isEmpty()) {
                    sortNumber = dataBean.getArticle_list().get(dataBean.getArticle_list().size() - 1).getSort_number();
                    setArticles(dataBean.getArticle_list(), true, dataBean.isHas_more());
                } else {
                    layoutManager.setNoMore(true);
                }
            }
        }).setTag(this).exe(sortNumber);
    }

    @Override
    protected void onPreloadTrigger() {
        // Only logged-in users can get the recommendation dialog, and only when FormatUtils says a
        // request is due for this key.
        if (!UserBiz.get().isLoginUser()) {
            return;
        }
        if (FormatUtils.needRequestRecommend("nav_fashion_popup")) {
            new RecommendTask(new APIExpandCallBack<RecommendBean>() {
                @Override
                public void onSuccess(RecommendBean result) {
                    if (result == null) return;
                    // The frequency is stored for every non-null result, even when the dialog is
                    // not shown.
                    FormatUtils.updateFrequency("nav_fashion_popup", result.getFrequency());
                    // The dialog needs at least 5 recommended entries and a due showing by the
                    // stored frequency.
                    if (result.getPc_list() != null && result.getPc_list().size() >= 5) {
                        if (FormatUtils.needShowPopupWindow("nav_fashion_popup", result.getFrequency())) {
                            RecommendFashionDialog recommendFashionDialog = RecommendFashionDialog.newInstance((ArrayList) result.getPc_list());
                            recommendFashionDialog.showDialog(getChildFragmentManager());
                            // Closing the dialog and following everyone each send their own
                            // analytics event.
                            recommendFashionDialog.setOnDismissListener(new RecommendFashionDialog.OnDismissListener() {
                                @Override
                                public void closeDialog() {
                                    //点击关闭弹窗
                                    Analytics.createWithPageTypeAndEnd("320003", "潮客页面", false)
                                            .setEventName("点击关闭弹窗")
                                            .build().reset();
                                }

                                @Override
                                public void followAll() {
                                    //点击一键关注
                                    Analytics.createWithPageTypeAndEnd("320004", "潮客页面", false)
                                            .setEventName("点击一键关注")
                                            .build().reset();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(String message, int code) {
                    super.onError(message, code);
                }
            }).setTag(this).exe("ckChannelPopup", 1);

        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        /**
         * A null intent is ignored, and actions other than the three registered ones fall through
         * without effect.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            switch (intent.getAction()) {
                case "key_delete_article":
                    removeArticle(intent);
                    break;
                case "refresh_comment":
                    applyCommentCountChange(intent);
                    break;
                case "user_delete_comment":
                    updateCommentCount(intent);
                    break;
            }
        }
    }
}
