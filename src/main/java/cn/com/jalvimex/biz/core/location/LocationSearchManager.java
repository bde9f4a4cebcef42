/*
 * Runs an asynchronous AMap POI search around the device's current position. When no fix is
 * cached, it asks the OnLineLocationManager singleton for a GPS fix, caches it and then searches
 * within the fix's city. The results, or an error code, go to an OnAroundSearchCallback. onDestroy
 * clears the cached fix and sets a flag so that late location or search results reach no callback.
 */
package cn.com.jalvimex.biz.core.location;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.location.callbacks.OnAroundSearchCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.selrovel.core.utils.UIUtils;

/**
 * Describ:  查询周边信息的管理类
 */
public class LocationSearchManager {

    /**
     * Passed to the query as the page size; startIndex chooses which page of this size is
     * returned.
     */
    private static final int PAGE_SIZE = 30; //单页搜索 最大为30条目
    /**
     * Passed as the radius of the circular SearchBound around the fix; it is changed only through
     * the private setRadius.
     */
    private int mSearchRadius = 2000; // 搜索半径
    /**
     * 最后一次定位信息
     */
    private AMapLocation mAMapLocation;
    /**
     * Checked in the callbacks because the location and search results arrive asynchronously and
     * may come after onDestroy.
     */
    private boolean isDestroyed;

    public LocationSearchManager() {

    }

    private void setRadius(int radius) {
        this.mSearchRadius = radius;
    }

    private void startLocationThenSearch(final String keyWord, final int startIndex, final OnAroundSearchCallback
            callback) {
        Location.Listener locationListener = aMapLocation -> {
            // On success the fix is cached and the search runs. On failure the location error code
            // is passed on, unless the manager has been destroyed.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {//定位成功
                mAMapLocation = aMapLocation;
                searchAround(keyWord, startIndex, callback);
            } else if (!isDestroyed && callback != null) {
                callback.onError(aMapLocation.getErrorCode());
            }
        };
        // The listener is queued in the singleton and called once with its next fix, successful or
        // not.
        OnLineLocationManager.getInstance().locationUseGPS(locationListener);
    }

    /**
     * 根据一个经纬度获取周边地址列表
     *
     * @param keyWord     输入的关键字
     * @param startIndex  搜索的页码
     * @param aroundBuildingCallBack 接口回调处理
     */
    public void getAroundAddressList(final String keyWord, final int startIndex, final OnAroundSearchCallback
            aroundBuildingCallBack) {
        // The first call waits for a fix; later calls, for example for further pages, reuse the
        // cached fix without locating again.
        if (mAMapLocation == null) {
            startLocationThenSearch(keyWord, startIndex, aroundBuildingCallBack);
        } else {
            searchAround(keyWord, startIndex, aroundBuildingCallBack);
        }
    }

    private void searchAround(String keyWord, int startIndex, OnAroundSearchCallback aroundBuildingCallBack) {
        // Also covers the case where onDestroy cleared the cached fix.
        if (mAMapLocation == null) {
            return;
        }
        String curCityCode = mAMapLocation.getCityCode();
        String queryType = null;
        // With no keyword, the search is filtered by this fixed type list; with a keyword, the
        // type stays null and only the keyword filters.
        if (TextUtils.isEmpty(keyWord)) {
            queryType = "110000|060100|060300|060400|060500|060700|061000|061001|070701|070702|070703|070704|070705" +
                    "|070706|070800|080100|080200|080400|080500|080600|090100|090200|100100|120000|130000|140000" +
                    "|150000|160100|160400|170100|190101|190102|190103|190104|190105|190106|190107|190108|190200|" +
                    "190500|190600|190700|220000|050000";
        }
        // The fix's city code limits the query to the current city.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, queryType, curCityCode);
        query.setPageSize(PAGE_SIZE);// 设置每页最多返回多少条poiItem
        query.setPageNum(startIndex);// 设置查询页码
        query.setDistanceSort(false);// 设置检索结果是否按距离远近排序
        PoiSearch poiSearch;
        // If the search object cannot be built, the method returns without calling either callback
        // method.
        try {
            poiSearch = new PoiSearch(UIUtils.getApplication(), query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // With a keyword, the search covers the whole city and has no radius bound.
        if (TextUtils.isEmpty(keyWord)) {
            //没有关键字时按当前位置和搜索半径限定搜索范围
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()),
                    mSearchRadius);
            poiSearch.setBound(searchBound);
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult aroundResult, int rCode) {
                // session请求 不保证回调后对象存在
                if (isDestroyed) {
                    return;
                }
                if (aroundBuildingCallBack != null) {
                    // The code treats rCode 1000 as success; any other value goes to onError with
                    // that code.
                    if (rCode == 1000) {
                        aroundBuildingCallBack.onAroundSearched(aroundResult);
                    } else {
                        aroundBuildingCallBack.onError(rCode);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * The cached fix is cleared, so a later getAroundAddressList on this instance would locate
     * again.
     */
    public void onDestroy() {
        mAMapLocation = null;
        isDestroyed = true;
    }
}
