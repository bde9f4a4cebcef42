/*
 * Shows a help chat list. It fetches the feedback list once, and on success makes the response,
 * given a greeting as its answer, the first item. It then builds the adapter, the empty page and
 * pull-to-refresh. Tapping a preset question appends the question, and also its answer when a
 * self-service entry has a matching pre_question. feedbackItems is the one list shared by the
 * adapter, the question handler and the refresh callback. On destroy it is saved in FeedbackCache
 * under the current time, so that a later refresh can put it back at the top with a time label.
 */
package cn.com.jalvimex.me.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.ErrorLogUploadUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.feedback.FeedbackListAdapter;
import cn.com.jalvimex.me.bean.feedback.FeedbackListResponse;
import cn.com.jalvimex.me.bean.feedback.FeedbackLocalBean;
import cn.com.jalvimex.me.holder.feedback.FeedbackListViewHolder;
import cn.com.jalvimex.me.task.FeedbackListTask;
import cn.com.jalvimex.me.util.FeedbackCache;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.DetailLayoutManager;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.selrovel.core.utils.DarkStatusBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FeedbackListActivity extends DailyActivity implements FeedbackListViewHolder.OnQuestionListener, MakeLogin {
    private RecyclerView recyclerView;
    private FeedbackListAdapter adapter;
    private FeedbackListResponse feedbackResponse;
    /**
     * Raw list holding mixed item types: FeedbackListResponse answers, FeedbackLocalBean questions
     * and String time labels. The adapter is built over this same list, so every change here must
     * be followed by a matching notify call.
     */
    private final List feedbackItems = new ArrayList();
    private HeaderRefresh headerRefresh;
    /**
     * Kept so onDestroy can cancel a refresh timer that is still pending.
     */
    private Disposable refreshDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_feedback_list);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initRecyclerView();
        request();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, getString(R.string.me_feedback)).getView();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new DetailLayoutManager(this));
    }

    private void request() {
        // Only a non-null success result builds the list. With null data, no adapter or
        // HeaderRefresh is ever created.
        new FeedbackListTask(new APIExpandCallBack<FeedbackListResponse>() {
            @Override
            public void onSuccess(FeedbackListResponse data) {
                if (data != null) {
                    FeedbackListActivity.this.showFeedbackList(data);
                }
            }
        }).bindLoadViewHolder(new LoadViewHolder(recyclerView)).setTag(this).exe();
    }

    private void showFeedbackList(FeedbackListResponse data) {
        feedbackResponse = data;
        // Replaces the response's answer with a greeting built from the app name, so the first
        // item reads as the greeting.
        data.setAnswer("Hi，我是" + getString(R.string.app_name) + "小助手，有什么问题尽管提问哦~");
        feedbackItems.add(data);
        // Created here rather than in initRecyclerView because it needs the first item to already
        // be in the list.
        adapter = new FeedbackListAdapter(recyclerView, feedbackItems);
        adapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                .setContentText("没有帮助问题")
                .setIconRes(R.mipmap.module_me_ic_no_feedback_list_icon)).getItemView());
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh restores the cached conversations after a one-second delay
        headerRefresh = new HeaderRefresh(recyclerView, new HeaderRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDisposable = Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // "HH" is the 24-hour field, so a key at 14:05 renders as "14:05".
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        // Each entry is a batch of items saved by an earlier onDestroy, keyed by
                        // its save time in milliseconds.
                        Map<Long, List> cache = FeedbackCache.getInstance().getCache();
                        if (cache != null && !cache.isEmpty()) {
                            for (Long key : cache.keySet()) {
                                // Both inserts use index 0, so for each key the time label goes in
                                // first and the batch then lands above it. With several keys, the
                                // key iterated last ends up at the top.
                                feedbackItems.add(0, sdf.format(new Date(key)));
                                adapter.notifyItemInserted(0);

                                feedbackItems.addAll(0, cache.get(key));
                                adapter.notifyItemRangeInserted(0, cache.get(key).size());
                            }
                        }

                        // Stops the spinner whether or not anything was restored.
                        headerRefresh.setRefreshing(false);

                        // Cleared after restoring so the same batches are not prepended again on
                        // the next pull.
                        FeedbackCache.getInstance().clear();
                    }
                });
            }
        });
    }

    /**
     * TextUtils.equals treats two nulls as equal. Only the first matching entry adds an answer and
     * scrolls. With no match, just the question is shown.
     */
    @Override
    public void onQuestionSelected(String question) {
        feedbackItems.add(new FeedbackLocalBean(question));
        adapter.notifyItemInserted(adapter.getDataSize());
        // Relies on feedbackResponse having been set by showFeedbackList.
        for (FeedbackListResponse.HelpListBean item : feedbackResponse.getSelf_service()) {
            if (TextUtils.equals(item.getPre_question(), question)) {
                FeedbackListResponse response = new FeedbackListResponse();
                response.setAnswer(item.getPre_answer());
                feedbackItems.add(response);
                adapter.notifyItemInserted(adapter.getDataSize());
                recyclerView.smoothScrollToPosition(adapter.getDataSize());

                break;
            }
        }
    }

    /**
     * Other view ids are ignored. The feedback page is opened by router path before the analytics
     * event is sent.
     */
    public void onFeedback(View view) {
        if (view.getId() == R.id.btn_new_feedback) {
            Nav.with(this).to(getString(R.string.router_path_native_feedback));
            Analytics.createWithPageTypeAndEnd("700104", "反馈与帮助页", false).build().sendEvent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timer from touching the adapter and refresh view after destroy.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        // Saves the whole current list under the destroy time so a later pull-to-refresh can
        // restore it.
        FeedbackCache.getInstance().put(System.currentTimeMillis(), feedbackItems);
    }

    public void onUploadErrorLog(View view) {
        ErrorLogUploadUtils.uploadErrorLog(this);
        Analytics.createWithPageTypeAndEnd("200014", "反馈与帮助页", false).build().sendEvent();
    }
}
