/*
 * Shows a live article's comment list and polls the server for new comments. setArticle builds the
 * adapter, creates the handler and the load runnable, and schedules the first load after 3 s. Each
 * load asks for comments after the last shown sort number. The task's callbacks post a message to
 * the handler, which appends comments on success and reschedules in 5 s. Activity pause and
 * resume, received through callbacks registered on attach, stop polling and restart it after 2 s.
 * Detaching stops polling, and reattaching restarts it after 5 s.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.model.CommentResponse;

import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.LifecycleActivity;

import zjol.com.cn.player.R;
import zjol.com.cn.player.task.LiveCommentListTask;
import zjol.com.cn.player.ui.adapter.VerticalLiveAdapter;
import zjol.com.cn.player.ui.holder.VerticalLiveHeader;

public class LiveContentView extends RelativeLayout {
    LiveRecyclerView recyclerView;
    /**
     * A new callbacks object is created on every attach inside a DailyActivity, and the current
     * one is the one unregistered on detach.
     */
    MyAbsActivityCallbacks activityCallbacks;

    public static final int MSG_LOAD_SUCCESS = 1, MSG_LOAD_FAILED = 2;

    private LinearLayoutManager layoutManager;
    private VerticalLiveAdapter adapter;
    /**
     * handler and loadRunnable stay null until setArticle, so scheduleLoad and cancelLoad do
     * nothing before it; the no-argument Handler binds to the looper of the thread calling
     * setArticle, and messages are handled there.
     */
    private MessageHandler handler;
    private LoadCommentRunnable loadRunnable;
    private ArticleBean article;
    /**
     * paused follows activity pause and resume; detached follows window detach and reattach;
     * either one stops the handler from rescheduling.
     */
    private boolean paused;
    private boolean detached;

    public LiveContentView(Context context) {
        this(context, null);
    }

    public LiveContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_player_live_content_view, this, true);
        recyclerView = view.findViewById(R.id.recycler);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setArticle(ArticleBean article){
        this.article = article;
        adapter = new VerticalLiveAdapter();
        // The header is added only when native live info exists with a non-empty intro.
        if (this.article.getNative_live_info() != null && !TextUtils.isEmpty(this.article.getNative_live_info().getIntro())) {
            adapter.addHeaderView(new VerticalLiveHeader(recyclerView,this.article).itemView);
        }
        recyclerView.setAdapter(adapter);
        handler = new MessageHandler();
        loadRunnable = new LoadCommentRunnable();

        scheduleLoad(3000L);
    }

    /**
     * Outside a DailyActivity no lifecycle callbacks are registered and paused never changes.
     */
    private void registerCallbacks(Context context) {
        if (context instanceof DailyActivity) {
            activityCallbacks = new MyAbsActivityCallbacks();
            ((DailyActivity) context).registerActivityCallbacks(activityCallbacks);
        }
    }

    private void unregisterCallbacks(Context context) {
        if (context instanceof DailyActivity) {
            ((DailyActivity) context).unregisterActivityCallbacks(activityCallbacks);
        }
    }

    public void scheduleRefresh() {
        scheduleLoad(5000L);
    }

    private void appendComments(CommentResponse commentResponse) {
        // Null or empty responses append nothing, but the handler still schedules the next load.
        if (commentResponse != null && commentResponse.getComments() != null && !commentResponse.getComments().isEmpty()) {
            adapter.addData(commentResponse.getComments(),true);
            // Auto-scrolls to the newest comment only while the user is not touching the list.
            if(!recyclerView.isTouching()){
                layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        }
    }

    /**
     * 加载评论列表的任务
     */
    private class LoadCommentRunnable implements Runnable {
        @Override
        public void run() {
            // Success carries the response; cancel and error both send MSG_LOAD_FAILED, so either
            // path keeps polling.
            new LiveCommentListTask(new ApiCallback<CommentResponse>() {
                @Override
                public void onSuccess(CommentResponse out) {
                    Message message = Message.obtain();
                    message.what = MSG_LOAD_SUCCESS;
                    message.obj = out;
                    handler.sendMessage(message);
                }

                @Override
                public void onCancel() {
                    Message message = Message.obtain();
                    message.what = MSG_LOAD_FAILED;
                    handler.sendMessage(message);
                }

                @Override
                public void onError(String errMsg, int from) {
                    Message message = Message.obtain();
                    message.what = MSG_LOAD_FAILED;
                    handler.sendMessage(message);
                }
            }).setTag(LiveContentView.this).exe(NewsUtils.getCommentId(article), getLastOneTag());
        }
    }


    /**
     * 获取最后一项的tag
     */
    private Long getLastOneTag() {
        // Example: with 10 items the request uses item 9's sort number; an empty list returns
        // null, so the first request has no cursor.
        int dataSize = adapter.getDataSize();
        if (dataSize > 0) {
            return adapter.getData(dataSize - 1).getSort_number();
        }
        return null;
    }


    /**
     * 计划加载
     */
    public void scheduleLoad(long delayMillis) {
        // Removing first keeps at most one pending load on this handler and restarts the delay on
        // every call.
        if (handler != null) {
            handler.removeCallbacks(loadRunnable);
            handler.postDelayed(loadRunnable, delayMillis);
        }
    }

    /**
     * 取消加载
     */
    public void cancelLoad() {
        if (handler != null) {
            handler.removeCallbacks(loadRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerCallbacks(getContext());
        // On the first attach detached is false, so setArticle alone starts polling; only a
        // reattach after a detach schedules a refresh here.
        if (detached) {
            detached = false;
            scheduleRefresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterCallbacks(getContext());
        // A request already in flight can still deliver and append comments, but with detached set
        // it will not reschedule.
        detached = true;
        cancelLoad();
    }

    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOAD_SUCCESS) {
                CommentResponse obj = (CommentResponse) msg.obj;
                appendComments(obj);
            }
            // Success and failure both schedule the next load in 5 s, so polling continues until
            // the activity pauses or the view is detached.
            if (!paused && !detached) {
                scheduleRefresh();
            }
        }
    }

    private class MyAbsActivityCallbacks extends LifecycleActivity.AbsActivityCallbacks {
        @Override
        public void onActivityPaused(LifecycleActivity activity) {
            super.onActivityPaused(activity);
            // paused is set before cancelling so a response arriving meanwhile does not
            // reschedule; resume restarts polling after 2 s.
            paused = true;
            cancelLoad();
        }

        @Override
        public void onActivityResumed(LifecycleActivity activity) {
            super.onActivityResumed(activity);
            paused = false;
            scheduleLoad(2000L);
        }
    }

}
