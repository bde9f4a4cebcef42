/*
 * Shows lottery record entries in a RecyclerView, inflating one row layout per holder and giving
 * every holder the same click listener supplied at construction.
 */
package zjol.com.cn.player.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerAdapter;

import java.util.List;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.ActivityRecordBean;
import zjol.com.cn.player.ui.holder.ActivationRecordHolder;

public class ActivationRecordAdapter extends BaseRecyclerAdapter<ActivityRecordBean.LotteryRecordListBean> {

    /**
     * Shared by all holders and read only when a holder is created, so a later change reaches only
     * holders built afterwards.
     */
    View.OnClickListener clickListener;

    public ActivationRecordAdapter(List<ActivityRecordBean.LotteryRecordListBean> data, View.OnClickListener onClickListener) {
        super(data);
        this.clickListener = onClickListener;
    }

    @Override
    public ActivationRecordHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        return new ActivationRecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_player_item_activation_record, parent, false), clickListener);
    }
}
