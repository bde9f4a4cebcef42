/*
 * Runs a search for nearby places around the device's position and sends up to a requested number
 * of them as LocationBean entries in a local broadcast. The service then stops itself. onCreate
 * marks the service disabled and stops it when the around-address feature is off or the location
 * permission check fails. Otherwise each onStartCommand reads "max_size" and starts a
 * LocationSearchManager search. The search callback either hands the PoiResult to handlerResult or
 * stops the service on error. onDestroy tells the current search manager to ignore results that
 * arrive late.
 */
package cn.com.jalvimex.biz.core.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.location.callbacks.OnAroundSearchCallback;
import cn.com.jalvimex.biz.core.model.LocationBean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionUtils;
import com.selrovel.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describ: 后台搜索周边位置信息，需要手动发广播
 */
public class AroundAddressService extends Service {

    /**
     * Replaced on every requestData call, so it holds only the most recent request's manager, and
     * that is the one onDestroy destroys.
     */
    private LocationSearchManager mLocationSearchManager;

    /**
     * Set in onCreate so that onStartCommand ignores intents delivered before stopSelf takes
     * effect.
     */
    private boolean mDisabled;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService with the
        // "max_size" extra.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 未开启后台获取周边地址功能或缺少定位权限时停止服务
        if (!AppUtils.isAroundAddressEnabled() || !XXPermissions.isGrantedPermissions(this,
                PermissionUtils.asArrayList(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()))) {
            mDisabled = true;
            // stopSelf here does not stop onStartCommand from running for the pending intent,
            // which is why mDisabled is checked there.
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (mLocationSearchManager != null) {
            mLocationSearchManager.onDestroy();
        }
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // max_size:传递需要请求周边位置的条目数
        if (intent != null && !mDisabled) {
            // Defaults to 5 when the extra is absent. With 0 or a negative value, handlerResult
            // breaks before adding anything, so an empty list is broadcast if the search found
            // places.
            int itemCount = intent.getIntExtra("max_size", 5);
            requestData(itemCount);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * @param itemCount 请求数据条目
     */
    private void requestData(int itemCount) {
        // A fresh manager has no cached fix, so every request first asks for a GPS location and
        // then searches.
        mLocationSearchManager = new LocationSearchManager();
        // An empty keyword selects the type-filtered search bounded by the radius around the fix;
        // 1 is the page number.
        mLocationSearchManager.getAroundAddressList("", 1, new OnAroundSearchCallback() {
            @Override
            public void onAroundSearched(PoiResult aroundResult) {
                handlerResult(aroundResult, itemCount);
            }

            @Override
            public void onError(int rCode) {
                // No broadcast is sent on failure; receivers hear nothing for this request.
                stopSelf();
            }
        });
    }

    /**
     * 处理请求结果 并发送广播通知请求结果
     *
     * @param aroundItems 搜索周边数据
     */
    private void handlerResult(PoiResult aroundItems, int itemCount) {
        // A null or empty result sends no broadcast and only stops the service.
        if (aroundItems != null && aroundItems.getPois() != null && !aroundItems.getPois().isEmpty()) {
            List<PoiItem> pois = aroundItems.getPois();
            ArrayList<LocationBean> recommendList = new ArrayList<>();
            for (PoiItem poiItem : pois) {
                // 控制条数
                if (recommendList.size() >= itemCount) {
                    break;
                }
                LocationBean item = new LocationBean();
                item.setName(poiItem.getTitle());// 地址名称

                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                // Without a point, the entry keeps only its name and its latitude and longitude
                // stay unset.
                if (latLonPoint != null) {
                    item.setLatitude(String.valueOf(latLonPoint.getLatitude()));
                    item.setLongitude(String.valueOf(latLonPoint.getLongitude()));
                }
                recommendList.add(item);
            }
            // 发送本地广播通知搜索结果
            Intent intent = new Intent(getString(R.string.module_biz_around_address));
            intent.putParcelableArrayListExtra("location", recommendList);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // Reached on both the empty and the non-empty path, so every successful search ends the
        // service.
        stopSelf();
    }

}
