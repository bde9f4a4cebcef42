/*
 * Binds a list of KingKongBean entries to rows that all use KingKongItemViewHolder; storing and
 * binding the data is left to BaseRecyclerAdapter.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ActivityCenterListResponse;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.KingKongItemViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class ActivityCenterKingKongAdapter extends BaseRecyclerAdapter<ActivityCenterListResponse.KingKongBean> {
    public ActivityCenterKingKongAdapter(List<ActivityCenterListResponse.KingKongBean> datas) {
        super(datas);
    }


    /**
     * viewType is ignored, since every row uses the same holder.
     */
    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new KingKongItemViewHolder(parent);
    }
}
