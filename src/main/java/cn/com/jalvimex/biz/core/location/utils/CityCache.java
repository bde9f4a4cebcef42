/*
 * Keeps two city names in shared preferences through SPHelper: the city from location and the city
 * the user picked. A lazily created single instance is shared. Each getter returns an empty string
 * when nothing has been stored, and each setter writes and applies its value at once.
 */
package cn.com.jalvimex.biz.core.location.utils;

import com.selrovel.core.db.SPHelper;

public class CityCache {
    private static final String SP_CURRENT_LOCATION_CITY = "current_location_city";
    private static final String SP_CURRENT_USER_CITY = "current_user_city";

    private volatile static CityCache instance;

    public static CityCache get() {
        // Double-checked locking on a volatile field ensures only one instance is created when
        // threads race on the first call.
        if (instance == null) {
            synchronized (CityCache.class) {
                if (instance == null) {
                    instance = new CityCache();
                }
            }
        }
        return instance;
    }

    /**
     * 定位城市缓存
     */
    public String getLocationCity() {
        return SPHelper.getInstance().getString(SP_CURRENT_LOCATION_CITY, "");
    }

    /**
     * 用户选择城市缓存
     */
    public String getUserSelectCity() {
        return SPHelper.getInstance().getString(SP_CURRENT_USER_CITY, "");
    }

    public void setLocationCity(String name) {
        SPHelper.getInstance().put(SP_CURRENT_LOCATION_CITY, name).applyChanges();
    }

    public void setUserSelectCity(String name) {
        SPHelper.getInstance().put(SP_CURRENT_USER_CITY, name).applyChanges();
    }


}
