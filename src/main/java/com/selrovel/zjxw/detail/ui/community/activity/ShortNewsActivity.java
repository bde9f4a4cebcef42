/*
 * Shows the detail screen of a short image-and-text post: it reads the article id from the launch
 * Uri, fetches the article, and builds a RecyclerView of author, circle/recommend, title, images
 * and location rows, with comments appended under a comment title row. The article request and the
 * comment request start together in onCreate. commentSubject, an AsyncSubject, holds the comment
 * result until requestComments subscribes once the adapter exists. Local broadcasts and the
 * singleton change managers keep like, collect, follow, share and comment state in sync. The
 * comment button toggles between the comment area and the saved reading position, and dwell time
 * is reported for the page and for the comment area.
 */
package com.selrovel.zjxw.detail.ui.community.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.callbacks.NewsDetailActivityInterface;
import cn.com.jalvimex.biz.core.callbacks.OnUserNavCallback;
import cn.com.jalvimex.biz.core.callbacks.UserHomeFragmentInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendCircleSelectedBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendData;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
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
import cn.com.jalvimex.biz.core.utils.ScoreAnalyticsManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.com.jalvimex.comment.widget.CommentDivider;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.DetailLayoutManager;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.core.network.BaseTask;
import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.callback.IShare;
import com.selrovel.zjxw.detail.callback.OnAuthorAttachStateChangeListener;
import com.selrovel.zjxw.detail.request.bean.NewsCommentEmptyBean;
import com.selrovel.zjxw.detail.request.bean.NewsCommentErrorBean;
import com.selrovel.zjxw.detail.request.bean.NewsSourceBean;
import com.selrovel.zjxw.detail.request.bean.NewsTitleBean;
import com.selrovel.zjxw.detail.request.bean.ShortNewsAddressBean;
import com.selrovel.zjxw.detail.request.bean.ShortNewsIPBean;
import com.selrovel.zjxw.detail.request.bean.ShortNewsMultiImageBean;
import com.selrovel.zjxw.detail.ui.community.adapter.ShortNewsAdapter;
import com.selrovel.zjxw.detail.ui.topbar.NewsDetailTopBar;
import com.selrovel.zjxw.detail.utils.BizUtils;
import com.selrovel.zjxw.detail.utils.LinearTopSmoothScroller;
import com.selrovel.zjxw.detail.widget.DetailBottomView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.utils.NewsItemAnalyUtils;
import zjol.com.cn.player.ui.widget.MyDrawerLayout;

/**
 * Implements the listener interfaces so it can register itself with the singleton change managers
 * in registerListeners and remove itself in onDestroy; each callback compares ids against the
 * current article before changing any view.
 */
public class ShortNewsActivity extends DailyActivity implements NewsDetailActivityInterface, OnItemClickListener
        , IShare, LocalShareCountChangeManager.OnLocalShareCountChangeListener, OnUserNavCallback
        , OnAuthorAttachStateChangeListener, LocalFollowChangeManager.OnFollowChangeListener
        , LocalCollectChangeManager.OnCollectChangeListener, LocalLikeChangeManager.OnLikeChangeListener {

    /**
     * Its state field is set to 1 when the drawer opens and 0 when it closes, by the drawer
     * listener in initView; onBackPressed and onDrawerStateChanged read it.
     */
    private MyDrawerLayout drawerLayout;
    private ViewGroup container;
    private RecyclerView recyclerView;
    /**
     * Null until ArticleDetailTask succeeds. Several callbacks check for null, while
     * getShareMedias, getShareUrl, requestComments and reportCommentImpression expect it to be set
     * already.
     */
    protected ArticleBean article;
    private DetailBottomView bottomView;
    private NewsDetailTopBar topBar;
    private FrameLayout emptyContainer;

    /**
     * Taken from the "id" query parameter of the launch Uri; initData sends no request when it is
     * empty.
     */
    public String articleId;
    private String topId;
    private ViewStub slideGuideStub;
    private RelativeLayout slideGuideContainer;
    private ImageView slideGuideAnim;
    private ValueAnimator slideAnimator;
    /**
     * Looked up by id in the layout and used only when it implements UserHomeFragmentInterface.
     */
    private Fragment userFragment;

    // ==================== 恢复状态 ====================
    private int savedPosition = 0;
    /**
     * savedPosition and savedOffset hold the adapter position and pixel top of the first visible
     * row; scrollToComment jumps back to them when the comment button is pressed while the comment
     * area is already showing.
     */
    private int savedOffset = 0;
    /**
     * True between the jump to an off-screen target in scrollToItem and the first idle onScrolled
     * callback, which then runs the smooth scroll.
     */
    private boolean pendingScroll = false;
    /**
     * Created in bindArticle, so it is null until the article has loaded.
     */
    private ShortNewsAdapter adapter;
    private int displayStyle = 0;   //0: 网格  1：平铺
    /**
     * Also created in bindArticle; every method that reads visible positions must run after the
     * article is bound.
     */
    private LinearLayoutManager layoutManager;
    // ==================== 状态栏高度 ====================
    private int statusBarHeight;
    /**
     * An AsyncSubject emits only its last value, and only after completion, and replays it to
     * later subscribers. So the comment load can finish before bindArticle subscribes.
     * loadComments replaces it with a new subject on every reload.
     */
    private AsyncSubject<CommentResponse> commentSubject;
    /**
     * retryQueryComment checks this to avoid starting a second load while a subscription is still
     * active.
     */
    private Disposable commentDisposable;
    private Disposable timerDisposable;
    private BroadcastReceiver receiver;
    /**
     * Adapter position, headers included, of the row the last scrollToItem call targeted;
     * scrollListener reads it after the jump settles.
     */
    private int commentPosition;
    private String strategy;
    private Analytics analytics;
    private int commentCount;
    /**
     * -1 means the list has no author row. bindArticle sets it to 0 when the NewsSourceBean row is
     * added first. Follow updates and the top bar's source toggle are guarded by it.
     */
    private int sourcePosition = -1;
    /**
     * 0 means the comment area is not being timed. It is set to the current time when the comment
     * title becomes visible, and reset to 0 by reportCommentImpression.
     */
    private long stayStartTime;
    private String fromChannel;

    /**
     * Pushes the top bar below the status bar by setting its top margin. When the height is 0 or
     * less, the layout margin is left as it is.
     */
    private void applyTopMargin() {
        if (statusBarHeight > 0) {
            ((ViewGroup.MarginLayoutParams) topBar.getLayoutParams()).topMargin = statusBarHeight;
        }
    }


    /**
     * Starts a comment floor request that completes the new commentSubject. When pending reply
     * data belongs to this article and targets a top-level comment, that comment's id is passed
     * along for highlighting; otherwise null is passed.
     */
    private void loadComments() {
        commentSubject = AsyncSubject.create();
        BaseTask commentListTask = new CommentFloorListTask(new CommentFloorListTask.CallBack(commentSubject))
                .setTag(this);
        //高亮处理
        String id = null;
        // A reply (is_reply true), or reply data for another article, is not highlighted here;
        // handleReplyState deals with replies after the comments are bound.
        if (ReplyCommentData.mCommentData != null
                && TextUtils.equals(ReplyCommentData.mCommentData.article_report_id, articleId)
                && !ReplyCommentData.mCommentData.is_reply) {
            id = ReplyCommentData.mCommentData.id;
        }
        commentListTask.exe(articleId, null, id);
    }

    /**
     * Registers for three local broadcast actions handled by MyReceiver and adds this activity to
     * the four change managers; onDestroy undoes every one of these registrations.
     */
    private void registerListeners() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_comment");
        filter.addAction("short_news_display_update");
        filter.addAction("user_delete_comment");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        LocalShareCountChangeManager.getInstance().addShareListener(this);
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        LocalCollectChangeManager.getInstance().addCollectListener(this);
        LocalLikeChangeManager.getInstance().addLikeListener(this);
    }

    /**
     * All three ids come from query parameters of the data Uri. A launch without a Uri leaves
     * articleId null, so initData does nothing. The strategy extra is copied onto the article once
     * it loads.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            strategy = intent.getStringExtra("strategy");
            Uri uri = intent.getData();
            if (uri != null) {
                articleId = uri.getQueryParameter("id");
                fromChannel = uri.getQueryParameter("from_channel");
                topId = uri.getQueryParameter("top_id");
            }
        }
    }

    /**
     * Runs posted after comments are bound. If the reply data matches this article and comments
     * are allowed (comment_level not 0), it scrolls to the highlighted comment, or to the comment
     * title when the highlight position is -1. It opens the comment dialog only for a reply with
     * an id. Every other branch clears the shared ReplyCommentData so it cannot act on another
     * page.
     */
    private void handleReplyState() {
        if (ReplyCommentData.mCommentData != null
                && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, this.article)) {
            if (article.getComment_level() != 0) {
                int position = adapter.getHighlightPosition();
                scrollToComment(position > -1 ? position : adapter.getTitleIndex());
                if (!TextUtils.isEmpty(ReplyCommentData.mCommentData.id) && ReplyCommentData.mCommentData.is_reply) {
                    bottomView.showCommentDialog();
                } else {
                    ReplyCommentData.mCommentData = null;
                }
            } else {
                ReplyCommentData.mCommentData = null;
            }
        } else {
            ReplyCommentData.mCommentData = null;
            int titleIndex = adapter.getTitleIndex();
            // The scroll listener only starts dwell timing on a scroll-idle event, so this covers
            // a comment title that is already visible when comments first load.
            if (titleIndex >= 0 && layoutManager.findLastVisibleItemPosition() >= titleIndex && stayStartTime == 0) {
                stayStartTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Removes every row after the comment title before binding the new response, so a reload
     * replaces the old comments instead of appending to them. Example: title at data index 5 in a
     * 12-item list gives size 12 - 5 - 1 = 6; indexes 6 to 11 are removed, and the notified range
     * is shifted by the header count because adapter positions include headers.
     */
    private void onCommentsLoaded(boolean isShowBtn, CommentResponse
            commentResponse) throws Exception {
        int commentIndex = adapter.getTitleIndex();
        if (commentIndex >= 0) {
            List<Object> data = adapter.getData();
            int lastIndex = data.size();
            int size = lastIndex - commentIndex - 1;
            if (size > 0) {
                int removeFrom = commentIndex + 1;
                // Clearing the subList view removes the range from the adapter's own backing list.
                List<Object> removeRange = data.subList(removeFrom, lastIndex);
                removeRange.clear();
                adapter.notifyItemRangeRemoved(removeFrom + adapter.getHeaderCount(), size);
            }
        }
        // When the response is null, the article keeps its previous count and hint, but the
        // adapter and bottom bar are still updated with null.
        if (commentResponse != null) {
            commentCount = commentResponse.getComment_count();
            article.setComment_count(commentResponse.getComment_count());
            article.setPreset_comment_hint(commentResponse.getPreset_comment_hint());
        }
        adapter.showCommentData(commentResponse);
        // The first load and retries pass true, which binds the whole response to the bottom bar;
        // the delete-comment broadcast passes false, which refreshes only the count.
        if (isShowBtn) {
            bottomView.bindCommentResponse(commentResponse);
        } else {
            bottomView.updateCommentCount();
        }
        // Posted so that the scroll in handleReplyState runs after the RecyclerView has laid out
        // the rows just inserted.
        recyclerView.post(() -> handleReplyState());
    }

    private void onCommentsError(Throwable throwable) throws Exception {
        adapter.showCommentError();
    }

    /**
     * Does nothing until the article has loaded and the adapter exists.
     */
    private void onCommentClick(View view) {
        if (adapter != null) {
            scrollToComment(adapter.getTitleIndex());
        }
    }

    /**
     * Cancelling a ValueAnimator also calls onAnimationEnd on its listeners, so the end listener
     * in showSlideGuide writes the same flag and hides the same container.
     */
    private void onSlideGuideClick(View view) {
        if (ClickTracker.isFastClick()) return;
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
        // With this flag set, showSlideGuide never inflates the guide again on any later visit.
        SPHelper.getInstance().put("sp_key_detail_slide_guide", true).applyChanges();
        slideGuideContainer.setVisibility(View.GONE);
    }

    /**
     * Called on each tick of the 3-second interval and adds a fixed 3000 ms for this article, so
     * the total recorded is the number of ticks times 3 seconds.
     */
    private void recordShortNewsDuration(Long timer) throws Exception {
        //记录详情页时长
        ScoreAnalyticsManager.getInstance().addShortNewsDetailDuration(articleId, 3000);
    }

    /**
     * Takes an adapter position with headers included; negative positions are ignored. A visible
     * target is smooth-scrolled at once. An off-screen target is first jumped to, and
     * scrollListener then smooth-scrolls after the layout. Example: rows 0–8 visible, target 20
     * gives a jump, then an aligning smooth scroll.
     */
    private void scrollToItem(int position) {
        if (position > -1) {
            this.commentPosition = position;
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            if (position >= layoutManager.findFirstVisibleItemPosition() && position <= lastPosition) {
                smoothScrollTo(commentPosition);
            } else {
                pendingScroll = true;
                recyclerView.addOnScrollListener(scrollListener);
                recyclerView.scrollToPosition(commentPosition);
            }
        }
    }

    /**
     * Saves the first visible row and its offset as the return point, except when the view already
     * counts as "at comments". That means either the comment title is at or below the first
     * completely visible row with the last row fully shown, or the title row sits exactly at the
     * top. Saving there would make the toggle in scrollToComment return to the comments.
     */
    private void saveScrollPosition() {
        int currentPosition = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(currentPosition);
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
        // Last adapter position across headers, data and footers; for example, 1 header, 10 data
        // rows and 1 footer give 11.
        int lastIndex = adapter.getHeaderCount() + adapter.getDataSize() + adapter.getFooterCount() - 1;
        boolean isLastPosition = lastVisible == lastIndex;

        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int commentPos = adapter.getTitleIndex();
        boolean isVisible = commentPos >= 0 && commentPos + adapter.getHeaderCount() >= firstVisible;

        if (view != null) {
            int offset = view.getTop();
            if ((!isVisible || !isLastPosition) &&
                    !(currentPosition == commentPos + adapter.getHeaderCount() && offset == 0)) {
                savedPosition = currentPosition;
                savedOffset = offset;
            }
        }
    }

    /**
     * A one-shot listener: the layout pass after scrollToPosition reports onScrolled while the
     * state is idle, so it removes itself and posts the smooth scroll to run outside the current
     * scroll dispatch.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (pendingScroll && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                recyclerView.removeOnScrollListener(this);
                recyclerView.post(this::scrollToCommentPosition);
            }
        }

        private void scrollToCommentPosition() {
            smoothScrollTo(commentPosition);
        }
    };

    /**
     * Hides both bars and shows CancelDraftFragment in the empty container.
     * commitAllowingStateLoss lets a network callback that arrives after the state has been saved
     * commit without throwing.
     */
    private void showEmptyState() {
        emptyContainer.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);
        if (topBar != null) {
            topBar.setVisibility(View.GONE);
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.empty_container, CancelDraftFragment.newInstance()).commitAllowingStateLoss();
    }

    /**
     * Runs only for posts with an author nickname, only while the guide has never been dismissed,
     * and only once per activity through the container null check. A ViewStub can be inflated only
     * once.
     */
    private void showSlideGuide() {
        if (!TextUtils.isEmpty(article.getAccount_nick_name())) {
            if (!SPHelper.getInstance().getBoolean("sp_key_detail_slide_guide", false)
                    && slideGuideContainer == null) {
                slideGuideStub.inflate();

                slideGuideContainer = findViewById(R.id.module_detail_slide_guide_container);
                slideGuideContainer.setOnClickListener(this::onSlideGuideClick);
                slideGuideAnim = findViewById(R.id.module_detail_left_slide_guide_anim);
                // Moves the guide image 127 dp to the left. Each run takes 1000 ms and a repeat
                // count of 2 gives three runs, about 3 seconds, after which the end listener saves
                // the flag and hides the guide.
                slideAnimator = ValueAnimator.ofFloat(0, -UIUtils.dp2px(127));
                slideAnimator.setDuration(1000);
                slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                slideAnimator.setRepeatCount(2);

                slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        slideGuideAnim.setTranslationX(value);
                    }
                });

                slideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        SPHelper.getInstance().put("sp_key_detail_slide_guide", true).applyChanges();
                        slideGuideContainer.setVisibility(View.GONE);
                    }
                });
                slideAnimator.start();
            }
        }
    }

    /**
     * Needs layoutManager, so it can only run after bindArticle; the position is an adapter
     * position with headers included.
     */
    private void smoothScrollTo(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearTopSmoothScroller(this);
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Observable.interval emits first after 3 seconds and then every 3 seconds; each call replaces
     * timerDisposable, and onPause disposes it.
     */
    private void startDurationTimer() {
        timerDisposable = Observable.interval(3, TimeUnit.SECONDS).subscribe(this::recordShortNewsDuration);
    }

    /**
     * Fetches the article. On success with a non-null article it tags the page type and strategy,
     * builds the stay-time event using the current display-style label, hides the empty container
     * and binds the article. On error, only code 10010 switches to the empty state; other codes
     * change nothing here.
     */
    private void initData() {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        new ArticleDetailTask(new APIExpandCallBack<ArticleDetailBean>() {

            @Override
            public void onSuccess(ArticleDetailBean data) {
                if (data != null && data.getArticle() != null) {
                    article = data.getArticle();
                    article.setPageType("短图文详情页");
                    if (!TextUtils.isEmpty(strategy)) {
                        article.setStrategy(strategy);
                    }
                    analytics = DetailAnalyticsUtils.get()
                            .pageStayTime(article, displayStyle == 0 ? "网格" : "平铺")
                            .setPageCode("C61").build();
                    if (emptyContainer.getVisibility() == View.VISIBLE) {
                        emptyContainer.setVisibility(View.GONE);
                    }
                    bindArticle(article);
                }
            }

            @Override
            public void onError(String err, int code) {
                if (code == 10010) {
                    showEmptyState();
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(container, 1)).exe(articleId, fromChannel, topId, null, null, null, BizUtils.buildChannelTag(getIntent()));
    }

    /**
     * Finds the views and wires the bottom bar's comment callbacks, the user drawer and the
     * status-bar margin; it runs before any article data exists.
     */
    private void initView() {
        drawerLayout = findViewById(R.id.module_detail_drawer_layout);
        container = findViewById(R.id.detail_container);
        topBar = findViewById(R.id.module_detail_topbar);
        recyclerView = findViewById(R.id.detail_recycler_view);
        emptyContainer = findViewById(R.id.empty_container);
        bottomView = findViewById(R.id.detail_bottom_container);
        slideGuideStub = findViewById(R.id.module_detail_view_stub_slide_guide);
        bottomView.setOnCommentClickListener(this::onCommentClick);
        bottomView.setOnCommentCallBack(new AbsCommentCallBack() {
            @Override
            public void onSuccess(CommentBean bean) {
                if (bean != null && adapter != null) {
                    // A new comment goes directly after the comment title, at the top of the list.
                    // Example: title at data index 4 gives insertion at 5, and an error or empty
                    // placeholder already at 5 is removed first.
                    int index = adapter.getTitleIndex() + 1;
                    //先删除空数据显示
                    if (index < adapter.getDataSize()) {
                        Object emptyData = adapter.getData(index);
                        if (emptyData instanceof NewsCommentErrorBean || emptyData instanceof NewsCommentEmptyBean) {
                            adapter.getData().remove(index);
                            adapter.notifyItemRemoved(adapter.getHeaderCount() + index);
                            adapter.updateFooter(true, false);
                        }
                    }

                    adapter.getData().add(index, bean);
                    adapter.notifyItemInserted(adapter.getHeaderCount() + index);
                    // Rows after the insertion point are rebound because their positions shifted
                    // by one.
                    adapter.notifyItemRangeChanged(adapter.getHeaderCount() + index, adapter.getDataSize() - index);

                    // Targets the comment title row, so the new comment appears directly below it.
                    scrollToItem(index - 1 + adapter.getHeaderCount());

                    CommentAnalyticUtilsKt.trackCommentSubmit(article, bean, "新闻详情页");
                }
            }
        });
        userFragment = getSupportFragmentManager().findFragmentById(R.id.module_detail_fragment_user);
        if (userFragment instanceof UserHomeFragmentInterface) {
            ViewPager viewpager = ((UserHomeFragmentInterface) userFragment).getViewPager();
            AppBarLayout appBarLayout = ((UserHomeFragmentInterface) userFragment).getAppBarLayout();
            drawerLayout.setScrollViews(viewpager, appBarLayout);
        }
        // Keeps the drawer's open or closed state. At idle after closing it resets the user
        // fragment. When a drag starts from closed it hides the slide guide and passes the
        // author's account id to the fragment, but only once the article has loaded.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerLayout.setState(1);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerLayout.setState(0);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                if (newState == DrawerLayout.STATE_IDLE && drawerLayout.getState() == 0) {  //关闭
                    if (userFragment instanceof UserHomeFragmentInterface) {
                        ((UserHomeFragmentInterface) userFragment).resetUserInfo();
                    }
                } else if (newState == DrawerLayout.STATE_DRAGGING && drawerLayout.getState() == 0) { // 打开
                    if (slideGuideContainer != null) {
                        slideGuideContainer.setVisibility(View.GONE);
                    }
                    if (userFragment instanceof UserHomeFragmentInterface&&article!=null) {
                        ((UserHomeFragmentInterface) userFragment).bindUser(article.getAccount_id());
                    }
                }
            }
        });

        // statusBarHeight starts at 0, so the margin is applied on the first pass whenever the
        // measured height is positive.
        int height = UIUtils.getStatusBarHeight();
        if (statusBarHeight != height) {
            statusBarHeight = height;
            applyTopMargin();
        }
    }

    /**
     * Reports time spent with the comment area visible, in whole seconds (integer division: 4500
     * ms gives 4), together with the comment count. It then resets stayStartTime so the next
     * visible span starts a new measurement.
     */
    private void reportCommentImpression() {

        long duration = System.currentTimeMillis() - stayStartTime;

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
                .setExtra(new Analytics.AnalyticsExtBuilder().setCommentNum(commentCount).toJsonString())
                .build().reset();

        stayStartTime = 0L;
    }

    @Override
    public void onAuthorAttachStateChanged(boolean isAttached) {
        // The top bar shows its own source container only while the author row is detached from
        // the list, and only when an author row exists.
        if (sourcePosition >= 0 && topBar != null) {
            topBar.setSourceContainerVisible(!isAttached);
        }
    }

    /**
     * Does nothing when commenting is disabled (comment_level 0). Because the subject replays its
     * completed value, the subscriber receives the result whether the request has already finished
     * or not. loadComments must have created commentSubject first.
     */
    public void requestComments(boolean isShowBtn) {
        if (article.getComment_level() == 0) {
            return;
        }
        commentDisposable = commentSubject.subscribe((commentResponse) -> onCommentsLoaded(isShowBtn, commentResponse)
                , (throwable) -> onCommentsError(throwable));
    }

    /**
     * Owners get edit (audited or rejected), delete, top or cancel-top (audited) and boost; others
     * get report when audited. Audited posts then add four shared items. Example: the owner's
     * audited, topped post with no encourage card gives EDIT, DELETE, CANCEL_TOP, FAVORITE,
     * HELP_FEEDBACK, COPY_LINK, CIRCLES_MANAGE; someone else's unaudited post gives an empty
     * array.
     */
    @Override
    public CUSTOM_SHARE_MEDIA[] getShareMedias() {
        List<CUSTOM_SHARE_MEDIA> items = new ArrayList<>();
        if (TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID())) {
            if (article.isAudited() || article.isAuditReject()) {
                items.add(CUSTOM_SHARE_MEDIA.EDIT);
            }
            items.add(CUSTOM_SHARE_MEDIA.DELETE);
            if (article.isAudited()) {
                if (article.isHome_topped()) {
                    items.add(CUSTOM_SHARE_MEDIA.CANCEL_TOP);
                } else {
                    items.add(CUSTOM_SHARE_MEDIA.TOP);
                }
            }
            if (article.getEncourage_card_id() > 0 || (article.isAudited() && article.getEncourage_card_status() == 1)) {
                items.add(CUSTOM_SHARE_MEDIA.BOOST);
            }
        } else {
            if (article.isAudited()) {
                items.add(CUSTOM_SHARE_MEDIA.REPORT);
            }
        }
        if (article.isAudited()) {
            items.add(CUSTOM_SHARE_MEDIA.FAVORITE);
            items.add(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK);
            items.add(CUSTOM_SHARE_MEDIA.COPY_LINK);
            items.add(CUSTOM_SHARE_MEDIA.CIRCLES_MANAGE);
        }
        return items.toArray(new CUSTOM_SHARE_MEDIA[items.size()]);
    }

    /**
     * Toggles between the comments and the reading position. It takes a data index, and the header
     * count is added before it is compared with adapter positions. When the view is already at
     * comments, it restores savedPosition and savedOffset; otherwise it saves the current first
     * row and offset and scrolls to the title. When no first row is laid out, nothing scrolls, but
     * the click is still logged.
     */
    public void scrollToComment(int titleIndex) {
        if (article != null) {
            DetailAnalyticsUtils.get().ClickInCommentList(article);
            int fristPosition = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(fristPosition);
            int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
            int lastIndex = adapter.getHeaderCount() + adapter.getDataSize() + adapter.getFooterCount() - 1;
            boolean isLastIndex = lastVisible == lastIndex;

            int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
            boolean isCommentVisible = titleIndex + adapter.getHeaderCount() >= firstVisible;
            if (view != null) {
                int top = view.getTop();
                if (isCommentVisible && isLastIndex
                        || (fristPosition == titleIndex + adapter.getHeaderCount() && top == 0)) {
                    layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
                } else {
                    savedPosition = fristPosition;
                    savedOffset = top;

                    scrollToItem(titleIndex + adapter.getHeaderCount());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // State 1 means the drawer is open, so Back closes it instead of leaving the page.
        if (drawerLayout.getState() == 1) {
            drawerLayout.closeDrawer(Gravity.END, true);
        } else {
            finish();
        }
    }


    @Override
    public void onCollectChange(String id, int collectType, boolean isCollect, long collectCount) {
        // Applies only to article-type collect changes whose id matches this article's
        // like/collect id, then refreshes the favorite state in the bottom bar from the article.
        if (CollectUtils.isArticle(collectType) && article != null) {
            if (TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
                article.setFollowed(isCollect);
                bottomView.updateFavoriteState();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_detail);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        displayStyle = SPHelper.getInstance().getInt("sp_key_short_news_display_style", 0);
        initView();
        readIntent();
        registerListeners();
        initData();
        loadComments();
    }

    @Override
    protected void onDestroy() {
        // Both network tasks are tagged with this activity, so this cancels the article and
        // comment requests that are still running.
        APICallManager.get().cancel(this);
        if (commentDisposable != null)
            commentDisposable.dispose();

        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        // A comment-area visit that is still being timed is reported before the page is destroyed.
        if (stayStartTime > 0) {
            reportCommentImpression();
        }
        super.onDestroy();
    }

    @Override
    public void onFollowChanged(String authorId, int followStatus) {
        if (article != null && TextUtils.equals(authorId, article.getAccount_id())) {
            article.setFollow_status(followStatus);
            if (adapter != null && sourcePosition >= 0) {
                // The payload lets the author row rebind only its follow state instead of the
                // whole row.
                adapter.notifyItemChanged(adapter.getHeaderCount() + sourcePosition, "payload_update_follow_status");
            }
            topBar.updateFollowStatus();
        }
    }

    /**
     * The position is used directly as a data index. Only ArticleBean rows navigate; the whole
     * data list is passed along when marking the clicked article as pending for audio playback.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) return;
        Object data = adapter.getData(position);
        if (!(data instanceof ArticleBean)) return;
        NewsUtils.itemClick(ShortNewsActivity.this, data);
        NewsItemAnalyUtils.reportArticleClick(ShortNewsActivity.this, data);
        AudioPlayerCompat.setPending(adapter.getData(), (ArticleBean) data);
    }

    @Override
    public void onLikeChange(String id, boolean isLike, long likeCount) {
        // Matches on the same like/collect id as onCollectChange, then stores the like flag and
        // count and refreshes the bottom bar.
        if (article != null && TextUtils.equals(id, NewsUtils.getLikeAndCollectId(article))) {
            article.setLiked(isLike);
            article.setLike_count(likeCount);
            bottomView.refreshPriseState();
        }
    }

    @Override
    public void onNavBack() {
        drawerLayout.closeDrawer(Gravity.END, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the 3-second duration ticks and sends the stay-time event built in initData or
        // onResume.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (analytics != null) {
            analytics.sendEvent();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (article != null) {
            // A new stay-time event is built on each resume, so every visible period is measured
            // from here until the next onPause.
            analytics = DetailAnalyticsUtils.get()
                    .pageStayTime(article, displayStyle == 0 ? "网格" : "平铺")
                    .setPageCode("C61").build();
        }
        // The timer restarts only once bindArticle has started it for the first time, so no ticks
        // are recorded before the article has loaded.
        if (timerDisposable != null) {
            startDurationTimer();
        }
    }

    @Override
    public void onShareCountChange(String articleId, long shareCount) {
        // Share-count notifications that arrive after the page starts finishing are ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (article != null && TextUtils.equals(articleId, NewsUtils.getLikeAndCollectId(article))) {
            article.setShare_count(shareCount);
            bottomView.updateShareCount();
        }
    }

    @Override
    public void retryQueryComment() {
        // Needs both an earlier subject and the adapter. A subscription that has received
        // completion or error reports itself disposed, so only a load still in progress blocks the
        // retry.
        if (commentSubject != null && adapter != null) {
            if (commentDisposable != null && !commentDisposable.isDisposed()) {
                return;
            }
            loadComments();
            requestComments(true);
        }
    }

    @Override
    public String getShareUrl() {
        // Returns share text built from the author's nickname, not a URL.
        return String.format("来自@%s的作品分享", article.getAccount_nick_name());
    }

    /**
     * Builds the rows in a fixed order: author and optional certification row, circle/recommend,
     * title, images, location. Apart from the null check, recordHistory and the top bar, it reads
     * the article field, so that field must already hold the same bean. It then creates the layout
     * manager and adapter and starts comments and the duration timer.
     */
    public void bindArticle(ArticleBean articleBean) {
        if (articleBean == null) {
            return;
        }
        NewsUtils.recordHistory(articleBean);

        topBar.bindArticle(articleBean);
        // Unaudited posts hide the bottom bar, which removes commenting, liking and sharing from
        // it.
        if (article.isAudited()) {
            bottomView.setVisibility(View.VISIBLE);
            bottomView.bindArticle(getSupportFragmentManager(), this.article);
        } else {
            bottomView.setVisibility(View.GONE);
        }


        List<Object> dataList = new ArrayList<>();
        // 作者信息
        if (!TextUtils.isEmpty(article.getAccount_nick_name())) {
            article.setUser_page_type(9);
            // The author drawer can only be swiped open when the post has an author row.
            drawerLayout.setCanScroll(true);
            dataList.add(new NewsSourceBean(article));
            sourcePosition = 0;
            // The extra row is added when there is certification information, official
            // certification info for a cert type other than 2, or an account description.
            if (!TextUtils.isEmpty(article.getCert_information()) || (article.getCert_type() != 2
                    && !TextUtils.isEmpty(article.getOfficial_cert_info())) || !TextUtils.isEmpty(article.getAccount_desc())) {
                dataList.add(new ShortNewsIPBean(article));
            }
        }

        //圈子推荐
        Object circleData = null;
        // Boolean.TRUE.equals keeps a null selected flag from throwing on unboxing.
        if (article.getCircle() != null && Boolean.TRUE.equals(article.getCircle().getSelected())) {
            ChannelRecommendCircleSelectedBean bean = new ChannelRecommendCircleSelectedBean();
            bean.setCircle(article.getCircle());
            circleData = bean;
        }

        //原文链接
        if (!TextUtils.isEmpty(article.getUgc_retrieved_to_article_text())
                && !TextUtils.isEmpty(article.getUgc_retrieved_to_article_url())) {
            ChannelRecommendData recommendData = new ChannelRecommendData();
            recommendData.setUgc_retrieved_to_article_text(article.getUgc_retrieved_to_article_text());
            recommendData.setUgc_retrieved_to_article_url(article.getUgc_retrieved_to_article_url());

            // The source link and the selected circle share one row; when there is only a link, an
            // empty circle bean is created to carry it.
            if (circleData == null) {
                circleData = new ChannelRecommendCircleSelectedBean();
            }
            ((ChannelRecommendCircleSelectedBean) circleData).setRecommendData(recommendData);
        }

        if (circleData != null) {
            dataList.add(circleData);
        }

        // 标题
        if (!TextUtils.isEmpty(article.getList_title())) {
            dataList.add(new NewsTitleBean(article));
        }

        //内容
        if (article.getList_pics() != null && !article.getList_pics().isEmpty()) {
            ShortNewsMultiImageBean multiImageBean = new ShortNewsMultiImageBean(article);
            multiImageBean.setStyle(this.displayStyle);
            dataList.add(multiImageBean);
            showSlideGuide();
        } else {
            showSlideGuide();
        }


        if (article.getLocation() != null && !TextUtils.isEmpty(article.getLocation().getName())) {
            dataList.add(new ShortNewsAddressBean(article));
        }

        layoutManager = new DetailLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CommentDivider(this, 0.5f, 15, 15, R.color.color_f8f8f8));
        adapter = new ShortNewsAdapter(recyclerView, article, dataList);
        EmptyPageHolder emptyPageHolder = new EmptyPageHolder(recyclerView,
                EmptyPageHolder.ArgsBuilder.create()
                        .setContentText(getString(R.string.module_detail_no_data))
                        .setContentTextSize(16)
                        .setContentColor(ContextCompat.getColor(this, R.color.color_acacac)));
        adapter.setEmptyView(emptyPageHolder.itemView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //设置滑动监听，用于保存位置
        recyclerView.addOnScrollListener(new OnDetailScrollListener());
        // Comments are requested only now because onCommentsLoaded needs the adapter and layout
        // manager created above.
        requestComments(true);
        startDurationTimer();
    }

    /**
     * Handles three local broadcasts: a comment-count refresh for this article, a switch of the
     * image display style, and a comment deletion that reloads the comments.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (TextUtils.equals(action, "refresh_comment")) {
                String id = intent.getStringExtra("id");
                // Broadcasts for other articles, or without an id, are ignored.
                if (TextUtils.isEmpty(id) || !TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    return;
                }
                int commentCount = intent.getIntExtra("comment_count", 0);
                article.setComment_count(commentCount);
                bottomView.updateCommentCount();
            } else if (TextUtils.equals(action,
                    "short_news_display_update")) {
                List<Object> dataList = adapter.getData();
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                // A missing extra means style 0, the grid style.
                int displayStyle = intent.getIntExtra("data", 0);
                if (ShortNewsActivity.this.displayStyle != displayStyle) {
                    ShortNewsActivity.this.displayStyle = displayStyle;
                    // Only the first multi-image row is restyled; the loop stops after it.
                    for (int i = 0; i < dataList.size(); i++) {
                        Object obj = dataList.get(i);
                        if (obj instanceof ShortNewsMultiImageBean) {
                            ((ShortNewsMultiImageBean) obj).setStyle(ShortNewsActivity.this.displayStyle);
                            adapter.notifyItemChanged(adapter.getHeaderCount() + i);
                            break;
                        }
                    }
                }
            } else if (TextUtils.equals(action, "user_delete_comment")) {
                String id = intent.getStringExtra("id");
                if (!TextUtils.isEmpty(id) && TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    loadComments();
                    // false refreshes only the bottom bar's count instead of rebinding the whole
                    // comment response.
                    requestComments(false);
                }

            }
        }
    }

    /**
     * Runs only when scrolling stops: it saves the return position, and it starts or ends
     * comment-area timing depending on whether the comment title is at or above the last visible
     * position.
     */
    private class OnDetailScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                saveScrollPosition();

                int titleIndex = adapter.getTitleIndex();
                boolean isLastVisibleTitle = titleIndex >= 0 &&
                        layoutManager.findLastVisibleItemPosition() >= titleIndex;
                // Example: scrolling the title into view starts the timer; scrolling back above it
                // reports the span and resets the timer; staying in either state changes nothing.
                if (isLastVisibleTitle && stayStartTime == 0) {
                    stayStartTime = System.currentTimeMillis();
                } else if (!isLastVisibleTitle && stayStartTime > 0) {
                    reportCommentImpression();
                }
            }
        }
    }
}
