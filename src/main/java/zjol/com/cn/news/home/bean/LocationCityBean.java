/*
 * Holds a single TabBean for location-city navigation. It stays null until set, so readers must
 * guard against a missing tab.
 */
package zjol.com.cn.news.home.bean;

import com.selrovel.core.model.TabBean;

import java.io.Serializable;

/**
 * 地方切换Bean
 */
public class LocationCityBean implements Serializable {
    private static final long serialVersionUID = 5236676941220460879L;

    private TabBean location_city_nav;

    public TabBean getLocation_city_nav() {
        return location_city_nav;
    }

    public void setLocation_city_nav(TabBean location_city_nav) {
        this.location_city_nav = location_city_nav;
    }

}
