/*
 * Fills a mixed list for inviting people to a group: friend, follow or fan entries first, then,
 * once those run out, an Integer title marker followed by recommended people. bindData sets the
 * first page and decides whether a paging footer keeps loading or recommendations are fetched at
 * once. Each later page and the recommendation batch go through markGroupMembers, which asks the
 * Tencent IM group manager which ids already belong to groupId and appends the batch only when
 * that call returns. Friend entries are flagged from sharedIds; recommended people already present
 * as friend entries are left out.
 */
package cn.com.jalvimex.im.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.recommend.task.RecommendTask;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.bean.FriendFollowFanBean;
import cn.com.jalvimex.im.holder.InviteFriendViewHolder;
import cn.com.jalvimex.im.holder.RecommendPersonViewHolder;
import cn.com.jalvimex.im.task.QueryFriendFollowFanTask;
import cn.com.jalvimex.im.task.SearchFriendFollowFanTask;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw base type lets one list hold ListBean, RecommendPersonBean and Integer items side by
 * side.
 */
public class SearchUserAdapter extends BaseRecyclerAdapter implements LoadMoreListener<FriendFollowFanBean> {
    public static final String FRIEND_TYPE = "FRIEND";
    public static final String FOLLOW_TYPE = "FOLLOW";
    public static final String FANS_TYPE = "FANS";
    public static final int MODE_QUERY = 0;
    public static final int MODE_SEARCH = 1;
    //邀请成员类型
    private static final int TYPE_INVITE_FRIEND = 1;
    //推荐人
    private static final int TYPE_RECOMMEND_PERSON = 2;
    //标题
    public static final int TYPE_TITLE = 3;
    private List<String> sharedIds;//分享关注识别列表
    private String groupId;
    /**
     * MODE_QUERY pages by queryId, MODE_SEARCH by keyword.
     */
    private int searchMode;
    private String queryId;
    private String keyword;
    private FooterLoadMoreV2<FriendFollowFanBean> loadMore;
    /**
     * Last page number used; onLoadMore raises it before each request, so a value of 1 requests
     * page 2 next.
     */
    private int pageNo;

    public SearchUserAdapter(Object data, ViewGroup parent, String keyword, String queryId, List<String> sharedIds, String groupId, int searchMode, int pageNo) {
        super(null);
        this.groupId = groupId;
        this.sharedIds = sharedIds;
        // The parent must be a RecyclerView, or this cast fails.
        loadMore = new FooterLoadMoreV2<>((RecyclerView) parent, this);
        setFooterLoadMore(loadMore.itemView);
        // Runs after loadMore exists, since bindData sets the footer state.
        bindData(data, keyword, queryId, searchMode, pageNo);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Any item that is neither kind of person, including the Integer marker, becomes the title
        // row.
        Object item = getData(position);
        if (item instanceof FriendFollowFanBean.ListBean) {
            return TYPE_INVITE_FRIEND;
        } else if (item instanceof RecommendPersonBean) {
            return TYPE_RECOMMEND_PERSON;
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_INVITE_FRIEND) {
            return new InviteFriendViewHolder(parent, keyword);
        } else if (viewType == TYPE_RECOMMEND_PERSON) {
            return new RecommendPersonViewHolder(parent);
        } else {
            return new StaticViewHolder(parent, R.layout.module_im_item_invite_recommend_title);
        }
    }


    @Override
    public void onLoadMore(ApiCallback<FriendFollowFanBean> callback) {
        if (searchMode == MODE_QUERY) {
            new QueryFriendFollowFanTask(callback)
                    .setTag(UIUtils.getTopActivity())
                    .exe(groupId, queryId, ++pageNo);
        } else {
            new SearchFriendFollowFanTask(callback)
                    .setTag(UIUtils.getTopActivity())
                    .exe(groupId, keyword, ++pageNo);
        }
    }

    @Override
    public void onLoadMoreSuccess(FriendFollowFanBean data, LoadMore loadMore) {
        if (data.getList() != null && !data.getList().isEmpty()) {
            List<FriendFollowFanBean.ListBean> list = data.getList();
            markShared(list);
            markGroupMembers(list);
        }
        loadMore.setState(0);
        // A short, empty or final page switches over to fetching recommendations.
        if (isLastPage(data)) {
            loadRecommend();
        }
    }

    /**
     * Resets the paging inputs and replaces the whole list, so it can be called again for a new
     * keyword or query.
     */
    public void bindData(Object data, String keyword, String queryId, int searchMode, int pageNo) {
        this.keyword = keyword;
        this.queryId = queryId;
        this.searchMode = searchMode;
        this.pageNo = pageNo;
        if (data instanceof FriendFollowFanBean) {
            FriendFollowFanBean bean = (FriendFollowFanBean) data;
            List<FriendFollowFanBean.ListBean> list = bean.getList();
            // sharedIds must be non-null whenever the list has entries, as markShared reads it
            // without a check.
            if (list != null && !list.isEmpty()) {
                markShared(list);
            }
            setData(list);
            if (isLastPage(bean)) {
                loadRecommend();
            } else {
                FooterLoadMoreV2<FriendFollowFanBean> loadMore = this.loadMore;
                if (loadMore != null) {
                    loadMore.setState(0);
                }
            }
        } else if (data instanceof RecommendBean) {
            List<RecommendPersonBean> list = filterRecommendPersons((RecommendBean) data);
            if (list != null && !list.isEmpty()) {
                List<Integer> titleList = new ArrayList<>();
                titleList.add(TYPE_TITLE);
                setData(titleList);
                addData(list, true);
            } else {
                setData(null);
            }
            FooterLoadMoreV2<FriendFollowFanBean> loadMore = this.loadMore;
            if (loadMore != null) {
                loadMore.setState(2);
            }
        } else {
            setData(null);
            FooterLoadMoreV2<FriendFollowFanBean> loadMore = this.loadMore;
            if (loadMore != null) {
                loadMore.setState(2);
            }
        }
    }


    /**
     * Returns null when the bean has no recommendations, otherwise a list that may be empty. A
     * person is dropped when a ListBean already in the data has the same id; e.g. data ids a and b
     * with recommendations a and c leave only c. The shared flag is set only when sharedIds has
     * entries.
     */
    private List<RecommendPersonBean> filterRecommendPersons(RecommendBean bean) {
        List<RecommendPersonBean> recommendList = bean.getPc_list();
        if (recommendList != null && !recommendList.isEmpty()) {
            List<RecommendPersonBean> list = new ArrayList<>();
            for (RecommendPersonBean personBean : recommendList) {
                boolean isInvited = false;
                if (this.datas != null && !this.datas.isEmpty()) {
                    for (Object item : this.datas) {
                        if (item instanceof FriendFollowFanBean.ListBean) {
                            FriendFollowFanBean.ListBean personItem = (FriendFollowFanBean.ListBean) item;
                            if (TextUtils.equals(personBean.getId(), personItem.getMember_id())) {
                                isInvited = true;
                                break;
                            }
                        }
                    }
                }
                if (!isInvited && sharedIds != null && !sharedIds.isEmpty()) {
                    personBean.setShared(this.sharedIds.contains(personBean.getId()));
                }
                if (!isInvited) {
                    list.add(personBean);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Collects ids from both person kinds in one list so a single group query covers the batch.
     */
    private void markGroupMembers(List items) {
        List<String> memberIdList = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof RecommendPersonBean) {
                RecommendPersonBean bean = (RecommendPersonBean) item;
                memberIdList.add(bean.getId());
            } else if (item instanceof FriendFollowFanBean.ListBean) {
                FriendFollowFanBean.ListBean bean = (FriendFollowFanBean.ListBean) item;
                memberIdList.add(bean.getMember_id());
            }
        }
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, memberIdList, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> list) {
                // Each returned member marks at most one matching item, the first found, then the
                // inner loop stops.
                for (V2TIMGroupMemberFullInfo info : list) {
                    for (Object item : items) {
                        if (item instanceof RecommendPersonBean) {
                            RecommendPersonBean bean = (RecommendPersonBean) item;
                            if (TextUtils.equals(info.getUserID(), bean.getId())) {
                                bean.setGroupMember(true);
                                break;
                            }
                        } else if (item instanceof FriendFollowFanBean.ListBean) {
                            FriendFollowFanBean.ListBean bean = (FriendFollowFanBean.ListBean) item;
                            if (TextUtils.equals(info.getUserID(), bean.getMember_id())) {
                                bean.setJoin_group(true);
                                break;
                            }
                        }
                    }
                }
                addData(items, true);
            }

            @Override
            public void onError(int i, String s) {
                // On failure the batch is still appended, just without any member flags.
                addData(items, true);
            }
        });
    }

    private void markShared(List<FriendFollowFanBean.ListBean> list) {
        for (FriendFollowFanBean.ListBean bean : list) {
            // An id found in sharedIds marks the entry shared; any other id explicitly clears the
            // flag.
            bean.setShared(sharedIds.contains(bean.getMember_id()));
        }
    }

    private boolean isLastPage(FriendFollowFanBean data) {
        // Treats a missing response or list the same as an explicit end of data.
        return data == null || data.getList() == null || data.getList().isEmpty() || !data.isHasMore();
    }

    private void loadRecommend() {
        new RecommendTask(new APIExpandCallBack<RecommendBean>() {
            @Override
            public void onSuccess(RecommendBean data) {
                // The title marker is added only if at least one recommended person survives
                // filtering, so no empty section heading appears.
                if (data != null && data.getPc_list() != null && !data.getPc_list().isEmpty()) {
                    List<RecommendPersonBean> list = filterRecommendPersons(data);
                    if (list != null && !list.isEmpty()) {
                        if (SearchUserAdapter.this.datas != null) {
                            // Appends straight to the backing list without a refresh; the people
                            // are appended right after it once markGroupMembers' callback runs.
                            SearchUserAdapter.this.datas.add(TYPE_TITLE);
                        } else {
                            List<Integer> titleList = new ArrayList<>();
                            titleList.add(TYPE_TITLE);
                            setData(titleList);
                        }
                        markGroupMembers(list);
                    }
                }
                // Reached on every success path, even before the group lookup for the recommended
                // people has finished.
                if (loadMore != null) {
                    loadMore.setState(2);
                }
            }

            @Override
            public void onError(String msg, int errorCode) {
                super.onError(msg, errorCode);
                if (loadMore != null) {
                    loadMore.setState(2);
                }
            }
        }).setTag(UIUtils.getTopActivity()).exe("shareRecommend", 1);
    }
}
