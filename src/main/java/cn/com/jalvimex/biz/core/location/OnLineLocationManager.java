/*
 * Holds a process-wide singleton with the last known city, country, province, district and
 * coordinates, filled from AMap GPS fixes or from an IP lookup task. Only one Location client is
 * kept at a time: each GPS request destroys the previous client, and the listeners it queued are
 * served by the new fix. locationUseGPS updates the cached fields on a successful fix and reports
 * the address. It then calls each queued listener once, even on failure, and tears down the
 * client. locationUseIP fills only fields that are still empty. The deprecated GPS-then-IP path
 * falls back to the IP lookup when the fix fails and gives its callback a city string.
 */
package cn.com.jalvimex.biz.core.location;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.location.bean.DataLocation;
import cn.com.jalvimex.biz.core.location.callbacks.OnCityLocationCallBack;
import cn.com.jalvimex.biz.core.location.task.IPLocationTask;
import cn.com.jalvimex.biz.core.location.task.ReportAddressTask;
import cn.com.jalvimex.biz.core.location.utils.CityCache;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import com.amap.api.location.AMapLocation;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OnLineLocationManager {

    /**
     * Created lazily. Each listener is one-shot: it receives the next fix and is then removed.
     */
    private List<Location.Listener> mListeners;//位置监听器列表

    /**
     * At most one active client. It is destroyed when a new request starts or after its fix has
     * been handled.
     */
    private Location mLocation;// 位置信息

    /**
     * Updated only from fixes with a positive value, so they stay 0 until then; a latitude of
     * -33.8 is never stored.
     */
    private double mLatitude;// 纬度
    private double mLongitude;// 经度

    /**
     * These stay null until a GPS fix or an IP lookup sets them, and they are shared by all
     * location paths.
     */
    private String city = null;// 城市
    private String country = null;// 国家
    private String province = null;// 省份
    private String district = null;// 区县

    private OnLineLocationManager() {

    }

    /**
     * Reports only when country, province and city are all non-empty; a fix with an empty city is
     * not reported.
     */
    private void reportAddress(AMapLocation location) {
        if (!TextUtils.isEmpty(location.getCountry()) && !TextUtils.isEmpty(location.getProvince()) && !TextUtils.isEmpty(location
                .getCity())) {
            // The task gets a null callback, so its outcome is not observed here.
            new ReportAddressTask(null).exe(location.getCountry(), location.getProvince(), location.getCity());
        }
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Refreshes the cached location without queueing a listener.
     */
    public void locationUseGPS() {
        locationUseGPS(null);
    }

    /**
     * 先gps 定位，再进行ip 定位
     *
     * @param callBack 城市定位结果回调
     */
    @Deprecated
    public void locationUseGpsThenIp(OnCityLocationCallBack callBack) {
        // Only one Location runs at a time; the old client is destroyed first, and listeners
        // already queued are served by the new fix.
        if (mLocation != null) {
            mLocation.stop().destroy();
            mLocation = null;
        }
        // The callback goes to MyGpsThenIpListener, which also serves the listeners queued by
        // locationUseGPS.
        mLocation = new Location(UIUtils.getApplication(), new MyGpsThenIpListener(callBack));
        mLocation.start();
    }

    private class MyGpsThenIpListener implements Location.Listener {
        private OnCityLocationCallBack callBack;

        public MyGpsThenIpListener(OnCityLocationCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // 0 is the same value as Location.Listener.LOCATION_SUCCESS.
            if (aMapLocation.getErrorCode() == 0) {
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    city = aMapLocation.getCity();
                }
                if (!TextUtils.isEmpty(aMapLocation.getCountry())) {
                    country = aMapLocation.getCountry();
                }
                if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
                    province = aMapLocation.getProvince();
                }
                if (aMapLocation.getLatitude() > 0d) {
                    mLatitude = aMapLocation.getLatitude();
                }
                if (aMapLocation.getLongitude() > 0d) {
                    mLongitude = aMapLocation.getLongitude();
                }
                if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
                    district = aMapLocation.getDistrict();
                }
                //回调所在城市
                if (callBack != null) {
                    // The callback receives the fix's own city, even when it is empty, while the
                    // city field keeps its earlier non-empty value.
                    callBack.onCityLocation(aMapLocation.getCity());
                }
                reportAddress(aMapLocation);
            } else {
                // The IP lookup is asynchronous, and the queued listeners below are served at once
                // with the failed fix.
                new IPLocationTask(new APIExpandCallBack<DataLocation>() {

                    @Override
                    public void onSuccess(DataLocation dataLocation) {
                        if (dataLocation == null) {
                            if (callBack != null) {
                                // With no IP data, the cached city is passed on, which may still
                                // be null.
                                callBack.onCityLocation(city);
                            }
                            return;
                        }
                        if (!TextUtils.isEmpty(dataLocation.getLocation())) {
                            city = dataLocation.getLocation();
                        }
                        if (dataLocation.getAddress() != null) {
                            // These fields are replaced with whatever the IP address holds,
                            // including null or empty values.
                            country = dataLocation.getAddress().getCountry();
                            province = dataLocation.getAddress().getProvince();
                            district = dataLocation.getAddress().getDistrict();
                        }
                        //回调所在城市
                        if (callBack != null) {
                            if (!TextUtils.isEmpty(city)) {
                                callBack.onCityLocation(city);
                            } else {
                                // An empty string is passed instead of null when no city is known.
                                callBack.onCityLocation("");
                            }
                        }
                        if (dataLocation.getAddress() != null) {
                            // The report uses the address's city rather than the location string
                            // stored in city.
                            new ReportAddressTask(null).exe(dataLocation.getAddress().getCountry(), dataLocation.getAddress()
                                    .getProvince(), dataLocation.getAddress().getCity());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (callBack != null) {
                            // On a lookup error the callback receives an empty string, and the
                            // cached fields are left unchanged.
                            callBack.onCityLocation("");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).exe();
            }
            // The client is torn down whether the fix succeeded or failed.
            if (mLocation != null) {
                mLocation.stop().destroy();
                mLocation = null;
            }
            if (mListeners != null && !mListeners.isEmpty()) {
                // The listeners are copied and the list cleared before notifying. A listener that
                // queues a new request during notification therefore adds to the emptied list, not
                // to the one being iterated.
                List<Location.Listener> queued = new ArrayList<>(mListeners);
                mListeners.clear();
                for (Location.Listener listener : queued) {
                    if (listener != null) {
                        listener.onLocationChanged(aMapLocation);
                    }
                }
            }
        }
    }

    /**
     * 通过IP 地址直接定位获取信息，存储到当前管理类
     */
    public void locationUseIP() {
        // Runs an asynchronous IP lookup that only fills fields still empty, so values from GPS
        // take precedence.
        new IPLocationTask(new APIExpandCallBack<DataLocation>() {

            @Override
            public void onSuccess(DataLocation dataLocation) {
                if (dataLocation == null) {
                    return;
                }
                // For example, if GPS already set city, the IP location is ignored, but the
                // address is still reported below.
                if (TextUtils.isEmpty(city)) {
                    city = dataLocation.getLocation();
                }
                if (TextUtils.isEmpty(country) && dataLocation.getAddress() != null) {
                    country = dataLocation.getAddress().getCountry();
                }
                if (TextUtils.isEmpty(province) && dataLocation.getAddress() != null) {
                    province = dataLocation.getAddress().getProvince();
                }
                if (TextUtils.isEmpty(district) && dataLocation.getAddress() != null) {
                    district = dataLocation.getAddress().getDistrict();
                }
                if (dataLocation.getAddress() != null) {
                    new ReportAddressTask(null).exe(dataLocation.getAddress().getCountry(), dataLocation.getAddress()
                            .getProvince(), dataLocation.getAddress().getCity());
                }
            }

            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void onCancel() {

            }
        }).exe();
    }

    /**
     * 同时进行GPS定位和IP定位
     */
    public void locationWithIpAndGps() {
        // Both lookups run at once. If GPS finishes first, IP only fills the gaps; if IP finishes
        // first, a later successful fix overwrites the fields.
        locationUseGPS();
        locationUseIP();
    }

    /**
     * 进行GPS定位，定位成功后更新位置信息，并通知所有监听器
     *
     * @param listener 定位结果的监听器
     */
    public void locationUseGPS(Location.Listener listener) {
        // Any listeners already queued stay in the list and are served by the fix from the new
        // client.
        if (mLocation != null) {
            mLocation.stop().destroy();
            mLocation = null;
        }
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        // A null listener is not queued, so locationUseGPS(null) only refreshes the fields.
        if (listener != null) {
            mListeners.add(listener);
        }
        Location.Listener mLocationListener = new Location.Listener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // In debug builds, a non-empty city stored under this preferences key replaces the
                // fix's city. This happens before the success check, so queued listeners also see
                // the replaced city.
                if (UIUtils.isDebug()) {
                    String mockCity = SPHelper.getInstance().getString("sp_key_debug_default_location_city", "");
                    if (!TextUtils.isEmpty(mockCity)) {
                        aMapLocation.setCity(mockCity);
                    }
                }
                if (aMapLocation.getErrorCode() == Location.Listener.LOCATION_SUCCESS) {
                    if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                        city = aMapLocation.getCity();
                        // CityCache is updated only on this GPS path, not by the IP or GPS-then-IP
                        // paths.
                        CityCache.get().setLocationCity(city);
                    }
                    if (!TextUtils.isEmpty(aMapLocation.getCountry())) {
                        country = aMapLocation.getCountry();
                    }
                    if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
                        province = aMapLocation.getProvince();
                    }
                    if (aMapLocation.getLatitude() > 0d) {
                        mLatitude = aMapLocation.getLatitude();
                    }
                    if (aMapLocation.getLongitude() > 0d) {
                        mLongitude = aMapLocation.getLongitude();
                    }
                    if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
                        district = aMapLocation.getDistrict();
                    }
                    reportAddress(aMapLocation);
                }
                // Listeners are notified even when the fix failed, so they must check getErrorCode
                // themselves.
                if (mListeners != null && !mListeners.isEmpty()) {
                    Iterator<Location.Listener> iterator = mListeners.iterator();
                    //通知作用域内所有监听器
                    while (iterator.hasNext()) {
                        Location.Listener listener = iterator.next();
                        if (listener != null) {
                            listener.onLocationChanged(aMapLocation);
                        }
                        // Each listener is removed right after its call, making every registration
                        // one-shot.
                        iterator.remove();
                    }
                }
                // The client is released after the listeners run, ready for the next request.
                if (mLocation != null) {
                    mLocation.stop().destroy();
                    mLocation = null;
                }
            }
        };
        mLocation = new Location(UIUtils.getApplication(), mLocationListener);
        mLocation.start();
    }

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call; JVM class initialization makes that creation run once.
     */
    public static class LocationManagerHolder {
        private static OnLineLocationManager instance = new OnLineLocationManager();
    }

    public static OnLineLocationManager getInstance() {
        return LocationManagerHolder.instance;
    }
}
