/*
 * Wraps an AMap location client that asks for a single latest fix and forwards non-null fixes to a
 * Listener. Callers construct it, call start(), and later stop() and destroy(). start and stop
 * return this so they can be chained as stop().destroy(). After destroy, or after a constructor
 * failure, the client is null and start and stop do nothing.
 */
package cn.com.jalvimex.biz.core.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位逻辑封装
 */
public class Location {

    /**
     * Null after destroy or when construction threw; start and stop check for that.
     */
    public AMapLocationClient mLocationClient;// 创建定位对象
    private Listener mListener;// 定位监听器

    public Location(Context context, Listener listener) {
        try {
            this.mListener = listener;
            this.mLocationClient = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();// 获取实例
            // Requests the most recent fix in single-fix mode rather than continuous updates.
            option.setOnceLocationLatest(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Null fixes are dropped. mListener is null after destroy, so fixes that
                    // arrive late are ignored.
                    if (aMapLocation != null) {
                        if (mListener != null) {
                            mListener.onLocationChanged(aMapLocation);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // The exception is swallowed, and the object stays usable but never reports a fix.
            e.printStackTrace();
        }
    }

    public void destroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            // Clearing the reference makes a repeated destroy and any later start or stop
            // harmless.
            mLocationClient = null;
        }
        mListener = null;
    }

    public Location start() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
        return this;
    }

    public Location stop() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        return this;
    }

    public interface Listener {
        /**
         * Compared against AMapLocation.getErrorCode() by callers to detect a successful fix.
         */
        int LOCATION_SUCCESS = 0;// 定位成功

        void onLocationChanged(AMapLocation aMapLocation);

    }
}
