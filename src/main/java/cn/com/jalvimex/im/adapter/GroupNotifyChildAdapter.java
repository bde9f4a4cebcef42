/*
 * Renders GroupApplyInfo entries with the item_group_notify_child layout inside
 * GroupNotifyChildHolder rows. The list given to the constructor goes to the base adapter
 * unchanged, and this class only creates holders, leaving all binding elsewhere.
 */
package cn.com.jalvimex.im.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.holder.GroupNotifyChildHolder;
import cn.com.jalvimex.im.tencent.tuigroup.bean.GroupApplyInfo;

import com.obribex.adapter.BaseRecyclerAdapter;

import java.util.List;

@SuppressLint("all")
public class GroupNotifyChildAdapter extends BaseRecyclerAdapter<GroupApplyInfo> {

    public GroupNotifyChildAdapter(List<GroupApplyInfo> data) {
        super(data);
    }


    @Override
    public GroupNotifyChildHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_notify_child,parent,false);
        return new GroupNotifyChildHolder(view);
    }
}
