/*
 * Feeds a list of V2TIMUserFullInfo profiles to rows inflated from item_apply_group_head and held
 * by ApplyGroupHeadHolder; the class does no binding itself.
 */
package cn.com.jalvimex.im.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.holder.ApplyGroupHeadHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

@SuppressLint("all")
public class ApplyGroupHeadAdapter extends BaseRecyclerAdapter<V2TIMUserFullInfo> {

    public ApplyGroupHeadAdapter(List<V2TIMUserFullInfo> data) {
        super(data);
    }

    /**
     * Reports one row more than the base count, so the list always has a slot past the last
     * profile, even when the data is empty.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount()+1;
    }

    @Override
    public ApplyGroupHeadHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_group_head,parent,false);
        return  new ApplyGroupHeadHolder(view);
    }
}
