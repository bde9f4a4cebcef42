/*
 * Shows the weekly score ranking as tabbed pages under a white top bar. onCreate binds the tab
 * layout and pager, reads the starting page from the intent, then links pager and tabs and selects
 * that page. Selecting a tab sends an analytics event for the weekly ranking page.
 */
package cn.com.jalvimex.me.activity.score;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.score.ScoreWeekRankPagerAdapter;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.DarkStatusBar;

import zjol.com.cn.tab_layout.OnTabSelectListener;
import zjol.com.cn.tab_layout.SlidingTabLayout;

/**
 * 周排行榜
 */
public class ScoreWeekRankActivity extends DailyActivity {
    /**
     * Starting page index, taken from the "score_page_type" intent extra and defaulting to 0 when
     * the extra is missing.
     */
    private int pageType;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_score_rank);
        DarkStatusBar.getInstance().setDarkStatusBar(this);

        // initTabs and initArgs must run before setupPager, which needs both views and pageType.
        initTabs();
        initArgs();
        setupPager();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        DailyWhiteTopBarHolder topBarHolder = BIZTopBarFactory.createDefaultWhite(parent, this, getString(R.string.me_score_rank_header_week));
        return topBarHolder.getView();
    }

    private void setupPager() {
        ScoreWeekRankPagerAdapter pagerAdapter = new ScoreWeekRankPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tabs are linked only after the pager has its adapter, so they are built from its
        // pages.
        tabLayout.setViewPager(viewPager);
        // Selects the page given by the intent, for example 1 opens the second tab.
        viewPager.setCurrentItem(pageType);
    }

    private void initTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is logged with the first tab name, any other position with the
                // second.
                Analytics.createWithPageTypeAndEnd("700099", "每周新增积分排行榜页", false)
                        .setTabName(position == 0 ? "全部潮客" : "通讯录好友")
                        .build().sendEvent();
            }

            // Reselecting a tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager = findViewById(R.id.view_pager);
    }

    private void initArgs() {
        pageType = getIntent().getIntExtra("score_page_type", 0);
    }
}
