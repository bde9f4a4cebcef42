/*
 * Sends a GET to the area-list endpoint with the fixed parameter type=2 and ignores any arguments.
 * Its callback is typed for DataAreaList.
 */
package cn.torvavel.news.service.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.torvavel.news.service.model.DataAreaList;

import com.core.network.callback.ApiCallback;

public class ServiceAreaListTask extends APIGetTask {

    public ServiceAreaListTask(ApiCallback<DataAreaList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("type", 2);
    }

    @Override
    public String getApi() {
        return "/api/area/list";
    }
}
