/*
 * Hosts a first-level channel whose second-level channels, taken from the TabBean's children, are
 * paged in a ViewPager with a sliding tab strip. The root view is cached so that view recreation
 * reuses it, and the pager is built once, when the fragment is both created and visible, through
 * either onViewCreated or setUserVisibleHint. A stay-time record runs for the current tab while
 * the fragment is resumed or made visible, and restarts on page changes. Visibility hints,
 * refreshes and a floating-window holder follow the current page.
 */
package zjol.com.cn.news.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.callbacks.AbsOnPageChangeListener;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.model.TabBean;
import com.selrovel.core.ui.widget.CompatViewPager;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.news.R;
import zjol.com.cn.news.home.adapter.HomeLocalPagerAdapter;
import zjol.com.cn.news.home.holder.HomeFloatHolder;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public class NewsFirstLevelFragment extends DailyFragment {

    /**
     * Stores the whole tab under "data"; initArgs reads it back and takes the channel id from it.
     */
    public static NewsFirstLevelFragment newInstance(TabBean tabBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", tabBean);
        NewsFirstLevelFragment fragment = new NewsFirstLevelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The stay-time record for the currently shown tab. It is null while none is running.
     */
    private Analytics analytics;

    /**
     * Ends the running record by resetting it and drops it, so a second call does nothing.
     */
    private void stopStayAnalytics() {
        if (analytics != null) {
            analytics.reset();
            analytics = null;
        }
    }

    /**
     * Returns with no record when the pager is not built yet or the current index is outside tabs,
     * e.g. before setupViewPager has filled tabs.
     */
    private void startStayAnalytics() {
        if (viewPager == null || tabs == null || tabs.isEmpty())
            return;

        if (viewPager.getCurrentItem() < 0 || viewPager.getCurrentItem() >= tabs.size())
            return;

        TabBean tabBean = tabs.get(viewPager.getCurrentItem());
        if (tabBean == null)
            return;
        analytics = Analytics.createWithPageTypeAndEnd("APS0022", "", true)
                .setEventName("\u9891\u9053\u505c\u7559\u65f6\u957f")
                .setChannelId(tabBean.getNav_parameter())
                .setChannelName(tabBean.getName())
                .build();
    }

    private SlidingTabLayout tabLayout;
    private CompatViewPager viewPager;

    private HomeLocalPagerAdapter pagerAdapter;
    /**
     * Filled from the tab's children in setupViewPager and shared by the pager adapter, the
     * analytics and the page listener.
     */
    private List<TabBean> tabs = new ArrayList<>();

    private TabBean tabBean;
    private String channelId;
    /**
     * Makes pager setup, listener registration and float loading happen once, whichever of
     * onViewCreated or setUserVisibleHint gets there first.
     */
    private boolean setupDone;

    /**
     * The first view created. Later onCreateView calls hand it back instead of inflating again.
     */
    private View rootView;
    private HomeFloatHolder floatHolder;

    private void updateFloatHolderVisibility() {
        if (floatHolder != null)
            floatHolder.setVisible(isResumed() && getUserVisibleHint());
    }

    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabBean = (TabBean) bundle.getSerializable("data");
            channelId = tabBean.getNav_parameter();
        }
    }

    private void initView(View view) {
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.module_news_tab_layout);
        viewPager = (CompatViewPager) view.findViewById(R.id.module_news_view_pager);
        floatHolder = new HomeFloatHolder((ViewStub) view.findViewById(R.id.module_news_first_channel_float_stub), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the float drops the holder, so later visibility updates and binds skip
                // it.
                floatHolder = null;
            }
        });
    }

    private void setupViewPager() {
        tabs.clear();
        if (tabBean != null && tabBean.getChild() != null && !tabBean.getChild().isEmpty()) {
            tabs.addAll(tabBean.getChild());
        }
        pagerAdapter = new HomeLocalPagerAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // A listener is added on each call, and setupDone limits that to one.
        viewPager.addOnPageChangeListener(new OnPageChangeListener());
    }

    private void bindFloatHolder() {
        if (floatHolder != null) {
            floatHolder.loadFloatWindows(channelId);
        }
    }

    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        if (viewPager != null && pagerAdapter != null) {
            // A refresh of this fragment is forwarded to the page currently shown, when that page
            // is a DailyFragment.
            Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            if (fragment instanceof DailyFragment)
                ((DailyFragment) fragment).notifyRefresh();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view cannot have two parents, so the cached root is detached from its old container
        // before it is returned. Adding it while still attached would throw IllegalStateException.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.module_news_fragment_first_level, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateFloatHolderVisibility();
        stopStayAnalytics();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFloatHolderVisibility();
        // Stopping first ends any record still open before a new one is started.
        if (getUserVisibleHint()) {
            stopStayAnalytics();
            startStayAnalytics();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a reused root, later calls return here, so views are not looked up again and the
        // pager is not rebuilt.
        if (rootView == null) {
            rootView = view;
        } else {
            return;
        }

        // 注：在 fragment 并非真正显示时，我们也需要缓冲频道的各 fragment 视图
        initArgs();
        initView(view);

        // 视图建立完毕时，应该判断父容器，是否是显示事状态
        if (getUserVisibleHint() && !setupDone) {
            setupDone = true;
            setupViewPager();
            bindFloatHolder();
        }
    }

    public class OnPageChangeListener extends AbsOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            stopStayAnalytics();
            startStayAnalytics();

            // position comes from the pager, whose adapter is built on this same list.
            TabBean tabBean = tabs.get(position);

            // 频道切换埋点
            Analytics.createWithPageTypeAndEnd("200023", "\u9996\u9875", false)
                    .setEventName("\u4e8c\u7ea7\u9891\u9053\u5207\u6362")
                    .setTabId(tabBean.getId())
                    .setChannelName(tabBean.getName())
                    .build()
                    .reset();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图建立完毕时，应该判断父容器，是否是显示事状态
        if (isVisibleToUser && !setupDone && rootView != null) {
            setupDone = true;
            setupViewPager();
            bindFloatHolder();
        }

        updateFloatHolderVisibility();
        if (isVisibleToUser) {
            stopStayAnalytics();
            startStayAnalytics();
        } else {
            stopStayAnalytics();
        }

        // Only the child at the current index gets true, and only while this fragment is visible.
        // With page 1 of 3 showing, children 0 and 2 get false and child 1 gets true. When hidden,
        // all three get false.
        if (viewPager != null && pagerAdapter != null && pagerAdapter.getCount() != 0) {
            //处理下二级频道对用户可见状态
            for (int index = 0; index < pagerAdapter.getCount(); ++index) {
                Fragment fragment = pagerAdapter.getItem(index);
                if (fragment != null) {
                    fragment.setUserVisibleHint(isVisibleToUser && index == viewPager.getCurrentItem());
                }
            }
        }
    }
}
