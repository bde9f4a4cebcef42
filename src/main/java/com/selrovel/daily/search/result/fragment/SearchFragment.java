/*
 * Hosts search results as tabs over a ViewPager, one page per fixed category built in
 * onViewCreated and handed with the keyword to SearchTypeAdapter. The starting tab comes from the
 * "type" argument. Each page change reports the chosen tab's id to the host activity when it
 * implements OnSearchTypeChangeListener, and it logs a tab-click event. onResume builds a
 * page-stay analytics object and onPause resets it, so each visible period has its own object.
 */
package com.selrovel.daily.search.result.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.model.TabBean;
import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.result.adapter.SearchTypeAdapter;

import java.util.ArrayList;

import zjol.com.cn.tab_layout.SlidingTabLayout;

/**
 * Descs: 搜索Fragment
 */
public class SearchFragment extends DailyFragment {
    private SlidingTabLayout tabLayout;
    private CompatViewPager viewPager;
    private String keyword;
    private int searchType;
    private SearchTypeAdapter typeAdapter;
    private ArrayList<TabBean> tabs;
    private OnSearchTypeChangeListener listener;
    private Analytics analytics;


    /**
     * The id doubles as the search type code that onPageSelected passes to the listener; navKind
     * is stored as given.
     */
    private TabBean createTab(int id, String name, int navKind) {
        TabBean tabBean = new TabBean();
        tabBean.setId((long) id);
        tabBean.setName(name);
        tabBean.setNav_kind(navKind);
        return tabBean;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener stays null when the host does not implement the interface, which
        // onPageSelected checks.
        if (context instanceof OnSearchTypeChangeListener) {
            listener = (OnSearchTypeChangeListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_search_fragment_search, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (analytics != null)
            analytics.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new object is built on every resume and reset in the matching onPause.
        analytics = Analytics.createWithPageTypeAndEnd("APS0002", "搜索页", true)
                .setEventName("页面停留时长")
                .build();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no tabs or adapter are built, and selectTab then returns early because
        // tabs is null.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            keyword = arguments.getString("keyword");
            // The default of 110 matches the first tab's id.
            searchType = arguments.getInt("type", 110);
            // The list order fixes page order, and both selectTab and onPageSelected map pager
            // indexes through it, so moving an entry changes what each index means.
            tabs = new ArrayList<>();
            tabs.add(createTab(110, "综合", 3));
            tabs.add(createTab(100, "新闻", 0));
            tabs.add(createTab(9, "视频", 0));
            tabs.add(createTab(8, "视频帖", 0));
            tabs.add(createTab(12, "图文帖", 2));
            tabs.add(createTab(1001, "用户", 2));
            tabs.add(createTab(1002, "话题", 10));
            tabs.add(createTab(1003, "读嘉号", 0));
            tabs.add(createTab(3, "直播", 0));
            tabs.add(createTab(1004, "报料", 3));
            tabs.add(createTab(1005, "服务", -1));
            tabs.add(createTab(5, "作者", -1));

            typeAdapter = new SearchTypeAdapter(getChildFragmentManager(), tabs, keyword);
            viewPager.setAdapter(typeAdapter);
            tabLayout.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(new OnCategoryPageChangeListener());
            // Both branches pass searchType, because the else branch runs only when it equals 110;
            // an id missing from the list, such as 7, leaves the current tab unchanged.
            if (searchType != 110) {
                selectTab(searchType);
            } else {
                selectTab(110);
            }
        }
    }


    private class OnCategoryPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The pager position indexes tabs directly because the adapter was built from the same
            // list.
            TabBean tabBean = tabs.get(position);
            if (null != listener) {
                // getId yields a boxed value, and intValue narrows it to the int type code.
                listener.onSearchTypeChange(tabBean.getId().intValue());
            }
            Analytics.createWithPageTypeAndEnd("100027", "搜索页", false)
                    .setEventName("搜索结果分类标签点击")
                    .setObjectName(tabBean.getName())
                    .build()
                    .reset();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    public void selectTab(int id) {
        // Negative ids and a missing or empty tab list are ignored.
        if (id < 0 || tabs == null || tabs.isEmpty()) {
            return;
        }
        for (int index = 0; index < tabs.size(); index++) {
            // The boxed id is unboxed and compared numerically with the int; the first match wins.
            if (tabs.get(index).getId() == id) {
                tabLayout.setCurrentTab(index);
                return;
            }
        }
    }

    public interface OnSearchTypeChangeListener {
        void onSearchTypeChange(int type);
    }
}
