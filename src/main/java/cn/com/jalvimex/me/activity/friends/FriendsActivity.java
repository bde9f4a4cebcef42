/*
 * Friends home screen with two tabs: the friends list and find friends, shown in a ViewPager
 * linked to a TabLayout. The starting tab comes from the "index" query parameter of the launching
 * intent's URI. It is selected in a post call after the tabs are set up. The back and scan buttons
 * share one click handler with a fast-click guard. The scan button opens the scanner route and
 * sends an analytics event.
 */
package cn.com.jalvimex.me.activity.friends;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.fragment.friends.FindFriendsFragment;
import cn.com.jalvimex.me.fragment.friends.FriendsListFragment;
import cn.torvavel.news.analytics.Analytics;

import com.google.android.material.tabs.TabLayout;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 好友主页
 */
public class FriendsActivity extends DailyActivity implements MakeLogin, View.OnClickListener {


    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_friends);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        bindViews();
        setupPager();
    }

    private void setupPager() {
        // Tab 0 is used when there is no URI, no parameter, or the value cannot be read.
        int index = 0;
        Uri data = getIntent().getData();
        if (data != null) {
            String param = data.getQueryParameter("index");
            // The digits-only check rejects signs and other characters, so "1" gives 1, and "-1"
            // or "abc" keep 0.
            if (!TextUtils.isEmpty(param) && AppUtils.isDigitsOnly(param)) {
                try {
                    index = Integer.parseInt(param);
                } catch (NumberFormatException e) {
                    // Too large for an int; keep tab 0.
                }
            }
        }

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Tab 0 is already selected after setup, so only a later tab needs selecting.
        if (index > 0) {
            int finalIndex = index;
            // The index is copied into a final local for the lambda; posting runs the selection
            // after the tabs built by setupWithViewPager are in place.
            tabLayout.post(() -> selectTab(finalIndex));
        }
    }

    private void bindViews() {
        findViewById(R.id.iv_top_bar_back).setOnClickListener(this);
        findViewById(R.id.iv_scan).setOnClickListener(this);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    private void selectTab(int position) {
        TabLayout.Tab tabAt = tabLayout.getTabAt(position);
        // An index past the last tab, e.g. 5 with two tabs, gets a null tab and is ignored.
        if (tabAt != null) {
            tabAt.select();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that the tracker counts as too quick are dropped, so a double tap does not navigate
        // twice.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_top_bar_back) {
            onBackPressed();
        } else if (id == R.id.iv_scan) {
            Nav.with(this).to(getString(R.string.router_path_native_scanner_activity));
            Analytics.createWithPageTypeAndEnd("700122", "发现好友页", false)
                    .setEventName("点击扫一扫").build().sendEvent();
        }
    }

    static class PagerAdapter extends FragmentPagerAdapter {
        /**
         * The length of this array sets the tab count, and getPageTitle reads titles by position,
         * so titles and getItem must stay aligned.
         */
        static final String[] titles = new String[]{
                "好友列表",
                "发现好友",
        };

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the friends list; any other position gives find friends.
            if (position == 0) {
                return new FriendsListFragment();
            }
            return new FindFriendsFragment();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


}
