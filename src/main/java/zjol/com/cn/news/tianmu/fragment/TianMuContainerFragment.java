/*
 * Hosts a channel page made of a header image, a sliding tab strip and a ViewPager of child
 * channels, all built from the TabBean in the arguments. The view is inflated once and cached in
 * rootView, and onViewCreated initialises it only the first time. Tabs load once, on the first
 * moment the view exists and the fragment is visible to the user. Visibility changes are passed
 * down so only the current child page is marked visible. A dwell-time analytics record is kept for
 * the visible page; it ends when the page changes, the fragment pauses or it is hidden.
 */
package zjol.com.cn.news.tianmu.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.news.R;
import zjol.com.cn.news.home.adapter.HomeLocalPagerAdapter;
import zjol.com.cn.tab_layout.SlidingTabLayout;
import zjol.com.cn.tab_layout.TabPagerAdapter;

/**
 * 天目首页容器
 */
public class TianMuContainerFragment extends DailyFragment {

    private View rootView;
    private TabBean tabBean;
    /**
     * Pages shown by the pager, filled only by loadTabs. The page listener and startAnalytics read
     * it by pager position.
     */
    private List<TabBean> tabs = new ArrayList<>();
    /**
     * Set before loadTabs runs, so the tabs and the page listener are created at most once per
     * instance.
     */
    private boolean dataLoaded;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private HomeLocalPagerAdapter pagerAdapter;
    private ImageView headerImage;

    /**
     * The TabBean is stored as a Serializable under "data", which is the key initArgs reads back.
     */
    public static Fragment fragment(TabBean data) {
        Fragment fragment = new TianMuContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabBean = (TabBean) arguments.getSerializable("data");
        }
    }

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);
        headerImage = view.findViewById(R.id.module_tianmu_iv_header);

        ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();

        // The header image is chosen in this order: the tab's remote URL, then the theme's image
        // file if it exists on disk, then the bundled image. The first two fall back to the
        // bundled image on error.
        if (tabBean != null && tabBean.getNav_head_set() != null && !TextUtils.isEmpty(tabBean.getNav_head_set().getBg_up_image_url())) {
            GlideApp.with(headerImage.getContext())
                    .load(tabBean.getNav_head_set().getBg_up_image_url())
                    .error(R.mipmap.module_biz_bg_header_top)
                    .apply(AppGlideOptions.topOrBottomCropDefault(0))
                    .into(headerImage);
        } else if (themeBean != null && !TextUtils.isEmpty(themeBean.getTop_navigation_above_bg_image_path()) && new File(themeBean.getTop_navigation_above_bg_image_path()).exists()) {
            GlideApp.with(headerImage.getContext())
                    .load(themeBean.getTop_navigation_above_bg_image_path())
                    .error(R.mipmap.module_biz_bg_header_top)
                    .apply(AppGlideOptions.topOrBottomCropDefault(0))
                    .into(headerImage);
        } else {
            GlideApp.with(headerImage.getContext())
                    .asDrawable()
                    .load(R.mipmap.module_biz_bg_header_top)
                    .apply(AppGlideOptions.topOrBottomCropDefault(0))
                    .into(headerImage);
        }
        if (themeBean != null && themeBean.getGlobal_config() != null && !TextUtils.isEmpty(themeBean.getGlobal_config().getMain_color())) {
            try {
                int mainColor = Color.parseColor(themeBean.getGlobal_config().getMain_color());
                // Inserts "1f" after the '#' to add alpha 0x1F to the same color. For example,
                // "#FF0000" becomes "#1fff0000", a faint red used for unselected tabs.
                int mainColor2 = Color.parseColor(new StringBuilder(themeBean.getGlobal_config().getMain_color().toLowerCase()).insert(1, "1f").toString());
                // 设置滑动tab的背景
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(UIUtils.dp2px(2.0F));
                drawable.setColor(mainColor);
                tabLayout.setTextSelectBackground(drawable);
                drawable = new GradientDrawable();
                drawable.setCornerRadius(UIUtils.dp2px(2.0F));
                drawable.setColor(mainColor2);
                tabLayout.setTextUnSelectBackground(drawable);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadTabs() {
        // Cleared first so the list only ever holds the pages given to the adapter built below.
        tabs.clear();
        // With no children, one tab is built from this tab's id, name, nav_type and nav_parameter
        // (the channel id its page asks for). If tabBean is null, that tab is empty. The tab strip
        // is hidden in both cases.
        if (tabBean == null || tabBean.getChild() == null || tabBean.getChild().isEmpty()) {
            // 没有子频道时，自己作为一个频道加载
            TabBean data = new TabBean();
            if (tabBean != null) {
                data.setId(tabBean.getId());
                data.setName(tabBean.getName());
                data.setNav_type(tabBean.getNav_type());
                data.setNav_parameter(tabBean.getNav_parameter());
            }
            tabs.add(data);
            data.setDefaultable(true);
            // 隐藏子频道
            tabLayout.setVisibility(View.GONE);
        } else {
            // Child tabs are used as they are, and the strip is shown so the user can switch
            // between them.
            tabs.addAll(tabBean.getChild());
            tabLayout.setVisibility(View.VISIBLE);
        }
        // The adapter is built over the shared tabs list, so its positions match
        // tabs.get(position) in the listener.
        pagerAdapter = new HomeLocalPagerAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        MyOnPageChangeListener listener = new MyOnPageChangeListener();
        viewPager.addOnPageChangeListener(listener);
        // Called by hand because adding a listener does not report the page already shown. This
        // starts the dwell record and logs the tab event for the first page.
        listener.onPageSelected(viewPager.getCurrentItem());
    }

    private void selectPage(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * 延时0.1秒钟跳转指定页
     *
     * @param index 要跳转的页面索引
     */
    public void selectPageDelayed(int index) {
        // Calls made before the tabs load, or with an index past the last page, are ignored. Only
        // the upper bound is checked.
        if (viewPager == null || pagerAdapter == null || pagerAdapter.getCount() <= index) {
            return;
        }
        // The jump happens 100 ms later, on the view's message queue.
        viewPager.postDelayed(() -> selectPage(index), 100L);
    }

    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        if (pagerAdapter != null && viewPager != null) {
            // The refresh is passed down only to the page currently shown, and only if that page
            // is a DailyFragment.
            Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
            if (fragment instanceof DailyFragment) {
                ((DailyFragment) fragment).notifyRefresh();
            }
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Ending before starting means only one dwell record is open, and it always belongs to
            // the selected page.
            endAnalytics();
            startAnalytics();

            // This local variable hides the field and refers to the selected page's tab.
            TabBean tabBean = tabs.get(position);
            // The tab-switch event is built and reset immediately, unlike the dwell record, which
            // is kept in the analytics field.
            Analytics.createWithPageTypeAndEnd("200023", "首页", false)
                    .setEventName("切换导航tab")
                    .setTabName(tabBean.getName())
                    .build()
                    .reset();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to its old container. It is detached first, because
        // a View can have only one parent.
        if (this.rootView != null) {
            ViewParent parent = this.rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.rootView);
            }
            return rootView;
        } else {
            return inflater.inflate(R.layout.module_news_fragment_tianmu_container, container, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is null only on the first creation. A reused view skips setup, so the theme and
        // image loading are not repeated.
        if (rootView == null) {
            rootView = view;
            initArgs();
            initView(view);
            // If the fragment is already visible, the tabs load now; otherwise setUserVisibleHint
            // loads them when it becomes visible.
            if (getUserVisibleHint() && !dataLoaded) {
                dataLoaded = true;
                loadTabs();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The rootView check makes sure tabLayout and viewPager exist before loadTabs uses them.
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            dataLoaded = true;
            loadTabs();
        }
        // 统计
        if (isVisibleToUser) {
            startAnalytics();
        } else {
            endAnalytics();
        }

        // Before the tabs load there are no child pages to update.
        if (viewPager == null || pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return;
        }

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment == null) {
                continue;
            }
            // Only the current page is marked visible, and every page gets false while this
            // container is hidden.
            fragment.setUserVisibleHint(isVisibleToUser && i == viewPager.getCurrentItem());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check avoids starting a second record when setUserVisibleHint has already
        // started one.
        if (getUserVisibleHint() && analytics == null) {
            startAnalytics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        endAnalytics();
    }

    /**
     * The open dwell-time record for the current page, or null when none is running.
     * startAnalytics sets it and endAnalytics clears it.
     */
    private Analytics analytics;

    private void endAnalytics() {
        if (analytics != null) {
            analytics.reset();
            analytics = null;
        }
    }

    private void startAnalytics() {
        // Returns without starting a record if the pager isn't set up or the position is out of
        // range, for example when visibility changes before loadTabs has run.
        if (viewPager == null || tabs == null || tabs.isEmpty() ||
                viewPager.getCurrentItem() < 0 || viewPager.getCurrentItem() >= tabs.size()) {
            return;
        }
        TabBean data = tabs.get(viewPager.getCurrentItem());
        if (data == null) {
            return;
        }
        // The record keeps the page's nav_parameter and name until endAnalytics resets it.
        analytics = Analytics.createWithPageTypeAndEnd("APS0022", "", true).setEventName("频道停留时长")
                .setNavParameter(data.getNav_parameter())
                .setChannelName(data.getName())
                .build();
    }
}
