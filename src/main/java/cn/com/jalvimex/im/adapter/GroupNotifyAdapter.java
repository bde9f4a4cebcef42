/*
 * Turns a list of GroupApplyInfo entries into rows inflated from item_group_notify and wrapped in
 * GroupNotifyHolder. The constructor hands the list straight to the base adapter, and no field is
 * bound to a view in this class.
 */
package cn.com.jalvimex.im.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.holder.GroupNotifyHolder;
import cn.com.jalvimex.im.tencent.tuigroup.bean.GroupApplyInfo;

import com.obribex.adapter.BaseRecyclerAdapter;

import java.util.List;

@SuppressLint("all")
public class GroupNotifyAdapter extends BaseRecyclerAdapter<GroupApplyInfo> {

    public GroupNotifyAdapter(List<GroupApplyInfo> data) {
        super(data);
    }


    @Override
    public GroupNotifyHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_notify,parent,false);
        return new GroupNotifyHolder(view);
    }
}
