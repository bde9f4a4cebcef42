/*
 * Shows a city channel page: a header with city switching, weather and a location tip, a row of
 * district tabs, and a ViewPager of sub-pages that share one tab list. The first load runs once,
 * when the page first becomes visible (from onViewCreated or setUserVisibleHint), and fetches the
 * district list through loadTabs and setupDistricts. Location handling checks the system location
 * switch and both location permissions, then gets a GPS fix and looks up the matching city
 * channel, offering a dialog to switch. A switch, from that dialog or from the city picker result,
 * goes through switchCity, which updates the fields, the arguments and the parent tab, then
 * reloads. The app bar offset decides whether the current page may pull to refresh.
 */
package zjol.com.cn.news.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.AbsOnPageChangeListener;
import cn.com.jalvimex.biz.core.location.Location;
import cn.com.jalvimex.biz.core.location.OnLineLocationManager;
import cn.com.jalvimex.biz.core.location.utils.CityCache;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.dialog.CheckLocationDialog;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.GpsManager;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.HeaderRefresh;
import com.amap.api.location.AMapLocation;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionUtils;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.callback.OnCityHeaderClickListener;
import zjol.com.cn.news.home.adapter.DistrictAdapter;
import zjol.com.cn.news.home.adapter.HomeLocalPagerAdapter;
import zjol.com.cn.news.home.bean.DataAreaList;
import zjol.com.cn.news.home.bean.LocationCityBean;
import zjol.com.cn.news.home.fragment.HomeNewsFragment;
import zjol.com.cn.news.home.holder.HeaderSwitchCity;
import zjol.com.cn.news.home.holder.HomeFloatHolder;
import zjol.com.cn.news.home.task.LocalTabNavTask;
import zjol.com.cn.news.home.task.LocationCityNavTask;

/**
 * 频道-地市页
 */
public class NewsLocalFragment extends DailyFragment implements AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>, OnCityHeaderClickListener, OnItemClickListener {
    /**
     * Request code for the system location settings screen; onActivityResult matches it to
     * re-register the GPS listener and re-run the permission check with isUserVisibleCall true.
     */
    private static final int LOCATION_SETTINGS_REQUEST_CODE = 0x15;
    private View rootView;
    private AppBarLayout appBarLayout;
    /**
     * Set to true just before the first loadTabs, so the first load runs once even though both
     * onViewCreated and setUserVisibleHint can start it; updateChannel reloads only once this is
     * true.
     */
    protected boolean dataLoaded;
    private CompatViewPager viewPager;
    private RecyclerView districtRecycler;
    private GpsManager gpsManager;
    /**
     * Index of the selected pager page, which is also the index into areaTabs and the district
     * adapter, since both views are built from the same list; notifyRefresh and onOffsetChanged
     * use it to find the current page.
     */
    private int currentPosition;
    /**
     * Taken from the area list response: 1 gives a wrapping flex layout for the district row, any
     * other value a single horizontal line; a response with no areas leaves the previous value in
     * place.
     */
    private int showStyle;
    /**
     * Held so requestLocation skips a new lookup while a dialog is showing, and so the city picker
     * result can dismiss it.
     */
    private CheckLocationDialog locationDialog;
    public String channelName;
    public String channelId;
    public String channelType;
    private DistrictAdapter districtAdapter;
    private HomeLocalPagerAdapter pagerAdapter;
    private HeaderSwitchCity headerSwitchCity;
    /**
     * Shared by the pager adapter, which is created once in initView, and by each new district
     * adapter; it is therefore cleared and refilled in place, never replaced, and index 0 is the
     * channel itself.
     */
    private final List<TabBean> areaTabs = new ArrayList<>();
    private TabBean channelBean;
    /**
     * Set to null by its own close click, so every use checks for null first.
     */
    private HomeFloatHolder floatHolder;

    public NewsLocalFragment() {
        this.currentPosition = 0;
    }

    /**
     * The whole TabBean goes under "data" and its nav parameter becomes the channel id; name and
     * type are stored only when non-empty, so initArgs reads null for them otherwise.
     */
    public static NewsLocalFragment newInstance(TabBean data) {
        NewsLocalFragment newsLocalFragment = new NewsLocalFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        arguments.putString("channel_id", data.getNav_parameter());
        if (!TextUtils.isEmpty(data.getName())) {
            arguments.putString("channel_name", data.getName());
        }
        if (!TextUtils.isEmpty(data.getNav_type())) {
            arguments.putString("channel_type", data.getNav_type());
        }
        newsLocalFragment.setArguments(arguments);
        return newsLocalFragment;
    }

    /**
     * refreshPosition is true on reloads after a city switch or updateChannel, and setupDistricts
     * then skips the permission check; the load view is bound over the pager while the request
     * runs.
     */
    private void loadTabs(boolean refreshPosition) {
        new LocalTabNavTask(new APIExpandCallBack<DataAreaList>() {
            @Override
            public void onSuccess(DataAreaList bean) {
                // The list is rebuilt from the current channel fields first, with that entry
                // marked selected so the district row highlights it at the start; for example a
                // response with 3 areas yields 4 tabs, with page 0 being the channel.
                areaTabs.clear();

                TabBean tabBean = new TabBean();
                tabBean.setNav_parameter(channelId);
                tabBean.setNav_type(channelType);
                tabBean.setName(channelName);
                tabBean.setSelected(true);
                areaTabs.add(tabBean);
                // With no areas in the response, only the channel tab remains and showStyle keeps
                // its old value.
                if (bean != null && bean.getAreas() != null && !bean.getAreas().isEmpty() ) {
                    areaTabs.addAll(bean.getAreas());
                    showStyle = bean.getShow_style();
                }
                setupDistricts(refreshPosition);
            }

            @Override
            public void onError(String error, int errorCode) {
                // On error the list is left fully empty, without even the channel tab, so the
                // pager has no pages and the district row is hidden.
                areaTabs.clear();
                setupDistricts(refreshPosition);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(viewPager)).exe(channelName);
    }

    private void setupDistricts(boolean refreshPosition) {
        headerSwitchCity.loadWeather(channelName);
        headerSwitchCity.refreshLocationTip();
        // The GPS watcher is created only when none exists, so repeated loads do not register
        // twice; onDestroy and onLocationClick unregister it and set it to null.
        if (gpsManager == null) {
            gpsManager = new GpsManager(getActivity(), enable -> onGpsStateChanged(enable));
            gpsManager.register();
        }
        // Only the first load checks permissions, and it passes false, so a missing permission
        // leads to the in-app dialog rather than the system prompt.
        if(!refreshPosition) {
            checkLocationPermission(false);
        }
        pagerAdapter.notifyDataSetChanged();

        if (showStyle == 1) {
            districtRecycler.setLayoutManager(new FlexboxLayoutManager(getActivity(), FlexDirection.ROW));
        } else {
            districtRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        }
        // A fresh adapter is built each time over the same list; selection state lives in each
        // TabBean's selected flag, not in the adapter.
        districtAdapter = new DistrictAdapter(areaTabs);
        districtAdapter.setOnItemClickListener(this);
        districtRecycler.setAdapter(districtAdapter);

        // With one tab or none there is nothing to choose between, so the row is hidden.
        districtRecycler.setVisibility(areaTabs.size() <= 1 ? View.GONE : View.VISIBLE);
        // Posted so the pager has handled notifyDataSetChanged before being reset to page 0; after
        // a city switch the view returns to the channel page.
        viewPager.post(() -> selectFirstPage());
    }

    /**
     * Re-checks only while the page is visible and resumed; passing true means a missing
     * permission starts the system request instead of the once-a-day dialog.
     */
    private void onGpsStateChanged(boolean isEnabled) {
        //定位开关状态变化，需要重新走权限是否打开判断
        if (getUserVisibleHint() && isResumed()) {
            checkLocationPermission(true);
        }
    }

    private void selectFirstPage() {
        currentPosition = 0;
        viewPager.setCurrentItem(0);
    }

    /**
     * Runs on return from the app permission settings page; location is requested only if the
     * switch is on and both permissions are now granted, while the tip is refreshed either way.
     */
    private void onPermissionsGranted(ArrayList permissions, List grants, List denieds) {
        if (AppUtils.isLocationEnabled() && XXPermissions.isGrantedPermissions(getActivity(), permissions)) {
            requestLocation();
        }
        if (headerSwitchCity != null) {
            headerSwitchCity.refreshLocationTip();
        }
    }
    
    /**
     * With nothing denied the location is requested. A denial that arrives within 300 ms of
     * startRX for a button-initiated request, with the permissions marked do-not-ask-again, is
     * treated as one the user had no chance to answer, so the app permission settings page opens
     * instead.
     */
    private void onPermissionsResult(boolean isFromLocationBtn, long startRX, ArrayList permissions, List grants, List denieds) {
        if (denieds.isEmpty()) {
            requestLocation();
        } else {
            long endRX = System.currentTimeMillis();
            if (isFromLocationBtn && endRX - startRX < 300L && XXPermissions.isDoNotAskAgainPermissions(getActivity(), denieds)) {
                XXPermissions.startPermissionActivity(this, denieds, (simulateGrants, simulateDenieds) -> onPermissionsGranted(permissions, simulateGrants, simulateDenieds));
            }
        }
    }

    /**
     * Left dialog button: sets the flag that makes showLocationPermissionDialog return at once
     * from then on.
     */
    private static void onNeverAskClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        //下次不再提醒
        SPHelper.getInstance().put("nav_city_never_request_location", true).applyChanges();
    }

    /**
     * Right dialog button: requests with isFromLocationBtn true, so the settings-page fallback in
     * onPermissionsResult can apply, and also sets the never-ask flag, so the dialog is not
     * offered again.
     */
    private void onLocationRequestClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }

        requestLocationPermission(true);
        //点击一次申请权限后默认为下次不再提示
        SPHelper.getInstance().put("nav_city_never_request_location", true).applyChanges();
    }

    /**
     * Loads float windows for the current channelId; called after the first load and after each
     * city switch so the windows follow the city.
     */
    private void refreshFloatHolder() {
        if (floatHolder != null) {
            floatHolder.loadFloatWindows(channelId);
        }
    }

    /**
     * Keeps the district row in step with swipes; the size check guards against a position beyond
     * the adapter's data, and the analytics event is sent for every in-range selection, even when
     * the tab was already selected.
     */
    public class OnPageChangeListener extends AbsOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            if (districtAdapter != null && currentPosition < districtAdapter.getDataSize()) {
                TabBean tabBean = districtAdapter.getData(currentPosition);
                if (!tabBean.getSelected()) {
                    selectDistrict(position);
                }
                Analytics.createWithPageTypeAndEnd("200023", "首页", false)
                        .setEventName("二级频道切换")
                        .setObjectName(tabBean.getName())
                        .setChannelClassId(channelId)
                        .setChannelClassName(channelName)
                        .build()
                        .sendEvent();
            }
        }
    }

    /**
     * Clears the first selected tab found, then selects the given one, notifying each changed row
     * and scrolling to it; if the position was already the selected one it is cleared and set
     * again.
     */
    private void selectDistrict(int position) {
        List<TabBean> districts = districtAdapter.getData();
        int count = districts.size();
        for (int i = 0; i < count; i++) {
            TabBean data = districts.get(i);
            if (data.getSelected()) {
                data.setSelected(false);
                districtAdapter.notifyItemChanged(i);
                break;
            }
        }

        districtAdapter.getData(position).setSelected(true);
        districtAdapter.notifyItemChanged(position);
        districtRecycler.scrollToPosition(position);
    }

    /**
     * Shown at most once per local calendar day and never once the never-ask flag is set: today's
     * yyyyMMdd string is saved before showing, so a second call on the same day stops at the
     * equality check.
     */
    private void showLocationPermissionDialog() {
        boolean neverRequest = SPHelper.getInstance().getBoolean("nav_city_never_request_location", false);
        if (neverRequest) {
            return;
        }
        String now = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String lastDate = SPHelper.getInstance().getString("nav_city_last_request_location_date", "");
        if (TextUtils.equals(now, lastDate)) {
            return;
        }
        SPHelper.getInstance().put("nav_city_last_request_location_date", now).applyChanges();
        new ZBDialog(getActivity())
                .applyBuilder(new ZBDialog.Builder()
                        .setMessage("开启定位权限后，" + getString(R.string.app_name) + "将为您推荐本地新闻。")
                        .setLeftText("不再提醒")
                        .setRightText("快速开启定位")
                        .setShowClose(true)
                        .setLeftListener(view -> onNeverAskClick(view))
                        .setRightListener(view -> onLocationRequestClick(view)))
                .show();
    }

    /**
     * Stores the user's choice in CityCache, prefers show_name over name for channelName, and
     * writes both values into the arguments so initArgs reads them if the view is set up again.
     */
    private void switchCity(TabBean tabBean) {
        CityCache.get().setUserSelectCity(tabBean.getName());
        channelId = tabBean.getNav_parameter();
        if (!TextUtils.isEmpty(tabBean.getShow_name())) {
            channelName = tabBean.getShow_name();
        } else {
            channelName = tabBean.getName();
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("channel_id", channelId);
            arguments.putString("channel_name", channelName);
        }

        // The parent tab is updated only when the parent is a HomeNewsFragment; it gets the new
        // id, the name and the share fields from the chosen tab.
        if (getParentFragment() instanceof HomeNewsFragment) {
            ((HomeNewsFragment) getParentFragment()).updateAreaTab(channelId,
                    channelName,
                    tabBean.isNav_share_flag(),
                    tabBean.getAndroid_icon(),
                    tabBean.getNav_share_url(),
                    tabBean.getNav_share_name());
        }

        // Reloads with refreshPosition true, so no permission check or dialog follows the switch.
        loadTabs(true);
        refreshFloatHolder();
    }

    /**
     * Float windows auto-play only while the fragment is both resumed and marked visible; called
     * from onPause, onResume and setUserVisibleHint so all three changes are covered.
     */
    private void updateFloatVisibility() {
        if (floatHolder != null) {
            boolean play = isResumed() && getUserVisibleHint();
            floatHolder.setAutoPlay(play);
        }
    }

    /**
     * Keys that are absent leave the fields null; newInstance omits name and type when they are
     * empty.
     */
    private void initArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            channelBean = (TabBean) arguments.getSerializable("data");
            channelName = arguments.getString("channel_name");
            channelId = arguments.getString("channel_id");
            channelType = arguments.getString("channel_type");
        }
    }

    /**
     * Forwards the recycler view to the parent only when it is a HomeNewsFragment; otherwise
     * nothing happens.
     */
    public void bindRecyclerView(final RecyclerView recyclerView) {
        if (getParentFragment() instanceof HomeNewsFragment) {
            ((HomeNewsFragment) getParentFragment()).bindRecyclerView(recyclerView);
        }
    }

    public void requestLocation() {
        if (headerSwitchCity != null) {
            headerSwitchCity.refreshLocationTip();
        }
        // No lookup starts once SettingBiz reports the switch-city dialog as shown, or while a
        // check dialog is on screen.
        if (!SettingBiz.get().hasShowSwitchCityDialog()) {
            if (locationDialog == null || locationDialog.getDialog() == null || !locationDialog.getDialog().isShowing()) {
                OnLineLocationManager.getInstance().locationUseGPS(new Location.Listener() {
                    @Override
                    public void onLocationChanged(final AMapLocation aMapLocation) {
                        // A fix without a city name is ignored; otherwise the city name is sent to
                        // LocationCityNavTask to find the matching channel.
                        if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
                            new LocationCityNavTask(new APIExpandCallBack<LocationCityBean>() {
                                // Switches to the located city and drops the dialog reference, so
                                // a later requestLocation can show a new one.
                                private void onCheckConfirmed(LocationCityBean bean, View view) {
                                    switchCity(bean.getLocation_city_nav());
                                    locationDialog = null;
                                }

                                @Override
                                public void onSuccess(LocationCityBean bean) {
                                    if (bean != null && bean.getLocation_city_nav() != null) {
                                        String showName;
                                        if (!TextUtils.isEmpty(bean.getLocation_city_nav().getShow_name())) {
                                            showName = bean.getLocation_city_nav().getShow_name();
                                        } else {
                                            showName = bean.getLocation_city_nav().getName();
                                        }
                                        // A dialog is offered only when the located name differs
                                        // from the current channel, with one exception: no prompt
                                        // when the channel is 义乌 and the location resolves to 金华.
                                        // For example, channel 杭州 with a located nav whose
                                        // show_name is empty and name is 宁波 gives showName 宁波,
                                        // which differs, so the dialog appears.
                                        if (!TextUtils.equals(channelName, showName) &&
                                                !(TextUtils.equals(channelName, "义乌") &&
                                                        TextUtils.equals(showName, "金华"))) {
                                            locationDialog = new CheckLocationDialog(channelName, bean.getLocation_city_nav().getName(),
                                                    bean.getLocation_city_nav().getShow_name(), true, view -> onCheckConfirmed(bean, view));
                                            // Added through the child fragment manager with
                                            // commitAllowingStateLoss, so a result arriving after
                                            // state has been saved does not throw.
                                            getChildFragmentManager()
                                                    .beginTransaction()
                                                    .add(locationDialog, locationDialog.getClass().getSimpleName())
                                                    .commitAllowingStateLoss();
                                        }
                                    }
                                }
                            })
                                    .setTag(this)
                                    .exe(aMapLocation.getCity());
                        }
                    }
                });
            }
        }
    }

    /**
     * Does nothing while system location is off. With both permissions granted it locates
     * directly; otherwise true (a GPS change or the return from settings) starts the system
     * request, and false (the first load) shows the in-app dialog.
     */
    protected void checkLocationPermission(boolean isUserVisibleCall) {
        if (AppUtils.isLocationEnabled()) {
            if (XXPermissions.isGrantedPermissions(getActivity(), PermissionUtils.asArrayList(new IPermission[]{PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()}))) {
                requestLocation();
            } else if (isUserVisibleCall) {
                requestLocationPermission(false);
            } else {
                showLocationPermissionDialog();
            }
        }
    }

    /**
     * The start time is captured for the 300 ms check in onPermissionsResult, and the same
     * permission list is passed on for the later re-check.
     */
    public void requestLocationPermission(boolean isFromLocationBtn) {
        long startRX = System.currentTimeMillis();
        ArrayList permissions = PermissionUtils.asArrayList(new IPermission[]{PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()});
        XXPermissions.with(this)
                .permissions(permissions)
                .interceptor(new PermissionInterceptor())
                .description(new PermissionDescription())
                .request((grants, denieds) -> onPermissionsResult(isFromLocationBtn, startRX, permissions, grants, denieds));
    }

    /**
     * Updates the arguments and fields at once; before the first load nothing is fetched, since
     * that load will read these values.
     */
    public void updateChannel(String channelId, String channelName) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("channel_id", channelId);
            arguments.putString("channel_name", channelName);
        }
        this.channelId = channelId;
        this.channelName = channelName;
        if (!dataLoaded) {
            return;
        }
        loadTabs(true);
    }

    /**
     * Listeners are added here, and onViewCreated calls this only when rootView was unset, so they
     * are not added twice when the view is reused.
     */
    protected void initView(View rootView) {
        viewPager = rootView.findViewById(R.id.view_pager);
        districtRecycler = rootView.findViewById(R.id.module_news_rv_district);
        headerSwitchCity = rootView.findViewById(R.id.module_news_header_switch_city);
        appBarLayout = rootView.findViewById(R.id.appbar_layout);
        floatHolder = new HomeFloatHolder((ViewStub) rootView.findViewById(R.id.module_news_city_float_stub), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatHolder = null;
            }
        });
        headerSwitchCity.setOnCityHeaderClickListener(this);
        pagerAdapter = new HomeLocalPagerAdapter(getChildFragmentManager(), areaTabs);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new OnPageChangeListener());
        appBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * Opens the city picker with the current city; its result comes back under request code 0x3EA
     * in onActivityResult.
     */
    @Override
    public void onCityClick() {
        Bundle bundle = new Bundle();
        bundle.putString("city", channelName);
        bundle.putInt("task_type", 1);
        Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_news_switch_city_activity), 0x3EA);
    }

    /**
     * Forwards to the current page only when it is a NewsFragment with a header refresh; pull is
     * enabled first because onOffsetChanged may have turned it off.
     */
    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(currentPosition);
            if (fragment instanceof NewsFragment) {
                NewsFragment newsFragment = (NewsFragment) fragment;
                if(newsFragment.getHeaderRefresh() != null) {
                    newsFragment.getHeaderRefresh().setPullEnabled(true);
                    newsFragment.notifyRefresh();
                }
            }
        }
    }

    /**
     * With location off, the GPS watcher is unregistered and cleared before the system settings
     * screen opens; the return is handled under LOCATION_SETTINGS_REQUEST_CODE.
     */
    @Override
    public void onLocationClick() {
        Analytics.createWithPageTypeAndEnd("3940001", "首页", false)
                .setEventName("开启定位权限")
                .setObjectName("城市频道")
                .build()
                .sendEvent();
        if (AppUtils.isLocationEnabled()) {
            if (XXPermissions.isGrantedPermissions(getActivity(), PermissionUtils.asArrayList(new IPermission[]{PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()}))) {
                requestLocation();
            } else {
                requestLocationPermission(true);
            }
        } else {
            if (headerSwitchCity != null) {
                headerSwitchCity.refreshLocationTip();
            }
            if (gpsManager != null) {
                gpsManager.unregister();
                gpsManager = null;
            }
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, LOCATION_SETTINGS_REQUEST_CODE);
        }
    }

    /**
     * On return from location settings the permission check runs with true, so a missing
     * permission goes straight to the system request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            if (gpsManager != null) {
                //刷新真实的定位开启状态
                gpsManager.register();
            }
            if (headerSwitchCity != null) {
                headerSwitchCity.refreshLocationTip();
            }
            checkLocationPermission(true);
        } else if (requestCode == 0x3EA && resultCode == Activity.RESULT_OK && data != null) {
            // The dialog is dismissed when it is added, with any exception caught, and again when
            // its dialog is still showing, so a check dialog does not stay over a city chosen by
            // hand.
            try {
                if (locationDialog != null && locationDialog.isAdded()) {
                    locationDialog.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (locationDialog != null && locationDialog.getDialog() != null && locationDialog.getDialog().isShowing()) {
                locationDialog.dismissAllowingStateLoss();
            }
            TabBean bean = (TabBean) data.getSerializableExtra("local_switch_city");
            if (bean == null) {
                return;
            }
            String showName;
            if (!TextUtils.isEmpty(bean.getShow_name())) {
                showName = bean.getShow_name();
            } else {
                showName = bean.getName();
            }

            // Choosing the city already shown, compared by show_name or else name, changes nothing
            // and sends no event.
            if (!TextUtils.equals(channelName, showName)) {
                switchCity(bean);
                Analytics.createWithPageTypeAndEnd("300006", "首页", false)
                        .setEventName("切换城市")
                        .setObjectName(channelName)
                        .setChannelClassId(channelId)
                        .setChannelClassName(channelName)
                        .build()
                        .sendEvent();
            }
        }
    }

    /**
     * Keeps one root view for the fragment's life: a cached view is detached from its old parent
     * and returned, so onViewCreated skips setup on later passes.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }

        View contentView = inflater.inflate(R.layout.module_news_fragment_news_local, viewGroup, false);
        return contentView;
    }

    /**
     * Unregisters the GPS watcher here, so its callback cannot reach the fragment after
     * destruction.
     */
    @Override
    public void onDestroy() {
        if (gpsManager != null) {
            gpsManager.unregister();
            gpsManager = null;
        }
        super.onDestroy();
    }

    /**
     * 频道标题点击
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }

        // A tap on the already selected tab is ignored; otherwise the row is updated first and the
        // pager then animates to the same index.
        if (districtAdapter.getData(position).getSelected()) {
            return;
        }

        selectDistrict(position);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Pull-to-refresh on the current page is allowed only when the app bar is fully expanded
     * (offset 0); at any other offset it is turned off unless a refresh is already running.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offSet) {
        Fragment fragment = pagerAdapter.getItem(currentPosition);
        if (fragment instanceof NewsFragment) {
            HeaderRefresh headerRefresh = ((NewsFragment) fragment).getHeaderRefresh();
            if (headerRefresh == null) {
                return;
            }
            if (offSet == 0) {
                headerRefresh.setPullEnabled(true);
            } else if (!headerRefresh.isRefreshing()) {
                headerRefresh.setPullEnabled(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateFloatVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFloatVisibility();
    }

    /**
     * The visited flag is written on the first view only; setup and the first load run only when
     * rootView is unset, and the load runs only if the page is already visible.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!SPHelper.getInstance().getBoolean("sp_key_visited_city_channel", false)) {
            SPHelper.getInstance().put("sp_key_visited_city_channel", true).applyChanges();
        }
        if (rootView == null) {
            rootView = view;
            initArgs();
            initView(view);
            if (getUserVisibleHint() && !dataLoaded && rootView != null) {
                dataLoaded = true;
                loadTabs(false);
                refreshFloatHolder();
            }
        }
    }

    /**
     * Starts the first load the first time the page becomes visible with a view, then passes the
     * hint on so that only the pager's current page is marked visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            dataLoaded = true;
            loadTabs(false);
            refreshFloatHolder();
        }
        updateFloatVisibility();
        if (viewPager != null && pagerAdapter != null && pagerAdapter.getCount() != 0) {
            for (int index = 0; index < pagerAdapter.getCount(); index++) {
                Fragment fragment = pagerAdapter.getItem(index);
                if (fragment != null) {
                    fragment.setUserVisibleHint(isVisibleToUser && index == viewPager.getCurrentItem());
                }
            }
        }
    }
}
