/*
 * Runs one search for the keyword from its arguments through SearchOuterArticleTask and lists the
 * articles with SearchAIAdapter. The request is made once, the first time the view exists while
 * the fragment is visible; whichever of onViewCreated or setUserVisibleHint sees that first starts
 * it, and the loaded flag stops the other. The root view is kept and returned again when the view
 * is re-created, so the list and adapter survive. Tapping an article with a URL opens it and logs
 * a click event.
 */
package com.selrovel.daily.search.result.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.result.adapter.SearchAIAdapter;
import com.selrovel.daily.search.result.model.SearchResponse;
import com.selrovel.daily.search.result.task.SearchOuterArticleTask;

import zjol.com.cn.list.widget.CommonNewsDivider;

public class SearchResultAIFragment extends DailyFragment implements OnItemClickListener {

    private RecyclerView recyclerView;
    private SearchAIAdapter adapter;
    private TextView tipView;
    private String keyword;
    private View rootView;
    /**
     * Set when the search starts and never cleared, so becoming visible again does not query
     * again.
     */
    private boolean loaded;

    /**
     * The keyword travels in the arguments bundle, which Android restores with the fragment.
     */
    public static Fragment newInstance(String keyword) {
        Fragment fragment = new SearchResultAIFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept view must be detached from its old parent before it is returned, because a view
        // can have only one parent.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        } else {
            return inflater.inflate(R.layout.module_search_fragment_search_ai, container, false);
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null){
            // Cancels pending load-more requests so none reach the adapter after the fragment is
            // destroyed.
            adapter.cancelLoadMore();
        }
        super.onDestroy();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only for the first view; with a reused root the fields already point into it.
        if (rootView == null) {
            rootView = view;
            tipView = rootView.findViewById(R.id.module_search_ai_result_tip);
            recyclerView = rootView.findViewById(R.id.recycler);
            // When the fragment is not yet visible, setUserVisibleHint makes the request later.
            if (getUserVisibleHint() && !loaded) {
                loaded = true;
                requestSearch();
            }
        }
    }

    private void requestSearch() {
        //取消原有搜索的请求
        APICallManager.get().cancel(this);
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        new SearchOuterArticleTask(new APIExpandCallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse data) {
                showSearchResult(data);
            }
        })
                .setTag(this)
                .bindLoadViewHolder(replaceLoad(recyclerView))
                .exe(keyword);
    }

    private void showSearchResult(SearchResponse data) {
        // The response can arrive after the fragment has left its activity, and the divider needs
        // an activity to be built.
        if (getActivity() == null) {
            return;
        }
        // The first response builds the list; any later one updates the same adapter in place.
        if (adapter == null) {
            recyclerView.addItemDecoration(new CommonNewsDivider(getActivity(), 0.5f, 15, 15, R.color.color_ececec));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new SearchAIAdapter(recyclerView, data, keyword);
            adapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                    .setContentText("暂无搜索结果")
                    .setIconRes(R.mipmap.module_biz_ic_no_search_result)
            ).itemView);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // The tip is shown only when the first response has articles, and later updates never
            // change it.
            if (data != null && data.article_list != null && !data.article_list.isEmpty()) {
                tipView.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.updateResults(data, keyword);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeated taps are ignored.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Only ArticleBean rows with a non-empty URL navigate; any other row type does nothing.
        Object object = adapter.getData(position);
        if (object instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) object;
            if (TextUtils.isEmpty(articleBean.getUrl())) {
                return;
            }
            Nav.with(getActivity()).to(articleBean.getUrl());
            Analytics.createWithPageTypeAndEnd("100014", "搜索页", false)
                    .setEventName("搜索结果列表点击")
                    .setObjectName("AI搜")
                    .setUrl(articleBean.getUrl())
                    .setObjectTypeName("C01")
                    .build()
                    .reset();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is skipped here, and onViewCreated makes the
        // request instead.
        if (isVisibleToUser && !loaded && rootView != null) {
            loaded = true;
            requestSearch();
        }
    }
}
