/*
 * Shows an article's detail as a list: a title row, an optional source/follow row, and a web
 * content row when there is HTML to show. The article travels in the arguments under "data" and is
 * read in onCreate and again in onViewCreated before initView builds the rows. A page-stay
 * analytics event is built in initView and sent in onDestroy, carrying the scroll fraction last
 * passed to setScrollFraction. Pause, resume and destroy are forwarded to the adapter's web view.
 * refreshFollowStatus redraws the follow row at the index recorded during initView.
 */
package com.selrovel.zjxw.detail.ui.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.widget.CommentDivider;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.DetailLayoutManager;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NewsSourceBean;
import com.selrovel.zjxw.detail.request.bean.NewsTitleBean;
import com.selrovel.zjxw.detail.request.bean.NewsWebBean;
import com.selrovel.zjxw.detail.ui.normal.adapter.NewsDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.utils.NewsItemAnalyUtils;

public class VideoDetailFragment extends DailyFragment implements OnItemClickListener {
    private ArticleBean article;
    public NewsDetailAdapter adapter;
    private RecyclerView recyclerView;
    private Analytics.AnalyticsBuilder analyticsBuilder;
    private Analytics analytics;
    private float scrollFraction;
    /**
     * Index of the follow row within the data list, excluding headers. -1 means no follow row was
     * added.
     */
    private int followItemIndex = -1;

    private void initView() {
        recyclerView = findViewById(R.id.lv_notice);
        if (article != null) {
            // The builder is kept as well as the built event, because onDestroy still has to set
            // the page percent on it before sending.
            analyticsBuilder = DetailAnalyticsUtils.get().pageStayTime(article, "");
            analytics = analyticsBuilder.build();
        }
        List<Object> objects = new ArrayList<>();
        // The title row is always first, at data index 0.
        objects.add(new NewsTitleBean(article));

        if (article.getDoc_type() == DocType.LIVE) {//自媒体稿件 =>关注栏目
            if (!TextUtils.isEmpty(article.getAccount_nick_name())) {
                objects.add(new NewsSourceBean(article));
                // With the title at 0 and this row at 1, followItemIndex is 1. refreshFollowStatus
                // adds the header count to it.
                followItemIndex = objects.size() - 1;//记录关注栏目所在下标
            }
        }

        String html = null;

        // Native live articles take their HTML from the live intro, and others from the article
        // content. The text itself is only checked for emptiness here.
        if (article.isNative_live()) {
            NativeLiveInfoBean native_live_info = article.getNative_live_info();
            if (native_live_info != null) {
                html = native_live_info.getIntro();
            }
        } else {
            html = article.getContent();
        }
        if (!TextUtils.isEmpty(html)) {
            objects.add(new NewsWebBean(article));
        }
        recyclerView.setLayoutManager(new DetailLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CommentDivider(getActivity(), 0.5f, 15, 15, R.color.color_ececec));
        adapter = new NewsDetailAdapter(recyclerView, article, objects);
        // The empty view uses a gray 16sp "no data" message.
        adapter.setEmptyView(new EmptyPageHolder(recyclerView,
                EmptyPageHolder.ArgsBuilder.create()
                        .setContentText(getString(R.string.module_detail_no_data))
                        .setContentTextSize(16)
                        .setContentColor(ContextCompat.getColor(getActivity(), R.color.color_acacac)))
                .itemView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // With no web row, the remaining detail items are built right away. When a web row exists,
        // this call is not made here.
        if (TextUtils.isEmpty(html)) {//不需要加载H5内容的item
            adapter.buildDetailItems();
        }
    }

    /**
     * The article is stored as a Serializable under "data", the key both onCreate and
     * onViewCreated read back.
     */
    public static VideoDetailFragment newInstance(ArticleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            article = (ArticleBean) getArguments().getSerializable("data");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_detail_fragment_video, container, false);
    }

    @Override
    public void onDestroy() {
        // The page percent is the float rendered as text, so 0.75f becomes "0.75". The event is
        // sent only if initView created the builder.
        if (analyticsBuilder != null) {
            if (article != null) {
                analyticsBuilder.setPagePercent(scrollFraction + "");
            }
            if (analytics != null) {
                analytics.sendEvent();
            }
        }
        // The web view is released before the base class tears the fragment down.
        if (adapter != null)
            adapter.onWebViewDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Rapid repeat taps are dropped. Only ArticleBean rows navigate, report the click, and
        // queue audio with the whole data list.
        if (ClickTracker.isFastClick()) return;
        Object object = adapter.getData(position);
        if (!(object instanceof ArticleBean)) return;
        NewsUtils.itemClick(this, object);
        NewsItemAnalyUtils.reportNewsListClick(this, object);
        AudioPlayerCompat.setPending(adapter.getData(), (ArticleBean) object);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view is paused and resumed only for articles that are not native live.
        if (adapter != null && !article.isNative_live()) {
            adapter.onWebViewPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && !article.isNative_live()) {
            adapter.onWebViewResume();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The article is read again here so initView sees the arguments even if onCreate's read
        // did not run first.
        if (getArguments() != null) {
            article = (ArticleBean) getArguments().getSerializable("data");
        }
        initView();
    }

    public NewsDetailAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stored only, and reported once in onDestroy.
     */
    public void setScrollFraction(float scrollFraction) {
        this.scrollFraction = scrollFraction;
    }

    public void refreshFollowStatus() {
        if (adapter != null && followItemIndex >= 0) {
            // The adapter position is the header count plus the data index. The payload string
            // asks for a partial rebind of that row rather than a full one.
            adapter.notifyItemChanged(adapter.getHeaderCount() + followItemIndex, "payload_update_follow_status");
        }
    }
}
