/*
 * Shows friend recommendations in a list with pull-to-refresh, a header offering contact access,
 * and paged loading of more entries. The first load waits until the fragment is both visible and
 * has a view, whichever of onViewCreated or setUserVisibleHint sees that first, and hasLoaded
 * keeps it to one. requestContactsPermission chooses between uploading contacts, prompting for the
 * contacts permission, or loading straight away; the granted, denied and not-asked paths all lead
 * to loadFriends, which passes isContact to FindFriendsTask. The first response creates the
 * FriendsAdapter and later responses replace its items.
 */
package cn.com.jalvimex.me.fragment.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.DataType;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.adapter.FriendsAdapter;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.friends.FindFriendsResponse;
import cn.com.jalvimex.me.task.FindFriendsTask;
import cn.com.jalvimex.me.util.Contacts;
import cn.com.jalvimex.me.widget.header.FindFriendsHeaderPage;

import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.EmptyPageHolder;
import com.obribex.adapter.page.HeaderRefresh;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: FindFriendsFragment
 * @Description: 发现好友页面
 */

public class FindFriendsFragment extends DailyFragment implements HeaderRefresh.OnRefreshListener {
    /**
     * Request code answered in onActivityResult, where it triggers a permission check that does
     * not force a prompt.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * At most this many contact recommendations appear in the list; the contacts section marker
     * records whether more exist.
     */
    private static final int PREVIEW_LIMIT = 5;

    private HeaderRefresh headerRefresh;
    private RecyclerView recyclerView;

    private FriendsAdapter adapter;
    private FindFriendsHeaderPage headerPage;
    private boolean hasLoaded = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            requestContactsPermission(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_me_fragment_find_friend, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters and drops the adapter so the next view builds a fresh one bound to its new
        // RecyclerView rather than reusing one tied to the destroyed view.
        LocalFollowChangeManager.getInstance().removeFollowListener(adapter);
        adapter = null;
        headerPage = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        // Reloads without the full-page loading view; the refresh indicator is stopped in the
        // task's onAfter.
        loadFriends(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUserVisibleHint may arrive before the view exists, while recyclerView is still null,
        // so the first load is also tried here; hasLoaded makes whichever call comes second do
        // nothing.
        if (getUserVisibleHint() && !hasLoaded) {
            hasLoaded = true;
            requestContactsPermission(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !hasLoaded && recyclerView != null) {
            hasLoaded = true;
            requestContactsPermission(false);
        }
    }

    private void updateList(FindFriendsResponse response) {
        // The adapter, header page, empty view and follow listener are set up only on the first
        // response after each view creation.
        if (adapter == null) {
            adapter = new FriendsAdapter(recyclerView, buildItems(response),
                    new LoadMoreListener<FindFriendsResponse>() {
                        @Override
                        public void onLoadMore(ApiCallback<FindFriendsResponse> callback) {
                            // Later pages pass 0 as the first argument and continue after the last
                            // sort number the adapter holds.
                            new FindFriendsTask(callback)
                                    .setTag(FindFriendsFragment.this)
                                    .exe(0, adapter.getLastSortNumber());
                        }

                        @Override
                        public void onLoadMoreSuccess(FindFriendsResponse data, LoadMore loadMore) {
                            // State 0 when the response reports more pages, 2 otherwise, including
                            // a null response; only hot recommendations are appended, never
                            // contacts.
                            loadMore.setState(data != null && data.has_more ? 0 : 2);
                            adapter.addData(data != null ? data.hot_recommend : null, true);
                        }
                    });
            adapter.setPageType("发现好友页");
            adapter.setHideChaoId(true);
            adapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create()
                    .setContentText("暂无好友").setIconRes(R.mipmap.module_core_ic_empty_content)).getItemView());
            headerPage = new FindFriendsHeaderPage(recyclerView, v -> onHeaderClicked(v));
            headerPage.refreshContactsVisibility();
            adapter.addHeaderView(headerPage.itemView);
            adapter.setHeaderRefresh(headerRefresh.itemView);
            adapter.setHasMore(response != null && response.has_more);
            recyclerView.setAdapter(adapter);
            // Registered once here and removed in onDestroyView, so follow changes made elsewhere
            // reach this adapter.
            LocalFollowChangeManager.getInstance().addFollowListener(adapter);
        } else {
            if (headerPage != null) {
                headerPage.refreshContactsVisibility();
            }
            // Later responses, such as a refresh, replace all items rather than appending.
            adapter.setData(buildItems(response), true);
            adapter.setHasMore(response != null && response.has_more);
        }
    }

    private List buildItems(FindFriendsResponse response) {
        List list = new ArrayList();
        if (response != null && response.contacts_recommend != null
                && !response.contacts_recommend.isEmpty()) {
            // Contacts section marker: its Boolean says whether more than PREVIEW_LIMIT exist,
            // e.g. 8 contacts give a true marker followed by the first 5 only.
            list.add(new DataType(Boolean.valueOf(
                    response.contacts_recommend.size() > PREVIEW_LIMIT), 1));
            int count = Math.min(PREVIEW_LIMIT, response.contacts_recommend.size());
            for (int i = 0; i < count; i++) {
                list.add(response.contacts_recommend.get(i));
            }
        }
        if (response != null && response.hot_recommend != null
                && !response.hot_recommend.isEmpty()) {
            // Hot section marker, followed by every hot recommendation; a null response or empty
            // lists produce an empty list.
            list.add(new DataType(null, 2));
            list.addAll(response.hot_recommend);
        }
        return list;
    }

    private void onHeaderClicked(View v) {
        requestContactsPermission(true);
    }

    private void onPermissionResult(List grantedList, List deniedList) {
        // Any denial loads without contacts, so isContact is 0; a full grant uploads contacts
        // first and loads once the upload calls back.
        if (!deniedList.isEmpty()) {
            loadFriends(true);
            if (headerPage != null) {
                headerPage.refreshContactsVisibility();
            }
        } else {
            readContacts();
        }
    }

    private void loadContacts() {
        loadFriends(true);
    }

    private void loadFriends(boolean showLoading) {
        // isContact is 1 only while the permission from PermissionLists.getReadContactsPermission() is granted, and 0
        // otherwise, including when the fragment is detached.
        boolean hasPermission = getActivity() != null && XXPermissions.isGrantedPermission(getActivity(), PermissionLists.getReadContactsPermission());
        int isContact = hasPermission ? 1 : 0;
        new FindFriendsTask(new APIExpandCallBack<FindFriendsResponse>() {
            @Override
            public void onSuccess(FindFriendsResponse data) {
                // Results arriving after the fragment is removed are dropped, since updateList
                // needs the list and header views.
                if (!isAdded()) return;
                updateList(data);
            }

            @Override
            public void onAfter() {
                if (!isAdded()) return;
                if (headerRefresh != null) {
                    headerRefresh.setRefreshing(false);
                }
            }
        }).setTag(this)
                .bindLoadViewHolder(showLoading ? new LoadViewHolder(recyclerView) : null)
                .exe(isContact);
    }

    private void requestContactsPermission(boolean force) {
        // Nothing is done once the activity is finishing or destroyed.
        if (getActivity() == null || getActivity().isFinishing()
                || getActivity().isDestroyed()) {
            return;
        }
        // With the permission already held there is nothing to ask; contacts are uploaded and then
        // friends load.
        if (XXPermissions.isGrantedPermission(getActivity(), PermissionLists.getReadContactsPermission())) {
            readContacts();
            return;
        }
        // Without force and without the task keyed "3" selected, the user is not prompted and
        // friends load without contacts.
        if (!ActivityTaskManager.isTaskSelected("3") && !force) {
            loadFriends(true);
        } else {
            XXPermissions xxPermissions = XXPermissions
                    .with(this)
                    .permission(PermissionLists.getReadContactsPermission());
            // Both prompt cases get an interceptor whose re-request callback repeats this method
            // with the same force flag.
            PermissionInterceptor permissionInterceptor =
                    ActivityTaskManager.isTaskSelected("3") || force ?
                            new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                                @Override
                                public void onReRequest() {
                                    requestContactsPermission(force);
                                }

                                @Override
                                public void onCancel() {
                                }
                            }) : new PermissionInterceptor();
            xxPermissions.interceptor(permissionInterceptor)
                    .description(new PermissionDescription())
                    .request((grantedList, deniedList) -> {
                        onPermissionResult(grantedList, deniedList);
                    });
        }
        // Runs after both the no-prompt and prompt branches, so the header reflects the permission
        // state at this point, even while a request is still pending.
        if (headerPage != null) {
            headerPage.refreshContactsVisibility();
        }
    }

    private void readContacts() {
        // The list reloads, with the loading view, only when the upload reports back through this
        // callback.
        Contacts.uploadContactsWithCallback(getActivity(), () -> {
            loadContacts();
        });
        // finishTask runs right after the upload starts, not after it completes.
        if (ActivityTaskManager.isTaskSelected("3")) {
            ActivityTaskManager.finishTask(getActivity());
        }
        if (headerPage != null) {
            headerPage.refreshContactsVisibility();
        }
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The refresh header is created here, but the adapter that displays it is installed only
        // when the first response reaches updateList.
        headerRefresh = new HeaderRefresh(recyclerView, this);
    }
}
