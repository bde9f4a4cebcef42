/*
 * Shows a keyword search's article results in a two-column staggered grid and opens a player
 * screen when an item is tapped. The first load happens once, in onViewCreated or in
 * setUserVisibleHint, whichever first sees both a created view and a visible fragment; dataLoaded
 * keeps it from running twice. loadData starts the request and renderResults builds or refreshes
 * the adapter, then sends exposure analytics after the next draw. The fragment listens for follow
 * changes from onAttach until onDetach and patches matching items in place. apiCall holds the
 * request in flight and is cleared by each callback.
 */
package com.selrovel.daily.search.result.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APICallManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.ExposureAnalysticHelper;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.core.network.api.ApiCall;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.result.adapter.SearchUGCArticleAdapter;
import com.selrovel.daily.search.result.model.SearchResponse;
import com.selrovel.daily.search.result.task.SearchArticleTask;

import zjol.com.cn.list.listeners.RefreshCallOwner;
import zjol.com.cn.list.widget.StaggerSpaceItemDecoration;

/**
 * Listens for follow changes so that author follow buttons in the results stay in step with
 * changes made elsewhere.
 */
public class SearchResultUGCFragment extends DailyFragment implements OnItemClickListener, RefreshCallOwner, LocalFollowChangeManager.OnFollowChangeListener {
    private View rootView;
    private String keyword;
    private int searchType;
    /**
     * Set just before the first loadData call so that visibility changes and view recreation don't
     * repeat the first search.
     */
    private boolean dataLoaded;
    private RecyclerView recyclerView;
    private SearchUGCArticleAdapter adapter;
    private String channelName;
    private ExposureAnalysticHelper exposureHelper;
    /**
     * Non-null only while a search request is pending, because every callback sets it back to
     * null.
     */
    private ApiCall apiCall;

    @Override
    public ApiCall getRefreshCall() {
        // Returns null when no search request is pending.
        return apiCall;
    }

    public static Fragment newInstance(String channelName, int searchType, String keyword) {
        SearchResultUGCFragment fragment = new SearchResultUGCFragment();
        Bundle args = new Bundle();
        args.putString("channel_name", channelName);
        args.putString("keyword", keyword);
        args.putInt("search_type", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with removeFollowListener in onDetach, so the listener is registered only while
        // the fragment is attached.
        LocalFollowChangeManager.getInstance().addFollowListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            searchType = bundle.getInt("search_type");
            channelName = bundle.getString("channel_name");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached after the first onViewCreated, so a later onCreateView returns
        // the same view. It must first be removed from its old parent, or adding it to the new
        // container would fail.
        if (rootView != null) {
            ViewParent p = rootView.getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.module_search_fragment_ugc, container, false);
    }

    @Override
    public void onDestroy() {
        // Stops any paging request the adapter still has running, so that no result arrives after
        // the fragment is destroyed.
        if (adapter != null)
            adapter.cancelLoadMore();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        super.onDetach();
    }

    /**
     * 关注
     */
    @Override
    public void onFollowChanged(String user_id, int follow_status) {
        // Compares each item's account id with user_id and touches only items whose status really
        // differs. The stored status is forced to 0 when no user is logged in.
        if (adapter == null || adapter.getDataSize() == 0)
            return;
        for (int i = 0; i < adapter.getDataSize(); i++) {
            ArticleBean data = adapter.getData(i);
            if (TextUtils.equals(data.getAccount_id(), user_id)) {
                if (follow_status != data.getFollow_status()) {
                    data.setFollow_status(UserBiz.get().isLoginUser() ? follow_status : 0);
                    // Adapter positions count the header rows first, so data index 3 with one
                    // header refreshes position 4.
                    adapter.notifyItemChanged(i + adapter.getHeaderCount());
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putInt("search_type", searchType);
        // The player screen gets the keyword, type, adapter timestamp, tapped position and the
        // whole current data list wrapped as a binder, so it can page through the same results.
        bundle.putLong("time_stamp", adapter.getTimeStamp());

        bundle.putInt("position", position);
        bundle.putString("channel_name", channelName);
        bundle.putBinder("data", new BigDataWrapper<>(adapter.getData()));
        Nav.with(getContext()).setExtras(bundle).to(getString(R.string.router_path_short_video_search_play_activity));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only for the first view. A reused cached view keeps its RecyclerView reference and
        // doesn't trigger another load.
        if (rootView == null) {
            rootView = view;
            recyclerView = rootView.findViewById(R.id.recycler);
            if (getUserVisibleHint() && !dataLoaded) {
                dataLoaded = true;
                loadData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the case where the fragment becomes visible after its view exists; before
        // onViewCreated, rootView is null and the load waits for onViewCreated.
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            dataLoaded = true;
            loadData();
        }
    }

    /**
     * 发送曝光点
     */
    public void exposeAnalytics() {
        // Created lazily and reused, but the RecyclerView is set again on every call before
        // collecting and reporting visible items.
        if (exposureHelper == null)
            exposureHelper = new ExposureAnalysticHelper();
        exposureHelper.setRecyclerView(recyclerView);
        exposureHelper.setSearchResult(true);
        exposureHelper.collectAnalytics();
        exposureHelper.doAnalytics();
    }

    public void loadData() {
        // Cancels earlier requests tagged with this fragment, any adapter paging and the tracked
        // call, so that only the newest search can render.
        APICallManager.get().cancel(this);
        if (adapter != null)
            adapter.cancelLoadMore();
        if (apiCall != null) {
            apiCall.cancel();
            apiCall = null;
        }

        apiCall = new SearchArticleTask(new APIExpandCallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse result) {
                renderResults(result);
                apiCall = null;
            }

            @Override
            public void onCancel() {
                super.onCancel();
                apiCall = null;
            }

            @Override
            public void onError(String errMsg, int errCode) {
                super.onError(errMsg, errCode);
                apiCall = null;
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(recyclerView)).exe(keyword, searchType, 0);
    }

    private void renderResults(SearchResponse result) {
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first so that exposure is sent once per render, not on every
                // frame. It skips the empty case, when there are no child views to report.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (recyclerView.getChildCount() > 0) {
                    exposeAnalytics();
                }
                return true;
            }
        });
        // The first result sets up the layout manager, spacing decoration, empty page and click
        // listener. Later searches only rebind data into the same adapter, so the decoration is
        // never added twice.
        if (adapter == null) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new StaggerSpaceItemDecoration(13));
            adapter = new SearchUGCArticleAdapter(result, recyclerView, searchType, keyword);
            adapter.setEmptyView(new EmptyPageHolder(recyclerView
                    , EmptyPageHolder.ArgsBuilder.create()
                    .setContentText("暂无搜索结果")
                    .setIconRes(R.mipmap.module_biz_ic_no_search_result)).itemView);

            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.bindData(result, searchType, keyword);
            adapter.notifyDataSetChanged();
        }
        // Each new search result is shown from the top instead of at the previous scroll offset.
        recyclerView.scrollToPosition(0);
    }
}
