/*
 * Shows a second-level page as a tab strip above a view pager, with one page per channel. The
 * launching intent supplies either a navigation id or a channel id and name. With a navigation id,
 * the child channels are fetched from the server. Without one, the channel id and name become a
 * single local tab. Both paths fill the list that initView handed to the pager adapter and the tab
 * layout, and then notify both. That list must therefore exist before initView and is only added
 * to afterwards.
 */
package zjol.com.cn.news.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.SecondPageChannelList;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.SecondPageChannelTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;

import com.selrovel.core.model.TabBean;
import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.core.utils.DarkStatusBar;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.listeners.ChannelListActivityInterface;
import zjol.com.cn.news.R;
import zjol.com.cn.news.home.adapter.SecondPageChannelPagerAdapter;
import zjol.com.cn.tab_layout.SlidingTabLayout;

/**
 * 描述:二级页面
 */
public class ChannelListActivity extends DailyActivity implements ChannelListActivityInterface {

    private CompatViewPager viewPager;
    /**
     * Handed to the pager adapter and the tab layout in initView and filled later. Both are
     * notified after each fill.
     */
    private List<TabBean> channelList = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private SecondPageChannelPagerAdapter pagerAdapter;
    private String channelId;
    private String channelName;
    private String navId;

    /**
     * A navigation item with children gives one tab per child. One with no children becomes the
     * only page, and the tab strip is hidden. For example, three children give three tabs, while
     * an empty child list gives one page and no strip. A null response or null nav info leaves the
     * list untouched.
     */
    private void loadChannels() {
        new SecondPageChannelTask(new APIExpandCallBack<SecondPageChannelList>() {
            @Override
            public void onSuccess(SecondPageChannelList data) {
                if (data != null && data.getNav_info() != null) {
                    if (data.getNav_info().getChild() != null && !data.getNav_info().getChild().isEmpty()) {
                        channelList.addAll(data.getNav_info().getChild());
                    } else {
                        tabLayout.setVisibility(View.GONE);
                        channelList.add(data.getNav_info());
                    }
                    tabLayout.notifyDataSetChanged();
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error, int code) {
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(viewPager)).exe(navId);
    }

    private void initArgs() {
        Intent intent = getIntent();
        navId = intent.getStringExtra("nav_id");
        channelId = intent.getStringExtra("channel_id");
        channelName = intent.getStringExtra("channel_name");
    }

    private void initView() {
        tabLayout = findViewById(R.id.module_news_tab_layout);
        viewPager = findViewById(R.id.module_news_view_pager);
        pagerAdapter = new SecondPageChannelPagerAdapter(getSupportFragmentManager(), channelList);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, channelList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read first so that channelName is already set when onCreateTopBar uses it
        // as the bar title.
        initArgs();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_channel_list);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
        if (!TextUtils.isEmpty(navId)) {
            loadChannels();
        } else {
            // Without a navigation id, the single tab is built from the channel id and name passed
            // in, so the strip is hidden just as for a navigation item with no children.
            tabLayout.setVisibility(View.GONE);
            TabBean tabBean = new TabBean();
            tabBean.setNav_parameter(channelId);
            tabBean.setName(channelName);
            channelList.add(tabBean);
            tabLayout.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup rootView) {
        DailyWhiteTopBarHolder topBarHolder = new DailyWhiteTopBarHolder(rootView, this, channelName);
        topBarHolder.setDividerVisible(false);
        return topBarHolder.getView();
    }
}
