/*
 * Shows a user's follow and fan lists as two swipeable tabs, headed by the user's nickname. The
 * launch intent supplies the starting tab, the account id and the nickname. The pager adapter
 * builds one fragment per tab for that account, and page changes send a tab analytics event.
 */
package cn.com.jalvimex.me.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.TopBarViewHolder;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.fragment.UserFansFragment;
import cn.com.jalvimex.me.fragment.UserFollowFragment;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.DarkStatusBar;

import zjol.com.cn.tab_layout.SlidingTabLayout;

public class UserFollowFansActivity extends DailyActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab to open first, read from the "index" extra; 0 is the follow tab, and it defaults to 0
     * when the extra is missing.
     */
    private int initialIndex;
    private String accountId;
    private String nickname;
    private TextView titleView;

    private void initArgs() {
        final Intent intent = getIntent();
        initialIndex = intent.getIntExtra("index", 0);
        accountId = intent.getStringExtra("account_id");
        nickname = intent.getStringExtra("nickname");
    }

    private void initData() {
        // The account id must be set before the adapter is attached, because the fragments are
        // created from it when the pager first asks for pages.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setAccountId(accountId);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(initialIndex);

        // The listener is added after the first setCurrentItem call, so opening on the start tab
        // sends no tab event.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int i) {
                // Page 0 counts as the follow tab; any other page is logged as the fans tab.
                if(i == 0){
                    Analytics.createWithPageTypeAndEnd("700081","个人主页", false).setActionName("点击“关注”tab").build().sendEvent();
                }else {
                    Analytics.createWithPageTypeAndEnd("700082","个人主页", false).setActionName("点击“粉丝”tab").build().sendEvent();
                }

            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setCurrentTab(initialIndex);
    }

    private void initView() {
        // titleView is expected to have been assigned in onCreateTopBar before this runs.
        titleView.setText(nickname);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_user_follow_fans);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initArgs();
        initView();
        initData();
    }

    @Override protected View onCreateTopBar(ViewGroup parent) {
        // The title is left empty here and filled with the nickname in initView; the divider under
        // the bar is hidden.
        TopBarViewHolder viewHolder = BIZTopBarFactory.createDefaultWhite(parent, this,"");
        titleView = (TextView) viewHolder.findViewById(R.id.tv_top_bar_title);
        viewHolder.findViewById(R.id.view_divider).setVisibility(View.GONE);
        return viewHolder.getView();
    }

    static class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The two titles fix both the page count and the tab order, which getItem must match.
         */
        private final String[] titles = {"关注", "粉丝"};
        private String accountId;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        @Override public int getCount() {
            return titles.length;
        }

        /**
         * Position 0 gives the follow list; any other position gives the fans list, both for the
         * same account.
         */
        @Override public Fragment getItem(int position) {
            return position == 0 ?
                    UserFollowFragment.newInstance(accountId)
                    : UserFansFragment.newInstance(accountId);
        }

        @Nullable @Override public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
