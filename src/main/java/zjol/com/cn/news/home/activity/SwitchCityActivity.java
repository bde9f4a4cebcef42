/*
 * Shows a city picker: it loads an area list, keeps only visible provinces that have visible
 * cities, and shows them collapsed in a RecyclerView under a location header. Tapping a province
 * expands it and collapses any other; tapping a city reports it and returns it to the caller as a
 * result. The header runs a location flow: check that device location is on, get location
 * permission, ask the online location manager for a GPS fix, then match the city name against the
 * loaded areas. currentCity is shared state across this flow; once it is set, GPS changes and
 * returns from settings stop starting new lookups.
 */
package zjol.com.cn.news.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.location.OnLineLocationManager;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.GpsManager;
import cn.torvavel.news.analytics.Analytics;

import com.amap.api.location.AMapLocation;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionUtils;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.widget.SwitchCityDivider;
import zjol.com.cn.news.home.adapter.SwitchCityAdapter;
import zjol.com.cn.news.home.bean.DataAreaList;
import zjol.com.cn.news.home.holder.HeaderLocation;
import zjol.com.cn.news.home.task.CityTask;
import zjol.com.cn.news.home.task.ReportLocationTask;

public class SwitchCityActivity extends DailyActivity implements View.OnClickListener, GpsManager.OnGpsStateChangeListener {

    /**
     * Request code that onActivityResult checks to look at location again after a permission
     * screen; 13 is the one used when opening the system location settings.
     */
    private static final int requestCodeLocation = 12;
    private static final int requestCodeLocationSettings = 13;//设备定位设置
    private SwitchCityAdapter cityAdapter;
    private RecyclerView recyclerView;
    private HeaderLocation headerLocation;
    /**
     * City name passed in by the caller and read by parseIntentParams; it sets the top bar title
     * and picks matchedCity.
     */
    private String cityName;
    /**
     * Full area list from the server, hidden entries included; findCityByName searches this list,
     * not provinces.
     */
    private List<TabBean> areas;
    /**
     * Visible areas with at least one visible child, in server order; this is the collapsed list
     * on screen.
     */
    private List<TabBean> provinces = new ArrayList<>();
    private GpsManager gpsManager;
    /**
     * First visible city matching cityName; toggleProvince marks it selected when its province is
     * expanded.
     */
    private TabBean matchedCity;
    /**
     * City found by the last location lookup, or null; while it is null, GPS changes and returns
     * from settings start a new lookup.
     */
    private TabBean currentCity;

    /**
     * Runs on a successful load. Areas with show_status 1 and non-empty children become provinces,
     * and each keeps only its show_status 1 children as validChildren. The list, adapter and
     * header are built after that, so they stay null until loading succeeds, and the header must
     * exist before isGPSOpen sets its state.
     */
    private void setupAreas(List<TabBean> areas) {
        // 分组处理区域数据
        if (areas != null) {
            this.areas = areas;
            boolean cityMatched = false;
            for (TabBean area : areas) {
                List<TabBean> children = area.getChildren();
                if (area.getShow_status() == 1 && children != null && !children.isEmpty()) {
                    area.setProvince(true);
                    List<TabBean> validChildren = new ArrayList<>();
                    for (TabBean child : children) {
                        if (child.getShow_status() == 1) {
                            validChildren.add(child);
                            // Only the first match is kept; a later city that also prefix-matches
                            // cityName is ignored.
                            if (!cityMatched && !TextUtils.isEmpty(cityName) && isCityMatch(cityName, child)) {
                                cityMatched = true;
                                this.matchedCity = child;
                            }
                        }
                    }
                    area.setValidChildren(validChildren);
                    provinces.add(area);
                }
            }
        }
        // 初始显示数据和注册监听、设置适配器
        displayList.addAll(provinces);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SwitchCityDivider(this, 0.5f, 15, 15, R.color.color_efefef));
        cityAdapter = new SwitchCityAdapter(displayList);
        headerLocation = new HeaderLocation(recyclerView, this);
        cityAdapter.addHeaderView(headerLocation.getItemView());
        cityAdapter.setOnItemClickListener((v, pos) -> onItemClicked(v, pos));
        recyclerView.setAdapter(cityAdapter);
        // Starts a location check at once, then listens for the device location switch so
        // onGpsChange can retry.
        isGPSOpen();
        gpsManager = new GpsManager(this, this);
        gpsManager.register();
    }

    /**
     * 请求定位权限
     *
     * @param userInteract 是否为用户交互触发
     */
    private void requestLocationPermission(boolean userInteract) {
        final List<IPermission> permissionList = PermissionUtils.asArrayList(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission());
        // When fine and coarse location are both already granted, no dialog is shown and the
        // lookup starts directly.
        if (XXPermissions.isGrantedPermissions(this, permissionList)) {
            requestGpsLocation();
        } else {
            // State 2 stays on screen while the request is pending and after any denial.
            headerLocation.setState(2);
            // Taken just before the request so onPermissionResult can measure how fast the answer
            // came.
            final long startTime = System.currentTimeMillis();
            XXPermissions.with(this).permissions(permissionList).interceptor(new PermissionInterceptor())
                    .description(new PermissionDescription()).request((granted, denied) -> onPermissionResult(userInteract, startTime, permissionList, granted, denied));
        }
    }

    /**
     * 权限请求的结果处理
     *
     * @param userInteract 是否为用户交互触发
     * @param startTime    开始时间  用来区分系统弹框还是需要手动开启权限
     * @param permissions  权限列表
     * @param granted      授权通过的权限
     * @param denied       拒绝的权限
     */
    private void onPermissionResult(boolean userInteract, long startTime, List<IPermission> permissions, List<IPermission> granted, List<IPermission> denied) {
        // Any denied permission counts as failure, even if the other one was granted.
        if (!denied.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            // A denial that arrives within 300 ms of a user tap, with do-not-ask-again set, is
            // taken to mean no dialog appeared, so the app permission page opens instead; e.g. 120
            // ms opens it and 900 ms does not. Automatic checks (userInteract false) never open
            // it.
            if (userInteract && duration < 300 && XXPermissions.isDoNotAskAgainPermissions(this, denied)) {
                XXPermissions.startPermissionActivity(this, denied, (g, d) -> onPermissionGranted(permissions, g, d));
            }
            headerLocation.setState(2);
        } else {
            requestGpsLocation();
        }
    }

    /**
     * 权限失败后的回调
     *
     * @param permissionList 完整的权限列表
     * @param granted        授权通过的权限列表
     * @param denied         拒绝的权限列表
     */
    private void onPermissionGranted(List<IPermission> permissionList, List<IPermission> granted, List<IPermission> denied) {
        // Called when the permission page closes. It starts a lookup only if location is on and
        // both permissions are now granted; otherwise the header keeps state 2.
        if (AppUtils.isLocationEnabled() && XXPermissions.isGrantedPermissions(this, permissionList)) {
            requestGpsLocation();
        }
    }

    /**
     * 定位结果返回
     *
     * @param aMapLocation 定位结果对象
     */
    private void onLocationResult(AMapLocation aMapLocation) {
        // Drops results that arrive when the list and header were never built.
        if (headerLocation == null || cityAdapter == null) return;
        String city = (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity()))
                ? aMapLocation.getCity() : null;
        if (!TextUtils.isEmpty(city)) {
            // A located city that is absent from the area list gets state 4, the same as a failed
            // fix, and currentCity becomes null.
            TabBean cityBean = findCityByName(city);
            this.currentCity = cityBean;
            if (cityBean != null) {
                headerLocation.setStateText(3, cityBean.getName());
            } else {
                headerLocation.setState(4);
            }
        } else {
            headerLocation.setState(4);
            this.currentCity = null;
        }
    }

    /**
     * Searches every area, hidden or not, and returns the first child whose name prefix-matches,
     * or null. A hidden city under a visible area gets its show_name set to the area name, which
     * later lets onClick select it.
     */
    private TabBean findCityByName(String city) {
        if (areas == null || areas.isEmpty()) return null;
        for (TabBean item : areas) {
            if (item.getChildren() == null || item.getChildren().isEmpty()) continue;
            for (TabBean child : item.getChildren()) {
                if (isCityMatch(city, child)) {
                    if (child.getShow_status() != 1 && item.getShow_status() == 1) {
                        child.setShow_name(item.getName());
                    }
                    return child;
                }
            }
        }
        return null;
    }


    /**
     * 请求位置
     */
    private void requestGpsLocation() {
        // State 0 shows while the fix is pending; onLocationResult replaces it with 3 or 4.
        headerLocation.setState(0);
        OnLineLocationManager.getInstance().locationUseGPS(
                (aMapLocation -> onLocationResult(aMapLocation)));
    }

    /**
     * 判断城市是否匹配
     *
     * @param city 城市名称
     * @param item 需要匹配的城市
     * @return 返回匹配结果
     */
    private boolean isCityMatch(String city, TabBean item) {
        // Matches when either name is a prefix of the other, so a located "Hangzhou City" matches
        // an entry "Hangzhou" and the reverse also holds. original_name is used first, name only
        // when original_name is empty; an empty city or a null item never matches.
        boolean match = false;
        if (!TextUtils.isEmpty(city) && item != null) {
            if (!TextUtils.isEmpty(item.getOriginal_name())) {
                match = item.getOriginal_name().startsWith(city) || city.startsWith(item.getOriginal_name());
            } else if (!TextUtils.isEmpty(item.getName())) {
                match = item.getName().startsWith(city) || city.startsWith(item.getName());
            }
        }
        return match;
    }

    //数据加载
    private int taskType = 1;
    /**
     * Rows shown by the adapter: the provinces, plus the cities of the expanded province.
     * toggleProvince rewrites it in place and then notifies the adapter built on it.
     */
    private List<TabBean> displayList = new ArrayList<>();

    private void loadCityList() {
        // Loads the area list for the current taskType, which is 1 unless the launch intent gives
        // another; a null result still builds the list, with no provinces.
        new CityTask(new APIExpandCallBack<DataAreaList>() {
            @Override
            public void onSuccess(DataAreaList result) {
                setupAreas(result != null ? result.getAreas() : null);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(recyclerView)).exe(taskType);
    }

    private void onItemClicked(View v, int pos) {
        // Ignores rapid repeat taps.
        if (ClickTracker.isFastClick()) {
            return;
        }
        final TabBean data = cityAdapter.getData(pos);
        // Province rows toggle; every other row is a city and is picked.
        if (data.isProvince()) {
            toggleProvince(data);
        } else {
            selectCity(data);
        }
    }

    /**
     * 切换城市
     *
     * @param city 需要切换的城市
     */
    private void selectCity(TabBean city) {
        if (city != null) {
            // Reports the chosen name, then hands the whole TabBean back under "local_switch_city"
            // with RESULT_OK before closing, so the caller gets it in its result.
            reportLocation(city.getName());
            Intent intent = new Intent();
            intent.putExtra("local_switch_city", city);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    /**
     * 切换省份
     *
     * @param item 切换的省份
     */
    private void toggleProvince(TabBean item) {
        // Rebuilds the shown rows from provinces on each tap. Tapping the open province collapses
        // everything; tapping another expands only that one, with its visible cities placed right
        // after it. E.g. with A, B, C and B tapped, the rows become A, B, B's cities, C.
        displayList.clear();
        if (item.getSelected()) {
            for (TabBean bean : provinces) {
                bean.setSelected(false);
            }
            displayList.addAll(provinces);
        } else {
            for (TabBean bean : provinces) {
                if (bean.getId().equals(item.getId())) {
                    bean.setSelected(true);
                    displayList.add(bean);
                    for (TabBean p : bean.getValidChildren()) {
                        // Inside the expanded province only matchedCity is marked selected; every
                        // other city is cleared.
                        p.setSelected(matchedCity != null && matchedCity.getId().equals(p.getId()));
                    }
                    displayList.addAll(bean.getValidChildren());
                } else {
                    bean.setSelected(false);
                    displayList.add(bean);
                }
            }
        }
        cityAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both kinds of return look at location again only while no city has been found.
        if (requestCode == requestCodeLocation) {
            if (currentCity == null) {
                isGPSOpen();// 设置权限，回调判断是否打开了GPS
            }
        } else if (requestCode == requestCodeLocationSettings) {
            if (currentCity == null) {// 如果已经获取城市,不应该再定位
                // The listener was unregistered before the settings screen opened, so it is
                // registered again here.
                if (gpsManager != null) {
                    gpsManager.register();
                }
                isGPSOpen();// 打开定位服务，回调判断GPS是否打开
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.module_news_ll_location) {// 定位
            // With no located city the tap starts the location flow; with a located city, that
            // city is picked.
            if (currentCity == null) {
                Analytics.createWithPageTypeAndEnd(
                        "3940001",
                        "首页",
                        false)
                        .setEventName("开启定位权限")
                        .setChannelName("城市频道")
                        .build().sendEvent();
                // Location on: ask for permission as a user action, which may open the app
                // permission page. Location off: show state 1, stop listening for GPS changes and
                // open the system location settings; onActivityResult carries on from there.
                if (AppUtils.isLocationEnabled()) {
                    requestLocationPermission(true);
                } else {// 说明用户未开启GPS
                    headerLocation.setState(1);
                    if (gpsManager != null) {
                        gpsManager.unregister();
                    }
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, requestCodeLocationSettings);
                }
            } else {
                // A located city can be picked if it is visible or if findCityByName gave it the
                // name of its visible area. Otherwise a toast names it and the screen closes
                // without a result.
                if (currentCity.getShow_status() == 1 || !TextUtils.isEmpty(currentCity.getShow_name())) {
                    selectCity(currentCity);
                } else {
                    ZBToast.showShortText(this, "暂无“" + currentCity.getName() + "”频道");
                    finish();
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_switch_city);
        recyclerView = findViewById(R.id.recycler_view);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        loadCityList();
    }

    @Override
    protected View onCreateTopBar(ViewGroup layout) {
        // Reads taskType and cityName here because the title needs cityName; loadCityList and
        // setupAreas rely on the same values being parsed already.
        parseIntentParams();
        return BIZTopBarFactory.createDefaultWhite(layout, this,
                TextUtils.isEmpty(cityName) ? "选择城市" : "当前选择-" + cityName)
                .getView();
    }


    @Override
    protected void onDestroy() {
        // Unregisters and clears the listener so the null checks elsewhere skip it afterwards.
        if (gpsManager != null) {
            gpsManager.unregister();
            gpsManager = null;
        }
        super.onDestroy();
    }

//------------------GPS---------------------------

    @Override
    public void onGpsChange(boolean gpsEnabled) {
        // Once a city is found, switching device location no longer starts a new lookup.
        if (currentCity == null) {
            isGPSOpen();// 打开定位服务，回调判断GPS是否打开
        }
    }


    /**
     * 上报定位城市
     *
     * @param city 用户当前城市
     */
    private void reportLocation(CharSequence city) {
        new ReportLocationTask(null).exe(city);
    }


    /**
     * URI query values are read first, then plain Intent extras overwrite them when present: a
     * task_type extra counts only when above 0, and a city extra only when non-empty. E.g. URI
     * task_type=3 with extra task_type=5 gives 5; with no extra it stays 3. A non-numeric URI
     * task_type is logged and leaves the earlier value.
     */
    private void parseIntentParams() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // 真实路由
        if (uri != null) {
            String taskType = uri.getQueryParameter("task_type");
            if (!TextUtils.isEmpty(taskType)) {
                try {
                    this.taskType = Integer.parseInt(taskType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String city = uri.getQueryParameter("city");
            if (!TextUtils.isEmpty(city)) {
                cityName = city;
            }
        }
        // 普通 Intent
        int taskType = intent.getIntExtra("task_type", 0);
        if (taskType > 0) {
            this.taskType = taskType;
        }
        String city = intent.getStringExtra("city");
        if (!TextUtils.isEmpty(city)) {
            cityName = city;
        }
    }

    /**
     * Returns nothing. With location on it starts a non-interactive permission check, which never
     * opens the permission page; with location off the header shows state 1.
     */
    private void isGPSOpen() {
        if (AppUtils.isLocationEnabled()) {// 说明用户已开启GPS
            requestLocationPermission(false);
        } else {// 说明用户未开启GPS
            headerLocation.setState(1);
        }
    }
}
