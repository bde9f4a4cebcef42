/*
 * Shows the contacts-friends list as a pull-to-refresh, paged list. onCreate sets up the
 * RecyclerView and refresh header, then loads the first page with a loading view; a pull refresh
 * reloads the first page without it. The first successful response creates the FriendsAdapter,
 * which then fetches later pages itself through its load-more listener, using the last loaded sort
 * number as the cursor. Later first-page responses replace the adapter's data instead of building
 * a new adapter. The adapter is added as a follow listener when it is created and removed in
 * onDestroy.
 */
package cn.com.jalvimex.me.activity.friends;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.adapter.FriendsAdapter;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.friends.ContactsListResponse;
import cn.com.jalvimex.me.task.ContactsListTask;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.DarkStatusBar;

public class ContactsListActivity extends DailyActivity implements HeaderRefresh.OnRefreshListener {
    private RecyclerView recyclerView;
    private HeaderRefresh headerRefresh;
    /**
     * Stays null until the first successful load; refreshAdapter uses null to decide between
     * building the adapter and replacing its data.
     */
    private FriendsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_contacts_list);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initRecyclerView();
        // true binds a loading view over the list for the first request only.
        loadContacts(true);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, getString(R.string.me_friends_tag_contacts)).getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that refreshAdapter registered, so the follow manager stops
        // reaching this screen's adapter after it is gone.
        LocalFollowChangeManager.getInstance().removeFollowListener(adapter);
    }

    @Override
    public void onRefresh() {
        // The refresh header already shows progress, so no loading view is bound here.
        loadContacts(false);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The header's item view is later handed to the adapter, so this must exist before
        // refreshAdapter runs.
        headerRefresh = new HeaderRefresh(recyclerView, this);
    }

    private void loadContacts(boolean showLoading) {
        new ContactsListTask(new APIExpandCallBack<ContactsListResponse>() {
            @Override
            public void onSuccess(ContactsListResponse data) {
                refreshAdapter(data);
            }

            // Clears the header's refreshing state once the request finishes, so the spinner stops
            // after a pull refresh.
            @Override
            public void onAfter() {
                if (headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
            }
        })
                .setTag(this)
                .bindLoadViewHolder(showLoading ? new LoadViewHolder(recyclerView) : null)
                .exe();
    }

    private void refreshAdapter(ContactsListResponse response) {
        if (adapter == null) {

            // A null response gives the adapter a null list rather than failing here.
            adapter = new FriendsAdapter(recyclerView, response != null ? response.list : null, new LoadMoreListener<ContactsListResponse>() {

                @Override
                public void onLoadMoreSuccess(ContactsListResponse data, LoadMore loadMore) {
                    // 0: more pages available, 2: no more data
                    loadMore.setState(data != null && data.has_more ? 0 : 2);
                    // Appends the next page's list to the loaded items; a null response passes
                    // null.
                    adapter.addData(data != null ? data.list : null, true);
                }

                @Override
                public void onLoadMore(ApiCallback<ContactsListResponse> callback) {
                    // The next page is requested from the adapter's last sort number, so paging
                    // follows the loaded data and not a page count.
                    new ContactsListTask(callback)
                            .setTag(ContactsListActivity.this)
                            .setTag(this)
                            .exe(adapter.getLastSortNumber());
                }
            });

            // Shown when the list has no items, with the text "no contacts friends yet" and an
            // empty-content icon.
            adapter
                    .setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                            .setContentText("暂无通讯录好友").setIconRes(R.mipmap.module_core_ic_empty_content)).getItemView());

            adapter.setPageType("通讯录好友页");
            adapter.setHideChaoId(true);
            adapter.setHeaderRefresh(headerRefresh.getItemView());
            // A null response or has_more false turns load-more off.
            adapter.setHasMore(response != null && response.has_more);
            // The adapter is attached only after it is fully configured, so the first layout
            // already has the header, empty view and has-more flag.
            recyclerView.setAdapter(adapter);
            LocalFollowChangeManager.getInstance().addFollowListener(adapter);
        } else {

            // A refresh replaces the whole list, and has-more is reset from the new first page, so
            // paging that had ended can resume.
            adapter.setData(response != null ? response.list : null, true);
            //重置加載更多
            adapter.setHasMore(response != null && response.has_more);
        }
    }
}
