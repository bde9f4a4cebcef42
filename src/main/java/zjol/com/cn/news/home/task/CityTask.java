/*
 * Task for the area list, returning a DataAreaList; its one required argument is sent as the type
 * parameter.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.DataAreaList;

public class CityTask extends APIGetTask {

    public CityTask(ApiCallback<DataAreaList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // At least one argument is required, since params[0] is read unchecked.
        put("type", params[0]);
    }


    @Override
    public String getApi() {
        return "/api/area/list";
    }
}
