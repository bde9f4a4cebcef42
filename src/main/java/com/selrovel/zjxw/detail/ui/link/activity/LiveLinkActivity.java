/*
 * Shows a live page in a web view, with a common top bar above and a comment bar below. The
 * article id, channel and top id come from the intent's data URI. onCreate starts both the article
 * detail request and the comment-floor request. When the detail arrives, showArticle binds both
 * bars, loads the live URL and subscribes to the comment result, which an AsyncSubject hands over
 * whether it completed before or after that point. Follow, collect, like and share-count changes
 * from app-wide managers, plus local comment broadcasts, update the shared article field and
 * refresh the matching bar. Everything registered in registerListeners is removed again in
 * onDestroy.
 */
package com.selrovel.zjxw.detail.ui.link.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.callbacks.IArticleTransmit;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;
import cn.torvavel.news.analytics.Analytics;

import com.common.bridge.bean.JSShareBean;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.callback.IShare;
import com.selrovel.zjxw.detail.ui.topbar.CommonTopBarHolder;
import com.selrovel.zjxw.detail.utils.BizUtils;
import com.selrovel.zjxw.detail.widget.DetailBottomView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.AsyncSubject;

public class LiveLinkActivity extends DailyActivity implements IArticleTransmit, IShare,
        LocalFollowChangeManager.OnFollowChangeListener,
        LocalCollectChangeManager.OnCollectChangeListener,
        LocalLikeChangeManager.OnLikeChangeListener,
        LocalShareCountChangeManager.OnLocalShareCountChangeListener {

    /**
     * 容器
     */
    private ViewGroup detailContainer;

    /**
     * WebView
     */
    private CommonWebView webView;


    /**
     * 空页面容器
     */
    private FrameLayout emptyContainer;
    /**
     * 底部评论栏
     */
    private DetailBottomView bottomView;

    /**
     * 标题栏
     */
    private CommonTopBarHolder topBarHolder;

    /**
     * 文章id
     */
    private String articleId;

    /**
     * top_id 参数
     */
    private String topId;

    /**
     * 渠道id
     */
    private String fromChannel;

    /**
     * 文章实体
     */
    private ArticleBean article;

    /**
     * 直播地址
     */
    private String liveUrl;


    /**
     * 底部评论布局数据请求
     */
    private AsyncSubject<CommentResponse> commentSubject;
    /**
     * Receives the two comment broadcasts; it is set to null once unregistered in onDestroy.
     */
    private UpdateCommentReceiver commentReceiver;

    /**
     * Subscription to the current commentSubject, disposed in onDestroy.
     */
    private Disposable commentDisposable;

    /**
     * Page stay-time event. It is built only after a successful detail load and sent in onDestroy.
     */
    private Analytics analytics;

    /**
     * Optional "strategy" extra from the intent; when non-empty it overrides the loaded article's
     * strategy.
     */
    private String strategy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_live_link);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // Extras must be read first, because initData and loadCommentFloors both send articleId.
        // loadCommentFloors creates the commentSubject that subscribeComments reads later.
        readIntentExtras();
        initView();
        registerListeners();
        initData();
        loadCommentFloors();
    }

    private void initView() {
        detailContainer = findViewById(R.id.detail_container);
        webView = findViewById(R.id.web_view);
        emptyContainer = findViewById(R.id.empty_container);
        bottomView = findViewById(R.id.detail_bottom_container);
        bottomView.setOnCommentClickListener(this::onCommentClick);

        TMStrategy tmStrategy = new TMStrategy(webView) {
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // After each page load the close button is shown only while the web view has back
                // history; onBackPressed steps back through the same history.
                topBarHolder.getCloseButton()
                        .setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
            }

        };

        TMJSBridge tmjsBridge = new TMJSBridge(webView) {
            @Override
            public void updateAppShareData(JSShareBean jsShareBean) {
                super.updateAppShareData(jsShareBean);
                // Share data sent by the page gets the bridge's JS callback attached and is then
                // handed to the top bar.
                jsShareBean.setJsCallback(getJSCallback());
                topBarHolder.setJsShareBean(jsShareBean);
            }
        };
        webView.setJSBridge(tmjsBridge);
        webView.setStrategy(tmStrategy);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Without an id no detail request is made and article stays null, so the change listeners,
        // the receiver's count update and openComments all do nothing.
        if (articleId != null && !articleId.isEmpty()) {
            new ArticleDetailTask(new APIExpandCallBack<ArticleDetailBean>() {
                @Override
                public void onSuccess(ArticleDetailBean data) {
                    if (data == null || data.getArticle() == null) return;
                    LiveLinkActivity.this.article = data.getArticle();
                    if (!TextUtils.isEmpty(strategy)) {
                        article.setStrategy(strategy);
                    }
                    analytics = DetailAnalyticsUtils.get().pageStayTime(data.getArticle(), "").build();
                    // liveUrl is assigned only for DocType.LIVE articles; for any other type it
                    // keeps its previous value.
                    if (article.getDoc_type() == DocType.LIVE) {
                        LiveLinkActivity.this.liveUrl = article.getLive_url();
                    }
                    showArticle();
                }

                @Override
                public void onError(String msg, int code) {
                    // Only error code 10010 switches to the empty page in this callback.
                    if (code == 10010) {
                        showEmptyState();
                    }
                }
            }).setTag(this).bindLoadViewHolder(replaceLoad(detailContainer))
                    .exe(articleId, fromChannel, topId, null, null,
                            null, BizUtils.buildChannelTag(getIntent()));
        }
    }


    private void showArticle() {
        if (article == null) {
            return;
        }
        NewsUtils.recordHistory(article);

        topBarHolder.bind(article);
        topBarHolder.updateSpreadCount();
        bottomView.bindArticle(getSupportFragmentManager(), article);

        MsgCommentData msgCommentData = ReplyCommentData.mCommentData;
        // ReplyCommentData.mCommentData is static state shared with other screens. When it refers
        // to this article and comments are enabled, the comment screen opens at once and the value
        // is kept. In every other case it is cleared here.
        if (msgCommentData != null && NewsUtils.isTheSameArticle(msgCommentData.article_report_id,
                article)) {
            if (article.getComment_level() != 0) {
                openComments();
            } else {
                ReplyCommentData.mCommentData = null;
            }
        } else {
            ReplyCommentData.mCommentData = null;
        }

        // The web page is loaded only after both bars are bound to the article.
        webView.loadUrl(liveUrl);

        // A comment_level of 0 turns comments off: there is no subscription here, and openComments
        // returns early.
        if (article.getComment_level() != 0) {
            subscribeComments(true);
        }
    }


    /**
     * 订阅楼层评论数据
     *
     * @param isFirst 是否初次加载
     */
    private void subscribeComments(boolean isFirst) {
        // An AsyncSubject emits only its final value, once complete, to early and late subscribers
        // alike, so the order of the two requests does not matter. Each call overwrites
        // commentDisposable.
        commentDisposable = commentSubject.subscribe(
                data -> onCommentsLoaded(isFirst, data),
                Throwable::printStackTrace);
    }

    /**
     * 加载底部布局评论数据
     */
    private void loadCommentFloors() {
        // Each call creates a new subject, so a reload after a deletion delivers its new response
        // rather than the one cached in the old subject.
        commentSubject = AsyncSubject.create();

        final CommentFloorListTask task = new CommentFloorListTask(
                new CommentFloorListTask.CallBack(commentSubject));
        task.setTag(this);
        // articleId is sent here even when it is null or empty, unlike the detail request.
        task.exe(articleId);
    }


    /**
     * 订阅分享、点赞、收藏
     */
    private void registerListeners() {
        // 注册更新评论 Receiver
        commentReceiver = new UpdateCommentReceiver();
        // One receiver handles both actions. LocalBroadcastManager delivers only broadcasts sent
        // inside this process.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_comment");
        filter.addAction("user_delete_comment");
        LocalBroadcastManager.getInstance(this).registerReceiver(commentReceiver, filter);

        // 注册分享点击
        LocalShareCountChangeManager.getInstance().addShareListener(this);
        // 注册关注
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        // 注册收藏
        LocalCollectChangeManager.getInstance().addCollectListener(this);
        // 注册点赞
        LocalLikeChangeManager.getInstance().addLikeListener(this);
    }


    /**
     * 解析传过来的参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;
        strategy = intent.getStringExtra("strategy");
        Uri uri = intent.getData();
        // Without a data URI, articleId, fromChannel and topId stay null.
        if (uri != null) {
            articleId = uri.getQueryParameter("id");
            fromChannel = uri.getQueryParameter("from_channel");
            topId = uri.getQueryParameter("top_id");
        }
    }

    /**
     * 楼层评论加载完成
     */
    private void onCommentsLoaded(boolean isFirst, CommentResponse response) throws Exception {
        // On a null response the count and hint are kept, and the bottom bar is still called.
        if (response != null) {
            article.setComment_count(response.getComment_count());
            article.setPreset_comment_hint(response.getPreset_comment_hint());
        }
        // The first load binds the whole response to the bottom bar; later reloads only refresh
        // its comment count.
        if (isFirst) {
            bottomView.bindCommentResponse(response);
        } else {
            bottomView.updateCommentCount();
        }
    }

    /**
     * 底部评论点击
     */
    private void onCommentClick(View v) {
        openComments();
    }


    private void showEmptyState() {
        bottomView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        if (topBarHolder != null) {
            topBarHolder.getView().setVisibility(View.GONE);
        }
        // commitAllowingStateLoss does not throw if the error arrives after the activity state has
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.empty_container,
                        CancelDraftFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public CUSTOM_SHARE_MEDIA[] getShareMedias() {
        return new CUSTOM_SHARE_MEDIA[]{
                CUSTOM_SHARE_MEDIA.COPY_LINK,
                CUSTOM_SHARE_MEDIA.FAVORITE,
                CUSTOM_SHARE_MEDIA.HELP_FEEDBACK
        };
    }

    @Override
    public String getShareUrl() {
        // Requires a loaded article, since article is dereferenced without a null check.
        return article.getSummary();
    }

    @Override
    public ArticleBean getArticle() {
        return article;
    }

    @Override
    protected View onCreateTopBar(ViewGroup topBarGroup) {
        topBarHolder = new CommonTopBarHolder(topBarGroup, this);
        return topBarHolder.getView();
    }


    @Override
    public void onBackPressed() {
        // Back steps through the web page's history first and finishes the activity only when
        // there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onShareCountChange(String link_and_id, long share_count) {
        // Events match on NewsUtils.getLikeAndCollectId. Events for other articles, or any event
        // before the article loads, are ignored.
        if (article != null && TextUtils.equals(link_and_id, NewsUtils.getLikeAndCollectId(article))) {
            article.setShare_count(share_count);
            bottomView.updateShareCount();
        }
    }


    @Override
    public void onFollowChanged(String accountId, int followStatus) {
        if (article != null && TextUtils.equals(accountId, article.getAccount_id())) {
            article.setFollow_status(followStatus);
            topBarHolder.updateFollowVisibility();
        }
    }

    @Override
    public void onCollectChange(String id, int type, boolean isCollect, long count) {
        // Only collect events of an article type apply; the collect flag is stored through
        // setFollowed.
        if (CollectUtils.isArticle(type)) {
            if (article != null && TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
                article.setFollowed(isCollect);
                bottomView.updateFavoriteState();
            }
        }
    }

    @Override
    public void onLikeChange(String link_and_id, boolean is_liked, long like_count) {
        if (article != null && TextUtils.equals(link_and_id, NewsUtils.getLikeAndCollectId(article))) {
            article.setLiked(is_liked);
            article.setLike_count(like_count);
            bottomView.refreshPriseState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed first. The analytics event is sent only if the detail loaded.
        // super.onDestroy runs last, after every listener has been removed.
        webView.destroy();

        if (analytics != null) {
            analytics.sendEvent();
        }

        if (commentDisposable != null) {
            // Disposing stops onCommentsLoaded from touching the bottom bar after the activity is
            // gone.
            commentDisposable.dispose();
        }

        if (commentReceiver != null) {
            // 反注册 更新评论 Receiver
            LocalBroadcastManager.getInstance(this).unregisterReceiver(commentReceiver);
            commentReceiver = null;
        }

        // 反注册 分享 Receiver
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
        // 反注册 关注 Receiver
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        // 反注册 收藏 Receiver
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        // 反注册 点赞 Receiver
        LocalLikeChangeManager.getInstance().removeLikeListener(this);

        super.onDestroy();
    }

    /**
     * 打开评论区
     */
    public void openComments() {
        // Needs a loaded article with comments enabled.
        if (article == null || 0 == article.getComment_level()) return;
        DetailAnalyticsUtils.get().ClickInCommentList(article);
        Bundle bundle = new Bundle();
        // The article goes to the comment screen wrapped in a BigDataWrapper, stored as a binder
        // under the key "data".
        bundle.putBinder("data", new BigDataWrapper(article));
        Nav.with(this)
                .setExtras(bundle)
                .to(getString(R.string.router_path_detail_comment_activity));
    }

    private class UpdateCommentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals("refresh_comment", action)) {
                String id = intent.getStringExtra("id");
                // A missing count extra becomes 0. The update applies only when id equals
                // NewsUtils.getCommentId(article).
                int comment_count = intent.getIntExtra("comment_count", 0);
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                if (TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    if (LiveLinkActivity.this.article != null) {
                        LiveLinkActivity.this.article.setComment_count(comment_count);
                    }
                    if (bottomView != null) {
                        bottomView.updateCommentCount();
                    }
                }
                // 用户删除评论
            } else if (TextUtils.equals("user_delete_comment", action)) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                if (TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    // A new floor request is made, and it is subscribed with isFirst false, so
                    // only the comment count is refreshed.
                    loadCommentFloors();
                    subscribeComments(false);
                }
            }
        }
    }
}
