/*
 * Builds a ranking screen of up to two tabs, each made from a rank URL in the global settings and
 * passed to a FashionRankAdapter that backs a view pager tied to a sliding tab strip. The tabs are
 * built lazily: setupTabs runs the first time the fragment both has its view and is visible, from
 * either onViewCreated or setUserVisibleHint, and dataLoaded keeps it to one run. The inflated
 * root view is cached, so a later onCreateView hands back the same view. Visibility changes are
 * forwarded to the child pages so only the current one is marked visible, and each page selection
 * sends an analytics event.
 */
package zjol.com.cn.fashion.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.model.TabBean;
import com.selrovel.core.ui.widget.CompatViewPager;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.adapter.FashionRankAdapter;
import zjol.com.cn.tab_layout.SlidingTabLayout;

public class FashionRankFragment extends DailyFragment {
    /**
     * Shared by the adapter and the page listener, which indexes it by pager position, so it must
     * match the adapter's pages.
     */
    private List<TabBean> tabs = new ArrayList<>();
    private FashionRankAdapter adapter;
    private CompatViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private View rootView;
    /**
     * Set before setupTabs runs, so whichever of onViewCreated or setUserVisibleHint gets there
     * first builds the tabs and the other skips.
     */
    private boolean dataLoaded;

    private void initView(View rootView){
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
    }

    /**
     * The bean is ignored; the fragment gets no arguments and reads its tabs from the settings
     * instead.
     */
    public static FashionRankFragment newInstance(TabBean bean) {
        return new FashionRankFragment();
    }

    /**
     * A tab is added only when the rank switch is on, the resource and rank info are non-null and
     * its URL is non-empty; ids 100 and 200 are fixed. For example, with only chaoke_url set, one
     * tab is built, the strip is hidden and the pager shows that single page.
     */
    private void setupTabs() {
        tabs.clear();
        if (SettingBiz.get().isChaoKeRankSwitchEnable() && SettingBiz.get().getResourceBiz() != null
                && SettingBiz.get().getResourceBiz().community_rank_info != null) {
            if (!TextUtils.isEmpty(SettingBiz.get().getResourceBiz().community_rank_info.chaoke_url)) {
                TabBean tabBean = new TabBean();
                tabBean.setId(100L);
                tabBean.setName("潮客");
                tabBean.setNav_parameter(SettingBiz.get().getResourceBiz().community_rank_info.chaoke_url);
                tabs.add(tabBean);
            }
            if (!TextUtils.isEmpty(SettingBiz.get().getResourceBiz().community_rank_info.cmh_url)) {
                TabBean tabBean = new TabBean();
                tabBean.setId(200L);
                tabBean.setName("潮鸣号");
                tabBean.setNav_parameter(SettingBiz.get().getResourceBiz().community_rank_info.cmh_url);
                tabs.add(tabBean);
            }
        }
        tabLayout.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        adapter = new FashionRankAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        FashionRankFragment.MyOnPageChangeListener mOnPageChangeListener = new FashionRankFragment.MyOnPageChangeListener();
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // ViewPager listeners fire only on later changes, so the first page's event is sent by
        // hand; an empty list is skipped because the listener calls tabs.get(position).
        if (!tabs.isEmpty()) {
            mOnPageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned for reuse.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.module_fashion_rank_fragment, container, false);
    }

    @Override public void onViewCreated(View parentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(parentView, savedInstanceState);
        // Only the first created view is kept, so initView binds the pager and strip once.
        if (rootView == null) {
            rootView = parentView;
            initView(rootView);
            //首次可见时初始化
            if (getUserVisibleHint() && !dataLoaded) {
                dataLoaded = true;
                setupTabs();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView != null ensures initView has bound the pager and strip before setupTabs uses
        // them.
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            dataLoaded = true;
            setupTabs();
        }
        // Each child page is marked visible only if this fragment is visible and it is the current
        // item; hiding this fragment marks every page hidden.
        if (viewPager != null && adapter != null && adapter.getCount() != 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.getItem(i).setUserVisibleHint(isVisibleToUser && i == viewPager.getCurrentItem());
            }
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Sends a tab-switch event carrying the selected tab's name.
         */
        @Override public void onPageSelected(int position) {
            TabBean tabBean = tabs.get(position);
            Analytics.createWithPageTypeAndEnd("200023", "潮客;榜单", false)
                    .setEventName("切换导航tab")
                    .setTargetName(tabBean.getName())
                    .build().reset();
        }

        @Override public void onPageScrollStateChanged(int state) {

        }
    }
}
