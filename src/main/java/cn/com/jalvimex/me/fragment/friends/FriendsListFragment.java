/*
 * Shows the signed-in user's friend list in a RecyclerView with a pull-to-refresh header, loading
 * pages through FriendsListTask. The first page loads once, when the view exists and the fragment
 * is visible; refreshes and follow changes reload it without the loading overlay. If the hosting
 * activity was opened with a URI carrying a card_id query parameter, that id is written onto every
 * loaded user. A local "send_card_success" broadcast clears the id from the field and from the
 * shown items, then unregisters itself. The first response builds the adapter; later responses
 * only replace its data.
 */
package cn.com.jalvimex.me.fragment.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.adapter.FriendsAdapter;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.DataFriendsList;
import cn.com.jalvimex.me.task.FriendsListTask;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;

import java.util.List;

public class FriendsListFragment extends BaseFragment implements HeaderRefresh.OnRefreshListener, LocalFollowChangeManager.OnFollowChangeListener {

    private RecyclerView listView;
    /**
     * Guards the one initial load; reset in onDestroyView so a recreated view loads again.
     */
    private boolean dataRequested;
    /**
     * Built lazily by the first bindList; null means the next response builds a new adapter for
     * the current RecyclerView.
     */
    private FriendsAdapter adapter;
    private HeaderRefresh headerRefresh;
    /**
     * Taken from the launch URI, cleared by the card broadcast; while non-empty, applyCardId
     * stamps it on each loaded user.
     */
    private String cardId;
    private BroadcastReceiver cardReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.module_me_fragment_friend_list, container, false);
    }

    private void initView(View view) {

        listView = view.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);

        // Created before the activity check, so pull-to-refresh works even when the card setup
        // below is skipped.
        headerRefresh = new HeaderRefresh(listView, this);

        // Without an activity there is no intent to read, so card handling is skipped but the list
        // still works.
        if (getActivity() == null) return;

        Intent intent = getActivity().getIntent();

        Uri uri = intent.getData();

        if (uri != null) {

            String card_id = uri.getQueryParameter("card_id");

            if (!TextUtils.isEmpty(card_id)) {

                cardId = card_id;

                // initView runs on every view creation, so any receiver from an earlier view is
                // dropped first and only one stays registered.
                unregisterCardReceiver();

                cardReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {

                        String action = intent.getAction();

                        if (TextUtils.equals(action, "send_card_success")) {

                            // Clearing the field stops applyCardId from stamping pages that arrive
                            // later.
                            cardId = null;

                            // Items already on screen still carry the id, so each UserInfoBean is
                            // cleared and the list redrawn.
                            if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {

                                for (int i = 0; i < adapter.getData().size(); i++) {

                                    Object o = adapter.getData().get(i);

                                    if (o instanceof UserInfoBean) {
                                        ((UserInfoBean) o).setCard_id(null);
                                    }
                                }

                                adapter.notifyDataSetChanged();
                            }

                            // One-shot: after the first success broadcast the receiver is no
                            // longer needed.
                            unregisterCardReceiver();
                        }
                    }
                };

                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cardReceiver, new IntentFilter("send_card_success"));
            }
        }
    }

    private void unregisterCardReceiver() {

        if (cardReceiver != null) {

            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cardReceiver);

            cardReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is tied to the adapter being nulled here; bindList registers it again when
        // the new view gets its adapter.
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        adapter = null;
        dataRequested = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        // Removes the card receiver if it is still registered.
        unregisterCardReceiver();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Either this or setUserVisibleHint may run first; whichever sees both a view and
        // visibility starts the load, and dataRequested stops the other.
        if (this.getUserVisibleHint() && !dataRequested) {
            dataRequested = true;
            loadList(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // listView is set by initView, so a non-null value means the view is ready to receive
        // data.
        if (isVisibleToUser && !dataRequested && listView != null) {
            dataRequested = true;
            loadList(true);
        }
    }

    private void loadList(boolean isFirstLoad) {


        FriendsListTask task = new FriendsListTask(new APIExpandCallBack<DataFriendsList>() {

            @Override
            public void onSuccess(DataFriendsList data) {

                bindList(data);
            }

            @Override
            public void onAfter() {

                if (headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
            }
        });

        task.setTag(this);
        // Only the first load shows a LoadViewHolder over the list; refreshes pass null and rely
        // on the header indicator.
        task.bindLoadViewHolder(isFirstLoad ? new LoadViewHolder(listView) : null);
        task.exe();
    }

    /**
     * No-op when cardId is empty or data is null; e.g. with cardId "c1" and three elements, each
     * gets setCard_id("c1").
     */
    private void applyCardId(DataFriendsList data) {
        if (!TextUtils.isEmpty(cardId) && data != null) {

            List<UserInfoBean> elements = data.elements;

            if (elements != null && !elements.isEmpty()) {

                for (UserInfoBean ele : data.elements) {
                    ele.setCard_id(cardId);
                }
            }
        }
    }

    private void bindList(DataFriendsList data) {

        // Applied before binding, so the first page and every refresh carry the current card id.
        applyCardId(data);

        if (adapter == null) {

            // A null response gives the adapter a null list.
            List<UserInfoBean> dataList = data != null ? data.elements : null;

            adapter = new FriendsAdapter(listView, dataList, new LoadMoreListener<DataFriendsList>() {

                @Override
                public void onLoadMoreSuccess(DataFriendsList data, LoadMore loadMoreHolder) {

                    // 0: more pages available, 2: no more data
                    loadMoreHolder.setState((data != null && data.has_more) ? 0 : 2);

                    // Later pages get the same card id as the first.
                    applyCardId(data);

                    adapter.addData(data != null ? data.elements : null, true);
                }

                @Override
                public void onLoadMore(ApiCallback<DataFriendsList> callback) {

                    FriendsListTask task = new FriendsListTask(callback);
                    // The adapter's last sort number is passed to the task to request the
                    // following page.
                    task.setTag(FriendsListFragment.this).exe(adapter.getLastSortNumber());
                }
            });

            // Empty-page view with a no-friends message, shown when the list has no items.
            EmptyPageHolder emptyViewHolder = new EmptyPageHolder(listView, EmptyPageHolder.ArgsBuilder.create()
                    .setContentText("暂无好友").setIconRes(R.mipmap.module_core_ic_empty_content));

            adapter.setEmptyView(emptyViewHolder.getItemView());

            adapter.setPageType("好友列表页");
            adapter.setHideChaoId(true);
            // Inflated against listView for its layout params but not attached; the adapter adds
            // it as a header.
            View view = LayoutInflater.from(listView.getContext()).inflate(R.layout.module_me_user_friends_header_layout, listView, false);
            adapter.addHeaderView(view);
            adapter.setHeaderRefresh(headerRefresh.itemView);
            // A null response counts as no further pages.
            adapter.setHasMore(data != null && data.has_more);
            listView.setAdapter(adapter);

            // Registered only when a new adapter is built, so each adapter adds the listener once.
            LocalFollowChangeManager.getInstance().addFollowListener(this);
        } else {

            // Refresh and follow-change responses replace the list with the new first page.
            adapter.setData(data != null ? data.elements : null, true);
            adapter.setHasMore(data != null && data.has_more);
        }
    }

    @Override
    public void onRefresh() {

        loadList(false);
    }

    @Override
    public void onFollowChanged(String relatedId, int relatedType) {

        // Any follow change reloads the first page, whatever the id or type.
        loadList(false);
    }
}
