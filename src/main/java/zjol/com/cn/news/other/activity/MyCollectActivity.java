/*
 * Shows a titled collection screen with a sliding tab strip over a three-page ViewPager of
 * collected news, audio and posts, opening on the tab index passed in the launch intent. onCreate
 * sets the layout, reads the "position" extra into a field and then calls initView, which wires
 * the adapter, pager and tabs and reads that field, so the extra must be read first. Page
 * selections are reported as analytics events that carry the selected tab title and the current
 * account.
 */
package zjol.com.cn.news.other.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.DarkStatusBar;

import zjol.com.cn.news.R;
import zjol.com.cn.news.other.adapter.MyCollectPagerAdapter;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public class MyCollectActivity extends DailyActivity implements MakeLogin {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab index from the launch intent, 0 when the extra is absent; only 1 and 2 change the
     * starting tab.
     */
    private int position = 0;
    private void initView(){
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        String[] titles = {"新闻","音频","帖子"};
        MyCollectPagerAdapter pagerAdapter = new MyCollectPagerAdapter(getSupportFragmentManager(),titles);
        // A limit of 3 keeps all three pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Index 0 needs no call because the pager already starts on its first page; any value
        // outside 1..2 is ignored.
        if (position > 0 && position <3) {
            tabLayout.setCurrentTab(position);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the position field, so the title looked up is for the page
                // just selected, e.g. 1 gives "音频".
                Analytics.createWithPageTypeAndEnd("200023","我的收藏",false)
                        .setEventName("我的收藏tab切换").setObjectName(titles[position]).setUserId(UserBiz.get().getAccount().getId())
                        .setAccountName(UserBiz.get().getAccount().getNick_name()).build().sendEvent();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_my_collect);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        position = getIntent().getIntExtra("position",0);
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        DailyWhiteTopBarHolder topBarHolder = BIZTopBarFactory.createDefaultWhite(parent, this, "我的收藏");
        topBarHolder.setDividerVisible(false);
        return topBarHolder.getView();
    }
}
