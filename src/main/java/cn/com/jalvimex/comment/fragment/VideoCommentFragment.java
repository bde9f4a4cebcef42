/*
 * Shows the comments of one article, passed in as a serialized ArticleBean, in a vertical list
 * with pull-to-refresh and an empty-state view. onViewCreated sets up the list and registers a
 * local broadcast receiver, then loadComments runs CommentFloorListTask. Its success callback
 * feeds updateComments, which writes counts into the article, tells a host activity that
 * implements OnCommentChangeCallBack, builds or refreshes the adapter, and scrolls to a
 * highlighted comment. "refresh_comment" broadcasts update the count, and "user_delete_comment"
 * broadcasts start a header refresh. onDestroyView unregisters the receiver and drops the adapter,
 * so the next view builds a new one.
 */
package cn.com.jalvimex.comment.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.LinearSmoothScrollerHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.adapter.CommentAdapter;
import cn.com.jalvimex.comment.impl.OnCommentChangeCallBack;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;
import cn.com.jalvimex.comment.widget.CommentDivider;

import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.selrovel.core.utils.ZBToast;

/**
 * 描    述：视频评论Fragment
 */
public class VideoCommentFragment extends DailyFragment implements HeaderRefresh.OnRefreshListener {

    private RecyclerView recyclerView;
    private HeaderRefresh headerRefresh;
    private CommentAdapter commentAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Must be set through newInstance, because loadComments reads its id with no null check.
     */
    private ArticleBean article;

    /**
     * Lives for one view lifetime: it is created and registered in initView and unregistered in
     * onDestroyView.
     */
    private BroadcastReceiver receiver;

    private void loadComments(boolean showProgress) {
        CommentFloorListTask task = new CommentFloorListTask(new APIExpandCallBack<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response) {
                updateComments(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The null check covers a callback that arrives after onDestroyView has cleared
                // headerRefresh.
                if (null != headerRefresh && headerRefresh.isRefreshing()) {
                    headerRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(String msg, int code) {
                ZBToast.showShortText(VideoCommentFragment.this.getActivity(), msg);
            }
        });
        task.setTag(this);
        // The first load shows a load view that replaces the list; a pull-to-refresh passes null
        // because the header spinner already shows progress. The third argument is the id of the
        // pending comment in ReplyCommentData, and it is sent only when that comment belongs to
        // this article and is not a reply; otherwise it is null.
        task.bindLoadViewHolder(showProgress ? replaceLoad(recyclerView) : null)
                .exe(article.getId(),
                        null,
                        (ReplyCommentData.mCommentData != null && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article) && !ReplyCommentData.mCommentData.is_reply) ? ReplyCommentData.mCommentData.id : null);
    }

    /**
     * 滚动到指定评论
     */
    private void scrollToComment() {
        int position = commentAdapter.findHighlightPosition();
        // Turns a data index into an adapter position by skipping the header rows; for example,
        // highlight index 3 with one header scrolls to position 4. A negative result means there
        // is nothing to scroll to.
        if (position > -1) position += commentAdapter.getHeaderCount();
        if (position > -1) {
            // 平滑滚动
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Stores the article under "data", where onCreate reads it back.
     */
    public static VideoCommentFragment newInstance(ArticleBean arg) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", arg);

        VideoCommentFragment fragment = new VideoCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(View mView) {
        recyclerView = mView.findViewById(R.id.lv_notice);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        CommentDivider divider = new CommentDivider(getActivity(), 0.5f, 15f, 15f, R.color.color_ececec);
        recyclerView.addItemDecoration(divider);

        // A new receiver is made for each view, which matches the unregister in onDestroyView.
        receiver = new UpdateCommentReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_comment");
        filter.addAction("user_delete_comment");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    private void updateComments(CommentResponse response) {
        if (response != null) {
            // A null response skips the article update but still reaches the activity callback and
            // the adapter.
            article.setComment_count(response.getComment_count());
            article.setPreset_comment_hint(response.getPreset_comment_hint());
        }

        if (getActivity() instanceof OnCommentChangeCallBack) {
            ((OnCommentChangeCallBack) getActivity()).onResponse(response);
        }

        // commentAdapter is null on the first load and again after onDestroyView, so each new view
        // gets its own adapter, refresh header and empty view.
        if (commentAdapter == null) {

            commentAdapter = new CommentAdapter(recyclerView, article, response);

            commentAdapter.updateFooterState(response);

            headerRefresh = new HeaderRefresh(recyclerView);
            headerRefresh.setOnRefreshListener(this);

            // The refresh header is installed as an adapter header before the adapter is attached
            // to the list.
            commentAdapter.setHeaderRefresh(headerRefresh.getItemView());

            EmptyPageHolder emptyPageHolder = new EmptyPageHolder(recyclerView,
                    EmptyPageHolder.ArgsBuilder.create()
                            .setContentText(getString(R.string.module_comment_empty_tip))
                            .setIconRes(R.mipmap.module_core_ic_empty_content));
            commentAdapter.setEmptyView(emptyPageHolder.itemView);

            recyclerView.setAdapter(commentAdapter);
        } else {
            // Later loads, including pull-to-refresh, reuse the adapter and only swap in the new
            // response.
            commentAdapter.refresh(response);
            commentAdapter.updateFooterState(response);
        }

        // post延迟执行, 视图更新完毕后再执行滚动
        recyclerView.post(this::scrollToComment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            article = (ArticleBean) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_comment_fragment_video_comment, container, false);
    }

    @Override
    public void onDestroyView() {
        if (null != receiver) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        // Clearing these makes the next updateComments rebuild for the new RecyclerView, and makes
        // onAfter and addComment skip work once the view is gone.
        commentAdapter = null;
        headerRefresh = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        loadComments(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        loadComments(true);
    }

    /**
     * 评论数量更新及评论删除广播接收
     */
    private class UpdateCommentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals("refresh_comment", action)) {// 刷新评论数量
                String id = intent.getStringExtra("id");
                // Broadcasts for other articles are ignored: the id must be non-empty and equal
                // NewsUtils.getCommentId(article).
                if (TextUtils.isEmpty(id) || !TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    return;
                }
                // Falls back to 0 when the extra is missing.
                int count = intent.getIntExtra("comment_count", 0);
                if (article != null) {
                    article.setComment_count(count);
                }
                if (getActivity() instanceof OnCommentChangeCallBack) {
                    ((OnCommentChangeCallBack) getActivity()).onCountChanged(count);
                }
            } else if (TextUtils.equals("user_delete_comment", action)) {// 用户删除评论
                String id = intent.getStringExtra("id");
                if (!TextUtils.isEmpty(id) && TextUtils.equals(id, NewsUtils.getCommentId(article))) {
                    // Jumps to position 0, where the refresh header sits, then starts a header
                    // refresh to reload the list.
                    recyclerView.scrollToPosition(0);
                    if (null != headerRefresh) {
                        headerRefresh.startRefresh();
                    }
                }
            }
        }
    }

    /**
     * 在评论列表顶部插入一条评论并滚动到顶部
     **/
    public void addComment(CommentBean bean) {
        // Does nothing before the first load has built the adapter, or after the view is
        // destroyed.
        if (null != recyclerView && null != commentAdapter && null != bean) {
            // Data index 0 is adapter position getHeaderCount(); with one header, the new comment
            // appears at position 1.
            commentAdapter.getData().add(0, bean);
            commentAdapter.notifyItemInserted(commentAdapter.getHeaderCount());
            // Every item from the new one onward shifts by one, so all data rows are rebound to
            // refresh anything that depends on position.
            commentAdapter.notifyItemRangeChanged(commentAdapter.getHeaderCount(), commentAdapter.getData().size());
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScrollerHelper(getActivity());
            // Target 0 is the very top of the list, so both the header and the new comment come
            // into view.
            smoothScroller.setTargetPosition(0);
            layoutManager.startSmoothScroll(smoothScroller);
        }

    }
}
