/*
 * Lists packet entries with RedPacketItemV2Holder for each row, and types the created holder as
 * BaseRecyclerViewHolder<PacketListBean> rather than the raw type.
 */
package cn.com.jalvimex.me.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.PacketListBean;
import cn.com.jalvimex.me.holder.RedPacketItemV2Holder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class MyRedPacketAdapter extends BaseRecyclerAdapter<PacketListBean> {

    public MyRedPacketAdapter(List<PacketListBean> packetListBeans) {
        super(packetListBeans);
    }

    @Override
    public BaseRecyclerViewHolder<PacketListBean> onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // The same holder serves every viewType.
        return new RedPacketItemV2Holder(parent);
    }
}
