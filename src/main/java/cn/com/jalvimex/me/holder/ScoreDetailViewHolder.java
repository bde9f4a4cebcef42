/*
 * Shows one score change: its description, the signed amount colored by direction, and the time of
 * day it was created.
 */
package cn.com.jalvimex.me.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.score.DetailListBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.TimeUtils;

import java.util.Locale;

/**
 * Desc 积分详情
 */
public class ScoreDetailViewHolder extends BaseRecyclerViewHolder<DetailListBean> {

    private final TextView contentView;
    private final TextView scoreView;
    private final TextView timeView;

    public ScoreDetailViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_me_score_detail_item_layout, parent, false));
        contentView = itemView.findViewById(R.id.tv_content);
        scoreView = itemView.findViewById(R.id.tv_score);
        timeView = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void bindView() {
        contentView.setText(mData.content);
        // Negative scores already carry a minus sign from String.valueOf, so -10 shows as "-10".
        // Zero and positive scores get an explicit plus: 5 becomes "+5" and 0 becomes "+0". Each
        // direction has its own color.
        if (mData.score < 0) {
            scoreView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_37b1e4));
            scoreView.setText(String.valueOf(mData.score));
        } else {
            scoreView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_ef0000));
            scoreView.setText(String.format(Locale.CHINA,"+%d", mData.score));
        }

        // Only the hours and minutes of created_at are shown, using the 24-hour HH pattern.
        timeView.setText(TimeUtils.formatTime(mData.created_at, "HH:mm"));

    }
}
