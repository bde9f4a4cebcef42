/*
 * Lists channel tabs, creating one DefaultChannelHolder per row, with data supplied through the
 * base adapter's constructor.
 */
package cn.com.jalvimex.me.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.me.holder.DefaultChannelHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.TabBean;

import java.util.List;

public class DefaultChannelAdapter extends BaseRecyclerAdapter<TabBean> {
    public DefaultChannelAdapter(List<TabBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // The single holder type means viewType plays no part here.
        return new DefaultChannelHolder(parent);
    }
}
