/*
 * Shows the comment list for one article passed in through the launching intent, and lets the user
 * post a new comment or reply to an existing one. onCreate reads the article, builds the views and
 * a local broadcast receiver, then starts the first load. Each successful load copies the count
 * and input hint onto the article, builds or refreshes the adapter, and then scrolls to a pending
 * reply target. The static ReplyCommentData.mCommentData carries that target between screens: it
 * picks the anchor id sent with the request and the nesting level of a reply, and is cleared when
 * it does not apply. onDestroy unregisters the receiver and sends an analytics event with the time
 * spent on the screen.
 */
package cn.com.jalvimex.comment.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.biz.core.model.PresetCommentHint;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.LinearSmoothScrollerHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.adapter.CommentAdapter;
import cn.com.jalvimex.comment.databinding.ModuleCommentActivityCommentDetailBinding;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.holder.CommentHeader;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.com.jalvimex.comment.widget.CommentDivider;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.core.network.BaseTask;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import kotlin.Unit;

public class CommentActivity extends DailyActivity implements HeaderRefresh.OnRefreshListener {

    private ModuleCommentActivityCommentDetailBinding binding;

    /**
     * Set only by readArticleFromIntent; when it stays null, onCreate finishes before any view
     * setup or load, so later methods use it without null checks.
     */
    protected ArticleBean article;

    private CommentAdapter adapter;
    private HeaderRefresh headerRefresh;
    private LinearLayoutManager layoutManager;
    private BroadcastReceiver receiver;
    /**
     * Total from the most recent successful load, reported as the comment number in the event sent
     * from onDestroy.
     */
    private int commentCount;
    /**
     * Set at the end of onCreate and used for the duration reported in onDestroy.
     */
    private long startTime;

    /**
     * 输入框评论
     */
    private void showCommentDialog() {
        CommentDialogBean bean = new CommentDialogBean();
        // The assignment inside the call sets the bean's article before the task check runs; when
        // the check with "19" passes, the task's preset words prefill the input.
        if (ActivityTaskManager.isTaskSelected("19", bean.mArticleBean = article)) {
            bean.commentWords = ActivityTaskManager.mActivityTaskBean.mTaskCommentWords;
        }

        // A stored target counts only when it belongs to this article and has an id; otherwise the
        // else branch clears it, so a stale target from another article cannot turn a new post
        // into a reply.
        if (ReplyCommentData.mCommentData != null
                && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article)
                && !TextUtils.isEmpty(ReplyCommentData.mCommentData.id)) {
            //在同一条新闻 上 进行回复
            bean.parent_id = ReplyCommentData.mCommentData.id;
            bean.parent_account_id = ReplyCommentData.mCommentData.account_id;
            bean.parent_nick_name = ReplyCommentData.mCommentData.nick_name;
            bean.parent_author_url = ReplyCommentData.mCommentData.author_url;
            bean.isMessageCommentReply = true;

            //回复主评论
            if (TextUtils.isEmpty(ReplyCommentData.mCommentData.top_comment_id)
                    && TextUtils.isEmpty(ReplyCommentData.mCommentData.second_comment_id)) {
                // Neither top nor second id is set, so the target is a top-level comment and the
                // new one becomes level 2 under it.
                bean.comment_level = 2;
                bean.top_comment_id = ReplyCommentData.mCommentData.id;
                bean.second_comment_id = null;
            }
            //回复子评论
            else if (!TextUtils.isEmpty(ReplyCommentData.mCommentData.top_comment_id)
                    && TextUtils.isEmpty(ReplyCommentData.mCommentData.second_comment_id)) {
                // The target has a top id but no second id, so it is a level-2 comment; it becomes
                // the second id and the reply is level 3.
                bean.comment_level = 3;
                bean.top_comment_id = ReplyCommentData.mCommentData.top_comment_id;
                bean.second_comment_id = ReplyCommentData.mCommentData.id;
            } else {
                // The target already has both ids, so the reply stays at level 3 and reuses the
                // target's ids, keeping nesting at most three deep.
                bean.comment_level = 3;
                bean.top_comment_id = ReplyCommentData.mCommentData.top_comment_id;
                bean.second_comment_id = ReplyCommentData.mCommentData.second_comment_id;
            }
        } else {
            ReplyCommentData.mCommentData = null;
            bean.parent_id = null;
            bean.parent_account_id = null;
            bean.parent_nick_name = null;
            bean.parent_author_url = null;
            bean.comment_level = 1;
            bean.top_comment_id = null;
            bean.second_comment_id = null;
            bean.isMessageCommentReply = false;
        }
        CommentWindowDialog dialog = CommentWindowDialog.createWithBean(bean).setCallBack(new AbsCommentCallBack() {
            @Override
            public void onSuccess(CommentBean commentBean) {
                // The adapter exists only after the first successful load, so a comment posted
                // before then is not inserted into the list.
                if (binding != null && adapter != null && commentBean != null) {
                    // Data index 0 sits after the header rows, so its adapter position is
                    // getHeaderCount(); the range-changed call rebinds every row shifted down by
                    // the insert.
                    adapter.getData().add(0, commentBean);
                    adapter.notifyItemInserted(adapter.getHeaderCount());
                    adapter.notifyItemRangeChanged(adapter.getHeaderCount(), adapter.getData().size());
                    RecyclerView.SmoothScroller scroller = new LinearSmoothScrollerHelper(CommentActivity.this);
                    // Target 0 is the first adapter position, so the list scrolls to the very top,
                    // headers included.
                    scroller.setTargetPosition(0);
                    layoutManager.startSmoothScroll(scroller);
                    CommentAnalyticUtilsKt.trackCommentSubmit(article, commentBean,"评论页");
                }
            }
        });
        // commitAllowingStateLoss lets the dialog be added without an exception even if the
        // activity state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(dialog, CommentWindowDialog.class.getSimpleName())
                .commitAllowingStateLoss();
        CommentAnalyticUtilsKt.trackCommentInput(article,"新闻详情页");
    }

    private void handleCommentResponse(CommentResponse response) {
        // Updates the article before the adapter is built or refreshed, so the hint and count
        // reflect the latest server data.
        if (response != null && article != null) {
            article.setComment_count(response.getComment_count());
            article.setPreset_comment_hint(response.getPreset_comment_hint());
            setHintText(article.getPreset_comment_hint());
        }
        setupAdapter(response);
        // Posting defers the scroll until the RecyclerView has handled the new data, so the
        // highlight position refers to rows that exist.
        binding.rvComment.post(this::scrollToReplyTarget);
    }

    private void setupAdapter(CommentResponse response) {
        // The first result builds the adapter with the refresh header, CommentHeader and empty
        // view, then attaches it; later results only refresh data and footer, so headers and the
        // refresh listener are added once.
        if (adapter == null) {
            adapter = new CommentAdapter(binding.rvComment, article, response);
            adapter.updateFooterState(response);
            headerRefresh = new HeaderRefresh(binding.rvComment);
            headerRefresh.setOnRefreshListener(this);
            adapter.setHeaderRefresh(headerRefresh.getItemView());
            adapter.addHeaderView(new CommentHeader(binding.rvComment).itemView);
            adapter.setEmptyView(new EmptyPageHolder(binding.rvComment, EmptyPageHolder.ArgsBuilder.create().setContentText(getString(R.string.module_comment_empty_tip)).setIconRes(R.mipmap.module_core_ic_empty_content)).itemView);
            binding.rvComment.setAdapter(adapter);
        } else {
            adapter.refresh(response);
            adapter.updateFooterState(response);
        }
    }

    private void loadComments(final int loadType) {
        // Type 0 is the first load and 4 a retry from the error page; both use the full-page
        // placeholder, while type 1 relies on the pull-to-refresh spinner.
        if (loadType == 0 || loadType == 4) {
            binding.loadPlaceholder.showLoading();
        }
        BaseTask task = new CommentFloorListTask(new APIExpandCallBack<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response) {
                // The spinner is stopped before the null check so a null response does not leave
                // it running.
                if (headerRefresh != null && headerRefresh.isRefreshing()) headerRefresh.setRefreshing(false);
                binding.loadPlaceholder.hide();

                // A null response leaves the current list and count unchanged.
                if (response == null) {
                    return;
                }

                commentCount = response.getComment_count();
                handleCommentResponse(response);
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // For full-page loads the error state offers retry, which reloads with type 4; for
                // a refresh the existing list stays and the message is shown as a toast.
                if (loadType == 0 || loadType == 4) {
                    binding.loadPlaceholder.showError();
                } else {
                    if (headerRefresh != null && headerRefresh.isRefreshing()) headerRefresh.setRefreshing(false);
                    ZBToast.showShortText(CommentActivity.this, errorMsg);
                }
            }
        }).setTag(this);
        // The third argument is the anchor comment id, sent only for a pending target on this
        // article that is not a reply request; a reply target is handled after loading by opening
        // the dialog. The last argument is true only when the audio player type equals 5.
        task.exe(NewsUtils.getCommentId(article),
                null,
                ReplyCommentData.mCommentData != null && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article) && !ReplyCommentData.mCommentData.is_reply ? ReplyCommentData.mCommentData.id : null,
                article.getAudio_player_type() == 5);
    }

    private void readArticleFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        try {
            // The article arrives wrapped in a binder under the "data" key; the JSON round trip
            // then replaces it with an object rebuilt from its serialized form.
            BigDataWrapper wrap = (BigDataWrapper) extras.getBinder("data");
            if (wrap != null) {
                article = (ArticleBean) wrap.getData();
                String json = JsonUtils.toJson(article);
                article = JsonUtils.objectFromJson(json, ArticleBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // The title prefers the document title, falls back to the list title, and is null when
        // both are empty.
        String title = null;
        if (article != null) {
            if (!TextUtils.isEmpty(article.getDoc_title())) {
                title = article.getDoc_title();
            } else if (!TextUtils.isEmpty(article.getList_title())) {
                title = article.getList_title();
            }
        }
        binding.tvTitle.setText(title);
        this.layoutManager = new LinearLayoutManager(this);
        binding.rvComment.setLayoutManager(layoutManager);
        binding.rvComment.addItemDecoration(new CommentDivider(this, 0.5f, 15f, 15f, R.color.color_ececec));
        binding.tvComment.setOnClickListener(this::onCommentButtonClick);
        binding.loadPlaceholder.setOnRetryClickListener(this::onRetryClick);

        // Registered here and unregistered in onDestroy; when onCreate returns early, initView
        // never runs, the receiver stays null and onDestroy skips it.
        this.receiver = new UpdateCommentReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_comment");
        filter.addAction("user_delete_comment");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void scrollToReplyTarget() {
        // Runs after every load; the highlight scroll happens only for a pending target on this
        // article whose comment level is non-zero.
        if (ReplyCommentData.mCommentData != null && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article)) {
            if (article.getComment_level() != 0) {
                int position = adapter.findHighlightPosition();
                // findHighlightPosition returns a data index or -1 for none; for example, index 3
                // with two header rows becomes adapter position 5.
                if (position > -1) position += adapter.getHeaderCount();
                if (position > -1) {
                    binding.rvComment.smoothScrollToPosition(position);
                }
                // A reply request keeps the target so showCommentDialog can read it; every other
                // path clears it so the target is applied once.
                if (!TextUtils.isEmpty(ReplyCommentData.mCommentData.id)
                        && ReplyCommentData.mCommentData.is_reply) {
                    showCommentDialog();
                } else {
                    ReplyCommentData.mCommentData = null;
                }
            } else {
                ReplyCommentData.mCommentData = null;
            }
        } else {
            ReplyCommentData.mCommentData = null;
        }
    }

    private void onCommentButtonClick(View view) {
        // Repeated taps within the fast-click window are ignored, so only one dialog is opened.
        if (ClickTracker.isFastClick()) return;
        showCommentDialog();
    }

    /**
     * Returns Unit because the placeholder's retry listener is typed as a Kotlin function.
     */
    private Unit onRetryClick() {
        loadComments(4);
        return Unit.INSTANCE;
    }

    public void setHintText(PresetCommentHint hint) {
        String text;
        // A null hint or an English locale forces empty text, which falls back to the default hint
        // string.
        if (hint == null || ContextUtils.isEnglishLocale(this)) {
            text = "";
        } else {
            text = hint.getGlobal_prompt();
            // A non-empty comment prompt overrides the global prompt; for example, global "A" with
            // comment "" gives "A", and global "A" with comment "B" gives "B".
            if (!TextUtils.isEmpty(hint.getComment_prompt())) {
                text = hint.getComment_prompt();
            }
        }

        if (!TextUtils.isEmpty(text)) {
            binding.tvComment.setText(text);
        } else {
            binding.tvComment.setText(R.string.module_biz_comment_window_hint);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        binding = ModuleCommentActivityCommentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readArticleFromIntent();
        // Finishing here avoids every later step that reads the article, including the initial
        // load.
        if (article == null) {
            finish();
            return;
        }
        initView();
        loadComments(0);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected View onCreateTopBar(ViewGroup rootLayout) {
        return BIZTopBarFactory.createDefaultWhiteNoTitle(rootLayout, this).getView();
    }

    @Override
    protected void onDestroy() {
        if (this.receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            this.receiver = null;
        }
        // Sent only when an article was read; the duration is whole seconds, so 12,500 ms is
        // reported as 12.
        if (article != null) {
            long l = System.currentTimeMillis() - startTime;
            Analytics.createWithPageTypeAndEnd("580006", "", false)
                    .setEventName("评论区展示")
                    .setMlfId(article.getMlf_id())
                    .setObjectId(article.getId())
                    .setObjectName(article.getList_title())
                    .setUrl(article.getUrl())
                    .setChannelId(article.getChannel_id())
                    .setChannelName(article.getChannel_name())
                    .setAccountId(article.getAccount_id())
                    .setAccountNickName(article.getAccount_nick_name())
                    .setDuration(l / 1000)
                    .setExtraJson(new Analytics.AnalyticsExtBuilder().setCommentNum(commentCount).toJsonString())
                    .build()
                    .sendEvent();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Type 1 keeps the list visible and reports errors as a toast instead of the error page.
        loadComments(1);
    }

    /**
     * Both actions are ignored unless the broadcast id equals this article's comment id, so
     * updates for other articles pass by.
     */
    private class UpdateCommentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (TextUtils.equals("refresh_comment", action)) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id) || !TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    return;
                }
                // A missing extra gives 0; only the article's count changes, not the displayed
                // list.
                int total = intent.getIntExtra("comment_count", 0);
                article.setComment_count(total);
            } else if (TextUtils.equals("user_delete_comment", action)) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id) || !TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    return;
                }

                // headerRefresh exists only after the first successful load, so a delete broadcast
                // before then is ignored; otherwise the list scrolls to the top before the refresh
                // header is started.
                if (headerRefresh != null) {
                    binding.rvComment.scrollToPosition(0);
                    headerRefresh.startRefresh();
                }
            }
        }
    }
}
