/*
 * Base screen for video and live article details: reads the article id, channel, top id, strategy
 * and live stream index from the launching intent, loads the article over the network, then pushes
 * it to the top bar, the subclass hooks and the bottom bar. onCreate must run parseIntent before
 * initData, and initView before anything touches the views. Four local change managers feed like,
 * collect, follow and share changes into the shared article and refresh the bars. Comment-tab
 * viewing time is measured between page selections and sent as an analytics event. A local
 * broadcast receiver lives between onResume and onPause and pauses the player or toggles its mute.
 */
package com.selrovel.zjxw.detail.ui.video.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.callbacks.DetailReadCountInterface;
import cn.com.jalvimex.biz.core.callbacks.IArticleTransmit;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.fragment.VideoCommentFragment;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.impl.OnCommentChangeCallBack;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.torvavel.news.analytics.Analytics;

import com.common.bridge.bean.JSShareBean;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailWebViewHolder;
import com.selrovel.zjxw.detail.ui.topbar.CommonTopBarHolder;
import com.selrovel.zjxw.detail.ui.video.fragment.VideoDetailFragment;
import com.selrovel.zjxw.detail.ui.video.fragment.VideoLiveFragment;
import com.selrovel.zjxw.detail.utils.BizUtils;
import com.selrovel.zjxw.detail.widget.DetailBottomView;
import com.selrovel.zjxw.detail.widget.LiveTrailerView;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.manager.normal.DailyPlayerManager;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public abstract class VideoDetailActivity extends DailyActivity implements NewsDetailWebViewHolder.OnWebEventListener, IArticleTransmit, View.OnClickListener, OnCommentChangeCallBack, DetailReadCountInterface,
        LocalFollowChangeManager.OnFollowChangeListener, LocalCollectChangeManager.OnCollectChangeListener,
        LocalLikeChangeManager.OnLikeChangeListener, LocalShareCountChangeManager.OnLocalShareCountChangeListener {

    protected ImageView coverImage;
    protected ViewStub tabViewStub;
    protected FrameLayout videoContainer;
    protected LiveTrailerView liveTrailerView;
    protected ViewPager viewPager;
    protected CommonTopBarHolder topBarHolder;
    /**
     * Used without a null check by showEmptyView, onCountChanged and onResponse, so it must be set
     * before a load error or comment data arrives.
     */
    protected SlidingTabLayout tabLayout;
    protected DetailBottomView bottomView;
    protected FrameLayout emptyContainer;
    protected ViewGroup tabContainer;
    private View detailContainer;
    private TextView sortTypeText;
    private ImageView sortTypeIcon;

    /**
     * Any of these may be null; most callbacks check, but onScrollRatioChanged and
     * onWebPageFinished use detailFragment directly and need it to exist when web events arrive.
     */
    protected VideoDetailFragment detailFragment;
    protected VideoCommentFragment commentFragment;
    protected VideoLiveFragment liveFragment;
    /**
     * Pager positions index this list directly in OnVideoPageChangeListener.onPageSelected.
     */
    protected List<Fragment> fragments = new ArrayList<>();
    /**
     * The comment tab is taken to be the last title; onCountChanged and onResponse write to index
     * size minus one.
     */
    protected List<String> tabTitles = new ArrayList<>();

    protected ArticleBean article;
    /**
     * Comes from the key_live_stream_index intent extra and defaults to 0 when absent.
     */
    public int liveStreamIndex = 0;

    /**
     * Filled from the data URI query parameters id, from_channel and top_id; all stay null when
     * the intent has no data URI.
     */
    protected String articleId, fromChannel, topId;

    /**
     * Released and cleared in onDestroy; the broadcast receiver checks it for null before use.
     */
    public DailyPlayerManager playerManager;

    /**
     * Non-null exactly while registered, which lets registerFullScreenReceiver skip a second
     * registration and onPause unregister once.
     */
    private H5VideoFullScreenReceiver fullScreenReceiver;
    /**
     * Reset by every initData call so a reloaded article can auto-play once again.
     */
    private boolean hasAutoPlayed;
    /**
     * Zero means the comment tab is not being timed; otherwise it holds the epoch milliseconds
     * when the comment tab was first selected.
     */
    private long commentStartTime;
    /**
     * When non-empty, it overrides the strategy on the article returned by the server.
     */
    private String strategy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this screen is showing, so video playback is not
        // interrupted by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.module_detail_video_detail);
        // 设置暗色状态栏
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // Order matters: ids must be parsed before initData sends the request, and views must be
        // found before listeners can touch them.
        parseIntent();
        initView();
        registerChangeListeners();
        initData();
    }

    /**
     * Each addition here is paired with a removal in onDestroy so the singleton managers stop
     * calling this activity.
     */
    private void registerChangeListeners() {

        LocalCollectChangeManager.getInstance().addCollectListener(this);
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        LocalShareCountChangeManager.getInstance().addShareListener(this);
        LocalLikeChangeManager.getInstance().addLikeListener(this);
    }

    protected void initView() {
        detailContainer = findViewById(R.id.module_detail_container);
        coverImage = findViewById(R.id.iv_image);
        videoContainer = findViewById(R.id.video_container);
        liveTrailerView = findViewById(R.id.module_detail_live_trailer);
        tabViewStub = findViewById(R.id.module_detail_view_stub_tab);
        viewPager = findViewById(R.id.viewpager);
        bottomView = findViewById(R.id.detail_bottom_container);
        emptyContainer = findViewById(R.id.empty_container);
        sortTypeText = findViewById(R.id.module_detail_tv_sort_type);
        sortTypeIcon = findViewById(R.id.module_detail_iv_sort_type);
        tabContainer = findViewById(R.id.module_detail_cl_tab);

        sortTypeText.setOnClickListener(this);
        sortTypeIcon.setOnClickListener(this);

        // A comment posted from the bottom bar goes straight into the comment list when that tab
        // exists, and is tracked either way.
        bottomView.setOnCommentCallBack(new AbsCommentCallBack() {
            @Override
            public void onSuccess(CommentBean commentBean) {
                if (commentFragment != null) {
                    commentFragment.addComment(commentBean);
                }
                CommentAnalyticUtilsKt.trackCommentSubmit(article, commentBean, "新闻详情页");
            }
        });
    }

    /**
     * 初始化数据
     */
    public void initData() {
        hasAutoPlayed = false;
        // With no id from the URI no request is made and the screen stays as laid out.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        ArticleDetailTask task = new ArticleDetailTask(new APIExpandCallBack<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean articleDetailBean) {
                // Results that arrive after the activity started finishing are dropped to avoid
                // touching dead views.
                if (isFinishing()) {
                    return;
                }
                // A null detail or null article is ignored, leaving the screen unchanged.
                if (articleDetailBean != null && articleDetailBean.getArticle() != null) {
                    // Hides an empty view left by an earlier 10010 error once a later load
                    // succeeds.
                    if (emptyContainer.getVisibility() == View.VISIBLE) {
                        emptyContainer.setVisibility(View.GONE);
                    }
                    article = articleDetailBean.getArticle();
                    if (!TextUtils.isEmpty(strategy)) {
                        article.setStrategy(strategy);
                    }
                    bindArticle(article);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (isFinishing()) {
                    return;
                }
                // Only error code 10010 switches to the empty view; every other code changes
                // nothing here.
                if (errorCode == 10010) {
                    showEmptyView();
                }
            }
        });
        // The tag matches the APICallManager.get().cancel(this) call in onDestroy, tying the
        // request to this activity.
        task.setTag(this)
                .bindLoadViewHolder(replaceLoad(detailContainer))
                .exe(articleId, fromChannel, topId, null, null, null,
                        BizUtils.buildChannelTag(getIntent()));
    }

    /**
     * Hides the bottom bar, pager, tabs and top bar, then places a CancelDraftFragment in the
     * empty container; commitAllowingStateLoss lets this run even when the error arrives after
     * state was saved.
     */
    private void showEmptyView() {
        emptyContainer.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        if (topBarHolder != null) {
            topBarHolder.getView().setVisibility(View.GONE);
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.empty_container, CancelDraftFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    public ArticleBean getArticle() {
        return article;
    }

    /**
     * For a data URI whose query has id=123 and no top_id, articleId becomes "123" and topId stays
     * null.
     */
    public void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            strategy = intent.getStringExtra("strategy");
            liveStreamIndex = intent.getIntExtra("key_live_stream_index", 0);
            Uri data = intent.getData();
            if (data != null) {
                articleId = data.getQueryParameter("id");
                fromChannel = data.getQueryParameter("from_channel");
                topId = data.getQueryParameter("top_id");
            }
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Creates the holder that bindArticle, onFollowChanged and updateAppShareData later use
        // without a null check.
        topBarHolder = new CommonTopBarHolder(parent, this);
        return topBarHolder.getView();
    }

    @Override
    public void onScrollRatioChanged(float fraction) {
        detailFragment.setScrollFraction(fraction);
    }

    @Override
    public void onWebViewCreated() {
    }

    @Override
    public void onWebPageCommitVisible() {
    }

    public void onAudioPlay() {
    }

    public void onAudioPause() {
    }

    /**
     * Always true, so the floating audio control is disabled on this screen.
     */
    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    /**
     * Called by bindArticle after the top bar is bound and before bindArticleViews.
     */
    protected abstract void bindVideoViews();

    protected abstract void bindArticleViews();

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity and releases the player before reporting
        // comment time, since reporting reads the loaded article.
        APICallManager.get().cancel(this);
        if (playerManager != null) {
            playerManager.releasePlayer(true);
            playerManager = null;
        }

        reportCommentExposure();
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        super.onDestroy();
    }

    /**
     * Sends the comment-area view time in whole seconds, then clears the start time so each
     * viewing is reported once; for example 125,900 ms elapsed gives a duration of 125 by integer
     * division. It reads article fields, so it needs a loaded article whenever timing has started.
     */
    private void reportCommentExposure() {
        if (commentStartTime > 0) {
            long duration = System.currentTimeMillis() - commentStartTime;
            Analytics.createWithPageTypeAndEnd("580006", "", false)
                    .setEventName("评论区展示")
                    .setMlfId(article.getMlf_id())
                    .setArticleId(article.getId())
                    .setTitle(article.getList_title())
                    .setUrl(article.getUrl())
                    .setChannelId(article.getChannel_id())
                    .setChannelName(article.getChannel_name())
                    .setAccountId(article.getAccount_id())
                    .setAccountName(article.getAccount_nick_name())
                    .setDuration(duration / 1000)
                    .setExtra(new Analytics.AnalyticsExtBuilder()
                            .setCommentNum(article.getComment_count())
                            .toJsonString())
                    .build().sendEvent();

            commentStartTime = 0;
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are ignored so a double tap does not flip the order twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view == sortTypeText || view == sortTypeIcon) {
            toggleSortOrder();
        }
    }

    /**
     * The label text itself is the sort state: 正序 flips to 倒序 with the reverse icon, anything else
     * flips to 正序, and the live fragment then reloads.
     */
    private void toggleSortOrder() {
        if (TextUtils.equals(sortTypeText.getText().toString(), "正序")) {
            sortTypeText.setText("倒序");
            sortTypeIcon.setImageResource(R.mipmap.module_detail_ic_reverse);
        } else {
            sortTypeText.setText("正序");
            sortTypeIcon.setImageResource(R.mipmap.module_detail_ic_obverse);
        }
        if (liveFragment != null) {
            liveFragment.reload();
        }
    }

    /**
     * With tabs [简介, 评论] and count 12, index 1 becomes the blank comment string plus the formatted
     * count inside full-width parentheses; a count of 0 or less restores the plain comment title.
     * Nothing happens without a comment fragment.
     */
    @Override
    public void onCountChanged(int count) {
        if (commentFragment == null) {
            return;
        }
        String title;
        if (count > 0) {
            title = getString(R.string.module_detail_comment_blank) + "（" + FormatUtils.getCountGeneral(this, count) + "）";
        } else {
            title = getString(R.string.module_detail_comment);
        }
        int commentPosition = tabTitles.size();
        if (commentPosition > 0) {
            tabTitles.set(commentPosition - 1, title);
            tabLayout.setTabTitle(commentPosition - 1, title);
        }
    }

    @Override
    public void onResponse(CommentResponse response) {
        // The bottom bar receives every response, including null.
        bottomView.bindCommentResponse(response);
        if (response != null) {
            if (commentFragment != null) {
                if (!tabTitles.isEmpty()) {
                    // Marks the last tab, the comment tab, with a hot icon only when hot comments
                    // are present.
                    if (response.getHot_comments() != null && !response.getHot_comments().isEmpty()) {
                        tabLayout.showTabTipIcon(tabTitles.size() - 1, R.mipmap.module_player_ic_hot_tip);
                    }
                }
            }
            int commentNum = response.getComment_count();
            onCountChanged(commentNum);
        }

        // Pending reply data is kept only when it belongs to this article, has an id and is a
        // reply; then the comment dialog opens, otherwise the data is cleared.
        if (ReplyCommentData.mCommentData == null ||
                !NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article)) {
            ReplyCommentData.mCommentData = null;
        } else {
            if (!TextUtils.isEmpty(ReplyCommentData.mCommentData.id) && ReplyCommentData.mCommentData.is_reply) {
                bottomView.showCommentDialog();
            } else {
                ReplyCommentData.mCommentData = null;
            }
        }
    }

    /**
     * H5 视频全屏状态广播接收器
     */
    private class H5VideoFullScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (getString(R.string.intent_action_close_video).equals(action)) {
                if (playerManager != null && playerManager.getVideoController() != null && playerManager.getVideoController().isPlaying()) {
                    playerManager.getVideoController().pause();
                }
            } else if (getString(R.string.intent_action_open_video).equals(action)) {
                if (playerManager != null && playerManager.getVideoController() != null) {
                    playerManager.setMuted(!playerManager.getVideoController().isMuted());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume and removal on every pause, so broadcasts are
        // handled only while the screen is in the foreground.
        registerFullScreenReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fullScreenReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(fullScreenReceiver);
            fullScreenReceiver = null;
        }
    }

    private void registerFullScreenReceiver() {
        //已经注册,不重复注册
        if (fullScreenReceiver != null) {
            return;
        }
        fullScreenReceiver = new H5VideoFullScreenReceiver();
        IntentFilter intentFilter = new IntentFilter(getString(R.string.intent_action_close_video));
        intentFilter.addAction(getString(R.string.intent_action_open_video));
        LocalBroadcastManager.getInstance(this).registerReceiver(fullScreenReceiver, intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 500 the result is written into this activity's own intent, so later
        // reads of getIntent see the landscape full-screen return; missing result data counts as
        // still playing.
        if (requestCode == 500) {
            Intent intent = getIntent();
            intent.putExtra("on_land_fullscreen_result", true);
            intent.putExtra("key_is_playing", data == null || data.getBooleanExtra("key_is_playing", true));
        }
    }

    @Override
    public void onWebPageFinished() {
        // Auto-play is triggered only on the first page-finished event after each initData, even
        // if the web page finishes loading again.
        if (detailFragment.getAdapter() != null && !hasAutoPlayed) {
            hasAutoPlayed = true;
            detailFragment.getAdapter().autoPlayVideo();
        }
    }

    /**
     * When web video is full screen, finishing first leaves full screen and keeps the activity;
     * only a later call actually finishes it.
     */
    @Override
    public void finish() {
        // 网页视频全屏时先退出全屏
        if (detailFragment != null && detailFragment.getAdapter() != null
                && detailFragment.getAdapter().getWebViewHolder() != null
                && detailFragment.getAdapter().getWebViewHolder().getWebView() != null
                && detailFragment.getAdapter().getWebViewHolder().getWebView().getChromeClientWrapper() != null
                && detailFragment.getAdapter().getWebViewHolder().getWebView().getChromeClientWrapper().isCustomViewShowing()) {
            detailFragment.getAdapter().getWebViewHolder().getWebView().getChromeClientWrapper().onHideCustomView();
        } else {
            super.finish();
        }
    }

    @Override
    public void onShareCountChange(String articleId, long count) {
        // Share counts may arrive after teardown, so both finishing and destroyed states are
        // skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Matches on the like-and-collect id of the article rather than its plain id.
        if (article != null && TextUtils.equals(articleId, NewsUtils.getLikeAndCollectId(article))) {
            article.setShare_count(count);
            bottomView.updateShareCount();
        }
    }

    @Override
    public void onFollowChanged(String updateId, int followed) {
        // Follow changes match on the article's account id, then refresh the top bar and the
        // detail fragment.
        if (article != null && TextUtils.equals(updateId, article.getAccount_id())) {
            article.setFollow_status(followed);
            topBarHolder.updateFollowVisibility();
            if (detailFragment != null) {
                detailFragment.refreshFollowStatus();
            }
        }
    }

    @Override
    public void onLikeChange(String updateId, boolean isLike, long count) {
        // Matches by the like-and-collect id, and stores both the like flag and the new count
        // before the bottom bar redraws.
        if (article != null && TextUtils.equals(updateId, NewsUtils.getLikeAndCollectId(article))) {
            article.setLiked(isLike);
            article.setLike_count(count);
            bottomView.refreshPriseState();
        }
    }

    @Override
    public void onCollectChange(String updateId, int contentType, boolean isCollect, long createTime) {
        // Only article content types are handled; the collect flag is stored through setFollowed.
        if (CollectUtils.isArticle(contentType)) {
            if (article != null && TextUtils.equals(updateId, NewsUtils.getLikeAndCollectId(article))) {
                article.setFollowed(isCollect);
                bottomView.updateFavoriteState();
            }
        }
    }

    /**
     * The argument is used for the null check and history record; the bars and subclass hooks read
     * the article field, which initData sets to the same object.
     */
    public void bindArticle(ArticleBean mArticle) {
        if (mArticle == null) {
            return;
        }
        NewsUtils.recordHistory(mArticle);

        /**顶部bar数据刷新*/
        topBarHolder.bind(article);

        /**子界面数据刷新*/
        bindVideoViews();
        bindArticleViews();

        /**底bar数据刷新*/
        bottomView.bindArticle(getSupportFragmentManager(), article);
        // Bound first and then hidden, so the bottom bar starts with its comment layout collapsed.
        bottomView.hideCommentLayout();
    }

    @Override
    public void updateAppShareData(JSShareBean appShareInfoBean) {
        topBarHolder.setJsShareBean(appShareInfoBean);
        bottomView.setShareBean(appShareInfoBean);
    }

    /**
     * Page positions must match the fragments list order for the lookup in onPageSelected to pick
     * the right tab.
     */
    public class OnVideoPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The sort controls show only on the live tab, and only when a live fragment exists.
            Fragment fragment = fragments.get(position);
            if (liveFragment != null) {
                if (fragment instanceof VideoLiveFragment) {
                    sortTypeText.setVisibility(View.VISIBLE);
                    sortTypeIcon.setVisibility(View.VISIBLE);
                } else {
                    sortTypeText.setVisibility(View.GONE);
                    sortTypeIcon.setVisibility(View.GONE);
                }
            }
            if (fragment instanceof VideoCommentFragment) {
                //点击评论tab
                Analytics.createWithPageTypeAndEnd("800042", "新闻详情页", false)
                        .setEventName("点击“评论”tab")
                        .build().sendEvent();
                // Timing starts once; reselecting the comment tab does not restart the clock.
                if (commentStartTime == 0) {
                    commentStartTime = System.currentTimeMillis();
                }
            } else if (fragment instanceof VideoDetailFragment) {
                //点击简介、视频
                Analytics.createWithPageTypeAndEnd("800041", "新闻详情页", false)
                        .setEventName(String.format("点击“%s”tab", article.getDoc_type() == DocType.LIVE ? "简介" : "视频"))
                        .build().sendEvent();
                // Leaving the comment tab for another tab sends the accumulated comment view time.
                reportCommentExposure();
            } else if (fragment instanceof VideoLiveFragment) {
                //点击直播间tab
                Analytics.createWithPageTypeAndEnd("800043", "新闻详情页", false)
                        .setEventDetail("点击“直播间”tab")
                        .build().sendEvent();
                reportCommentExposure();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
