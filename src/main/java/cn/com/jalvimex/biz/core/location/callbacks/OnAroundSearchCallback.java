/*
 * Callback for a nearby-address search, giving a result or an error code.
 */
package cn.com.jalvimex.biz.core.location.callbacks;

import com.amap.api.services.poisearch.PoiResult;

/**
 * 查询周边地址的回调
 */
public interface OnAroundSearchCallback {

    void onAroundSearched(PoiResult result);

    void onError(int errCode);
}
