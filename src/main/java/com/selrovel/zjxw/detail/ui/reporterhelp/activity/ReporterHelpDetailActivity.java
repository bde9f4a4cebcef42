/*
 * Shows one report, named by the "id" query parameter of the launch URI, as a RecyclerView list
 * with a bottom action bar, and loads its comment list beside it. onCreate starts the detail
 * request and the comment request at the same time. The comment result waits in an AsyncSubject,
 * which replays its last value to late subscribers, until renderDetail has built the adapter and
 * subscribes. The adapter, layoutManager and detailBean stay null until the detail arrives, so the
 * scroll, exposure and comment code all run after renderDetail. Local broadcasts and the follow,
 * like and share-count managers keep detailBean and the bottom bar current, and onDestroy releases
 * them.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.activity;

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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.NewsDetailActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailMediaBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ReportDeleteTask;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.com.jalvimex.comment.widget.CommentDivider;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.DetailLayoutManager;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NewsCategoryBean;
import com.selrovel.zjxw.detail.request.bean.NewsCommentEmptyBean;
import com.selrovel.zjxw.detail.request.bean.NewsCommentErrorBean;
import com.selrovel.zjxw.detail.request.task.ReporterHelpDetailTask;
import com.selrovel.zjxw.detail.ui.reporterhelp.adapter.ReporterHelpDetailAdapter;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpContentBean;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpDetailWrapperBean;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpSourceBean;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpTitleBean;
import com.selrovel.zjxw.detail.utils.LinearTopSmoothScroller;
import com.selrovel.zjxw.detail.widget.ReporterHelpDetailBottomView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the back and more buttons, list item clicks, and follow, like and share-count changes
 * for the report on screen, and supplies the retry hook for the comment list.
 */
public class ReporterHelpDetailActivity extends DailyActivity implements View.OnClickListener, NewsDetailActivityInterface, OnItemClickListener, LocalFollowChangeManager.OnFollowChangeListener, LocalLikeChangeManager.OnLikeChangeListener, LocalShareCountChangeManager.OnLocalShareCountChangeListener {

    private ImageView backButton;
    private ImageView moreButton;
    private RecyclerView recyclerView;
    private ReporterHelpDetailBottomView bottomView;
    private View errorView;
    private FrameLayout emptyContainer;

    /**
     * Comes from the launch URI in initArgs; it is used for the detail request and, with a
     * "report_" prefix, as the key of the comment request.
     */
    public String reportId;
    /**
     * Set only by a successful detail response; null until then, and most handlers return early
     * while it is null.
     */
    protected ReporterHelpDetailBean detailBean;
    private ReporterHelpDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * A new subject is created by each loadComments call; it holds the single comment response so
     * that subscribeComments can attach before or after the request completes.
     */
    private AsyncSubject<CommentResponse> commentSubject;
    private Disposable commentDisposable;
    private BroadcastReceiver commentReceiver;
    /**
     * The layout position that scrollToItem is heading for, kept so scrollListener can finish the
     * smooth scroll after the jump.
     */
    private int scrollPosition;
    /**
     * Start time in milliseconds of the current comment-area exposure; 0 means no exposure is
     * being timed.
     */
    private long exposureStartTime;
    /**
     * Count from the last comment response, sent in the extra JSON of the exposure event.
     */
    private int commentCount;

    /**
     * Cover URLs of image media in list order, after any watermark rewrite, so that onItemClick
     * can find the tapped image's index by exact string match.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Built once the detail renders and reset in onDestroy.
     */
    private Analytics readAnalytics;


    /**
     * Sets the back button's top margin to the status bar height so the button sits below the
     * status bar; initView must run first so backButton is set.
     */
    private void adjustTopMargin() {
        int statusBarHeight = UIUtils.getStatusBarHeight();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) backButton.getLayoutParams();
        params.topMargin = statusBarHeight;
    }

    /**
     * Left-button listener of the delete confirmation dialog; it only records an analytics event
     * and does not look at the view it is given.
     */
    private static void trackCancelDelete(View leftView) {
        Analytics.createWithPageTypeAndEnd("700060", "报料详情页", false).build().reset();
    }

    /**
     * Runs the delete request for the current report behind a loading dialog. On success it
     * broadcasts "key_delete_report" with the report id so other screens can drop it, then closes
     * this screen. On error it shows the server message as a toast.
     */
    private void deleteReport(View leftView, View rightView) {
        LoadingDialogUtils.newInstance().showLoading(this);
        new ReportDeleteTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void careResultBean) {
                // The response can arrive after the user has left, so nothing touches the UI or
                // broadcasts once the activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                Intent intent = new Intent("key_delete_report");
                intent.putExtra("id", detailBean.getId());
                LocalBroadcastManager.getInstance(leftView.getContext()).sendBroadcast(intent);
                finish();
            }

            @Override
            public void onError(String msg, int code) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ReporterHelpDetailActivity.this, msg);
            }
        }).setTag(leftView).exe(detailBean.getId());
    }

    /**
     * savedPosition and savedOffset hold the first visible item and its top offset before a jump
     * to the comments, so a second tap on the comment button can return to the same reading point.
     */
    private int savedPosition = 0;
    private int savedOffset = 0;
    /**
     * True only between the jump and the follow-up smooth scroll that scrollToItem starts for
     * targets outside the visible range.
     */
    private boolean pendingScroll = false;

    /**
     * Second stage of scrollToItem. Once the list is idle after the scrollToPosition jump, it
     * removes itself and smooth scrolls, so the target lands aligned by LinearTopSmoothScroller
     * rather than wherever the jump left it.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (pendingScroll) {
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    recyclerView.removeOnScrollListener(scrollListener);
                    smoothScrollToPosition(scrollPosition);
                }
            }
        }
    };


    /**
     * When scrolling stops, it saves the reading position and starts or ends the comment exposure
     * timer. The comment area counts as shown once the last visible position reaches the adapter's
     * comment title position.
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
                boolean canShowComment = false;
                int commentTitlePosition = adapter.getCommentTitlePosition();
                if (commentTitlePosition >= 0) {
                    canShowComment = layoutManager.findLastVisibleItemPosition() >= commentTitlePosition;
                }
                // Starts timing only on the first idle that shows the comments, and reports only
                // when an exposure in progress scrolls out, so one visit makes one event.
                if (canShowComment && exposureStartTime == 0) {
                    exposureStartTime = System.currentTimeMillis();
                } else if (!canShowComment && exposureStartTime > 0) {
                    reportCommentExposure();
                }
            }
        }
    }

    /**
     * Reacts to comment broadcasts whose "id" extra matches the report's comment_like_id. Ids that
     * are empty or do not match are ignored.
     */
    private class UpdateCommentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if (TextUtils.equals(action, "refresh_comment")) {
                String reportId = intent.getStringExtra("id");
                if (TextUtils.isEmpty(reportId)) {
                    return;
                }
                if (detailBean != null && TextUtils.equals(reportId, detailBean.getComment_like_id())) {
                    // A missing "comment_count" extra sets the count to 0.
                    int commentCount = intent.getIntExtra("comment_count", 0);
                    detailBean.setComment_count(commentCount);
                    // 更新评论数
                    bottomView.updateCommentCount();
                }
            } else if (TextUtils.equals(action, "user_delete_comment")) {
                // 删除评论通知
                String reportId = intent.getStringExtra("id");
                if (TextUtils.isEmpty(reportId)) {
                    return;
                }
                if (detailBean != null && TextUtils.equals(reportId, detailBean.getComment_like_id())) {
                    // 重新加载评论列表
                    loadComments();
                    // The new subject from loadComments needs its own subscription; false makes
                    // onCommentsLoaded refresh only the comment count, not the comment hint.
                    subscribeComments(false);
                }
            }
        }
    }

    /**
     * Updates the follow state of the report's author when another screen changes it. Only a real
     * change rebinds the header item; the header index is offset by the adapter's header count to
     * get the layout position.
     */
    @Override
    public void onFollowChanged(String userId, int followStatus) {
        if (detailBean == null) return;
        if (detailBean.getAccount_info() == null) return;
        if (TextUtils.equals(detailBean.getAccount_info().getAccount_id(), userId)) {
            if (detailBean.getAccount_info().getFollow_status() != followStatus) {
                detailBean.getAccount_info().setFollow_status(followStatus);

                if (adapter != null) {
                    int headerPosition = adapter.getHeaderPosition();
                    if (headerPosition >= 0) {
                        adapter.notifyItemChanged(headerPosition + adapter.getHeaderCount());
                    }
                }
            }
        }
    }

    /**
     * Begins exposure timing if the comment title is already on screen once comments are shown,
     * for the case where no scroll ever happens; it is posted so it runs after the new items are
     * laid out.
     */
    private void markCommentExposureStart() {
        int commentTitlePosition = adapter.getCommentTitlePosition();
        boolean canShowComment = false;
        if (commentTitlePosition >= 0) {
            canShowComment = layoutManager.findLastVisibleItemPosition() >= commentTitlePosition;
        }
        if (canShowComment && exposureStartTime == 0) {
            exposureStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Replaces the comment part of the list with the new response. Every item after the comment
     * title is removed first; e.g. 12 data items with the title at index 7 gives removeNum 4,
     * which clears indexes 8 to 11 and notifies from adapter position headerCount + 8. A null
     * response skips the count and hint updates but is still passed to the adapter.
     */
    private void onCommentsLoaded(boolean scrollToComments, CommentResponse commentResponse) throws Exception {
        int commentTitlePosition = adapter.getCommentTitlePosition();
        if (commentTitlePosition >= 0) {
            List<Object> data = adapter.getData();
            int dataSize = data.size();
            int removeNum = dataSize - commentTitlePosition - 1;
            if (removeNum > 0) {
                data.subList(commentTitlePosition + 1, dataSize).clear();
                adapter.notifyItemRangeRemoved(adapter.getHeaderCount() + commentTitlePosition + 1, removeNum);
            }
        }
        if (commentResponse != null) {
            commentCount = commentResponse.getComment_count();
            detailBean.setComment_count(commentResponse.getComment_count());
            detailBean.setPreset_comment_hint(commentResponse.getPreset_comment_hint());
        }
        adapter.showComments(commentResponse);
        // Only the first load from renderDetail passes true, and then the bottom bar also gets the
        // preset comment hint; reloads after a deletion only refresh the count.
        if (scrollToComments) {
            bottomView.updateCommentHint(commentResponse);
        } else {
            bottomView.updateCommentCount();
        }
        // ReplyCommentData.mCommentData is a static hand-off from another screen. When it targets
        // this report, the list scrolls to the comments after 400 ms, once the new items are laid
        // out. If it is a reply with an id it stays set while the comment dialog opens; in every
        // other case it is cleared here so it is used once.
        if (ReplyCommentData.mCommentData != null && TextUtils.equals(ReplyCommentData.mCommentData.article_report_id, reportId)) {
            recyclerView.postDelayed(ReporterHelpDetailActivity.this::scrollToCommentTop, 400);
            if (!TextUtils.isEmpty(ReplyCommentData.mCommentData.id) && ReplyCommentData.mCommentData.is_reply) {
                bottomView.showCommentDialog();
            } else {
                ReplyCommentData.mCommentData = null;
            }
        } else {
            ReplyCommentData.mCommentData = null;
            recyclerView.post(this::markCommentExposureStart);
        }
    }

    /**
     * Scrolls to the highlighted comment when the adapter has one (index above -1), otherwise to
     * the comment title.
     */
    private void scrollToCommentTop() {
        if (adapter != null) {
            int highlightPosition = adapter.getHighlightPosition();
            if (highlightPosition <= -1) {
                highlightPosition = adapter.getCommentTitlePosition();
            }
            scrollToComment(highlightPosition);
        }
    }

    private void onCommentsError(Throwable throwable) throws Exception {
        adapter.showCommentError();
    }

    /**
     * Bottom bar comment button; see scrollToComment for the toggle between reading position and
     * comments.
     */
    private void onCommentClick(View v) {
        if (adapter != null) {
            scrollToComment(adapter.getCommentTitlePosition());
        }
    }

    /**
     * Toggles between the given comment position (a data index, shifted by the header count) and
     * the saved reading position. It goes back when the target is visible and the list is scrolled
     * to its last item, or when the target sits at the top with offset 0. Otherwise it saves the
     * current first item and offset and scrolls to the target. E.g. first item 0 at top -120,
     * title at index 5 and header count 1: it saves (0, -120) and goes to position 6; a second tap
     * with 6 at offset 0 restores (0, -120).
     */
    public void scrollToComment(int position) {
        if (detailBean == null) return;
        Analytics.createWithPageTypeAndEnd("800004", "报料详情页", false)
                .setEventName("点击进入评论列表")
                .build().reset();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstItemPosition);

        int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // True when the last fully visible item is the adapter's last position, counting headers,
        // data and footers, i.e. the list cannot scroll further down.
        boolean isLastPosition = lastItemPosition == adapter.getHeaderCount() + adapter.getDataSize() + adapter.getFooterCount() - 1;

        int middleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        boolean isPositionVisible = (position + adapter.getHeaderCount()) >= middleItemPosition;

        // With no view for the first visible position, as with an empty layout, the request does
        // nothing.
        if (firstView != null) {
            int itemTop = firstView.getTop();
            if ((isPositionVisible && isLastPosition) || (firstItemPosition == position + adapter.getHeaderCount() && itemTop == 0)) {
                layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
            } else {
                savedPosition = firstItemPosition;
                savedOffset = itemTop;
                scrollToItem(position + adapter.getHeaderCount());
            }
        }
    }

    private void openFeedback(View view) {
        if (ClickTracker.isFastClick()) return;
        Nav.with(this).to(getString(R.string.router_path_native_feedback));
    }

    /**
     * Handles the custom items of the share panel. COPY_LINK and HELP_FEEDBACK only record
     * analytics here. DELETE of an audited report shows a dialog whose right button opens the
     * feedback page instead of deleting; only unaudited reports reach the delete confirmation.
     */
    private void onShareMediaClick(View v, CUSTOM_SHARE_MEDIA media) {
        switch (media) {
            case COPY_LINK:
                Analytics.createWithPageTypeAndEnd("A0030", "报料详情页", false).setEventName("点击复制链接")
                        .setObjectId(detailBean.getId())
                        .setObjectTitle(detailBean.getTitle())
                        .setObjectUrl(detailBean.getUrl())
                        .setAccountNickName(detailBean.getAccount_info().getAccount_nick_name())
                        .setAccountId(detailBean.getAccount_info().getAccount_id())
                        .setObjectTypeName("C91")
                        .setExtraJson(new Analytics.AnalyticsExtBuilder().setContentType(1).toJsonString())
                        .build().reset();
                break;
            case DELETE:
                if (detailBean.isAudited()) {
                    ZBDialog dialog = new ZBDialog(ReporterHelpDetailActivity.this);
                    dialog.applyBuilder(new ZBDialog.Builder()
                            .setTitle("该报料已被接收处理，如需删除，请联系工作人员")
                            .setLeftText("取消")
                            .setRightText("去联系")
                            .setRightListener(ReporterHelpDetailActivity.this::openFeedback));
                    dialog.show();
                } else {
                    showDeleteConfirm(v);
                }
                break;
            case HELP_FEEDBACK:
                Analytics.createWithPageTypeAndEnd("800007", "报料详情页", false).setEventName("点击帮助反馈").setObjectId(detailBean.getId())
                        .setObjectTitle(detailBean.getTitle())
                        .setObjectUrl(detailBean.getUrl())
                        .setAccountNickName(detailBean.getAccount_info().getAccount_nick_name())
                        .setAccountId(detailBean.getAccount_info().getAccount_id())
                        .setObjectTypeName("C91")
                        .setExtraJson(new Analytics.AnalyticsExtBuilder().setContentType(1).toJsonString())
                        .build().reset();
                break;
        }
    }

    /**
     * Scrolls to an adapter position; negative positions are ignored. A target inside the visible
     * range is smooth scrolled at once. Otherwise the list first jumps there with scrollToPosition
     * and scrollListener runs the smooth scroll once the list is idle.
     */
    private void scrollToItem(int position) {
        if (position > -1) {
            scrollPosition = position;
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            if (position < layoutManager.findFirstVisibleItemPosition() || position > lastVisibleItemPosition) {
                // 使用 scrollToPosition 直接让Item显示再加平缓滚动到位置
                pendingScroll = true;
                recyclerView.addOnScrollListener(scrollListener);
                recyclerView.scrollToPosition(scrollPosition);
            } else {
                // 目标项已在可见范围内
                smoothScrollToPosition(scrollPosition);
            }
        }
    }

    /**
     * Requests the report detail; with no report id nothing is requested. Error code 10010 shows
     * the empty state, and any other error shows the error view and hides the bottom bar. A
     * success with no detail changes nothing but hiding the error view.
     */
    private void initData() {
        if (TextUtils.isEmpty(reportId)) return;
        new ReporterHelpDetailTask(new APIExpandCallBack<ReporterHelpDetailWrapperBean>() {
            @Override
            public void onError(String error, int errorCode) {
                super.onError(error, errorCode);
                if (errorCode == 10010) {
                    showEmptyState();
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(ReporterHelpDetailWrapperBean reporterHelpDetailWrapperBean) {
                errorView.setVisibility(View.GONE);
                if (reporterHelpDetailWrapperBean != null && reporterHelpDetailWrapperBean.getDetail() != null) {
                    if (emptyContainer.getVisibility() == View.VISIBLE) {
                        emptyContainer.setVisibility(View.GONE);
                    }
                    detailBean = reporterHelpDetailWrapperBean.getDetail();
                    renderDetail();
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(errorView, 1)).exe(reportId);
    }

    /**
     * Hides the error view and bottom bar and adds a CancelDraftFragment into the empty container;
     * commitAllowingStateLoss lets the transaction go through even if the callback comes after the
     * state was saved.
     */
    private void showEmptyState() {
        emptyContainer.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().add(R.id.module_detail_reporter_help_detail_empty_container, CancelDraftFragment.newInstance()).commitAllowingStateLoss();
    }

    /**
     * Binds the views and wires the bottom bar: its comment button toggles the comment scroll and
     * its submit callback puts the new comment into the list.
     */
    private void initView() {
        backButton = findViewById(R.id.module_detail_help_detail_back);
        moreButton = findViewById(R.id.module_detail_help_detail_more);
        recyclerView = findViewById(R.id.module_detail_reporter_help_detail_view);
        bottomView = findViewById(R.id.module_detail_reporter_help_detail_bottom_container);
        errorView = findViewById(R.id.module_detail_reporter_help_detail_error_view);
        emptyContainer = findViewById(R.id.module_detail_reporter_help_detail_empty_container);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        bottomView.setOnCommentClickListener(this::onCommentClick);
        bottomView.setOnCommentCallBack(new AbsCommentCallBack() {
            @Override
            public void onSuccess(CommentBean bean) {
                if (bean != null && adapter != null) {
                    // A new comment goes directly after the comment title. An empty or error
                    // placeholder in that slot is removed first and load-more is reset, since a
                    // real comment now exists. E.g. title at index 4: data[5] is checked, the bean
                    // is inserted at 5, the items after it are rebound, and the list scrolls to
                    // the title at adapter position 4 + headerCount.
                    int commentIndex = adapter.getCommentTitlePosition() + 1;
                    if (commentIndex < adapter.getDataSize()) {
                        Object data = adapter.getData(commentIndex);
                        if (data instanceof NewsCommentErrorBean || data instanceof NewsCommentEmptyBean) {//无数据和评论错误的时候需要将其删除
                            adapter.getData().remove(commentIndex);
                            adapter.notifyItemRemoved(adapter.getHeaderCount() + commentIndex);
                            //是否有更多评论需要重置
                            adapter.updateLoadMore(true, false);
                        }
                    }
                    adapter.getData().add(commentIndex, bean);
                    adapter.notifyItemInserted(adapter.getHeaderCount() + commentIndex);
                    adapter.notifyItemRangeChanged(adapter.getHeaderCount() + commentIndex, adapter.getDataSize() - commentIndex);
                    scrollToItem(commentIndex - 1 + adapter.getHeaderCount());
                    CommentAnalyticUtilsKt.trackCommentSubmit(detailBean, bean, "报料详情页");
                }
            }
        });
    }

    /**
     * Opens tapped content. An image medium (type 0) opens the preview with every image URL and
     * its own index, and does nothing if its URL is not in imageUrls. Video and short-video
     * articles go to the single-video route with the path of their URL replaced. Other articles
     * use the shared news click handling.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (ClickTracker.isFastClick()) return;
        Object data = adapter.getData(position);
        if (data instanceof ReporterHelpDetailMediaBean && !imageUrls.isEmpty()) {
            ReporterHelpDetailMediaBean mediaBean = (ReporterHelpDetailMediaBean) data;
            if (mediaBean.getType() == 0) {
                String imageUrl = mediaBean.getCover_url();
                int index = imageUrls.indexOf(imageUrl);
                if (index != -1) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("data", imageUrls.toArray(new String[0]));
                    bundle.putInt("position", index);
                    Nav.with(v.getContext()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
                }
            }
        } else if (data instanceof ArticleBean) {
            ArticleBean fb = (ArticleBean) data;
            if (fb.getDoc_type() == DocType.VIDEO || fb.getDoc_type() == DocType.SHORT_VIDEO) {
                Uri uri = Uri.parse(fb.getUrl());
                uri = uri.buildUpon().path(UIUtils.getStringById(R.string.router_path_play_single_video)).build();
                String url = uri.toString();
                Nav.with(v.getContext()).to(url);
            } else {
                NewsUtils.itemClick(v.getContext(), fb);
            }
        }
    }

    /**
     * Reads the report id from the "id" query parameter of the intent's data URI; without a URI or
     * that parameter reportId stays null.
     */
    private void initArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                reportId = data.getQueryParameter("id");
            }
        }
    }

    /**
     * The order is needed: views before the top margin and listeners, listeners before the detail
     * request so no broadcast is missed, and the comment request last so it runs in parallel with
     * the detail request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_reporter_help_detail);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initArgs();
        initView();
        adjustTopMargin();
        registerListeners();
        initData();
        loadComments();
    }

    /**
     * Sends the comment-area exposure event with its duration in whole seconds; integer division
     * drops the rest, so 4500 ms is sent as 4. Clearing the start time lets the next visit start a
     * new measurement.
     */
    private void reportCommentExposure() {
        long duration = System.currentTimeMillis() - exposureStartTime;
        Analytics.createWithPageTypeAndEnd("580006", "", false).setEventName("评论区展示")
                .setObjectId(detailBean.getId())
                .setObjectTitle(detailBean.getTitle())
                .setObjectUrl(detailBean.getUrl())
                .setAccountId(detailBean.getAccount_info().getAccount_id())
                .setAccountNickName(detailBean.getAccount_info().getAccount_nick_name())
                .setDuration(duration / 1000)
                .setExtraJson(new Analytics.AnalyticsExtBuilder().setCommentNum(commentCount).toJsonString())
                .build().reset();
        exposureStartTime = 0;
    }

    /**
     * Cancels requests tagged with this activity, ends the comment subscription, unregisters the
     * receiver and all three change listeners, and sends a still-open comment exposure before the
     * activity goes away.
     */
    @Override
    protected void onDestroy() {
        APICallManager.get().cancel(this);
        if (commentDisposable != null && !commentDisposable.isDisposed()) {
            commentDisposable.dispose();
            commentDisposable = null;
        }
        if (commentReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(commentReceiver);
            commentReceiver = null;
        }
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        if (exposureStartTime > 0) {
            reportCommentExposure();
        }
        if (readAnalytics != null) {
            readAnalytics.reset();
        }
        super.onDestroy();
    }

    /**
     * Shows the delete confirmation; only its right button calls deleteReport, passing the share
     * panel view that the request uses as its tag. The analytics event is recorded when the dialog
     * is shown.
     */
    private void showDeleteConfirm(View v) {
        ZBDialog dialog = new ZBDialog(v.getContext());
        dialog.applyBuilder(new ZBDialog.Builder()
                .setMessage("确认删除该报料？").setLeftText("取消")
                .setRightText("删除").setRightTextColor(v.getContext().getColor(R.color.color_d82121))
                .setLeftListener(ReporterHelpDetailActivity::trackCancelDelete)
                .setRightListener(rightView -> deleteReport(v, rightView)));
        dialog.show();
        Analytics.createWithPageTypeAndEnd("A0032", "报料详情页", false).setObjectId(detailBean.getId())
                .setObjectTitle(detailBean.getTitle()).setObjectUrl(detailBean.getUrl()).setAccountId(detailBean.getAccount_info().getAccount_id())
                .setAccountNickName(detailBean.getAccount_info().getAccount_nick_name()).build().reset();
    }

    /**
     * Takes like changes from other screens only when the id matches the report id, then refreshes
     * the bottom bar's like state.
     */
    @Override
    public void onLikeChange(String id, boolean isLike, long likeCount) {
        if (detailBean != null && TextUtils.equals(id, detailBean.getId())) {
            detailBean.setLiked(isLike);
            detailBean.setLike_count(likeCount);
            bottomView.refreshPriseState();
        }
    }

    /**
     * Builds the custom items of the share panel. The author of the report gets DELETE, and
     * audited reports add HELP_FEEDBACK and COPY_LINK. An audited report by the author gives all
     * three, one by another user gives the last two, and an unaudited one by another user gives an
     * empty array.
     */
    private CUSTOM_SHARE_MEDIA[] getShareMediaTypes() {
        List<CUSTOM_SHARE_MEDIA> mediaTypes = new ArrayList<>();
        if (TextUtils.equals(detailBean.getAccount_info().getAccount_id(), UserBiz.get().getAccountID())) {
            //是自己的报料
            mediaTypes.add(CUSTOM_SHARE_MEDIA.DELETE);
        }
        if (detailBean.isAudited()) {
            mediaTypes.add(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK);
            mediaTypes.add(CUSTOM_SHARE_MEDIA.COPY_LINK);
        }
        return mediaTypes.toArray(new CUSTOM_SHARE_MEDIA[mediaTypes.size()]);
    }

    /**
     * Opens the share panel for the report. Empty content falls back to a text made from the app
     * name. The panel offers only the custom items when the user wrote the report and it is not
     * yet audited, and chat sharing only for audited reports. Taps on custom items are routed to
     * onShareMediaClick.
     */
    private void share() {
        if (detailBean == null) return;
        ShareAnalytic analytic = ShareAnalytic.create("报料详情页").selfObjectID(detailBean.getId()).objectShortName(detailBean.getTitle())
                .accountId(detailBean.getAccount_info().getAccount_id()).nickName(detailBean.getAccount_info().getAccount_nick_name())
                .objectShortName(detailBean.getTitle()).ilurl(detailBean.getUrl()).objectType("C91")
                .ext(new Analytics.AnalyticsExtBuilder().setContentType(1).toJsonString()).build();

        UmengShareBean bean = UmengShareBean.getInstance().setAnalytic(analytic)
                .setTitle(detailBean.getTitle())
                .setTextContent(!TextUtils.isEmpty(detailBean.getContent()) ? detailBean.getContent() : ("来自" + getString(R.string.app_name)))
                .setTargetUrl(detailBean.getUrl()).setPicShare(false)
                .setCustomShareMediaType(getShareMediaTypes()).setOnlySupportCustomMedia(TextUtils.equals(detailBean.getAccount_info().getAccount_id(), UserBiz.get().getAccountID()) && !detailBean.isAudited())
                .setReporterHelpDetailBean(detailBean).setShowChatIM(detailBean.isAudited());

        UmengShareUtils.getInstance().startShare(this, bean,
                (v, media) -> this.onShareMediaClick(v, media));
        Analytics.createWithPageTypeAndEnd("800018", "报料详情页", false).setEventName("点击分享").build().reset();
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that ClickTracker counts as too fast, so a double tap cannot open the share
        // panel twice or finish the activity twice.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.module_detail_help_detail_back) {
            finish();
        } else if (id == R.id.module_detail_help_detail_more) {
            share();
        }
    }

    /**
     * Builds the whole list once the detail arrives. The bottom bar is shown only for audited
     * reports. Rows go in this order: title, source, content if any, every medium, then a "回复"
     * section header and the replies if there are any. The layout manager, adapter and scroll
     * listener are created here, so code that uses them must run after this.
     */
    private void renderDetail() {
        if (detailBean.isAudited()) {
            bottomView.setVisibility(View.VISIBLE);
            bottomView.bindData(getSupportFragmentManager(), detailBean);
        } else {
            bottomView.setVisibility(View.GONE);
        }
        List<Object> dataList = new ArrayList<>();
        dataList.add(new ReporterHelpTitleBean(detailBean));
        dataList.add(new ReporterHelpSourceBean(detailBean));
        if (!TextUtils.isEmpty(detailBean.getContent())) {
            dataList.add(new ReporterHelpContentBean(detailBean.getContent()));
        }
        if (detailBean.getMedias() != null && !detailBean.getMedias().isEmpty()) {
            List<ReporterHelpDetailMediaBean> medias = detailBean.getMedias();
            for (ReporterHelpDetailMediaBean bean : medias) {
                if (bean.getType() == 0) {
                    String imageUrl = bean.getCover_url();
                    String fileExtension = FileUtils.getFileExtension(imageUrl);
                    boolean isGif = !TextUtils.isEmpty(fileExtension) && fileExtension.equalsIgnoreCase("gif");
                    // When watermark arguments are set, non-GIF images get an x-oss-process query
                    // parameter. JPEG URLs get "image/" plus the arguments; other formats are
                    // first converted to JPEG at quality 100 and then get the arguments.
                    // Uri.Builder percent-encodes the value, and the rewritten URL is stored back
                    // on the bean so the list and the preview load the same URL.
                    if (!TextUtils.isEmpty(detailBean.getImage_watermark_args()) && !isGif) {
                        String args = "";
                        if (!TextUtils.isEmpty(fileExtension) && (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg"))) {
                            args = "image/" + detailBean.getImage_watermark_args();
                        } else {
                            args = "image/quality,Q_100/format,jpg/" + detailBean.getImage_watermark_args();
                        }
                        Uri uri = Uri.parse(imageUrl);
                        Uri data = uri.buildUpon().appendQueryParameter("x-oss-process", args).build();
                        imageUrl = data.toString();
                    }
                    bean.setCover_url(imageUrl);
                    if (bean.getType() == 0) {
                        imageUrls.add(imageUrl);
                    }
                }
                dataList.add(bean);
            }
        }
        if (detailBean.getReply_list() != null && !detailBean.getReply_list().isEmpty()) {
            dataList.add(new NewsCategoryBean("回复", UIUtils.dp2px(35.0F), UIUtils.dp2px(15.0F)));
            dataList.addAll(detailBean.getReply_list());
        }
        layoutManager = new DetailLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CommentDivider(this, 0.5f, 15, 15, R.color.color_ececec));
        adapter = new ReporterHelpDetailAdapter(recyclerView, detailBean, dataList);
        EmptyPageHolder.ArgsBuilder argsBuilder = EmptyPageHolder.ArgsBuilder.create().setContentText(getString(R.string.module_detail_no_data))
                .setContentTextSize(16).setContentColor(ContextCompat.getColor(this, R.color.color_acacac));
        View emptyView = new EmptyPageHolder(recyclerView, argsBuilder).itemView;
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new OnDetailScrollListener());
        //加载评论列表
        subscribeComments(true);
        readAnalytics = Analytics.createWithPageTypeAndEnd("APS0010", "记者帮详情页", true).setEventName("报料阅读")
                .setObjectId(detailBean.getId())
                .setObjectTitle(detailBean.getTitle())
                .setObjectUrl(detailBean.getUrl())
                .setAccountId(detailBean.getAccount_info().getAccount_id())
                .setAccountNickName(detailBean.getAccount_info().getAccount_nick_name())
                .setObjectTypeName("C91")
                .setExtraJson(new Analytics.AnalyticsExtBuilder().setContentType(1).toJsonString())
                .build();
    }

    /**
     * Attaches the comment handlers to the current subject and keeps the disposable so onDestroy
     * and retryQueryComment can check it. The flag is passed through to onCommentsLoaded.
     */
    public void subscribeComments(boolean scrollToComments) {
        commentDisposable = commentSubject.subscribe(commentResponse -> {
            this.onCommentsLoaded(scrollToComments, commentResponse);
        }, throwable -> {
            onCommentsError(throwable);
        });
    }

    /**
     * Retries the comment load after an error. It does nothing before the list exists, or while
     * the last subscription is still undisposed.
     */
    @Override
    public void retryQueryComment() {
        if (commentSubject == null || adapter == null) return;
        if (commentDisposable != null && !commentDisposable.isDisposed()) {
            return;
        }
        loadComments();
        subscribeComments(true);
    }

    /**
     * Starts the comment request on a new subject. The key is "report_" plus the report id. A
     * target comment id is passed only when the static hand-off data points at this report and is
     * not a reply; otherwise null is passed.
     */
    private void loadComments() {
        commentSubject = AsyncSubject.create();
        new CommentFloorListTask(new CommentFloorListTask.CallBack(commentSubject)).setTag(this)
                .exe("report_" + reportId, null, (ReplyCommentData.mCommentData != null && TextUtils.equals(reportId, ReplyCommentData.mCommentData.article_report_id)) && !ReplyCommentData.mCommentData.is_reply ? ReplyCommentData.mCommentData.id : null);
    }

    /**
     * Registers for the two comment broadcasts and the follow, share-count and like managers;
     * onDestroy removes each of them.
     */
    private void registerListeners() {
        commentReceiver = new UpdateCommentReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_comment");
        filter.addAction("user_delete_comment");
        LocalBroadcastManager.getInstance(this).registerReceiver(commentReceiver, filter);
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        LocalShareCountChangeManager.getInstance().addShareListener(this);
        LocalLikeChangeManager.getInstance().addLikeListener(this);
    }

    /**
     * Takes share-count changes only for this report's id, then refreshes the count in the bottom
     * bar.
     */
    @Override
    public void onShareCountChange(String docId, long shareCount) {
        if (detailBean != null && TextUtils.equals(docId, detailBean.getId())) {
            detailBean.setShare_count(shareCount);
            // 更新分享数
            bottomView.updateShareCount();
        }
    }

    /**
     * Records the first visible item and its top offset as the point to return to, unless the list
     * is in the state where scrollToComment would go back: comment title visible with the list at
     * its end, or the title at the top with offset 0. The saved point therefore stays the reading
     * position from before the jump.
     */
    private void saveScrollPosition() {
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstItemPosition);

        int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        boolean isLastPosition = lastItemPosition == adapter.getHeaderCount() + adapter.getDataSize() + adapter.getFooterCount() - 1;

        int middleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int commentTitlePosition = adapter.getCommentTitlePosition();
        boolean isPositionVisible = commentTitlePosition >= 0 && (commentTitlePosition + adapter.getHeaderCount()) >= middleItemPosition;

        if (firstView != null) {
            int itemTop = firstView.getTop();
            if ((!isPositionVisible || !isLastPosition) && !(firstItemPosition == commentTitlePosition + adapter.getHeaderCount() && itemTop == 0)) {
                savedPosition = firstItemPosition;
                savedOffset = itemTop;
            }
        }
    }

    /**
     * Starts a smooth scroll to the position with LinearTopSmoothScroller;
     * RecyclerView.NO_POSITION (-1) is ignored.
     */
    private void smoothScrollToPosition(int position) {
        if (position != RecyclerView.NO_POSITION) {
            LinearTopSmoothScroller linearSmoothScroller = new LinearTopSmoothScroller(this);
            linearSmoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(linearSmoothScroller);
        }
    }

}
