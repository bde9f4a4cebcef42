/*
 * Shows one photo album article as a swipeable image pager with a draggable caption panel, a top
 * bar, a bottom comment bar, and optional task count-down and red-packet widgets. onCreate reads
 * the article id, channel and start id from the intent URI, binds the views, registers comment
 * broadcasts and local like, collect, follow and share listeners, then starts the article request
 * and the comment-floor request together. When the article arrives, bindArticle fills every view,
 * installs the pager adapter and subscribes to the cached comment result. Lifecycle callbacks keep
 * the analytics timer, count-down and red-packet timer in step with visibility, and onDestroy
 * cancels requests and removes every listener registered in onCreate.
 */
package com.selrovel.zjxw.detail.ui.album.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.model.AlbumImageListBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment;
import cn.com.jalvimex.biz.core.ui.widget.DepthPageTransformer;
import cn.com.jalvimex.biz.core.ui.widget.H5ActivityTaskCountDownView;
import cn.com.jalvimex.biz.core.ui.widget.RedPacketView;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.torvavel.news.analytics.Analytics;

import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.album.adapter.ImagePrePagerAdapter;
import com.selrovel.zjxw.detail.ui.topbar.AlbumTopBarHolder;
import com.selrovel.zjxw.detail.utils.BizUtils;
import com.selrovel.zjxw.detail.widget.AlbumBottomView;
import com.selrovel.zjxw.detail.widget.AlbumConstraintLayout;
import com.selrovel.zjxw.detail.widget.AlbumScrollView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.AsyncSubject;

import java.util.List;

/**
 * 描述：图集详情
 */
public class AlbumDetailActivity extends DailyActivity implements LocalFollowChangeManager.OnFollowChangeListener,
        LocalCollectChangeManager.OnCollectChangeListener, LocalLikeChangeManager.OnLikeChangeListener, LocalShareCountChangeManager.OnLocalShareCountChangeListener {
    //----------------公有变量区----------------
    // 文章id
    public String articleId = "";

    //----------------私有变量区----------------
    // 文章信息
    private ArticleBean article;
    /*以下是页面参数*/
    // 从哪个频道跳入
    private String fromChannel;
    // 起始id
    private String topId;
    // 上报策略
    private String strategy;
    /*以下是控件参数*/
    private View containerView;
    private AlbumTopBarHolder topBarHolder;
    private View titleBarView;
    private TextView indexView;
    private AlbumBottomView bottomView;
    private CompatViewPager viewPager;
    private TextView titleView;
    private TextView contentView;
    private AlbumScrollView scrollView;
    private AlbumConstraintLayout dragLayout;
    private FrameLayout fragmentContainer;
    private TextView authorView;
    private TextView sourceView;
    private TextView totalNumView;
    private ViewStub countDownStub;
    private H5ActivityTaskCountDownView countDownView;
    private TextView readCountView;
    private ViewStub redPacketStub;
    private RedPacketView redPacketView;
    private BroadcastReceiver commentReceiver;

    /**
     * Page stay-time tracker; a new one is built each time the page becomes visible with a loaded
     * article, and it is sent in onPause, so each visible span is reported separately.
     */
    private Analytics pageAnalytics;

    /*UI变量相关*/
    // 当前图片位置
    private int currentIndex;
    /**
     * AsyncSubject keeps only the final comment response and replays it to later subscribers, so
     * subscribing after the comment request has finished still delivers the result.
     */
    private AsyncSubject<CommentResponse> commentSubject;
    private Disposable commentDisposable;

    /**
     * With a non-null response, copies its comment count and preset hint into the article; a null
     * response leaves the article as is but is still handed to the bottom bar. The flag picks a
     * full rebind of the bottom bar (first bind) or only a count refresh (after a deletion).
     */
    private void updateCommentInfo(boolean isBindArticleAdapter, CommentResponse commentResponse) throws Exception {
        if (commentResponse != null) {
            this.article.setComment_count(commentResponse.getComment_count());
            article.setPreset_comment_hint(commentResponse.getPreset_comment_hint());
        }
        if (isBindArticleAdapter) {
            bottomView.bindCommentResponse(commentResponse);
        } else {
            bottomView.updateCommentCount();
        }
    }

    private void onCommentClick(View v) {
        openCommentList();
    }

    /**
     * Hides the top and bottom bars and puts a placeholder fragment into the container;
     * commitAllowingStateLoss avoids an exception if the state has already been saved when the
     * request fails.
     */
    private void showEmptyState() {
        fragmentContainer.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);
        topBarHolder.getView().setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().add(R.id.v_container, CancelDraftFragment.newInstance()).commitAllowingStateLoss();
    }

    //----------------数据请求区----------------
    // 加载文章信息
    private void initData() {
        // The callback only acts on a response whose article has at least one album image; any
        // other success response leaves the page as it is.
        new ArticleDetailTask(new APIExpandCallBack<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                if (data != null && data.getArticle() != null && data.getArticle().getAlbum_image_list() != null && !data.getArticle().getAlbum_image_list().isEmpty()) {
                    article = data.getArticle();
                    // Runs before bindArticle so the count-down reflects the newly loaded article
                    // as soon as it exists.
                    refreshTaskCountDown();
                    // A strategy passed in the intent extras overrides the one carried by the
                    // article.
                    if (!TextUtils.isEmpty(strategy)) {
                        article.setStrategy(strategy);
                    }
                    // 上报埋点
                    pageAnalytics = DetailAnalyticsUtils.get().pageStayTime(article, "").setPageId("C012").build();
                    bindArticle();
                }
            }

            @Override
            public void onError(String errCode, int errorNo) {
                // One specific error number switches to the empty-state page; every other error
                // only shows its message as a toast.
                if (errorNo == 10010) {
                    showEmptyState();
                } else {
                    ZBToast.showShortText(AlbumDetailActivity.this, errCode);
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(viewPager)).exe(articleId, fromChannel, topId, null, null, null, BizUtils.buildChannelTag(getIntent()));
    }

    //----------------控件初始化区----------------
    // 初始化控件
    private void initView() {
        // 翻页
        viewPager = findViewById(R.id.view_pager);
        // 标题
        titleView = findViewById(R.id.tv_title);
        // 第几个
        indexView = findViewById(R.id.tv_index);
        // 共多少张
        totalNumView = findViewById(R.id.tv_total_num);
        // 图片文字描述
        contentView = findViewById(R.id.tv_content);
        // 阅读量
        readCountView = findViewById(R.id.module_biz_read_count);
        // 来源
        sourceView = findViewById(R.id.tv_source);
        // 作者
        authorView = findViewById(R.id.tv_name);
        // 空页面容器
        fragmentContainer = findViewById(R.id.v_container);
        // 滑动布局
        scrollView = findViewById(R.id.sv);
        // 拖动布局
        dragLayout = findViewById(R.id.drag_layout);
        // 标题栏
        titleBarView = findViewById(R.id.view_title);
        // 内容区域
        containerView = findViewById(R.id.cl_container);
        // 活动倒计时
        countDownStub = (ViewStub) findViewById(R.id.module_biz_view_stub_count_down_task);
        // 评论区域
        bottomView = findViewById(R.id.detail_bottom_container);
        // 红包
        redPacketStub = findViewById(R.id.module_detail_view_stub_red_packet_album);

        // The drag layout moves the scroll view that holds the title and caption; its start
        // position is set later in refreshImageInfo.
        dragLayout.setCaptureView(scrollView);
        bottomView.setOnCommentClickListener(this::onCommentClick);
        // Only successful, non-null comment submissions are tracked against the current article.
        bottomView.setOnCommentCallBack(new AbsCommentCallBack() {
            @Override
            public void onSuccess(CommentBean commentBean) {

                if (commentBean == null) return;

                CommentAnalyticUtilsKt.trackCommentSubmit(AlbumDetailActivity.this.article, commentBean, "新闻详情页");
            }
        });
        // Assumes topBarHolder has already been assigned by onCreateTopBar before initView runs;
        // the top bar's click starts the image download.
        topBarHolder.setClickListener(v -> onDownloadClick());
    }

    // 刷新当前图片信息
    private void refreshImageInfo() {
        // The text shows only the one-based position plus a slash, e.g. currentIndex 0 gives "1/",
        // and totalNumView beside it supplies the total, e.g. "8", giving "1/8".
        indexView.setText(currentIndex + 1 + "/");
        String content = article.getAlbum_image_list().get(currentIndex).getDescription();
        boolean hasContent = !TextUtils.isEmpty(content);
        if (hasContent) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
        // 布局完成后计算拖动区域的初始位置
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call means the position is computed once,
                // after the new caption has been laid out, instead of on every later layout pass.
                dragLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int marginTopInit;
                boolean canScrollContent = false;
                if (hasContent) {
                    // 超出 2 行
                    if (contentView.getLineCount() > 2) {
                        int lineHeight = contentView.getLineHeight();
                        // 初始只露出约两行半的描述内容
                        marginTopInit = (int) (scrollView.getHeight() - titleBarView.getHeight() - lineHeight * 2.5);
                        canScrollContent = true;
                    } else {
                        // 非滑动区域高度
                        marginTopInit = scrollView.getHeight() - containerView.getHeight();
                    }
                } else {
                    // 非滑动区域高度
                    marginTopInit = scrollView.getHeight() - containerView.getHeight();
                }
                // 内容距顶部的距离:marginTopInit
                dragLayout.updateScrollPosition(marginTopInit, canScrollContent, scrollView.getHeight() - containerView.getHeight());
            }
        });
    }

    // 绑定文章信息
    private void bindArticle() {
        //添加到历史记录
        NewsUtils.recordHistory(article);
        // Fills all article-dependent views once the data is loaded; it also installs the page
        // listener and adapter, so it is meant to run once per loaded article.
        topBarHolder.bindArticle(article);
        bottomView.bindArticle(getSupportFragmentManager(), article);
        // 是否显示阅读量
        boolean isShowCount = article.getRead_total() > 0 && SettingBiz.get().isDetailReadCountEnable();
        if (isShowCount) {
            readCountView.setVisibility(View.VISIBLE);
            String count = FormatUtils.getViewUnits(this, article.getDoc_type()) + FormatUtils.getCountGeneral(this, article.getRead_total());
            readCountView.setText(count);
        } else {
            readCountView.setVisibility(View.GONE);
        }
        // A pending comment from another screen opens the comment list only when it belongs to
        // this article and comments are enabled, and in that case it is left set; in every other
        // case it is cleared so it cannot apply to a later article.
        if (ReplyCommentData.mCommentData != null) {//验证收到用户在其他地方发布或回复的评论
            MsgCommentData data = ReplyCommentData.mCommentData;
            if (NewsUtils.isTheSameArticle(data.article_report_id, article)) {//文章id一致
                if (article.getComment_level() != 0) openCommentList();
                else ReplyCommentData.mCommentData = null;
            } else ReplyCommentData.mCommentData = null;
        } else {
            ReplyCommentData.mCommentData = null;
        }
        // Subscribes only when the comment level is non-zero; commentSubject was created in
        // onCreate, so it exists by the time this callback runs.
        if (article.getComment_level() != 0) subscribeCommentUpdates(true);
        viewPager.addOnPageChangeListener(new OnAlbumPageChangeListener());
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        //总数
        totalNumView.setText(article.getAlbum_image_list().size() + "");
        //标题
        titleView.setText(article.getDoc_title());

        //来源
        if (!TextUtils.isEmpty(article.getSource())) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(article.getSource());
        } else sourceView.setVisibility(View.GONE);
        //作者
        if (!TextUtils.isEmpty(article.getAuthor())) {
            authorView.setVisibility(View.VISIBLE);
            authorView.setText(article.getAuthor());
        } else authorView.setVisibility(View.GONE);

        // Runs before the adapter is set, so the caption for index 0 is ready before the first
        // page is shown.
        refreshImageInfo();
        ImagePrePagerAdapter imagePagerAdapter = new ImagePrePagerAdapter(getSupportFragmentManager(), article);
        viewPager.setAdapter(imagePagerAdapter);
        // Type 1 starts the red-packet timer for this article now that its data is known.
        controlRedPacket(1);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // The holder is kept because initView, bindArticle and the page listener all show, hide or
        // update the same top bar view.
        topBarHolder = new AlbumTopBarHolder(parent, this);
        return topBarHolder.getView();
    }

    private void loadCommentFloors() {
        // A fresh subject per request means a reload after a deleted comment does not replay the
        // earlier response.
        commentSubject = AsyncSubject.create();
        new CommentFloorListTask(new CommentFloorListTask.CallBack(commentSubject)).setTag(this).exe(articleId);
    }

    /**
     * Everything registered here is removed in onDestroy; the two broadcast actions are handled by
     * UpdateCommentReceiver.
     */
    private void registerListeners() {
        commentReceiver = new UpdateCommentReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_comment");
        filter.addAction("user_delete_comment");
        LocalBroadcastManager.getInstance(this).registerReceiver(commentReceiver, filter);
        LocalCollectChangeManager.getInstance().addCollectListener(this);
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        LocalShareCountChangeManager.getInstance().addShareListener(this);
        LocalLikeChangeManager.getInstance().addLikeListener(this);
    }

    //----------------生命周期区----------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_photo_detail);

        // Only the strategy comes from extras; id, channel and start id come from query parameters
        // of the intent's data URI.
        if (getIntent() != null) {
            strategy = getIntent().getStringExtra("strategy");
            Uri uri = getIntent().getData();
            if (uri != null) {
                articleId = uri.getQueryParameter("id");
                fromChannel = uri.getQueryParameter("from_channel");
                topId = uri.getQueryParameter("top_id");
            }
        }
        // Views must be bound before initData, because the request binds its loading holder to
        // viewPager.
        initView();
        registerListeners();
        initData();
        loadCommentFloors();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared task state only when it belongs to this article, so a task started for
        // another article survives.
        if (ActivityTaskManager.mActivityTaskBean != null && TextUtils.equals(ActivityTaskManager.mActivityTaskBean.mArticleId, articleId)) {
            ActivityTaskManager.mActivityTaskBean = null;
        }
        // Type 4 releases the red-packet view's timer before the activity goes away.
        controlRedPacket(4);
        APICallManager.get().cancel(this);
        // Disposes the comment subscription so the callback cannot touch the views after
        // destruction.
        if (commentDisposable != null) commentDisposable.dispose();
        if (commentReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(commentReceiver);
            commentReceiver = null;
        }
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing to pause or report before the article has loaded.
        if (article != null) {
            // The timer is stopped only when the task is selected for this article, which matches
            // when refreshTaskCountDown started it.
            if (countDownView != null && ActivityTaskManager.isTaskSelected("17", article))
                countDownView.cancelTimer();
            if (pageAnalytics != null) pageAnalytics.sendEvent();
        }
        // Type 3 pauses the red-packet timer while the page is hidden, and onResume resumes it
        // with type 2.
        controlRedPacket(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the article is usually still null, so the first tracker is built in
        // initData's success callback instead.
        if (article != null) {
            pageAnalytics = DetailAnalyticsUtils.get().pageStayTime(article, "").setPageId("C012").build();
            refreshTaskCountDown();
        }
        controlRedPacket(2);
    }

    private void refreshTaskCountDown() {
        // When the task applies, the stub is inflated once and reused, then the timer restarts
        // from the shared task's total and current read durations; otherwise any running timer is
        // cancelled.
        if (ActivityTaskManager.isTaskSelected("17", article)) {
            if (countDownView == null)
                countDownView = countDownStub.inflate().findViewById(R.id.module_biz_task_count_down);
            countDownView.setData(article);
            countDownView.startTimer(ActivityTaskManager.mActivityTaskBean.mReadDuration, ActivityTaskManager.mActivityTaskBean.mCurrentReadDuration);
        } else {
            if (countDownView != null) countDownView.cancelTimer();
        }
    }

    //----------------接口回调区----------------

    /**
     * 下载当前Item中的图片
     */
    public void onDownloadClick() {
        // Downloads the image at currentIndex, which still points to the last image when the pager
        // is on the page past it.
        if (article == null) return;
        AlbumImageListBean imageBean = article.getAlbum_image_list().get(currentIndex);
        if (TextUtils.isEmpty(imageBean.getImage_url())) return;
        // From Android 10 the save goes ahead without a storage permission request; older versions
        // first request write-external-storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePicture(imageBean.getImage_url());
        } else {
            requestSavePermission(imageBean.getImage_url());
        }
        DetailAnalyticsUtils.get().ClickDownLoad(article);
    }

    /**
     * 打开评论列表
     */
    public void openCommentList() {
        // The article goes into the bundle as a binder wrapper rather than being serialized into
        // the extras.
        if (article != null) {
            DetailAnalyticsUtils.get().ClickInCommentList(this.article);
            Bundle bundle = new Bundle();
            BigDataWrapper<ArticleBean> wrapper = new BigDataWrapper<>(article);
            bundle.putBinder("data", wrapper);
            Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_detail_comment_activity));
        }
    }

    /**
     * Type codes are 1 loaded, 2 shown, 3 hidden and 4 destroyed. When the article qualifies, the
     * red-packet stub is inflated the first time and made visible on later calls; other type
     * values only show the view. When it does not qualify, including before the article loads, an
     * existing view is hidden.
     */
    public void controlRedPacket(int type) {
        if (NewsUtils.isShowRedPacket(article)) {
            if (redPacketView == null) {
                redPacketView = redPacketStub.inflate().findViewById(R.id.module_biz_red_packet_view);
            } else {
                redPacketView.setVisibility(View.VISIBLE);
            }
            switch (type) {
                case 1://数据加载完成
                    redPacketView.startTimer(article);
                    break;
                case 2://页面显示
                    redPacketView.resumeTimer();
                    break;
                case 3://页面隐藏
                    redPacketView.pauseTimer();
                    break;
                case 4://页面销毁
                    redPacketView.release();
                    break;
            }
        } else {
            if (redPacketView != null) redPacketView.setVisibility(View.GONE);
        }
    }

    /**
     * 监听当前item
     */
    private class OnAlbumPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With related news present, a position equal to the image count is the page after the
            // last image: the top bar and caption panel are hidden and currentIndex is left
            // unchanged.
            if (article.getRelated_news() != null && !article.getRelated_news().isEmpty() && position == article.getAlbum_image_list().size()) {
                topBarHolder.getView().setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                return;
            }
            // For a real image, the bars are shown again, the caption scroll resets to the top and
            // refreshImageInfo recomputes the drag position for the new caption.
            currentIndex = position;
            topBarHolder.getView().setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, 0);
            refreshImageInfo();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 请求保存到系统相册的访问权限，使用 XXPermissions 实现权限申请
     */
    private void requestSavePermission(final String url) {
        // The interceptor's re-request callback calls this method again with the same URL, and the
        // result goes to onPermissionResult.
        XXPermissions.with(this)
                .permission(PermissionLists.getWriteExternalStoragePermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {

            @Override
            public void onReRequest() {
                requestSavePermission(url);
            }

            @Override
            public void onCancel() {

            }
        }))
                .description(new PermissionDescription())
                .request((list, list1) -> onPermissionResult(url, list, list1));
    }

    // 三方权限请求回调
    private void onPermissionResult(String url, List granted, List denied) {
        // Saves only when nothing was denied, so a partial grant does nothing.
        if (!denied.isEmpty()) return;
        savePicture(url);
    }

    /**
     * 保存图片到本地
     */
    private void savePicture(String url) {
        // The loading dialog stays up until a download callback dismisses it with a success or
        // failure message; callbacks arriving after the activity is finishing skip the dismissal.
        LoadingDialogUtils.newInstance().showLoading(AlbumDetailActivity.this, "保存中...");
        ParamsBody.Builder builder = new ParamsBody.Builder()
                .url(FileUtils.addAutoOrientParam(url))
                .setExternalStoragePublicDirectory(true)
                .callback(new AbsDownloadCallback() {
                    @Override
                    public void onFail(String error) {
                        if (isFinishing() || isDestroyed()) return;
                        LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (isFinishing() || isDestroyed()) return;
                        LoadingDialogUtils.newInstance().dismissLoadingDialog(true, "保存成功");
                    }
                });
        DownloadUtils.get().download(builder.build());
    }

    /**
     * 监听评论刷新与删除的广播
     */
    private class UpdateCommentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions are ignored unless the intent's id equals the comment id of this
            // article.
            if (intent == null) return;
            String action = intent.getAction();
            if (TextUtils.equals("refresh_comment", action)) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id) || !TextUtils.equals(id, NewsUtils.getCommentId(article))) return;
                if (intent.getBooleanExtra("red_packet_has_comment", false)) article.setHas_comment(true);
                // A refresh without a count extra sets the count to 0.
                int commentCount = intent.getIntExtra("comment_count", 0);
                AlbumDetailActivity.this.article.setComment_count(commentCount);
                bottomView.updateCommentCount();
            } else if (TextUtils.equals("user_delete_comment", action)) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id) || !TextUtils.equals(id, NewsUtils.getCommentId(article))) return;
                // After a deletion the comment floors are fetched again and the new subject is
                // subscribed with false, so only the count in the bottom bar is refreshed.
                loadCommentFloors();
                subscribeCommentUpdates(false);
            }
        }
    }

    public void subscribeCommentUpdates(boolean isBindArticleAdapter) {
        // The stored disposable is the one disposed in onDestroy; errors are only printed.
        commentDisposable = commentSubject.subscribe(commentResponse -> {
            updateCommentInfo(isBindArticleAdapter, commentResponse);
        }, Throwable::printStackTrace);
    }

    @Override
    public void onFollowChanged(String accountId, int newState) {
        // 检查文章对象是否存在
        if (article == null) return;
        // Follow changes apply only to the account that wrote this article; the top bar then
        // redraws its follow button.
        if (TextUtils.equals(accountId, article.getAccount_id())) {
            article.setFollow_status(newState);
            topBarHolder.refreshFollowState();
        }
    }

    @Override
    public void onCollectChange(String id, int collectType, boolean newState, long newCount) {
        // 检查文章对象是否存在
        if (CollectUtils.isArticle(collectType) && article != null) {
            // id匹配
            if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
                article.setFollowed(newState);
                bottomView.updateFavoriteState();
            }
        }
    }

    @Override
    public void onLikeChange(String id, boolean isLike, long newCount) {
        // 检查文章对象是否存在
        if (article == null) return;
        // id匹配
        if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
            article.setLiked(isLike);
            article.setLike_count(newCount);
            bottomView.refreshPriseState();
        }
    }

    @Override
    public void onShareCountChange(String id, long newCount) {
        // 检查文章对象是否存在
        if (article == null) return;
        // id匹配
        if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
            article.setShare_count(newCount);
            bottomView.updateShareCount();
        }
    }
}
