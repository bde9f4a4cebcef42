/*
 * Renders one row of a points level table from a ScoreLevelListBean, showing its level and score
 * as text.
 */
package cn.com.jalvimex.me.holder.score;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.score.ScoreLevelResponse;

import com.obribex.adapter.BaseRecyclerViewHolder;

/**
 * 积分等级
 */
public class ScoreLevelViewHolder extends BaseRecyclerViewHolder<ScoreLevelResponse.ScoreLevelListBean> {

    private TextView levelText;
    private TextView numberText;

    public ScoreLevelViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_me_item_score_level);
        initView();
    }

    private void initView() {
        levelText = itemView.findViewById(R.id.tv_score_level);
        numberText = itemView.findViewById(R.id.tv_score_number);
    }

    @Override
    public void bindView() {
        levelText.setText(String.valueOf(mData.level));
        numberText.setText(String.valueOf(mData.score));
        // Selection follows the current flag on every bind, so the highlight stays with the right
        // entry when rows are recycled.
        itemView.setSelected(mData.current);
    }
}
