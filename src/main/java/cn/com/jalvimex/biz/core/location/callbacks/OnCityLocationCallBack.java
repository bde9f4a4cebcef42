/*
 * Callback that delivers a single city name as a string.
 */
package cn.com.jalvimex.biz.core.location.callbacks;

public interface OnCityLocationCallBack {
    void onCityLocation(String cityName);
}
