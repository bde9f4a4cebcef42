package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.WeatherDataBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * GET the weather of a city.
 */
public class WeatherTask extends APIGetTask {

    public WeatherTask(ApiCallback<WeatherDataBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("city", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/weather/get_juhe_weather";
    }
}
