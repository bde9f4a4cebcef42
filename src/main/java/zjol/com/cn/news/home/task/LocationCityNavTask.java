/*
 * Task that asks for the navigation entry of the located city, returned as a LocationCityBean.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.LocationCityBean;

public class LocationCityNavTask extends APIGetTask {

    public LocationCityNavTask(ApiCallback<LocationCityBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The first argument is required, because it is read without a length or null check.
        put("location_city",params[0]);
    }

    @Override
    public String getApi() {
        return "/api/area/get_location_city_nav";
    }


}
