/*
 * Shows a time header in the score detail list, formatting the bound item's timestamp as a
 * relative date.
 */
package cn.com.jalvimex.me.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.score.DetailTimeType;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.TimeUtils;

/**
 * Desc 积分详情 时间
 */
public class ScoreDetailTimeViewHolder extends BaseRecyclerViewHolder<DetailTimeType> {

    private final TextView timeView;

    public ScoreDetailTimeViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_me_score_detail_time_item_layout, parent, false));
        timeView = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void bindView() {
        // Only the timestamp field is read; the formatting itself is delegated to
        // TimeUtils.formatRelativeDate.
        timeView.setText(TimeUtils.formatRelativeDate(mData.timestamp));
    }
}
