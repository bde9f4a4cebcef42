/*
 * Builds a ranking header like the button variant but with no see-all action; it only shows a
 * title and an update note, both chosen once in the constructor from scoreType.
 */
package cn.com.jalvimex.me.widget.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.UIUtils;

/**
 * <p>
 * 积分排行页面头部样式2
 */
public class ScoreWithoutBtnRankHeader {

    public View rootView;
    private TextView titleView;
    private TextView updateDesView;
    /**
     * 0 picks the total-score texts; any other value picks the weekly ones.
     */
    private final int scoreType;

    public ScoreWithoutBtnRankHeader(int scoreType) {
        this.scoreType = scoreType;
        rootView = UIUtils.inflateView(R.layout.module_me_score_rank_header_without_btn_layout);
        // initViews must run first, because bindData writes into the views it finds.
        initViews();
        bindData();
    }

    private void bindData() {
        titleView.setText(UIUtils.getStringById(scoreType == 0 ? R.string.me_score_rank_header_total : R.string.me_score_rank_header_week));
        updateDesView.setText(UIUtils.getStringById(scoreType == 0 ? R.string.me_score_rank_header_total_update_des : R.string.me_score_rank_header_week_update_des));
    }

    private void initViews() {
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = rootView.findViewById(R.id.tv_header_title);
        updateDesView = rootView.findViewById(R.id.tv_update_des);
    }
}
