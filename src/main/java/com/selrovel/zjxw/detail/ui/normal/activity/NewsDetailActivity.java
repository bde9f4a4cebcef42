/*
 * Opens an article from its intent. readIntent collects the id and routing values, loadArticle
 * fetches the detail, and on success bindArticle fills the top bar, the bottom bar and the list,
 * whose head rows come from headItems. Comments then load through retryQueryComment, which
 * NewsDetailActivityInterface lets other code call again; each call replaces the previous
 * subscription. Network calls carry the activity as their tag, and that tag is cancelled in
 * onDestroy, while the adapter's web view follows onResume, onPause and onDestroy.
 */
package com.selrovel.zjxw.detail.ui.normal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.NewsDetailActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ArticleDetailBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ArticleDetailTask;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.callback.IShare;
import com.selrovel.zjxw.detail.request.bean.NewsAudioBean;
import com.selrovel.zjxw.detail.request.bean.NewsSourceBean;
import com.selrovel.zjxw.detail.request.bean.NewsTitleBean;
import com.selrovel.zjxw.detail.request.bean.NewsWebBean;
import com.selrovel.zjxw.detail.ui.topbar.NewsDetailTopBar;
import com.selrovel.zjxw.detail.ui.normal.adapter.NewsDetailAdapter;
import com.selrovel.zjxw.detail.utils.BizUtils;
import com.selrovel.zjxw.detail.widget.DetailBottomView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The article screen that article links open (news.html?id=...). Reads the extra `strategy` and
 * the uri's `id`, `from_channel` and `top_id`, loads the article, lists title, source, audio bar,
 * web body and the related sections, then the comments.
 */
public class NewsDetailActivity extends DailyActivity implements NewsDetailActivityInterface, IShare {

    /**
     * Null until the detail loads; getShareUrl and retryQueryComment check for that.
     */
    protected ArticleBean article;
    protected String articleId;
    /**
     * When non-empty, this replaces the loaded article's own strategy.
     */
    private String strategy;
    private String fromChannel;
    private String topId;

    private NewsDetailTopBar topBar;
    private RecyclerView recyclerView;
    private FrameLayout emptyContainer;
    private DetailBottomView bottomView;
    private NewsDetailAdapter adapter;
    /**
     * Subscription for the latest comment request, disposed when a retry starts or when the
     * activity is destroyed.
     */
    private Disposable commentDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_detail);
        topBar = findViewById(R.id.module_detail_topbar);
        recyclerView = findViewById(R.id.detail_recycler_view);
        emptyContainer = findViewById(R.id.empty_container);
        bottomView = findViewById(R.id.detail_bottom_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // readIntent must run first, because loadArticle needs articleId, fromChannel and topId.
        readIntent();
        loadArticle();
    }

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

    private void loadArticle() {
        // Without an id no request is made, so adapter stays null and the lifecycle hooks skip it.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        // Tagged with the activity, the tag that APICallManager.cancel(this) receives in
        // onDestroy; its load view comes from replaceLoad over the list. exe sends the id,
        // from_channel, top_id, three nulls and a channel tag built by BizUtils.
        new ArticleDetailTask(new APIExpandCallBack<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                // A response without an article leaves the empty container and the list as they
                // are.
                if (data != null && data.getArticle() != null) {
                    article = data.getArticle();
                    if (!TextUtils.isEmpty(strategy)) {
                        article.setStrategy(strategy);
                    }
                    emptyContainer.setVisibility(View.GONE);
                    bindArticle();
                }
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(recyclerView)).exe(articleId, fromChannel, topId, null, null, null, BizUtils.buildChannelTag(getIntent()));
    }

    /** Builds the list in display order: title, source, audio bar when the article has one, body. */
    static List<Object> headItems(ArticleBean article) {
        List<Object> items = new ArrayList<>();
        items.add(new NewsTitleBean(article));
        items.add(new NewsSourceBean(article));
        // An article with an audio url gets four head rows (title, source, audio, web); one
        // without gets three.
        if (!TextUtils.isEmpty(article.getAudio_url())) {
            items.add(new NewsAudioBean(article));
        }
        items.add(new NewsWebBean(article));
        return items;
    }

    private void bindArticle() {
        NewsUtils.recordHistory(article);
        topBar.bindArticle(article);
        bottomView.bindArticle(getSupportFragmentManager(), article);
        adapter = new NewsDetailAdapter(recyclerView, article, headItems(article));
        recyclerView.setAdapter(adapter);
        adapter.buildDetailItems();
        // Runs last because its subscriber calls adapter, which is only assigned a few steps
        // above.
        retryQueryComment();
    }

    /** Comments are asked for only when the article takes them (comment level above 0). */
    @Override
    public void retryQueryComment() {
        // This also returns before the article loads, so an early retry does nothing.
        if (article == null || article.getComment_level() == 0) {
            return;
        }
        // An AsyncSubject passes on only its last item, only once it completes, and replays it to
        // late subscribers, so subscribing after exe still gets the result.
        AsyncSubject<CommentResponse> subject = AsyncSubject.create();
        new CommentFloorListTask(new CommentFloorListTask.CallBack(subject)).setTag(this).exe(articleId, null, null);
        // Drops the previous subscriber so that only the newest request's outcome reaches the
        // adapter and the bottom view.
        if (commentDisposable != null) {
            commentDisposable.dispose();
        }
        // Success fills the comment rows and the bottom bar's comment data; an error shows the
        // adapter's error row instead.
        commentDisposable = subject.subscribe(response -> {
            adapter.showComments(response);
            bottomView.bindCommentResponse(response);
        }, throwable -> adapter.showCommentError());
    }

    @Override
    public CUSTOM_SHARE_MEDIA[] getShareMedias() {
        return new CUSTOM_SHARE_MEDIA[]{CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.TEXT_SIZE,
                CUSTOM_SHARE_MEDIA.HELP_FEEDBACK, CUSTOM_SHARE_MEDIA.COPY_LINK};
    }

    @Override
    public String getShareUrl() {
        return article == null ? null : article.getUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null when no article was bound; otherwise the web body resumes along with the
        // activity.
        if (adapter != null) adapter.onWebViewResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) adapter.onWebViewPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the tagged calls and the comment subscription before teardown, so no callback
        // reaches the views or the adapter afterwards.
        APICallManager.get().cancel(this);
        if (commentDisposable != null) commentDisposable.dispose();
        if (adapter != null) adapter.onWebViewDestroy();
        super.onDestroy();
    }
}
