/*
 * Shows group-type options as rows from item_create_group_chat_type and keeps at most one of them
 * checked. The adapter starts with no data, so a list must reach the base class before selectType
 * is used.
 */
package cn.com.jalvimex.im.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.bean.GroupTypeBean;
import cn.com.jalvimex.im.holder.CreateTypeViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;

@SuppressLint("all")
public class CreateGroupChatTypeAdapter extends BaseRecyclerAdapter<GroupTypeBean> {

    public CreateGroupChatTypeAdapter() {
        super(null);
    }

    @Override
    public CreateTypeViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_group_chat_type,parent,false);
        return new CreateTypeViewHolder(view);
    }

    /**
     * Single selection: unchecks every entry, checks the one at position, redraws everything and
     * returns it; e.g. with four types and position 2, only index 2 ends up checked.
     */
    public GroupTypeBean selectType(int position){
        for (GroupTypeBean item : getData()) {
            item.setCheck(false);
        }
        GroupTypeBean bean=getData().get(position);
        bean.setCheck(true);
        notifyDataSetChanged();
        return bean;
    }
}
