/*
 * Shows one page of search results for a keyword, search type and sort order, loading them at most
 * once, at the first moment the fragment has a view and is both user-visible and not hidden.
 * onViewCreated, setUserVisibleHint and onHiddenChanged each check that condition and set
 * dataLoaded before calling loadSearchResult. loadSearchResult cancels earlier calls tagged with
 * this fragment and starts a SearchArticleTask, whose callback passes the response to
 * showSearchResult. That method builds the adapter on the first response, refreshes it on later
 * ones, and schedules exposure reporting for the next draw. On a tap, a String entry selects tab
 * 1006 of the enclosing SearchFragment; any other entry goes to NewsUtils, and an article is also
 * handed to AudioPlayerCompat and reported to Analytics.
 */
package com.selrovel.daily.search.result.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.result.adapter.SearchArticleAdapter;
import com.selrovel.daily.search.result.model.SearchResponse;
import com.selrovel.daily.search.result.task.SearchArticleTask;

import zjol.com.cn.list.fragment.AbsSyncLocalStatusFragment;
import zjol.com.cn.list.widget.CommonNewsDivider;

/**
 * @description 新闻等搜索结果列表
 */
public class SearchResultFragment extends AbsSyncLocalStatusFragment implements OnItemClickListener {
    /**
     * The first view created for this fragment, kept so onCreateView can hand the same view back
     * instead of inflating again; a non-null value also tells the visibility hooks that
     * recyclerView is ready to load into.
     */
    private View rootView;
    protected RecyclerView recyclerView;

    private String channelName;
    private String keyword;
    private int sortBy;
    /**
     * Stays 0 when no arguments were set; otherwise onCreate overwrites it from "search_type".
     */
    private int searchType = 0;
    private SearchArticleAdapter searchArticleAdapter;
    /**
     * Set to true just before the load call in each lifecycle hook, so the three visibility checks
     * start at most one load between them.
     */
    protected boolean dataLoaded;
    private ExposureAnalysticHelper exposureHelper;

    /**
     * 查找{@link SearchFragment}
     */
    private SearchFragment findSearchFragment(Fragment fragment) {
        // Walks up the parent chain, starting with the given fragment itself; returns null when
        // the start is null or no ancestor is a SearchFragment.
        while (fragment != null) {
            if (fragment instanceof SearchFragment) {
                return (SearchFragment) fragment;
            }
            fragment = fragment.getParentFragment();
        }

        return null;
    }

    /**
     * mode is stored under "search_type"; onCreate reads these four keys back, so the key strings
     * must match there.
     */
    public static Fragment newInstance(String channelName, int mode, String keyword, int sortBy) {
        SearchResultFragment articleFragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("channel_name", channelName);
        args.putString("keyword", keyword);
        args.putInt("sort_by", sortBy);
        args.putInt("search_type", mode);
        articleFragment.setArguments(args);
        return articleFragment;
    }

    /**
     * Only success is handled here; the response goes straight to showSearchResult.
     */
    private class SearchArticleCallBack extends APIExpandCallBack<SearchResponse> {
        @Override
        public void onSuccess(SearchResponse searchResponse) {
            showSearchResult(searchResponse);
        }
    }

    private void showSearchResult(SearchResponse response) {
        // A response that arrives after the fragment has left its activity is dropped, because the
        // divider and layout manager below need the activity as context.
        if (getActivity() == null) {
            return;
        }

        // 当列表发生变化的时候，进行曝光分析
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the listener run for one frame only; each
                // showSearchResult call adds a fresh one, so exposure is reported once per
                // response, after the new rows are laid out. Returning true lets that frame draw,
                // and an empty list reports nothing.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (recyclerView.getChildCount() > 0) {
                    reportExposure();
                }
                return true;
            }
        });

        if (searchArticleAdapter == null) {
            // Divider, layout manager, empty view and click listener are set up only on the first
            // response; later responses reuse them.
            recyclerView.addItemDecoration(new CommonNewsDivider(getActivity(), 0.5f, 15f, 15f, R.color.color_ececec));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            searchArticleAdapter = new SearchArticleAdapter(response, recyclerView, keyword, sortBy, searchType);
            searchArticleAdapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create().setContentText("暂无搜索结果").setIconRes(R.mipmap.module_biz_ic_no_search_result)).itemView);
            searchArticleAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(searchArticleAdapter);
        } else {
            // Later searches keep the same adapter and pass it the current keyword, sort order and
            // type along with the new response.
            searchArticleAdapter.updateData(response, keyword, sortBy, searchType);
            searchArticleAdapter.notifyDataSetChanged();
        }
    }

    public void onComprehensiveSearchClick(View view) {
        Analytics.createWithPageTypeAndEnd("7000016", "搜索结果列表页", false)
                .setEventName("点击综合下ai搜").build().sendEvent();
        // The fragment is resolved from the tapped view and then walked upward; if no
        // SearchFragment encloses it, only the analytics event above is sent.
        SearchFragment searchFragment = findSearchFragment(BaseFragment.findAttachFragmentByView(view));
        if (searchFragment != null) {
            searchFragment.selectTab(1006);
        }
    }

    public void reportExposure() {
        // The helper is created on first use and then reused, but it is pointed at the current
        // RecyclerView on every call before collecting and sending.
        if (exposureHelper == null) {
            exposureHelper = new ExposureAnalysticHelper();
        }
        exposureHelper.setRecyclerView(recyclerView);
        exposureHelper.setSearchResult(true);
        exposureHelper.collectAnalytics();
        exposureHelper.doAnalytics();
    }

    public void loadSearchResult() {
        // Cancels by this fragment, the same object the new task is tagged with below, so an
        // earlier search from this fragment is the one cancelled; pending load-more on the old
        // adapter is stopped as well before the new list data arrives.
        APICallManager.get().cancel(this);
        if (searchArticleAdapter != null) {
            searchArticleAdapter.cancelLoadMore();// 新列表数据加载前取消加载更多
        }
        new SearchArticleTask(new SearchArticleCallBack()).setTag(this).bindLoadViewHolder(replaceLoad(recyclerView)).exe(keyword, searchType, sortBy);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null keyword and channel name, and 0
        // for sortBy and searchType.
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelName = bundle.getString("channel_name");
            keyword = bundle.getString("keyword");
            sortBy = bundle.getInt("sort_by");
            searchType = bundle.getInt("search_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned; adding it again while still attached would throw.
        if (rootView != null) {
            ViewParent viewGroup = rootView.getParent();
            if (viewGroup instanceof ViewGroup)
                ((ViewGroup) viewGroup).removeView(rootView);
            return rootView;
        } else {
            return inflater.inflate(R.layout.module_search_fragment_result, container, false);
        }
    }

    /**
     * The adapter is null if no result ever arrived, hence the check before stopping load-more.
     */
    @Override
    public void onDestroy() {
        // 取消加载更多功能
        if (searchArticleAdapter != null)
            searchArticleAdapter.cancelLoadMore();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 可见
        if (getUserVisibleHint() && !hidden && !dataLoaded && rootView != null) {
            // rootView != null ensures recyclerView exists before a load binds to it, and the
            // visible hint keeps a page that is shown but not the user's current page from
            // loading.
            dataLoaded = true;
            loadSearchResult();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick())
            return;
        // Positions at or beyond getDataSize() are ignored, so getData is only called with an
        // index inside the data.
        if (searchArticleAdapter == null || searchArticleAdapter.getDataSize() <= position) {
            return;
        }

        Object data = searchArticleAdapter.getData(position);
        // A String entry marks the service header block; its navigation and analytics are handled
        // by onComprehensiveSearchClick instead of NewsUtils.
        boolean isServiceBlock = data instanceof String;

        if (!isServiceBlock) { // 服务栏目头部点击-跳转和埋点自行处理
            NewsUtils.itemClick(this, searchArticleAdapter.getData(position));
        }

        if(data instanceof ArticleBean){
            // Receives the whole data list together with the tapped article before the click event
            // is sent.
            AudioPlayerCompat.setPending(searchArticleAdapter.getData(), (ArticleBean) searchArticleAdapter.getData(position));

            // 找出被点中的文章
            ArticleBean articleBean = (ArticleBean) searchArticleAdapter.getData(position);
            Analytics.createWithPageTypeAndEnd("100014", "搜索页", false)
                    .setEventName("搜索结果列表点击").setClassifyName(channelName)
                    .setObjectID(articleBean.getMlf_id())
                    .setSelfObjectId(articleBean.getId())
                    .setObjectShortName(articleBean.getDoc_title())
                    .setUrl(articleBean.getUrl())
                    .setColumnId(articleBean.getAccount_id())
                    .setColumnName(articleBean.getAccount_nick_name())
                    .setObjectTypeName("C01")
                    .build().sendEvent();
        }else if (isServiceBlock){
            // 综合tab-头部搜索服务点击
            onComprehensiveSearchClick(recyclerView.getChildAt(position));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only for the first view; when rootView is reused, its RecyclerView is already
        // found and the load check is not repeated.
        if (rootView == null) {
            rootView = view;
            recyclerView = view.findViewById(R.id.recycler);
            if (getUserVisibleHint() && !isHidden() && !dataLoaded) {
                dataLoaded = true;
                loadSearchResult();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 可见
        if (isVisibleToUser && !isHidden() && !dataLoaded && rootView != null) {
            // Same once-only check as in onHiddenChanged, run when a pager marks this page
            // visible; calls before the view exists are skipped, and onViewCreated covers them.
            dataLoaded = true;
            loadSearchResult();
        }
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // Returns null until the first response builds the adapter.
        return searchArticleAdapter;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
