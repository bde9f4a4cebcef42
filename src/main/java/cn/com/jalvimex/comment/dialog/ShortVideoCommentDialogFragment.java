/*
 * A draggable bottom sheet that lists an article's comments and opens a comment input window.
 * onViewCreated reads the article from the arguments, binds the views and starts
 * CommentFloorListTask. bindComments then fills the count badge, the input hint and the adapter,
 * and afterwards posts scrollToReplyTarget. The static ReplyCommentData.mCommentData carries a
 * pending reply target across these steps: loadComments may request that comment,
 * scrollToReplyTarget scrolls to it and may open the input window, and showCommentWindow turns it
 * into reply fields. A local broadcast receiver, live from onAttach to onDetach, updates the count
 * or reloads the list. onDismiss reports how long the sheet was open.
 */
package cn.com.jalvimex.comment.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.PresetCommentHint;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.CustomScrollLayoutManager;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LinearSmoothScrollerHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.adapter.CommentAdapter;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.com.jalvimex.comment.widget.CommentDivider;
import cn.com.jalvimex.comment.widget.CommentTopTitleView;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.page.EmptyPageHolder;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

public class ShortVideoCommentDialogFragment extends BaseDialogFragment implements View.OnClickListener{

    private RecyclerView commentList;
    private RelativeLayout bottomContainer;
    private TextView commentCountView;
    private ImageView closeButton;
    private TextView commentInput;
    private View container;

    /**
     * Read from the "data" argument; onDismiss skips its analytics event when it is null.
     */
    private ArticleBean article;
    /**
     * When true, the adapter gets a title header, so every data position is shifted by the header
     * count.
     */
    private boolean showTitle;

    private CommentAdapter commentAdapter;
    private CustomScrollLayoutManager layoutManager;

    private BroadcastReceiver updateReceiver;

    /**
     * Set at the end of onViewCreated and read in onDismiss to compute the open duration.
     */
    private long openTime;

    /**
     * Optional outer listener; each successful submission is forwarded to it before the list is
     * updated.
     */
    private AbsCommentCallBack callBack;

    /**
     * A null response still builds or refreshes the adapter; only the count, the article fields
     * and the hint are skipped.
     */
    private void bindComments(CommentResponse response) {
        if (response != null) {
            article.setComment_count(response.getComment_count());
            article.setPreset_comment_hint(response.getPreset_comment_hint());
        }
        // The server hint is used only for non-English locales. comment_prompt wins over
        // global_prompt when non-empty; for example, an empty comment_prompt with global_prompt
        // "A" gives "A". If both are empty, the existing hint stays.
        boolean isEnglish = ContextUtils.isEnglishLocale(getActivity());
        if (response != null && response.getPreset_comment_hint() != null && !isEnglish) {
            PresetCommentHint presetCommentHintBean = response.getPreset_comment_hint();
            String commentInputHint = presetCommentHintBean.getGlobal_prompt();
            if (!TextUtils.isEmpty(presetCommentHintBean.getComment_prompt())) {
                commentInputHint = presetCommentHintBean.getComment_prompt();
            }
            if (!TextUtils.isEmpty(commentInputHint)) {
                commentInput.setHint(commentInputHint);
            }
        }
        // A count of zero or a null response hides the badge instead of showing "0".
        if (response != null && response.getComment_count() > 0) {
            commentCountView.setVisibility(View.VISIBLE);
            commentCountView.setText(FormatUtils.getCountGeneral(getActivity(), response.getComment_count()));
        } else {
            commentCountView.setVisibility(View.GONE);
        }

        // The first load creates the adapter with its header, footer state and empty view. Later
        // loads refresh the same adapter so the header is not added twice.
        if (commentAdapter == null) {
                commentAdapter = new CommentAdapter(commentList, article, response);
                if (showTitle) commentAdapter.addHeaderView(new CommentTopTitleView(commentList, article).itemView);
                commentAdapter.updateFooterState(response);
                commentAdapter.setEmptyView(new EmptyPageHolder(commentList, EmptyPageHolder.ArgsBuilder.create().setContentText(getString(R.string.module_comment_empty_tip)).setIconRes(R.mipmap.module_core_ic_empty_content)).itemView);
                commentList.setAdapter(commentAdapter);
        } else {
                commentAdapter.refresh(response);
                commentAdapter.updateFooterState(response);
        }
        // Posting defers the scroll until after the current binding, so the highlight lookup sees
        // the new data.
        commentList.post(() -> {
            scrollToReplyTarget();
        });
    }

    /**
     * Keys must match those written in newInstance; showTitle defaults to false.
     */
    private void readArguments() {
        if (getArguments() != null) {
            article = (ArticleBean) getArguments().getSerializable("data");
            showTitle = getArguments().getBoolean("title", false);
        }
    }

    /**
     * A cached target that belongs to another article is discarded. Otherwise the list scrolls to
     * the highlighted item, and the input window opens when the target has an id and is_reply is
     * set; in every other case the cache is cleared.
     */
    private void scrollToReplyTarget() {
        if (ReplyCommentData.mCommentData != null) {
            //如果传入的entity所属文章id与当前文章不同，清空缓存
            if (!NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article)) {
                ReplyCommentData.mCommentData = null;
            } else {
                //对应的文章id为当前缓存的id
                int position = commentAdapter.findHighlightPosition();
                // Converts a data index to an adapter position. For example, index 3 with one
                // header gives 4. A not-found result of -1 is left as -1, so no scroll happens.
                if (position > -1) position += commentAdapter.getHeaderCount();
                if (position > -1) {
                    commentList.smoothScrollToPosition(position);
                }
                if (!TextUtils.isEmpty(ReplyCommentData.mCommentData.id) && ReplyCommentData.mCommentData.is_reply) {
                    showCommentWindow();
                } else {
                    ReplyCommentData.mCommentData = null;
                }
            }
        }
    }


    /**
     * Arguments are the only source of article and showTitle, so a fragment built this way
     * survives recreation.
     */
    public static ShortVideoCommentDialogFragment newInstance(ArticleBean article, boolean title) {
        ShortVideoCommentDialogFragment fragment = new ShortVideoCommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", article);
        bundle.putBoolean("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initView(View rootView) {
        commentList = rootView.findViewById(R.id.rv_content);
        bottomContainer = rootView.findViewById(R.id.bottom_container);
        commentCountView = rootView.findViewById(R.id.tv_comment_num);
        closeButton = rootView.findViewById(R.id.iv_close);
        commentInput = rootView.findViewById(R.id.tv_comment);
        container = rootView.findViewById(R.id.container);

        // The layout manager is kept in a field because the submit callback uses it to start a
        // smooth scroll.
        layoutManager = new CustomScrollLayoutManager(getContext());
        commentList.setLayoutManager(layoutManager);
        commentList.addItemDecoration(new CommentDivider(getActivity(),0.5f,15f,15f, R.color.color_ececec));

        closeButton.setOnClickListener(this);
        bottomContainer.setOnClickListener(this);
    }



    /**
     * Builds the input window's CommentDialogBean. When task "19" is selected for this article,
     * the task's preset words are added; the article is set in both branches.
     */
    public void showCommentWindow() {
        CommentDialogBean bean = new CommentDialogBean();
        if (ActivityTaskManager.isTaskSelected("19", article)) {
            bean.mArticleBean = article;
            bean.commentWords = ActivityTaskManager.mActivityTaskBean.mTaskCommentWords;
        } else {
            bean.mArticleBean = article;
        }
        // Reply fields are filled only if the cached target is for this article and has an id;
        // otherwise the cache is cleared and a level-1 top comment is prepared.
        if (ReplyCommentData.mCommentData != null &&
                NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article) &&
                !TextUtils.isEmpty(ReplyCommentData.mCommentData.id)) {
            bean.parent_id = ReplyCommentData.mCommentData.id;
            bean.parent_account_id = ReplyCommentData.mCommentData.account_id;
            bean.parent_nick_name = ReplyCommentData.mCommentData.nick_name;
            bean.parent_author_url = ReplyCommentData.mCommentData.author_url;
            bean.isMessageCommentReply = true;
            // No top and no second id means the target is a top comment, so the reply is level 2
            // under it. A top id without a second id means the target is a first-level floor
            // reply, so it becomes second_comment_id at level 3. Any other mix keeps both ids from
            // the target at level 3.
            if (TextUtils.isEmpty(ReplyCommentData.mCommentData.top_comment_id) &&
                    TextUtils.isEmpty(ReplyCommentData.mCommentData.second_comment_id)) {//顶级留言回复
                bean.comment_level = 2;
                bean.top_comment_id = ReplyCommentData.mCommentData.id;
                bean.second_comment_id = null;
            } else if (!TextUtils.isEmpty(ReplyCommentData.mCommentData.top_comment_id) &&
                    TextUtils.isEmpty(ReplyCommentData.mCommentData.second_comment_id)) {//回复楼中楼的第一层留言
                bean.comment_level = 3;
                bean.top_comment_id = ReplyCommentData.mCommentData.top_comment_id;
                bean.second_comment_id = ReplyCommentData.mCommentData.id;
            } else {//楼中楼的二层留言回复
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
            bean.isMessageCommentReply = true;
        }
        CommentWindowDialog dialog = CommentWindowDialog.createWithBean(bean).setCallBack(new AbsCommentCallBack() {
            @Override
            public void onSuccess(CommentBean commentBean) {
                if (callBack!=null) {
                    callBack.onSuccess(commentBean);
                }

                // The new comment goes to data index 0, which is adapter position
                // getHeaderCount(). The range change rebinds the items after it, and the smooth
                // scroll targets adapter position 0, the top of the list.
                if(commentList!=null && commentAdapter!=null && commentBean!=null) {
                    commentAdapter.getData().add(0, commentBean);
                    commentAdapter.notifyItemInserted(commentAdapter.getHeaderCount());
                    commentAdapter.notifyItemRangeChanged(commentAdapter.getHeaderCount(), commentAdapter.getData().size());

                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScrollerHelper(getActivity());
                    smoothScroller.setTargetPosition(0);
                    layoutManager.startSmoothScroll(smoothScroller);

                    CommentAnalyticUtilsKt.trackCommentSubmit(article,commentBean,"新闻详情页");
                }
            }
        });
        // Added as a child fragment, so it lives in this sheet's fragment manager; committing with
        // state loss avoids a throw once state is saved.
        getChildFragmentManager().beginTransaction().add(dialog, CommentWindowDialog.class.getSimpleName()).commitAllowingStateLoss();
        CommentAnalyticUtilsKt.trackCommentInput(article,"视频详情页");
    }

    /**
     * Gives the screen Y of the container's top edge; it is meaningful only after the view is laid
     * out.
     */
    public int getContainerScreenY(){
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        return location[1];
    }


    /**
     * Requests the comment list for NewsUtils.getCommentId(article). The last argument is the
     * cached target id only when that target belongs to this article and is not a reply; otherwise
     * it is null.
     */
    public void loadComments(boolean isShowLoading) {
        new CommentFloorListTask(new APIExpandCallBack<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response) {
                // Results that arrive after the fragment is detached or the activity is finishing
                // are dropped, so no view is touched then.
                if (isAdded()&&getActivity()!=null&&!getActivity().isDestroyed()&&!getActivity().isFinishing()) {
                    bindComments(response);
                    if (null != bottomContainer) {
                        bottomContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String message, int code) {
                if (isAdded()&&getActivity()!=null&&!getActivity().isDestroyed()&&!getActivity().isFinishing()) {
                    // On failure the server message is toasted and the bottom input bar is hidden
                    // until a later load succeeds.
                    ZBToast.showShortText(getActivity(),message);
                    if (null != bottomContainer) {
                        bottomContainer.setVisibility(View.GONE);
                    }
                }
            }
        }).setTag(this)
                .bindLoadViewHolder(isShowLoading ? new LoadViewHolder(commentList) : null)
                .exe(NewsUtils.getCommentId(article), null, ReplyCommentData.mCommentData != null && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article) ? (ReplyCommentData.mCommentData.is_reply ? null : ReplyCommentData.mCommentData.id) : null);
    }


    public void setCommentCallBack(AbsCommentCallBack callBack){
        this.callBack = callBack;
    }


    @Override
    protected int getLayoutHeight() {
        // Three quarters of the full screen height; for example, 2400 px gives 1800.
        return (int) (UIUtils.getFullScreenHeight(getActivity()) * 0.75f);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_comment_dialog_bottom_sheet_comment;
    }

    @Override
    protected boolean canDrag() {
        return true;
    }

    /**
     * Registers on the local broadcast manager; onDetach unregisters the same receiver instance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        updateReceiver = new UpdateCommentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_comment");
        intentFilter.addAction("user_delete_comment");
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, so one tap cannot open two input windows.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.bottom_container) {
            showCommentWindow();
        }else if(id == R.id.iv_close){
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
        }
    }

    /**
     * Both actions act only when the extra "id" equals this article's comment id. refresh_comment
     * updates just the count badge and the article field. user_delete_comment jumps to the top and
     * reloads without a loading view.
     */
    private class UpdateCommentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (TextUtils.equals("refresh_comment", action)) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id) || !TextUtils.equals(id, NewsUtils.getCommentId(article))) return;
                // A missing extra reads as 0, which hides the badge.
                int commentCount = intent.getIntExtra("comment_count", 0);
                article.setComment_count(commentCount);
                if (commentCount > 0) {
                    commentCountView.setVisibility(View.VISIBLE);
                    commentCountView.setText(FormatUtils.getCountGeneral(getActivity(), commentCount));
                } else {
                    commentCountView.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals("user_delete_comment", action)) {
                String id = intent.getStringExtra("id");
                if (TextUtils.isEmpty(id) || !TextUtils.equals(id, NewsUtils.getCommentId(article))) return;
                commentList.scrollToPosition(0);
                loadComments(false);
            }

        }
    }

    /**
     * Duration uses integer division into whole seconds; for example, 12,900 ms is sent as 12.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(article==null) return;
        long durationMillis = System.currentTimeMillis() - openTime;
        Analytics.createWithPageTypeAndEnd("580006", "", false)
                .setPageTitle("评论区展示")
                .setMlfId(article.getMlf_id())
                .setArticleId(article.getId())
                .setListTitle(article.getList_title())
                .setUrl(article.getUrl())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setAccountId(article.getAccount_id())
                .setAccountNickName(article.getAccount_nick_name())
                .setDuration(durationMillis/1000)
                .setExtraJson(new Analytics.AnalyticsExtBuilder().setCommentNum(article.getComment_count()).toJsonString())
                .build()
                .sendEvent();
    }

    /**
     * readArguments must run before initView and loadComments, because both rely on the article
     * field.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        initView(view);
        loadComments(true);
        // The timer starts after the first request is issued, so onDismiss measures from view
        // creation.
        openTime = System.currentTimeMillis();
    }

    @Override
    public void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogNoBg);
    }
}
