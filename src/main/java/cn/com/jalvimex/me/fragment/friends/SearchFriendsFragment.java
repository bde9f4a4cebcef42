/*
 * Shows friend search results for the keyword, search type and page type passed in the fragment
 * arguments. The first root view is cached and returned again by later onCreateView calls, so the
 * list and its adapter survive view recreation. The search runs once, when the view exists and the
 * fragment is visible. The first response builds a FriendsAdapter that pages with the item count
 * it already holds. The adapter is registered as the follow-change listener.
 */
package cn.com.jalvimex.me.fragment.friends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.adapter.FriendsAdapter;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.friends.SearchFriendsResponse;
import cn.com.jalvimex.me.task.SearchFriendsTask;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.LoadMore;
import com.core.network.ApiCallManager;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;

import java.util.List;

public class SearchFriendsFragment extends DailyFragment {
    private String keyword;
    private int searchType;
    private FriendsAdapter adapter;
    private RecyclerView recyclerView;
    private String pageType;
    /**
     * Cached first view; non-null also marks that arguments and the RecyclerView are initialised.
     */
    private View rootView;
    private ApiCall searchCall;
    /**
     * Never reset, so these paths start the search at most once per fragment instance.
     */
    private boolean dataRequested;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //防止父控件重复引用的问题
        if (rootView != null) {
            // A View can have only one parent, and adding one that still has a parent throws, so
            // the cached view is detached from the old container first.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.module_me_search_friends_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // The adapter, not the fragment, is the follow listener; it is removed on destroy rather
        // than destroyView because the view and adapter are reused.
        LocalFollowChangeManager.getInstance().removeFollowListener(adapter);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Later onViewCreated calls receive the reused root view and skip setup and loading.
        if (rootView == null) {
            rootView = view;
            initArgs();
            initRecyclerView(view);
            if (this.getUserVisibleHint() && !dataRequested) {
                dataRequested = true;
                loadResults();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null rootView means initArgs has run, so keyword and searchType are set before
        // searching.
        if (isVisibleToUser && !dataRequested && rootView != null) {
            dataRequested = true;
            loadResults();
        }
    }

    private void loadResults() {
        if (searchCall != null && searchCall.isCanceled()) {
            searchCall.cancel();
        }
        // The first request sends only keyword and search type; paging adds an item count later.
        searchCall = new SearchFriendsTask(new APIExpandCallBack<SearchFriendsResponse>() {
            @Override
            public void onSuccess(SearchFriendsResponse response) {
                bindResults(response);
            }
        }).bindLoadViewHolder(replaceLoad(recyclerView)).setTag(this).exe(keyword, searchType);
    }


    private void initArgs() {
        Bundle arguments = getArguments();
        // Without arguments, keyword and pageType stay null and searchType stays 0.
        if (arguments != null) {
            keyword = arguments.getString("search_word");
            searchType = arguments.getInt("search_type");
            pageType = arguments.getString("search_page_type");
        }
    }

    private void bindResults(SearchFriendsResponse response) {
        // Cancels any calls still pending under this fragment's tag before the results are bound.
        ApiCallManager.getInstance().cancelByTag(this);
        //绑定数据
        if (adapter == null) {
            List dataList = response != null ? response.list : null;
            adapter = new FriendsAdapter(recyclerView, dataList, new LoadMoreListener<SearchFriendsResponse>() {

                @Override
                public void onLoadMoreSuccess(SearchFriendsResponse data, LoadMore loadMoreHolder) {

                    // 0: more pages available, 2: no more data
                    loadMoreHolder.setState((data != null && data.has_more) ? 0 : 2);

                    // Appends the page; a null response passes null to addData.
                    adapter.addData(data != null ? data.list : null, true);
                }

                @Override
                public void onLoadMore(ApiCallback<SearchFriendsResponse> callback) {
                    SearchFriendsTask task = new SearchFriendsTask(callback);
                    // The next page is requested with the number of items already held, e.g. 20
                    // after a first page of 20.
                    task.setTag(SearchFriendsFragment.this).setTag(this).exe(keyword, searchType, adapter.getDataSize());
                }
            });

            EmptyPageHolder emptyViewHolder = new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                    .setContentText("暂无搜索结果").setIconRes(R.mipmap.module_biz_ic_no_search_result));

            adapter.setEmptyView(emptyViewHolder.getItemView());
            // Added inside the first-build branch only; the adapter is never reset, so the list
            // gets a single divider.
            recyclerView.addItemDecoration(new ListSpaceDivider(0.5, R.color.color_ececec, 15, 15, true, false, true));
            adapter.setPageType(pageType);
            adapter.setKeyWord(keyword);
            adapter.setHasMore(response != null && response.has_more);
            recyclerView.setAdapter(adapter);
            // Follow changes go straight to the adapter, so this list does not reload on them.
            LocalFollowChangeManager.getInstance().addFollowListener(adapter);
        } else {
            // Later responses replace the whole list and its has-more flag.
            adapter.setData(response != null ? response.list : null, true);
            adapter.setHasMore(response != null && response.has_more);
        }
    }


    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
}
