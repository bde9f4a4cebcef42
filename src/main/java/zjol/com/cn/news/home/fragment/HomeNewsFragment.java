/*
 * Hosts the home news channels as pages of a view pager with a matching tab strip, both fed from
 * the shared TAB list. On view creation it may wait up to 500 ms for one location fix, then loads
 * the channel list and ad codes together through zipped Flowables. It reads the cache first and
 * reloads from network when the merged result is flagged as cached. Tab taps, share popups,
 * desktop shortcuts, area-city switching, channel-management results, login broadcasts and
 * dwell-time analytics all index into TAB by pager position. So TAB must be changed before the
 * adapter and tab layout are notified.
 */
package zjol.com.cn.news.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.HomeFragmentInterface;
import cn.com.jalvimex.biz.core.location.OnLineLocationManager;
import cn.com.jalvimex.biz.core.location.utils.CityCache;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.DataHomeChannelList;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.task.ChannelTask;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.shortcut.ShortcutUtils;
import cn.com.jalvimex.biz.core.ui.dialog.CheckLocationDialog;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.AdTypeManager;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.core.network.BaseTask;
import com.core.network.cache.CachePolicy;
import com.core.network.callback.ApiCacheResultCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionUtils;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.fragment.NewsLocalFragment;
import zjol.com.cn.news.databinding.ModuleNewsFragmentHomeNewsBinding;
import zjol.com.cn.news.home.adapter.HomeNewsPagerAdapter;
import zjol.com.cn.news.home.bean.BusinessAdCodeBean;
import zjol.com.cn.news.home.bean.LocationCityBean;
import zjol.com.cn.news.home.dialog.ShareNavPopupWindow;
import zjol.com.cn.news.home.dialog.ShortcutGuideDialog;
import zjol.com.cn.news.home.holder.HomeFloatHolder;
import zjol.com.cn.news.home.task.BusinessAdCodeTask;
import zjol.com.cn.news.home.task.LocationCityNavTask;
import zjol.com.cn.news.tianmu.fragment.TianMuContainerFragment;
import zjol.com.cn.tab_layout.OnTabSelectListener;

/**
 * Implements the host-page interface so outer screens can select or refresh channels. Clicks are
 * handled for the channel-management button, and tab-strip taps through OnTabSelectListener.
 */
public class HomeNewsFragment extends DailyFragment implements View.OnClickListener, HomeFragmentInterface, OnTabSelectListener {

    /**
     * The single channel list, handed by reference to the pager adapter and tab layout in
     * initView. It is changed only in place (clear/add/addAll) and then followed by
     * notifyDataSetChanged, so list indexes always equal pager positions.
     */
    private List<TabBean> TAB = new ArrayList<>();
    private ModuleNewsFragmentHomeNewsBinding binding;
    private HomeNewsPagerAdapter pagerAdapter;

    /**
     * Loading overlay that replaces the pager while a load runs. It is finished and set to null at
     * the end of onChannelsLoaded, and replaced at the start of each loadTabs.
     */
    private LoadViewHolder mLoadViewHolder;
    /**
     * Set to null by its own close callback, so every use checks for null first.
     */
    private HomeFloatHolder mHomeFloatHolder;
    private Fragment fragment;
    /**
     * Area tab seen in the previous load; onChannelsLoaded compares it with the new one to decide
     * whether the area page must switch channel.
     */
    private TabBean areaBean;
    /**
     * Pending dwell-time event built by trackPageView; endPageView sends it and clears it.
     */
    private Analytics analytics;
    /**
     * Name of the area tab as recorded by selectDefaultTab; requestCityLocation compares the
     * located city against it.
     */
    private String areaName = null;
    /**
     * Set once requestCityLocation starts a lookup, so the city prompt runs at most once per
     * fragment instance.
     */
    private boolean locationFlag = false;
    /**
     * Disposed and set to null in onDestroyView and recreated in onViewCreated; every add checks
     * for null because async callbacks can arrive in between.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Nav type asked for before tabs were ready. onChannelsLoaded applies it and clears it only
     * after a network (non-cache) load.
     */
    private String pendingNavType;
    private Disposable locationDisposable;

    /**
     * Adapter and tab layout both receive TAB itself, which is still empty here; later loads fill
     * it and notify them.
     */
    private void initView() {
        pagerAdapter = new HomeNewsPagerAdapter(getChildFragmentManager(), TAB);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setOnTabSelectListener(this);
        binding.tabLayout.setViewPager(binding.viewPager, TAB);
        // The close callback drops the holder reference, so the float view is not refreshed or
        // shown again after the user closes it.
        mHomeFloatHolder = new HomeFloatHolder(binding.floatStub, v -> mHomeFloatHolder = null);

        binding.headerMoreImage.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_222222));
        binding.headerMoreImage.setOnClickListener(this);
    }

    public void onPageFocus() {
    }

    public void onPageBlur() {
    }

    public void onPageRefresh() {
    }

    /**
     * Refreshes the float view, then asks the current page to refresh through refreshPageAt. A
     * refresh can be dropped by that method's fast-click guard.
     */
    @Override
    public void notifyRefresh() {
        if (binding == null || pagerAdapter == null) {
            return;
        }

        // 刷新悬浮窗
        if (mHomeFloatHolder != null) {
            mHomeFloatHolder.refresh();
        }

        refreshPageAt(binding.viewPager.getCurrentItem());
    }

    /**
     * Picks the start tab in this order: a tab whose nav type equals the stored default and whose
     * account default status is 1; else the last tab flagged defaultable; else index 0. Example:
     * types [a,b,area] with stored "b" and status 1 gives 1. With no stored match and only index 2
     * defaultable, it gives 2. Loops never break, so the last match wins.
     */
    @Override
    public void selectDefaultTab() {
        if (binding == null || TAB.isEmpty()) return;

        int defaultPos = -1;
        int defaultNotShownPos = -1;
        String defaultType = SPHelper.getInstance().getString("sp_key_select_default_channel", "");
        for (int i = 0; i < TAB.size(); i++) {
            TabBean valueBean = TAB.get(i);
            if (TextUtils.equals(valueBean.getNav_type(), defaultType) && valueBean.getAccount_set_default_status() == 1) {
                defaultPos = i;
            }
            if (valueBean.isDefaultable()) {
                defaultNotShownPos = i;
            }
            // Side effect: records the area tab's name for requestCityLocation; if TAB has no area
            // tab, the previous value stays.
            if (TextUtils.equals(valueBean.getNav_type(), "area")) {
                areaName = valueBean.getName();
            }
        }
        int selectPos = 0;
        if (defaultPos > -1) {
            selectPos = defaultPos;
        } else if (defaultNotShownPos > -1) {
            selectPos = defaultNotShownPos;
        }
        selectTab(selectPos);
    }

    /**
     * When tabs are not ready or navType is empty, the value is parked in pendingNavType so
     * onChannelsLoaded can apply it. A type with no matching tab leaves the selection unchanged.
     */
    public void selectTabByNavType(String navType) {
        if (pagerAdapter == null || binding == null || TAB.isEmpty() || TextUtils.isEmpty(navType)) {
            pendingNavType = navType;
            return;
        }
        for (int i = 0; i < TAB.size(); i++) {
            if (TextUtils.equals(TAB.get(i).getNav_type(), navType)) {
                selectTab(i);
                break;
            }
        }
    }

    /**
     * Rewrites the first area tab whose name differs from the new name, in place. It updates its
     * parameter, title, share data and icon, then stores it as areaBean. If the area tab already
     * has this name, nothing changes.
     */
    public void updateAreaTab(String paramter, String name, boolean share, String iconUrl, String url, String shareName) {
        if (binding == null && TAB == null) return;
        for (int i = 0; i < TAB.size(); i++) {
            TabBean bean = TAB.get(i);
            if (TextUtils.equals(bean.getNav_type(), "area") && !TextUtils.equals(bean.getName(), name)) {
                bean.setNav_parameter(paramter);
                bean.setName(name);
                bean.setNav_share_flag(share);
                bean.setAndroid_icon(iconUrl);
                bean.setNav_share_url(url);
                bean.setNav_share_name(shareName);
                binding.tabLayout.setTabTitle(i, name);
                areaBean = bean;
                // Share-enabled channels show the down arrow that opens the share popup on tap;
                // otherwise the icon is reset.
                if (share) {
                    int color = ContextCompat.getColor(getActivity(), R.color.color_151515);
                    binding.tabLayout.showTabIcon(i, R.mipmap.module_biz_ic_arrow_down_white, color);
                } else {
                    binding.tabLayout.resetTabIcon(i, Integer.MIN_VALUE);
                }
                // Scrolling is posted so it runs after the tab strip has laid out the new title
                // width.
                binding.tabLayout.post(() -> binding.tabLayout.scrollToCurrentTab());
                break;
            }
        }
    }

    /**
     * Only the current tab gets the share arrow, and only when it has the share flag. Every other
     * tab is reset, then the styles are redrawn once after the loop.
     */
    private void updateTabShareIcons(TabBean.NavHeadBean headBean, int currentTab) {
        final int SIZE = TAB.size();
        for (int i = 0; i < SIZE; i++) {
            if (TAB.get(i).isNav_share_flag() && i == currentTab) {
                int color = ContextCompat.getColor(getActivity(), R.color.color_151515);
                binding.tabLayout.showTabIcon(currentTab, R.mipmap.module_biz_ic_arrow_down_white, color);
            } else {
                binding.tabLayout.resetTabIcon(i, Integer.MIN_VALUE);
            }
        }
        binding.tabLayout.updateTabStyles();
    }

    @Override
    public void selectTabIndex(int index) {
        // Silently ignores calls before tabs load and any index outside 0..size-1, since selectTab
        // does no bounds check.
        if (pagerAdapter == null || binding == null || TAB.isEmpty()) return;
        if (index < 0 || index >= TAB.size()) return;
        selectTab(index);
    }

    /**
     * The city is cached before the readiness check, so the next ChannelTask (which passes the
     * user-selected city) uses it even while tabs load. For the area type with a city different
     * from the tab's name, the city's channel is looked up and applied without a dialog.
     */
    @Override
    public void selectChannelAndCity(String navType, String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            CityCache.get().setUserSelectCity(cityName);
        }
        if (pagerAdapter == null || binding == null || TAB.isEmpty() || TextUtils.isEmpty(navType)) {
            pendingNavType = navType;
            return;
        }
        for (int i = 0; i < TAB.size(); i++) {
            TabBean bean = TAB.get(i);
            if (!TextUtils.equals(bean.getNav_type(), navType)) continue;
            selectTab(i);
            if (TextUtils.equals(navType, "area") && !TextUtils.isEmpty(cityName) && !TextUtils.equals(cityName, bean.getName())) {
                locateAreaChannel(cityName);
            }
            break;
        }
    }

    /**
     * Selects the first tianmu tab, then reads whatever page the pager now shows. The index is
     * forwarded only when that page is a TianMuContainerFragment, so it does nothing when no such
     * tab exists.
     */
    @Override
    public void selectTianmuTab(int dataIndex) {
        if (pagerAdapter == null || binding == null || TAB.isEmpty()) return;
        for (int i = 0; i < TAB.size(); i++) {
            if (TextUtils.equals(TAB.get(i).getNav_type(), "tianmu")) {
                selectTab(i);
                break;
            }
        }
        Fragment currentFragment = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
        if (currentFragment instanceof TianMuContainerFragment) {
            ((TianMuContainerFragment) currentFragment).selectPageDelayed(dataIndex);
        }
    }

    /**
     * The current tab's head settings decide first (other_font_style 1 means bold). Without them,
     * the theme's global channel_text_style 2 means bold. With neither, the text is not bold.
     */
    @Override
    public boolean isChannelTextBold() {
        TabBean bean = null;
        if (binding != null && TAB != null && !TAB.isEmpty() && binding.viewPager.getCurrentItem() >= 0) {
            bean = TAB.get(binding.viewPager.getCurrentItem());
        }
        TabBean.NavHeadBean headBean = bean != null ? bean.getNav_head_set() : null;
        ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
        boolean boldFlag = false;
        if (headBean != null) {
            boldFlag = headBean.getOther_font_style() == 1;
        } else if (themeBean != null && themeBean.getGlobal_config() != null) {
            boldFlag = themeBean.getGlobal_config().getChannel_text_style() == 2;
        }
        return boldFlag;
    }

    @Override
    public boolean isSecondFloorOpen() {
        return false;
    }

    @Override
    public void onResourceUpdated(ResourceBiz resourceEntity) {
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {

    }


    /**
     * On login or logout, reloads channels from network and passes the current tab's id so
     * onChannelsLoaded can select the same channel again. Before any tabs exist, it loads
     * cache-first with id -1, which leaves the choice to pendingNavType or the default tab.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "user_logout":
                case "user_login":
                    if(binding != null && !TAB.isEmpty()) {
                        TabBean activeTab = TAB.get(binding.viewPager.getCurrentItem());
                        loadTabs(activeTab.getId(), false);
                    } else {
                        loadTabs(-1l, true);
                    }
                    break;
            }
        }
    };

    /**
     * Shows a fresh loading overlay, then zips the channel and ad-code streams. Each stream emits
     * one item before completing, so the merge runs once both have arrived, on the main thread,
     * into onChannelsLoaded. A channel error emits nothing and only shows the failed state, so the
     * zip waits until the retry starts a new load.
     */
    @SuppressLint("CheckResult")
    private void loadTabs(Long mCode , boolean fromCacheFirst) {
        if (mLoadViewHolder != null){
            mLoadViewHolder.finishLoad();
            mLoadViewHolder = null;
        }
        mLoadViewHolder = replaceLoad(binding.viewPager);
        mLoadViewHolder.showLoading();
        // Retry always goes to the network, with the same channel id to restore.
        mLoadViewHolder.setOnRetryListener(() -> reloadTabs(mCode));

        Disposable subscribe = Flowable.zip(
                loadChannels(fromCacheFirst),
                loadAdCodes(fromCacheFirst),
                (objects, adInfoList) -> mergeChannelResult(objects, adInfoList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channels -> onChannelsLoaded(mCode, channels), Throwable::printStackTrace);
        // The container is null between onDestroyView and the next onViewCreated, so a load
        // started then is not tracked.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(subscribe);
        }
    }


    private void reloadTabs(Long mCode){
        loadTabs(mCode, false);
    }

    @Override
    public void onClick(View view) {
        // The fast-click guard stops double taps from opening the management screen twice; request
        // code 1000 is matched in onActivityResult.
        if (!ClickTracker.isFastClick()) {
            //跳转频道管理
            if(!TAB.isEmpty() && view == binding.headerMoreImage) {
                Bundle extras = new Bundle();
                extras.putString("nav_type", TAB.get(binding.viewPager.getCurrentItem()).getNav_type());
                Nav.with(this).setExtras(extras).to(getString(R.string.router_path_news_manage_channel_activity), 1000);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ModuleNewsFragmentHomeNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Unregisters the receiver added in onViewCreated and cancels pending loads and location
     * waits. The container is set to null because a disposed CompositeDisposable disposes anything
     * added later, so onViewCreated must build a new one.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver);
        if (mCompositeDisposable != null) {
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.dispose();
            }
            mCompositeDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Pauses or resumes the float view's autoplay and closes or opens the dwell event. It then
     * gives the visible hint to exactly one page, the current one, only while this fragment is
     * shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (binding == null) return;
        refreshFloatHolder();
        if (hidden) {
            if (getUserVisibleHint()) endPageView();
        } else {
            if (mHomeFloatHolder != null) mHomeFloatHolder.refresh();
            if (isResumed() && getUserVisibleHint()) trackPageView();
        }
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) return;
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            pagerAdapter.getItem(i).setUserVisibleHint(!hidden && i == binding.viewPager.getCurrentItem());
        }
    }

    /**
     * Sends the open dwell event when leaving, so the time on the current channel ends at pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshFloatHolder();
        if (getUserVisibleHint()) endPageView();
    }

    /**
     * Starts a dwell event only when the fragment is both shown and marked visible by its parent.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFloatHolder();
        if (!isHidden() && getUserVisibleHint()) trackPageView();
    }

    /**
     * Saves the current pager position for onViewCreated to restore.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("cache_index", binding.viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**
     * Order matters: the container must exist before loads are added, and initView must set the
     * adapter before loading, so results can notify it. The saved index is applied only when it is
     * non-zero and the adapter already holds more items than it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        initView();
        requestLocationAndLoad();
        registerLoginReceiver();
        if (savedInstanceState == null) return;

        int selectIndex = savedInstanceState.getInt("cache_index", 0);
        if (selectIndex == 0) return;
        if (binding.viewPager.getAdapter() != null && binding.viewPager.getAdapter().getCount() > selectIndex) {
            selectTab(selectIndex);
        }
    }

    /**
     * No bounds check: callers pass a valid TAB index. The method sets the tab, scrolls after
     * layout, shows or hides the float view, and sets the share arrow for this tab.
     */
    private void selectTab(final int index) {
        TabBean bean = TAB.get(index);
        binding.tabLayout.setCurrentTab(index);
        binding.tabLayout.post(() -> binding.tabLayout.scrollToCurrentTab());
        updateFloatHolderVisibility(bean);
        if (bean.isNav_share_flag()) {
            int shareColor = ContextCompat.getColor(getActivity(), R.color.color_151515);
            binding.tabLayout.showTabIcon(index, R.mipmap.module_biz_ic_arrow_down_white, shareColor);
        } else {
            binding.tabLayout.resetTabIcon(index, Integer.MIN_VALUE);
        }
        onTabPositionChanged(index);
    }

    /**
     * 切换fragment时候 对fragment进行是否展示进行处理
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//页面显示
            trackPageView();
        } else {
            endPageView();
        }
        //分发切换到当前的页面
        if (binding == null || pagerAdapter == null) return;
        Fragment currentFragment = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
        if (currentFragment instanceof DailyFragment) {
            currentFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    //页面切换
    private void onTabPositionChanged(int position) {

    }

    /**
     * 显示分享
     */
    private void showSharePopup(TabBean nav, int position) {
        // The popup drops down under the tab strip. One Intent object announces show_dialog true
        // when shown and is sent again with false when dismissed.
        PopupWindow shortCutPopupWindow = new ShareNavPopupWindow(getActivity(), index -> onShareTargetSelected(nav, index));
        Intent intent = new Intent("action.shortcut.pop.window");
        shortCutPopupWindow.setOnDismissListener(() -> onSharePopupDismissed(intent, position));
        shortCutPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        shortCutPopupWindow.showAsDropDown(binding.tabLayout, 0, 0);
        intent.putExtra("show_dialog", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Sends the closing announcement and puts the share arrow back from up to down on the tapped
     * tab.
     */
    private void onSharePopupDismissed(Intent intent, int position) {
        intent.putExtra("show_dialog", false);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        int sharedColor = ContextCompat.getColor(getActivity(), R.color.color_151515);
        binding.tabLayout.showTabIcon(position, R.mipmap.module_biz_ic_arrow_down_white, sharedColor);
    }

    /**
     * Choice 0 shares the channel, and any other choice adds a desktop shortcut. The first
     * shortcut request clears the preference flag before showing the guide dialog, so the guide
     * appears at most once and the shortcut is created only when it is confirmed. Later requests
     * log an event and create the shortcut at once. Returns Unit for the Kotlin callback.
     */
    private Unit onShareTargetSelected(TabBean nav, Integer index) {
        if (index == 0) {
            shareChannel(nav);
        } else {
            boolean isFirst = SPHelper.getInstance().getBoolean("sp_key_first_shortcut", true);
            if (isFirst) {
                SPHelper.getInstance().put("sp_key_first_shortcut", false).applyChanges();
                showShortcutGuide(nav);
            } else {
                Analytics.createWithPageTypeAndEnd("T0001", "频道", false)
                        .setEventName("添加桌面频道")
                        .setChannelClassId(nav.getNav_parameter())
                        .setChannelClassName(nav.getName())
                        .setObjectTypeName("C90")
                        .build()
                        .reset();

                createShortcut(nav);
            }
        }
        return Unit.INSTANCE;
    }

    private void showShortcutGuide(TabBean nav) {
        new ShortcutGuideDialog(getActivity(), () -> onShortcutConfirmed(nav)).show();
    }

    private Unit onShortcutConfirmed(TabBean nav) {
        createShortcut(nav);
        return Unit.INSTANCE;
    }

    /**
     * The title joins the app name and the channel name plus "频道" with a middle dot. The share
     * opens the channel's share URL, with copy-link as the custom action and chat IM hidden.
     */
    private void shareChannel(TabBean nav) {
        ShareAnalytic build = ShareAnalytic.create("频道").
                classID(nav.getNav_parameter()).classShortName(nav.getName())
                .objectType("C90").build();

        final UmengShareBean umengShareBean = UmengShareBean
                .getInstance()
                .setAnalytic(build)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setShowChatIM(false)
                .setTitle(String.format("%s·%s", getString(R.string.app_name), nav.getName() + "频道"))
                .setTargetUrl(nav.getNav_share_url());

        UmengShareUtils.getInstance().startShare(getActivity(), umengShareBean);
    }

    /**
     * The shortcut id joins nav type and nav parameter with no separator: "area" with "12" gives
     * "area12". The label prefers the share name over the channel name. The target is a deep link
     * built from the API scheme and host and the homepage router path, carrying nav_type, nav_name
     * and channel_id.
     */
    private void createShortcut(TabBean nav) {
        String navName = nav.getName();
        String shortcutName = TextUtils.isEmpty(nav.getNav_share_name()) ? navName : nav.getNav_share_name();
        ShortcutUtils.INSTANCE.createShortcut(
                getActivity(),
                nav.getNav_type() + nav.getNav_parameter(),
                shortcutName,
                nav.getAndroid_icon(),
                "" + new Uri.Builder()
                        .scheme(APIManager.scheme())
                        .authority(APIManager.host())
                        .path(getString(R.string.router_path_native_homepage_common))
                        .appendQueryParameter("nav_type", nav.getNav_type())
                        .appendQueryParameter("nav_name", nav.getName())
                        .appendQueryParameter("channel_id", nav.getNav_parameter())
                        .build(),
                String.format("已为%s频道创建快捷方式", nav.getName()));
    }

    /**
     * Rebuilds the static ad-code maps and emits one pair, whose boolean tells whether the data
     * came from cache. On error it still emits (as not cached) and completes, so a failed ad
     * request never blocks the zipped channel load.
     */
    private Flowable<Pair<String, Boolean>> loadAdCodes(boolean fromCache) {
        return Flowable.create(new FlowableOnSubscribe<Pair<String, Boolean>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Pair<String, Boolean>> emitter) {
                // Cleared before the request so codes from an earlier load cannot survive a
                // response that no longer lists them.
                AdTypeManager.channelAdCodeListMap.clear();
                AdTypeManager.channelHZAdCodeListMap.clear();
                BaseTask task = new BusinessAdCodeTask(new ApiCacheResultCallback<BusinessAdCodeBean>() {


                    @Override
                    public void onResult(BusinessAdCodeBean result, boolean isCache) {
                        if(result != null && result.getRecords() != null && !result.getRecords().isEmpty()){
                            // 解析
                            for (BusinessAdCodeBean.BusinessItemBean businessItemBean: result.getRecords()) {
                                List<BusinessAdCodeBean.AdCodeInfoBean> codeList = businessItemBean.getCode_list();
                                // Only records with space_type 0 and a non-empty code list are
                                // used; the rest are skipped.
                                if(businessItemBean.getSpace_type() != 0 || codeList == null || codeList.isEmpty()){
                                    continue;
                                }
                                List<String> tempList = new ArrayList<>();
                                HashMap<Integer, String> adposMap = new HashMap<>();
                                // For one space, ad_type 0 codes go into an ordered list and every
                                // other type goes into a position-to-code map. Example: [{type
                                // 0,"x"},{type 1, position 3,"y"}] gives list [x] and map {3:y}. A
                                // repeated position keeps the later code.
                                for (BusinessAdCodeBean.AdCodeInfoBean codeInfoBean : codeList) {
                                    if (codeInfoBean.getAd_type() == 0) {
                                        tempList.add(codeInfoBean.getCode());
                                    } else {
                                        adposMap.put(codeInfoBean.getPosition(), codeInfoBean.getCode());
                                    }
                                }
                                if(!tempList.isEmpty()){
                                    AdTypeManager.channelAdCodeListMap.put(businessItemBean.getSpace(), tempList);
                                }
                                if(!adposMap.isEmpty()){
                                    AdTypeManager.channelHZAdCodeListMap.put(businessItemBean.getSpace(), adposMap);
                                }

                            }
                        }
                        // Emits only if the zip is still subscribed, for example after the
                        // fragment disposed it. The string half of the pair is never read by
                        // mergeChannelResult.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(new Pair<>("", isCache));
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(new Pair<>("", false));
                            emitter.onComplete();
                        }
                    }
                }).setTag(this);
                // The cache_only header value limits this request to cached data for the fast
                // first pass.
                if (fromCache) {
                    task.addHeader(CachePolicy.getHeaderKey(), "cache_only");
                }
                task.exe();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Requests channels for the online-located city and the user-selected city and emits the
     * result with its cache flag. On error it emits nothing and only shows the overlay's failed
     * state with the error code.
     */
    private Flowable<Pair<DataHomeChannelList, Boolean>> loadChannels(boolean fromCache) {
        return Flowable.create(new FlowableOnSubscribe<Pair<DataHomeChannelList, Boolean>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Pair<DataHomeChannelList, Boolean>> emitter) {
                BaseTask task = new ChannelTask(new ApiCacheResultCallback<DataHomeChannelList>() {

                    @Override
                    public void onResult(DataHomeChannelList result, boolean isCache) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(new Pair<>(result, isCache));
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (mLoadViewHolder != null){
                            mLoadViewHolder.showFailed(code);
                        }
                    }
                }).setTag(this);
                if (fromCache) {
                    task.addHeader(CachePolicy.getHeaderKey(), "cache_only");
                }
                task.exe(OnLineLocationManager.getInstance().getCity(), CityCache.get().getUserSelectCity());
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Builds TAB from the response, selects a tab, fixes up the area page and ends the overlay. A
     * cache-sourced result then starts a network load, which runs this method again.
     */
    private void onChannelsLoaded(Long mCode, DataHomeChannelList result) throws Exception {
        if (result != null) {
            if (result.getNav() != null && !result.getNav().isEmpty()) {
                TAB.clear();
                String defaultType = SPHelper.getInstance().getString("sp_key_select_default_channel", "");
                // The server's preferred channel is stored as default only when the user has no
                // stored default yet.
                if (TextUtils.isEmpty(defaultType) && !TextUtils.isEmpty(result.getPreference_nav_type())) {
                    defaultType = result.getPreference_nav_type();
                    SPHelper.getInstance().put("sp_key_select_default_channel",defaultType).applyChanges();
                }
                boolean hasDefaultType = false;
                // A default is kept only if some tab matches its type and has account default
                // status 1; otherwise defaultType becomes null and no defaultable flags are
                // touched below.
                if (!TextUtils.isEmpty(defaultType)) {
                    for (TabBean item : result.getNav()) {
                        if (TextUtils.equals(item.getNav_type(), defaultType) && item.getAccount_set_default_status() == 1) {
                            hasDefaultType = true;
                            break;
                        }
                    }
                }
                if (!hasDefaultType) {
                    defaultType = null;
                }
                TabBean newAreaBean = null;
                for (TabBean item : result.getNav()) {

                    TabBean.NavHeadBean headBean = item.getNav_head_set();
                    // 加载icon
                    if (headBean != null){
                        // 背景图片图片
                        if (!TextUtils.isEmpty(headBean.getBg_up_image_url())) {
                            GlideApp.with(UIUtils.getApplication()).load(headBean.getBg_up_image_url()).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                        }
                        if (!TextUtils.isEmpty(headBean.getBg_down_image_url())) {
                            GlideApp.with(UIUtils.getApplication()).load(headBean.getBg_down_image_url()).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                        }

                        // 频道项icon
                        if (headBean.getSelected_pic_url() instanceof String && !TextUtils.isEmpty(String.valueOf(headBean.getSelected_pic_url()))) {
                            GlideApp.with(UIUtils.getApplication()).load(headBean.getSelected_pic_url()).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                        }
                        if (headBean.getUnselected_high_pic_url() instanceof String && !TextUtils.isEmpty(String.valueOf(headBean.getUnselected_high_pic_url()))) {
                            GlideApp.with(UIUtils.getApplication()).load(headBean.getUnselected_high_pic_url()).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                        }
                        if (headBean.getUnselected_low_pic_url() instanceof String && !TextUtils.isEmpty(String.valueOf(headBean.getUnselected_low_pic_url()))) {
                            GlideApp.with(UIUtils.getApplication()).load(headBean.getUnselected_low_pic_url()).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                        }
                    }

                    TAB.add(item);
                    if (!TextUtils.isEmpty(defaultType)) {
                        item.setDefaultable(TextUtils.equals(defaultType, item.getNav_type()));
                    }
                    if (TextUtils.equals(item.getNav_type(), "area")) {
                        newAreaBean = item;
                    }
                 }
                // The adapter is notified before the tab layout, which reads the same list, so
                // pages and titles stay aligned.
                pagerAdapter.notifyDataSetChanged();
                binding.tabLayout.notifyDataSetChanged();

                int activeTabIndex = -1;
                // The parked pendingNavType goes first, but a tab whose id equals mCode below
                // overrides it. Example: pending "area" at index 3 and mCode equal to the id at
                // index 1 give index 1.
                if (!TextUtils.isEmpty(pendingNavType)) {
                    for (int i = 0; i < TAB.size(); i++) {
                        if (TextUtils.equals(pendingNavType, TAB.get(i).getNav_type())) {
                            activeTabIndex = i;
                            break;
                        }
                    }
                }
                for (int i = 0; i < TAB.size(); i++) {
                    if (mCode.equals(TAB.get(i).getId())) {
                        activeTabIndex = i;
                        break;
                    }
                }
                if (activeTabIndex < 0) {
                    selectDefaultTab();
                } else {
                    selectTab(activeTabIndex);
                }

                // The area page is switched in place only when both the channel parameter and the
                // name differ from the previous area tab.
                if (newAreaBean != null && areaBean != null && pagerAdapter != null) {
                    boolean areaReplaced = !TextUtils.equals(areaBean.getNav_parameter(), newAreaBean.getNav_parameter())
                            && !TextUtils.equals(areaBean.getName(), newAreaBean.getName());
                    if (areaReplaced) {
                        for (int i = 0; i < TAB.size(); i++) {
                            if (TextUtils.equals(TAB.get(i).getNav_type(), "area")) {
                                Fragment areaFragment = pagerAdapter.getItem(i);
                                if (areaFragment instanceof NewsLocalFragment) {
                                    ((NewsLocalFragment) areaFragment).updateChannel(newAreaBean.getNav_parameter(), newAreaBean.getName());
                                }
                                break;
                            }
                        }
                    }
                }
                areaBean = newAreaBean;
            }
            // A result flagged cached (from either stream) starts a network load with id -1.
            // pendingNavType is kept so that pass can still apply it; only a network result
            // refreshes the float view and clears it.
            if (result.isFromCache) {
                loadTabs(-1l, false);
            } else {
                if (mHomeFloatHolder != null) {
                    mHomeFloatHolder.refresh();
                }
                pendingNavType = null;
            }
        }
        if (mLoadViewHolder != null){
            mLoadViewHolder.finishLoad();
            mLoadViewHolder = null;
        }
    }

    /**
     * Zip combiner: returns the channel data with isFromCache set when either stream came from
     * cache. Example: channels from network and ad codes from cache give true, which triggers the
     * network reload.
     */
    private static DataHomeChannelList mergeChannelResult(Pair<DataHomeChannelList, Boolean> channelResult,
                                                         Pair<String, Boolean> adCodeResult) throws Exception {
        DataHomeChannelList result = null;
        if (channelResult != null) {
            result = channelResult.first;
            result.isFromCache = channelResult.second || adCodeResult.second;
        }
        return result;
    }

    /**
     * 获取经纬度和城市信息
     */
    //第一次启动定位
    @SuppressLint("CheckResult")
    private void requestLocationAndLoad() {
        // Waits for a location fix only when location is on, fine/coarse permission is granted and
        // no city is known yet. Every other path loads cache-first at once.
        if (AppUtils.isLocationEnabled() && XXPermissions.isGrantedPermissions(getActivity(),
                PermissionUtils.asArrayList(new IPermission[]{PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()}))) {
            if (!TextUtils.isEmpty(OnLineLocationManager.getInstance().getCity())) {
                loadTabs(-1l, true);
            } else {
                // The 500 ms timeout turns a slow fix into an error, and onLocationError loads
                // anyway, so the first load is delayed by at most about that long.
                Disposable locationDisposable = Observable.create((ObservableEmitter<String> emitter) -> requestLocationOnce(emitter))
                        .timeout(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(location -> onLocationSuccess(location), throwable -> onLocationError(throwable));
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(locationDisposable);
                }
            }
        } else {
            loadTabs(-1l, true);
        }
    }

    /**
     * The fix itself is not passed on; emitting only signals that one arrived. The disposed check
     * stops emits after a timeout or teardown.
     */
    private static void emitLocation(ObservableEmitter<String> emitter, AMapLocation location) {
        if (!emitter.isDisposed()) {
            emitter.onNext("");
            emitter.onComplete();
        }
    }

    private static void requestLocationOnce(ObservableEmitter<String> emitter) throws Exception {
        OnLineLocationManager.getInstance().locationUseGPS(location -> emitLocation(emitter, location));
    }

    /**
     * Success and error both load the same way; the wait only gives the location manager time to
     * learn the city that loadChannels sends.
     */
    private void onLocationSuccess(String location) throws Exception {
        loadTabs(-1l, true);
    }

    private void onLocationError(Throwable throwable) throws Exception {
        loadTabs(-1l, true);
    }

    /**
     * Runs when the shown channel changes. It updates share icons, the global current nav type and
     * the float view. It sends the previous dwell event and opens a new one only while resumed and
     * shown, then sends a channel-switch event.
     */
    @Override
    public void onTabChanged(int index) {
        onTabPositionChanged(index);
        TabBean bean = TAB.get(index);
        updateTabShareIcons(bean.getNav_head_set(),index);
        ActivityTaskManager.mCurrentNavType = bean.getNav_type();
        updateFloatHolderVisibility(bean);
        endPageView();
        if (isResumed() && !isHidden()) {
            trackPageView();
        }

        Analytics.createWithPageTypeAndEnd("20001", "首页", false)
                .setEventName("频道切换")
                .setChannelClassId(bean.getNav_parameter())
                .setChannelClassName(bean.getName())
                .build()
                .sendEvent();
    }

    /**
     * A tap on a share-enabled tab flips its arrow up and opens the share popup instead of
     * refreshing. Any other tap refreshes that page. Indexes past the adapter's count are ignored.
     */
    @Override
    public void onTabSelect(int index) {
        if (binding == null || pagerAdapter == null || index >= pagerAdapter.getCount()) {
            return;
        }
        final TabBean tab = TAB.get(index);
        if (tab.isNav_share_flag()) {
            int color = ContextCompat.getColor(getActivity(), R.color.color_151515);
            binding.tabLayout.showTabIcon(index, R.mipmap.module_biz_ic_arrow_up_white, color);
            showSharePopup(tab, index);
        } else {
            refreshPageAt(index);
        }
    }

    /**
     * A tap on the current tab is handled as a tap on any tab: share popup or refresh.
     */
    @Override
    public void onTabReselect(int index) {
        onTabSelect(index);
    }

    /**
     * Uses the same fast-click guard as the button, so quick repeated taps do not stack refreshes.
     * Only DailyFragment pages can be refreshed.
     */
    private void refreshPageAt(int index) {
        if (binding == null || pagerAdapter == null || index >= pagerAdapter.getCount()) return;
        if (ClickTracker.isFastClick()) return;
        Fragment af = pagerAdapter.getItem(index);
        if (af instanceof DailyFragment) {
            ((DailyFragment) af).notifyRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the channel-management request from onClick; only an OK result with
        // data is applied.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            handleChannelsResult(data);
        }
    }

    /**
     * The new channel list arrives through a binder wrapper under "data". A different size, or any
     * position whose id differs, replaces TAB wholesale. Otherwise only the defaultable flags are
     * copied, and the last defaultable tab in the new list wins.
     */
    private void handleChannelsResult(Intent data) {
        Bundle resultBundle = data.getExtras();
        if (resultBundle == null) return;

        BigDataWrapper wrapper = (BigDataWrapper) resultBundle.getBinder("data");
        List<TabBean> newTabs = wrapper != null ? (List<TabBean>) wrapper.getData() : null;
        if (newTabs == null) return;

        // The current nav type is captured before TAB may be replaced, so the same channel can be
        // found again at its new index.
        TabBean currentTab = TAB.get(binding.viewPager.getCurrentItem());
        String activeType = currentTab.getNav_type();
        String resultNavType = resultBundle.getString("channel_click_nav_type", null);

        boolean channelsChanged = false;
        String defaultNavType = null;

        // Example: ids [1,2,3] against [1,3,2] have equal size but differ at position 1, so the
        // channels are treated as changed.
        if (newTabs.size() != TAB.size()) {
            channelsChanged = true;
            for (int i = 0; i < newTabs.size(); i++) {
                if (newTabs.get(i).isDefaultable()) {
                    defaultNavType = newTabs.get(i).getNav_type();
                }
            }
        } else {
            for (int k = 0; k < newTabs.size(); k++) {
                TabBean newItem = newTabs.get(k);
                TabBean currentItem = TAB.get(k);
                if (!newItem.getId().equals(currentItem.getId())) {
                    channelsChanged = true;
                }
                if (newItem.isDefaultable()) {
                    defaultNavType = newTabs.get(k).getNav_type();
                }
            }
        }

        if (channelsChanged) {
            TAB.clear();
            TAB.addAll(newTabs);
            pagerAdapter.notifyDataSetChanged();
            binding.tabLayout.notifyDataSetChanged();
        } else {
            for (int i = 0; i < TAB.size(); i++) {
                TabBean tab = TAB.get(i);
                tab.setDefaultable(TextUtils.equals(defaultNavType, tab.getNav_type()));
            }
        }

        final String finalDefaultNavType = defaultNavType;
        // Posted so selection runs after the tab strip has rebuilt from notifyDataSetChanged.
        binding.tabLayout.post(() -> selectInitialTab(resultNavType, activeType, finalDefaultNavType));
    }

    /**
     * A channel clicked in the management screen wins, falling back to 0 if it is gone. Otherwise
     * the previously active channel is used, then the default, then 0.
     */
    private void selectInitialTab(String resultNavType, String activeType, String defaultNavType) {
        int index;
        if (!TextUtils.isEmpty(resultNavType)) {
            index = indexOfNavType(resultNavType);
            selectTab(index >= 0 ? index : 0);
        } else {
            index = indexOfNavType(activeType);
            if (index < 0) {
                index = indexOfNavType(defaultNavType);
                if (index < 0) index = 0;
            }
            selectTab(index);
        }
    }

    /**
     * Returns the first tab with the given nav type, or -1 for an empty type or no match.
     */
    private int indexOfNavType(String navType) {
        if (TextUtils.isEmpty(navType)) return -1;
        for (int j = 0; j < TAB.size(); j++) {
            if (TextUtils.equals(TAB.get(j).getNav_type(), navType)) {
                return j;
            }
        }
        return -1;
    }

    private void registerLoginReceiver() {
        // Uses the local broadcast manager, so only broadcasts sent inside this app process reach
        // it.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(loginReceiver, buildLoginFilter());
    }

    private IntentFilter buildLoginFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("user_login");
        filter.addAction("user_logout");
        return filter;
    }

    /**
     * Prompts about the located city once per instance, only after the user has visited the city
     * channel. It also needs a known area name and loaded tabs, and the current tab must not
     * already be the area tab. The flag is set before the async lookup, so repeated calls cannot
     * start a second one.
     */
    public void requestCityLocation() {
        if (binding == null || locationFlag) return;
        boolean visited = SPHelper.getInstance().getBoolean("sp_key_visited_city_channel", false);
        if (!visited || TextUtils.isEmpty(areaName) || TAB.isEmpty()) return;
        if (TextUtils.equals(TAB.get(binding.tabLayout.getCurrentTab()).getNav_type(), "area")) return;
        locationFlag = true;
        locateCity(areaName);
    }

    /**
     * Does nothing without location service and permission. A known city is checked at once;
     * otherwise one GPS fix is requested and checked when it arrives.
     */
    private void locateCity(String areaName2) {
        if (AppUtils.isLocationEnabled() && XXPermissions.isGrantedPermissions(getActivity(),
                PermissionUtils.asArrayList(new IPermission[]{PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()}))) {
            if (!TextUtils.isEmpty(OnLineLocationManager.getInstance().getCity())) {
                checkCityChange(OnLineLocationManager.getInstance().getCity(), areaName2);
            } else {
                OnLineLocationManager.getInstance().locationUseGPS(location -> onLocationResult(areaName2, location));
            }
        }
    }

    private void onLocationResult(String area, AMapLocation location) {
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            checkCityChange(location.getCity(), area);
        }
    }

    /**
     * The server maps the located city to an area channel, which is shown under show_name when
     * set, else name. No dialog appears when that matches the current area name, or for the 金华/义乌
     * pair. The dialog is committed allowing state loss, since the network reply can arrive after
     * state was saved.
     */
    private void checkCityChange(String city, String area) {
        new LocationCityNavTask(new APIExpandCallBack<LocationCityBean>() {
            @Override
            public void onSuccess(LocationCityBean result) {
                if (!isAdded() || result == null || result.getLocation_city_nav() == null) return;
                final TabBean locationNav = result.getLocation_city_nav();
                String showName = !TextUtils.isEmpty(locationNav.getShow_name()) ? locationNav.getShow_name() : locationNav.getName();
                if (TextUtils.equals(showName, area)) return;
                if (TextUtils.equals(showName, "金华") && TextUtils.equals(area, "义乌")) return;
                CheckLocationDialog dialog = new CheckLocationDialog(showName, locationNav.getName(), locationNav.getShow_name(), false,
                        view -> applyCityNav(result, locationNav, view));
                getChildFragmentManager().beginTransaction()
                        .add(dialog, CheckLocationDialog.class.getSimpleName())
                        .commitAllowingStateLoss();
            }

            // Confirming stores the city, points the area page at the new channel, selects the
            // area tab, then rewrites the tab's title and share data. updateAreaTab runs last, so
            // its icon choice overrides the one selectTab set.
            private void applyCityNav(LocationCityBean result, TabBean locationNav, View view) {
                CityCache.get().setUserSelectCity(result.getLocation_city_nav().getName());
                for (int i = 0; i < TAB.size(); i++) {
                    if (TextUtils.equals(TAB.get(i).getNav_type(), "area")) {
                        Fragment areaFragment = pagerAdapter.getItem(i);
                        if (areaFragment instanceof NewsLocalFragment) {
                            ((NewsLocalFragment) areaFragment).updateChannel(locationNav.getNav_parameter(), locationNav.getName());
                        }
                        break;
                    }
                }
                selectTabByNavType("area");
                updateAreaTab(locationNav.getNav_parameter(), locationNav.getName(), locationNav.isNav_share_flag(), locationNav.getAndroid_icon(), locationNav.getNav_share_url(), locationNav.getNav_share_name());
            }
        }).setTag(this).exe(city);
    }

    /**
     * Same lookup as checkCityChange but without a dialog or tab selection, because
     * selectChannelAndCity has already selected the area tab.
     */
    private void locateAreaChannel(String cityName) {
        new LocationCityNavTask(new APIExpandCallBack<LocationCityBean>() {
            @Override
            public void onSuccess(LocationCityBean result) {
                if (!isAdded() || result == null || result.getLocation_city_nav() == null) return;
                TabBean locationNav = result.getLocation_city_nav();
                for (int i = 0; i < TAB.size(); i++) {
                    if (TextUtils.equals(TAB.get(i).getNav_type(), "area")) {
                        Fragment areaFragment = pagerAdapter.getItem(i);
                        if (areaFragment instanceof NewsLocalFragment) {
                            ((NewsLocalFragment) areaFragment).updateChannel(locationNav.getNav_parameter(), locationNav.getName());
                        }
                        break;
                    }
                }
                updateAreaTab(locationNav.getNav_parameter(), locationNav.getName(), locationNav.isNav_share_flag(), locationNav.getAndroid_icon(), locationNav.getNav_share_url(), locationNav.getNav_share_name());
            }
        }).setTag(this).exe(cityName);
    }

    private void updateFloatHolderVisibility(TabBean bean) {
        if (mHomeFloatHolder != null) {
            // The float view is hidden only while the "jizhebang" channel is shown.
            mHomeFloatHolder.setVisible(!TextUtils.equals(bean.getNav_type(), "jizhebang"));
        }
    }

    private void refreshFloatHolder() {
        if (mHomeFloatHolder != null) {
            // Autoplay runs only while the fragment is resumed and not hidden.
            mHomeFloatHolder.setAutoPlay(isResumed() && !isHidden());
        }
    }

    /**
     * Builds a dwell-time event for the current channel but does not send it; endPageView does. A
     * second call before endPageView replaces the pending event. Channels with nav_kind 1 also
     * record their parameter as the link URL.
     */
    private void trackPageView() {
        if (binding == null || TAB == null || TAB.isEmpty()) {
            return;
        }
        TabBean currentTab = TAB.get(binding.viewPager.getCurrentItem());
        if (currentTab == null) {
            return;
        }
        String navDown = "首页";
        String eventEndName = new Analytics.AnalyticsExtBuilder().setNavUp("新闻").setNavDown(navDown).toJsonString();
        Analytics.AnalyticsBuilder builder = Analytics.createWithPageTypeAndEnd("APS0021", "首页", true)
                .setEventName("停留时长")
                .setChannelClassId(currentTab.getNav_parameter())
                .setChannelClassName(currentTab.getName())
                .setEndEventName(eventEndName)
                .setObjectTypeName("C90");

        if(TAB.get(binding.viewPager.getCurrentItem()).getNav_kind() == 1){
            builder.setLinkUrl(TAB.get(binding.viewPager.getCurrentItem()).getNav_parameter());
        }
        analytics = builder.build();
    }
    /**
     * Sends the pending event at most once; later calls do nothing until trackPageView builds a
     * new one.
     */
    private void endPageView() {
        if (analytics != null) {
            analytics.sendEvent();
            analytics = null;
        }
    }
}
