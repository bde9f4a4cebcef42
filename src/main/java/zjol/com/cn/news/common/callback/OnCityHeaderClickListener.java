package zjol.com.cn.news.common.callback;

/**
 * Receives the city-header tap and the location-header tap as separate callbacks.
 */
public interface OnCityHeaderClickListener {
    /**
     * 城市 header 点击
     */
    void onCityClick();

    /**
     * 城市定位 header 点击
     */
    void onLocationClick();
}
