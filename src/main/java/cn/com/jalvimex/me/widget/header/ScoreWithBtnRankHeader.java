/*
 * Builds a ranking header that titles either the total or the weekly score list and carries a
 * see-all button. The constructor inflates the layout, finds the views, and sets the texts once
 * from scoreType. Tapping see-all opens the matching full ranking route, passes pageType in the
 * extras, and sends an analytics event for that list.
 */
package cn.com.jalvimex.me.widget.header;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.me.R;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * <p>
 * 积分排行页面头部样式1
 */
public class ScoreWithBtnRankHeader implements View.OnClickListener {

    public View rootView;
    /**
     * 0 means the total ranking and any other value the weekly one, both for the texts and for the
     * see-all target.
     */
    private final int scoreType;
    /**
     * Only forwarded: it goes into the navigation extras and picks the analytics tab name.
     */
    private final int pageType;
    private TextView titleView;
    private TextView updateTimeView;

    public ScoreWithBtnRankHeader(int pageType,int scoreType) {
        this.pageType=pageType;
        this.scoreType = scoreType;
        rootView = UIUtils.inflateView(R.layout.module_me_score_rank_header_with_btn_layout);
        initViews();
        bindData();
    }

    private void bindData() {
        titleView.setText(UIUtils.getStringById(scoreType == 0 ? R.string.me_score_rank_header_total : R.string.me_score_rank_header_week));
        updateTimeView.setText(UIUtils.getStringById(scoreType == 0 ? R.string.me_score_rank_header_total_update_des : R.string.me_score_rank_header_week_update_des));
    }

    private void initViews() {
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = rootView.findViewById(R.id.tv_header_title);
        updateTimeView = rootView.findViewById(R.id.tv_update_time);
        rootView.findViewById(R.id.tv_see_all).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_see_all) {
            // For example, scoreType 0 opens the total route and sends event 700100, while
            // scoreType 1 opens the weekly route and sends 700101.
            if (scoreType == 0) {
                Bundle extras= new Bundle();
                // The key string has to match what the opened page reads; pageType is passed
                // through unchanged.
                extras.putInt("score_page_type", pageType);
                Nav.with(v.getContext()).setExtras(extras).to(UIUtils.getStringById(R.string.router_path_native_user_score_rank_total));
                // The tab name is the first label when pageType is 0 and the second for any other
                // value.
                Analytics.createWithPageTypeAndEnd("700100", "积分排行页", false).setTabName(pageType==0?"全部潮客":"通讯录好友").build().sendEvent();
            } else {
                Bundle extras= new Bundle();
                extras.putInt("score_page_type", pageType);
                Nav.with(v.getContext()).setExtras(extras).to(UIUtils.getStringById(R.string.router_path_native_user_score_rank_week));
                Analytics.createWithPageTypeAndEnd("700101", "积分排行页", false).setTabName(pageType==0?"全部潮客":"通讯录好友").build().sendEvent();
            }
        }
    }
}
