/*
 * Hosts a two-tab ranking screen: a ViewPager filled by ScoreRankPagerAdapter and a
 * SlidingTabLayout bound to it. Views are found in onCreateView, then onViewCreated installs the
 * adapter. Each tab selection sends an analytics event that names the chosen tab.
 */
package cn.com.jalvimex.me.fragment.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.score.ScoreRankPagerAdapter;
import cn.torvavel.news.analytics.Analytics;

import zjol.com.cn.tab_layout.OnTabSelectListener;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public class ScoreRankFragment extends DailyFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private void bindData() {
        // The child fragment manager is used because the page fragments live inside this fragment.
        ScoreRankPagerAdapter sectionsPagerAdapter = new ScoreRankPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        tabLayout.setViewPager(viewPager);
    }


    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 sends one tab name and any other position sends the other;
                // reselecting a tab sends nothing.
                Analytics.createWithPageTypeAndEnd("700099", "积分排行页", false)
                        .setTabName(position == 0 ? "全部潮客" : "通讯录好友")
                        .build().sendEvent();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.module_me_activity_score_rank, container, false);
        initViews(layoutView);
        return layoutView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so tabLayout and viewPager are already set.
        bindData();
    }
}
