/*
 * Flattens an activity-center response into one mixed list: the whole king-kong list becomes a
 * single first item, followed by each ActivityBean. The view type depends on whether an item is a
 * List, so the king-kong row gets ActivityCenterKingKongViewHolder and every other item gets
 * ActivityCenterListViewHolder.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ActivityBean;
import cn.com.jalvimex.biz.core.model.ActivityCenterListResponse;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.ActivityCenterKingKongViewHolder;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.ActivityCenterListViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActivityCenterListAdapter extends BaseRecyclerAdapter {

    private static final int VIEW_TYPE_KING_KONG = 0;
    private static final int VIEW_TYPE_ACTIVITY = 1;

    public ActivityCenterListAdapter(ActivityCenterListResponse response) {
        // Starts the base with null data, then fills it from the response through setData.
        super(null);
        setData(response);
    }

    @Override
    public int getAbsItemViewType(int absPosition) {
        Object item = getData(absPosition);
        // Only the nested king-kong list is a List here, so it alone gets type 0.
        if (item instanceof List) {
            return VIEW_TYPE_KING_KONG;
        }
        return VIEW_TYPE_ACTIVITY;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_KING_KONG) {
            return new ActivityCenterKingKongViewHolder(parent);
        } else {
            return new ActivityCenterListViewHolder(parent);
        }
    }


    /**
     * Example: 3 king-kong entries and 5 activities give 6 items, with the king-kong list at
     * position 0; a null or empty king-kong list leaves just the 5 activities. response itself
     * must not be null.
     */
    public void setData(ActivityCenterListResponse response) {
        List data = new ArrayList();
        List<ActivityCenterListResponse.KingKongBean> kingKongList = response.king_kong_list;
        if (kingKongList != null && !kingKongList.isEmpty()) {
            data.add(response.king_kong_list);
        }
        List<ActivityBean> activityList = response.list;
        if (activityList != null && !activityList.isEmpty()) {
            data.addAll(response.list);
        }
        // The raw List resolves to the base class's list overload, not to this method.
        setData(data);
    }
}
