/*
 * Lists the fans of one account in a RecyclerView with pull-to-refresh and page-by-page loading.
 * The call field holds the request in flight, and a first load, refresh or next page starts only
 * when isNotLoading finds it empty or canceled. The first response builds a FriendsAdapter that
 * drives paging and is registered for follow changes until onDestroy; later refreshes replace its
 * data. onCreateView runs first, so recyclerView and headerRefresh exist before onViewCreated
 * reads the account id and loads.
 */
package cn.com.jalvimex.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.adapter.FriendsAdapter;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.UserFollowFansResponse;
import cn.com.jalvimex.me.task.UserFansListTask;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.obribex.adapter.page.LoadMore;
import com.core.network.api.ApiCall;
import com.core.network.callback.ApiCallback;

public class UserFansFragment extends Fragment implements HeaderRefresh.OnRefreshListener {

    private RecyclerView recyclerView;
    private HeaderRefresh headerRefresh;
    private FriendsAdapter adapter;
    private String accountId;

    /**
     * Null when no request is pending; it is set when a task starts and cleared by the completion
     * callbacks below.
     */
    private ApiCall call;

    public static UserFansFragment newInstance(String accountId) {
        Bundle args = new Bundle();
        args.putString("account_id", accountId);
        UserFansFragment fragment = new UserFansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_me_fragment_user_fans, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the adapter that updateList registered, so the manager stops notifying this
        // list.
        LocalFollowChangeManager.getInstance().removeFollowListener(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgs();
        loadData(true);
    }

    private void loadData(boolean isFirst) {
        // If a request is already running, this load is dropped and the refresh spinner is stopped
        // so a pull does not keep spinning.
        if (!isNotLoading()) {
            if (headerRefresh != null) {
                headerRefresh.setRefreshing(false);
            }
            return;
        }
        // Only the first load binds a LoadViewHolder over the list; refreshes pass null and rely
        // on the header spinner instead.
        call = new UserFansListTask(new APIExpandCallBack<UserFollowFansResponse>() {

            @Override
            public void onSuccess(UserFollowFansResponse userFansResponse) {
                updateList(userFansResponse);
                call = null;
            }

            @Override
            public void onAfter() {
                call = null;
                if (headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
            }
        }).bindLoadViewHolder(isFirst ? new LoadViewHolder(recyclerView) : null).setTag(this).exe(accountId);
    }

    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            accountId = args.getString("account_id");
        }
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // HeaderRefresh reports pulls to this fragment's onRefresh, which reloads without the
        // full-list loading holder.
        headerRefresh = new HeaderRefresh(recyclerView, this);
    }

    private void updateList(UserFollowFansResponse response) {
        // The adapter is built once, from the first response; a null response gives it null
        // elements and no further pages.
        if (adapter == null) {

            adapter = new FriendsAdapter(recyclerView, response != null ? response.elements : null,
                    new LoadMoreListener<UserFollowFansResponse>() {

                        @Override
                        public void onLoadMoreSuccess(UserFollowFansResponse response, LoadMore loadMore) {
                            // The footer state becomes 0 when has_more is true and 2 otherwise;
                            // for example, a last page with has_more false sets 2.
                            loadMore.setState(response != null && response.has_more ? 0 : 2);
                            // The page is appended and call is cleared, which unblocks the next
                            // load.
                            adapter.addData(response != null ? response.elements : null, true);
                            call = null;
                        }

                        @Override
                        public void onLoadMore(ApiCallback<UserFollowFansResponse> callback) {
                            if (!isNotLoading()) {
                                // While another request is running, the footer is set to status 0
                                // and no page is requested.
                                adapter.setFooterStatus(0);
                            } else {
                                // The next page starts after the adapter's last sort number. A
                                // failed page clears call too, so later loads are not blocked.
                                call = new UserFansListTask(new APIExpandCallBack<UserFollowFansResponse>() {
                                    @Override
                                    public void onSuccess(UserFollowFansResponse data) {
                                        // call is not cleared here; onLoadMoreSuccess above clears
                                        // it after the page is added.
                                        callback.onSuccess(data);
                                    }

                                    @Override
                                    public void onError(String message, int status) {
                                        call = null;
                                        callback.onError(message, status);
                                    }

                                    @Override
                                    public void onCancel() {
                                        callback.onCancel();
                                    }
                                }).setTag(UserFansFragment.this).exe(accountId, adapter.getLastSortNumber());
                            }
                        }
                    });

            // Sets the empty-state view, with text saying there are no fans yet.
            adapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                    .setContentText("暂无粉丝").setIconRes(R.mipmap.module_core_ic_empty_content)).getItemView());

            adapter.setHeaderRefresh(headerRefresh.getItemView());
            adapter.setPageType("粉丝");
            adapter.setHideChaoId(true);
            adapter.setHasMore(response != null && response.has_more);
            recyclerView.setAdapter(adapter);

            // Registered once, matching the single removal in onDestroy.
            LocalFollowChangeManager.getInstance().addFollowListener(adapter);
        } else {
            // If the list no longer holds this adapter, the header is set again and the adapter
            // reattached before new data goes in.
            if (recyclerView.getAdapter() != adapter) {
                adapter.setHeaderRefresh(headerRefresh.getItemView());
                recyclerView.setAdapter(adapter);
            }
            // A refresh replaces the whole data set and resets has_more from the new first page.
            adapter.setData(response != null ? response.elements : null, true);
            adapter.setHasMore(response != null && response.has_more);
        }
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }

    public boolean isNotLoading() {
        // A canceled call counts as idle, so it never blocks new loads.
        return call == null || call.isCanceled();
    }
}
