/*
 * Shows an article whose body is a web link, inside a CommonWebView topped by one of two
 * interchangeable bars (a standard bar and a "crystal" bar) that carry like, comment and share
 * controls. onCreate reads the article id and routing parameters from the intent's data Uri and
 * requests the article detail. On success, bindArticle either hands an in-app link to Nav and
 * closes, or loads the link in the web view. The nav_crystal query parameter of the current page,
 * falling back to the first link's value, decides which bar is shown. The article object is shared
 * state changed by praise, change-manager callbacks and local broadcasts; follow, like and
 * share-count changes refresh only the bar that is currently visible.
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
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.callbacks.IArticleTransmit;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.nav.LinkControl;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask;
import cn.com.jalvimex.biz.core.network.task.PraiseTaskWrapper;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment;
import cn.com.jalvimex.biz.core.ui.widget.H5ActivityTaskCountDownView;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.com.jalvimex.comment.model.HotCommentResponse;
import cn.com.jalvimex.comment.task.HotCommentTask;
import cn.torvavel.news.analytics.Analytics;

import com.common.bridge.bean.JSShareBean;
import com.common.bridge.util.JSCallback;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.en.activity.EnWebLinkActivity;
import com.selrovel.zjxw.detail.ui.topbar.BaseLinkTopBarHolder;
import com.selrovel.zjxw.detail.ui.topbar.WebLinkTopBarHolder;
import com.selrovel.zjxw.detail.ui.topbar.WebLinkTopCrystalBarHolder;
import com.selrovel.zjxw.detail.utils.BizUtils;

public class WebLinkActivity extends DailyActivity implements IArticleTransmit, LocalFollowChangeManager.OnFollowChangeListener, LocalCollectChangeManager.OnCollectChangeListener, LocalShareCountChangeManager.OnLocalShareCountChangeListener, LocalLikeChangeManager.OnLikeChangeListener {
    /**
     * Hosts the linked page; its back history drives onBackPressed and whether the bars show the
     * comment count.
     */
    private CommonWebView webView;
    private ViewStub countDownStub;
    private H5ActivityTaskCountDownView countDownView;
    /**
     * Parent of the crystal bar, which is added after its other children and so sits on top of
     * them.
     */
    private ViewGroup ryContainer;
    private FrameLayout emptyContainer;
    /**
     * Receives the standard bar at index 0, above the web view.
     */
    private LinearLayout webViewContainer;

    /**
     * Taken from the "id" query parameter; empty means loadArticle finishes at once. It is also
     * matched against like events, comment counts and the pending activity task.
     */
    private String articleId;
    private String topId;
    private String fromChannel;
    /**
     * Null until the detail request succeeds; most callbacks return early while it is null.
     */
    private ArticleBean article;
    private TMStrategy strategy;
    private TMJSBridge jsBridge;
    /**
     * Stay-time tracker: built on bind and on each later resume, then sent and cleared on pause
     * and destroy.
     */
    private Analytics analytics;
    /** 安全区域高度 */
    private int topMargin;
    private BaseLinkTopBarHolder topBarHolder;
    private BaseLinkTopBarHolder crystalTopBarHolder;
    /**
     * nav_crystal value of the article's first link, used when a later page URL has no such
     * parameter.
     */
    private String defaultNavCrystal;
    private MyReceiver receiver;
    /**
     * Appended as an "info" query parameter to the link before it is loaded, when non-empty.
     */
    private String info;
    /**
     * Last share payload pushed by the page through the JS bridge; when present, share() uses it
     * instead of the article fields.
     */
    private JSShareBean<?> shareData;
    /**
     * "strategy" intent extra, copied onto the article in bindArticle when non-empty.
     */
    private String strategyParam;

    /**
     * Must run before initTopBars, whose holders are built on the containers found here.
     */
    private void initView() {
        webView = findViewById(R.id.web_view);
        ryContainer = findViewById(R.id.ry_container);
        emptyContainer = findViewById(R.id.empty_container);
        webViewContainer = findViewById(R.id.ll_web_view_container);

        countDownStub = findViewById(R.id.module_biz_view_stub_count_down_task);
    }

    /**
     * Both bars start GONE; applyNavCrystalVisibility later shows exactly one. Each bar's share
     * listener opens the share panel and its top listener opens the comment list; the crystal
     * bar's ly_share view also opens the share panel.
     */
    private void initTopBars() {
        topBarHolder = new WebLinkTopBarHolder(webViewContainer, this);
        webViewContainer.addView(topBarHolder.getView(), 0);
        topBarHolder.getView().setVisibility(View.GONE);
        topBarHolder.setShareClickListener(this::onTopBarBackClick);
        topBarHolder.setTopClickListener(this::onTopBarCommentClick);

        crystalTopBarHolder = new WebLinkTopCrystalBarHolder(ryContainer, this);
        ryContainer.addView(crystalTopBarHolder.getView());
        crystalTopBarHolder.getView().setVisibility(View.GONE);
        crystalTopBarHolder.getView().findViewById(R.id.ly_share).setOnClickListener(this::onCrystalShareClick);
        crystalTopBarHolder.setShareClickListener(this::onCrystalBackClick);
        crystalTopBarHolder.setTopClickListener(this::onCrystalCommentClick);
    }

    /**
     * The strategy and bridge are anonymous subclasses so page events can reach the bars and share
     * state of this activity.
     */
    private void initWebBridge() {
        strategy = new TMStrategy(webView) {
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // canGoBack is true only after the user has moved past the first page, so the
                // comment count shows from the second page on; on the first page load it is GONE.
                boolean isMoreLinkUrl = webView.canGoBack();
                topBarHolder.setCommentCount(isMoreLinkUrl ? View.VISIBLE : View.GONE);
                crystalTopBarHolder.setCommentCount(isMoreLinkUrl ? View.VISIBLE : View.GONE);
                // Each finished page re-evaluates which bar to show, since the new URL may carry
                // its own nav_crystal value.
                refreshNavCrystal(webView.getUrl());
            }
        };
        jsBridge = new TMJSBridge(webView) {
            @Override
            public void updateAppShareData(JSShareBean shareData) {
                super.updateAppShareData(shareData);
                // Kept so a later share uses the page's own title, description, image, link and
                // result callback.
                WebLinkActivity.this.shareData = shareData;
            }
        };
        webView.setJSBridge(jsBridge);
        webView.setStrategy(strategy);
    }

    /**
     * With no intent or no data Uri every field stays null, and loadArticle then finishes the
     * activity.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            strategyParam = intent.getStringExtra("strategy");
            Uri uri = intent.getData();
            if (uri != null) {
                articleId = uri.getQueryParameter("id");
                fromChannel = uri.getQueryParameter("from_channel");
                topId = uri.getQueryParameter("top_id");
                info = uri.getQueryParameter("info");
            }
        }
    }

    /**
     * Runs after initTopBars, so applyTopMargin finds both holders. topMargin starts at 0, so any
     * positive status bar height is applied once here.
     */
    private void registerListeners() {
        int statusBarHeight = UIUtils.getStatusBarHeight();
        if (topMargin != statusBarHeight) {
            topMargin = statusBarHeight;
            applyTopMargin();
        }
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_comment");
        intentFilter.addAction("user_delete_comment");
        intentFilter.addAction("action.user_rights_status");

        // Registered with LocalBroadcastManager, so only broadcasts sent in this process arrive;
        // onDestroy removes it along with the four change-manager listeners.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        LocalShareCountChangeManager.getInstance().addShareListener(this);
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        LocalCollectChangeManager.getInstance().addCollectListener(this);
        LocalLikeChangeManager.getInstance().addLikeListener(this);
    }

    @Override
    public ArticleBean getArticle() {
        return article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_web_link);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
        parseIntent();
        initTopBars();
        registerListeners();
        initWebBridge();
        loadArticle();
    }

    /**
     * An empty id ends the activity before any request is made. A success without an article is
     * ignored, and only error code 10010 replaces the page with the empty fragment.
     */
    private void loadArticle() {
        if (TextUtils.isEmpty(articleId)) {
            finish();
            return;
        }
        new ArticleDetailTask(new APIExpandCallBack<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean articleDetailBean) {
                if (articleDetailBean != null && articleDetailBean.getArticle() != null) {
                    bindArticle(articleDetailBean.getArticle());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (errorCode == 10010) {
                    showEmptyFragment();
                }
            }
        }).bindLoadViewHolder(replaceLoad(webView, 1)).setTag(this).exe(articleId, fromChannel,
                topId, null, null, null, BizUtils.buildChannelTag(getIntent()));
    }

    private void showEmptyFragment() {
        emptyContainer.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss keeps the commit from throwing when the error callback arrives
        // after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.empty_container, CancelDraftFragment.newInstance()).commitAllowingStateLoss();
    }

    /**
     * Stores the article, then sets up tracking, history, both bars and their like handlers, and
     * finally chooses between in-app navigation and loading the link.
     */
    private void bindArticle(ArticleBean articleBean) {
        this.article = articleBean;
        refreshAfterResume();
        //判断是否完成APP里面的某项任务
        boolean activityTaskFinished = ActivityTaskManager.isLikeTaskFinished(article);
        if (activityTaskFinished) {
            ActivityTaskManager.finishTask(this);
        }
        // The intent's strategy value replaces the one from the server when given.
        if (!TextUtils.isEmpty(strategyParam)) {
            article.setStrategy(strategyParam);
        }
        if (article != null) {
            analytics = DetailAnalyticsUtils.get().pageStayTime(article, "").build();
        }
        NewsUtils.recordHistory(article);
        crystalTopBarHolder.bindArticle(article);
        topBarHolder.bindArticle(article);
        // Both like views share the same behaviour: offline taps only show a load-error toast, and
        // a tap on an already-liked view shows the message for code 52009, the same code praise's
        // error path leaves un-rolled-back.
        topBarHolder.getZanView().setOnTouchingListener(new ZanView.OnTouchingListener() {
            @Override
            public void onNotPriseClick(View view) {
                if (!NetUtils.isAvailable(WebLinkActivity.this)) {
                    ZBToast.showShortText(WebLinkActivity.this, getString(R.string.module_core_load_error_tip));
                    return;
                }
                praise();
            }

            @Override
            public void onPrisedClick(View view) {
                ZBToast.showShortText(WebLinkActivity.this, FormatUtils.getPriseErrorMsg(WebLinkActivity.this, article.getLike_type(), 52009));
            }
        });
        crystalTopBarHolder.getZanView().setOnTouchingListener(new ZanView.OnTouchingListener() {
            @Override
            public void onNotPriseClick(View view) {
                if (!NetUtils.isAvailable(WebLinkActivity.this)) {
                    ZBToast.showShortText(WebLinkActivity.this, getString(R.string.module_core_load_error_tip));
                    return;
                }
                praise();
            }

            @Override
            public void onPrisedClick(View view) {
                ZBToast.showShortText(WebLinkActivity.this, FormatUtils.getPriseErrorMsg(WebLinkActivity.this, article.getLike_type(), 52009));
            }
        });

        // An in-app URL is opened through Nav and this page closes. Otherwise defaultNavCrystal is
        // read first, so refreshNavCrystal already has its fallback. For a link whose query has
        // nav_crystal=1, the crystal bar is shown.
        String mobileUrl = article.getWeb_link();
        if (!TextUtils.isEmpty(mobileUrl)) {
            Uri uri = Uri.parse(mobileUrl);
            if (uri != null) {
                if (LinkControl.getInstance().isInnerUrl(uri)) {
                    Nav.with(this).to(mobileUrl);
                    finish();
                } else {
                    defaultNavCrystal = parseNavCrystal(mobileUrl);
                    refreshNavCrystal(mobileUrl);
                    // info is appended after nav_crystal is read, so it changes only the loaded
                    // URL; with info "x" the query gains info=x.
                    if (!TextUtils.isEmpty(info)) {
                        mobileUrl = Uri.parse(mobileUrl).buildUpon().appendQueryParameter("info", info).build().toString();
                    }
                    webView.loadUrl(mobileUrl);
                }
            }
        }
        // A pending reply stored in the static ReplyCommentData opens the comment list only when
        // it belongs to this article and the comment level is non-zero; otherwise it is cleared,
        // so a later page will not pick it up.
        if (ReplyCommentData.mCommentData != null && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article)) {
            if (article.getComment_level() != 0) {
                openCommentList();
            } else {
                ReplyCommentData.mCommentData = null;
            }
        } else {
            ReplyCommentData.mCommentData = null;
        }
        // Hot comments are fetched only when the comment level is non-zero, the same test
        // openCommentList uses.
        if (article.getComment_level() != 0) {
            refreshHotComments(true);
        }
    }

    /**
     * Returns null for an empty URL or a missing parameter; bindArticle stores the result as the
     * fallback for later pages.
     */
    private String parseNavCrystal(String mobileUrl) {
        if (TextUtils.isEmpty(mobileUrl)) {
            return null;
        }
        Uri uri = Uri.parse(mobileUrl);
        if (uri == null) {
            return null;
        }
        return uri.getQueryParameter("nav_crystal");
    }

    /**
     * A zero margin changes nothing. The crystal bar sits 5dp lower than the standard bar; for
     * example, a 72px status bar at density 3 gives 72px and 87px.
     */
    private void applyTopMargin() {
        if (topMargin > 0) {
            if (topBarHolder != null && topBarHolder.getView() != null) {
                ((ViewGroup.MarginLayoutParams) topBarHolder.getView().getLayoutParams()).topMargin = topMargin;
            }
            if (crystalTopBarHolder != null && crystalTopBarHolder.getView() != null) {
                ((ViewGroup.MarginLayoutParams) crystalTopBarHolder.getView().getLayoutParams()).topMargin = topMargin + UIUtils.dp2px(5f);
            }
        }
    }

    /**
     * The article goes through the Bundle as a binder wrapper. The route gains language=en when
     * this instance is an EnWebLinkActivity.
     */
    public void openCommentList() {
        if (article == null || article.getComment_level() == 0) {
            return;
        }
        DetailAnalyticsUtils.get().ClickInCommentList(article);
        Bundle bundle = new Bundle();
        bundle.putBinder("data", new BigDataWrapper<>(article));
        Uri.Builder builder = new Uri.Builder();
        builder.path(getString(R.string.router_path_detail_comment_activity));
        if (this instanceof EnWebLinkActivity) {
            builder.appendQueryParameter("language", "en");
        }
        Nav.with(this).setExtras(bundle).to(builder.toString());
    }

    /**
     * Applies the count only when the id equals articleId, then redraws whichever bar is visible.
     */
    public void updateCommentCount(String id, int commentCount) {
        if (TextUtils.equals(id, articleId)) {
            article.setComment_count(commentCount);
            if (topBarHolder != null && topBarHolder.getView() != null && topBarHolder.getView().getVisibility() == View.VISIBLE) {
                topBarHolder.refresh();
            }
            if (crystalTopBarHolder != null && crystalTopBarHolder.getView() != null && crystalTopBarHolder.getView().getVisibility() == View.VISIBLE) {
                crystalTopBarHolder.refresh();
            }
        }
    }

    /**
     * 点赞
     */
    public void praise() {
        // Updates optimistically: the article is marked liked and its count raised before the
        // request, visible bars update at once, and the change is published through
        // LocalLikeChangeManager.
        if (article == null) {
            return;
        }
        // Repeated fast taps are dropped, so one burst of taps adds at most one like.
        if (ClickTracker.isFastClick()) {
            return;
        }
        DetailAnalyticsUtils.get().ClickPriseIcon(article);
        article.setLiked(true);
        article.setLike_count(article.getLike_count() + 1);
        if (crystalTopBarHolder != null && crystalTopBarHolder.getZanView() != null && crystalTopBarHolder.getZanView().getVisibility() == View.VISIBLE) {
            crystalTopBarHolder.updateState(true, true);
        }
        if (topBarHolder != null && topBarHolder.getZanView() != null && topBarHolder.getZanView().getVisibility() == View.VISIBLE) {
            topBarHolder.updateState(true, true);
        }
        LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(articleId, true, article.getLike_count());
        new PraiseTaskWrapper(article, new PraiseTaskWrapper.CallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // The error toast always shows. Any code other than 52009 undoes the change; a
                // count of 10 raised to 11 goes back to 10, and the manager is told false with 10.
                ZBToast.showShortText(WebLinkActivity.this, FormatUtils.getPriseErrorMsg(WebLinkActivity.this, article.getLike_type(), errorCode, errorMsg));
                if (errorCode != 52009) {
                    article.setLiked(false);
                    article.setLike_count(article.getLike_count() - 1);
                    if (crystalTopBarHolder != null && crystalTopBarHolder.getZanView() != null && crystalTopBarHolder.getZanView().getVisibility() == View.VISIBLE) {
                        crystalTopBarHolder.updateState(false, true);
                    }
                    if (topBarHolder != null && topBarHolder.getZanView() != null && topBarHolder.getZanView().getVisibility() == View.VISIBLE) {
                        topBarHolder.updateState(false, true);
                    }
                    LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(articleId, false, article.getLike_count());
                }
            }
        }).doPraiseTask();
    }

    /**
     * An empty URL leaves nav null, which shows the standard bar. Parse failures are caught and
     * printed, leaving the bars as they were.
     */
    private void refreshNavCrystal(String currentUrl) {
        String nav = null;
        try {
            if (!TextUtils.isEmpty(currentUrl)) {
                Uri uri = Uri.parse(currentUrl);
                nav = uri.getQueryParameter("nav_crystal");
                if (TextUtils.isEmpty(nav)) {
                    nav = defaultNavCrystal;
                }
            }
            applyNavCrystalVisibility(nav);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyNavCrystalVisibility(String nav) {
        // Only the exact value "1" selects the crystal bar; any other value, including null, shows
        // the standard bar.
        if (TextUtils.equals(nav, "1")) {
            topBarHolder.getView().setVisibility(View.GONE);
            crystalTopBarHolder.getView().setVisibility(View.VISIBLE);
        } else {
            topBarHolder.getView().setVisibility(View.VISIBLE);
            crystalTopBarHolder.getView().setVisibility(View.GONE);
        }
    }

    /**
     * The first load binds the hot comments into both bars; later calls only refresh them, after
     * taking the new comment count. Neither branch checks visibility.
     */
    private void refreshHotComments(boolean isFirstLoad) {
        new HotCommentTask(new APIExpandCallBack<HotCommentResponse>() {
            @Override
            public void onSuccess(HotCommentResponse hotCommentResponse) {
                if (hotCommentResponse != null) {
                    // A null response leaves the count unchanged, yet the first-load branch still
                    // binds it.
                    article.setComment_count(hotCommentResponse.getComment_count());
                }
                if (isFirstLoad) {
                    topBarHolder.bindHotComment(hotCommentResponse);
                    crystalTopBarHolder.bindHotComment(hotCommentResponse);
                } else {
                    topBarHolder.refresh();
                    crystalTopBarHolder.refresh();
                }
            }
        }).setTag(this).exe(articleId);
    }

    /**
     * Applies only when the changed account is the article's account; the visible bar then clears
     * its state to pick up the new follow status.
     */
    @Override
    public void onFollowChanged(String accountId, int followStatus) {
        if (article == null) {
            return;
        }
        if (TextUtils.equals(accountId, article.getAccount_id())) {
            article.setFollow_status(followStatus);
            if (crystalTopBarHolder != null && crystalTopBarHolder.getView().getVisibility() == View.VISIBLE) {
                crystalTopBarHolder.clearState();
            }
            if (topBarHolder != null && topBarHolder.getView().getVisibility() == View.VISIBLE) {
                topBarHolder.clearState();
            }
        }
    }

    /**
     * The collect state is stored with setFollowed, which share() later passes as the favourite
     * flag of the share panel.
     */
    @Override
    public void onCollectChange(String id, int type, boolean isSelected, long count) {
        if (CollectUtils.isArticle(type) && article != null) {
            if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
                article.setFollowed(isSelected);
            }
        }
    }

    /**
     * Wired as the standard bar's share listener; it opens the share panel.
     */
    private void onTopBarBackClick(View view) {
        share();
    }

    /**
     * Wired as the standard bar's top listener.
     */
    private void onTopBarCommentClick(View view) {
        openCommentList();
    }

    private void onCrystalShareClick(View view) {
        share();
    }

    /**
     * Wired as the crystal bar's share listener; like onCrystalShareClick, it opens the share
     * panel.
     */
    private void onCrystalBackClick(View view) {
        share();
    }

    private void onCrystalCommentClick(View view) {
        openCommentList();
    }

    /**
     * 分享
     */
    public void share() {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (article == null) {
            return;
        }
        ShareAnalytic shareAnalytic = ShareAnalytic.create("新闻详情页")
                .objectID(article.getMlf_id())
                .selfObjectID(article.getId())
                .objectShortName(article.getDoc_title())
                .ilurl(article.getUrl())
                .classID(article.getChannel_id())
                .classShortName(article.getChannel_name())
                .docType(article.getDoc_type())
                .build();
        TMJSBridge jsBridge = null;
        JSCallback jsCallback = null;
        String resultCallback = null;
        String title = null;
        String textContent = null;
        String imageUrl = null;
        String targetUrl = null;
        boolean isPicShare = false;
        // Page-provided share data is used only when the bridge exists too, since its JS callback
        // and result callback report the result back to the page; otherwise title, text, image and
        // target come from the article.
        if (shareData != null && this.jsBridge != null) {
            jsBridge = this.jsBridge;
            jsCallback = jsBridge.getJSCallback();
            resultCallback = shareData.getResultCallback();
            title = shareData.getTitle();
            textContent = shareData.getDesc();
            imageUrl = shareData.getImgUrl();
            targetUrl = shareData.getLink();
            isPicShare = shareData.isPicShare();
        } else {
            title = NewsUtils.getArticleShareTitle(article);
            textContent = NewsUtils.getArticleShareContent(article);
            imageUrl = NewsUtils.getArticleShareImage(article);
            targetUrl = article.getUrl();
        }
        // Adds help-feedback, copy-link and refresh items to the panel. Card content is the
        // article as JSON only when its card list is non-empty; otherwise it is null.
        UmengShareUtils.getInstance().startShare(this,
                UmengShareBean.getInstance().setAnalytic(shareAnalytic)
                        .setFavorite(article.isFollowed())
                        .setJsCallback(jsCallback)
                        .setResultCallback(resultCallback)
                        .setTitle(title)
                        .setTextContent(textContent)
                        .setImage(imageUrl)
                        .setTargetUrl(targetUrl)
                        .setPicShare(isPicShare)
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK, CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.REFRESH)
                        .setArticle(article)
                        .setCardList(article.getCard_list())
                        .setCardContent(article.getCard_list() == null || article.getCard_list().isEmpty() ? null : JsonUtils.toJson(article))
                , (view, platform) -> onShareMediaSelected(view, platform));
        DetailAnalyticsUtils.get().ClickShare(article);
    }

    /**
     * Copy-link and help-feedback only record analytics; refresh reloads the current page, not the
     * first link.
     */
    private void onShareMediaSelected(View view, CUSTOM_SHARE_MEDIA platform) {
        if (platform == CUSTOM_SHARE_MEDIA.COPY_LINK) {
            DetailAnalyticsUtils.get().onCopyLink(article);
        } else if (platform == CUSTOM_SHARE_MEDIA.HELP_FEEDBACK) {
            DetailAnalyticsUtils.get().onHelpAndFeedback(article);
        } else if (platform == CUSTOM_SHARE_MEDIA.REFRESH) {
            webView.reload();
        }
    }

    /**
     * Takes both the liked flag and the count from the event; the visible bar updates with false
     * as its second argument, while praise passes true.
     */
    @Override
    public void onLikeChange(String id, boolean isSelected, long count) {
        if (article == null) {
            return;
        }
        if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
            article.setLiked(isSelected);
            article.setLike_count(count);
            if (crystalTopBarHolder != null && crystalTopBarHolder.getView().getVisibility() == View.VISIBLE) {
                crystalTopBarHolder.updateState(isSelected, false);
            }
            if (topBarHolder != null && topBarHolder.getView().getVisibility() == View.VISIBLE) {
                topBarHolder.updateState(isSelected, false);
            }
        }
    }

    /**
     * The visible bar is released after the new share count is stored.
     */
    @Override
    public void onShareCountChange(String id, long count) {
        if (article == null) {
            return;
        }
        if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
            article.setShare_count(count);
            if (crystalTopBarHolder != null && crystalTopBarHolder.getView().getVisibility() == View.VISIBLE) {
                crystalTopBarHolder.release();
            }
            if (topBarHolder != null && topBarHolder.getView().getVisibility() == View.VISIBLE) {
                topBarHolder.release();
            }
        }
    }

    @Override
    public void finish() {
        // A 0,0 transition removes the exit animation on every finish path, including the early
        // ones in loadArticle and bindArticle.
        overridePendingTransition(0, 0);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history and closes the activity only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // A pending activity task tied to this article is dropped so it does not outlive the page.
        if (ActivityTaskManager.mActivityTaskBean != null && TextUtils.equals(ActivityTaskManager.mActivityTaskBean.mArticleId, articleId)) {
            ActivityTaskManager.mActivityTaskBean = null;
        }
        webView.destroy();
        // Sends any tracker not already sent by onPause.
        if (analytics != null) {
            analytics.sendEvent();
            analytics = null;
        }
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown timer is cancelled only when task "17" is selected for this article.
        if (countDownView != null && ActivityTaskManager.isTaskSelected("17", article)) {
            countDownView.cancelTimer();
        }
        webView.onPause();
        UIUtils.hideSoftInput(webView);
        // Each pause sends the stay-time tracker, and onResume starts a new
        // one.
        if (analytics != null) {
            analytics.sendEvent();
            analytics = null;
        }
    }

    @Override
    public void onResume() {
        // On the first resume the detail request has not returned, so article is null; bindArticle
        // then builds the first tracker, and later resumes build a new one here.
        super.onResume();
        webView.onResume();
        if (article != null) {
            analytics = DetailAnalyticsUtils.get().pageStayTime(article, "").build();
            UIUtils.getMainHandler().postDelayed(this::refreshAfterResume, 1 * 1000);
        }
    }

    private void refreshAfterResume() {
    }

    /**
     * Handles three actions: comment count updates, user rights status, and deleted comments.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (TextUtils.equals("refresh_comment", action)) {
                String commentArticleId = intent.getStringExtra("id");
                int comment_count = intent.getIntExtra("comment_count", 0);
                // Broadcasts without an id, or for another article's comment id, are ignored;
                // updateCommentCount then also checks the id against articleId.
                if (TextUtils.isEmpty(commentArticleId) || !TextUtils.equals(commentArticleId, NewsUtils.getCommentId(article))) {
                    return;
                }
                boolean has_comment = intent.getBooleanExtra("red_packet_has_comment", false);
                if (has_comment) {
                    article.setHas_comment(true);
                }
                updateCommentCount(commentArticleId, comment_count);
            } else if (TextUtils.equals("action.user_rights_status", action)) {
                // -1 marks a missing extra; any other status is passed as a string argument to the
                // page's JS callback.
                int status = intent.getIntExtra("status", -1);
                if (status != -1 && webView != null) {
                    webView.evaluateScriptForResult("javascript:callback_zjxw_js_user_rights_status('" + status + "')", null);
                }
            } else if (TextUtils.equals(action, "user_delete_comment")) {
                String commentId = intent.getStringExtra("id");
                if (TextUtils.isEmpty(commentId)) {
                    return;
                }
                // A deletion on this article's comments refetches hot comments and refreshes the
                // bars instead of binding them again.
                if (TextUtils.equals(commentId, NewsUtils.getCommentId(article))) {
                    refreshHotComments(false);
                }
            }
        }
    }
}
