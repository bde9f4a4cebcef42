/*
 * Binds portrait list entries from the portrait response to a recycler view, creating a
 * PortraitViewHolder for each row regardless of view type.
 */
package cn.com.jalvimex.me.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.PortraitResponse;
import cn.com.jalvimex.me.holder.PortraitViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class PortraitAdapter extends BaseRecyclerAdapter<PortraitResponse.DataBean.PortraitListBean> {
    public PortraitAdapter(List<PortraitResponse.DataBean.PortraitListBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; all rows share one holder.
        return new PortraitViewHolder(parent);
    }
}
