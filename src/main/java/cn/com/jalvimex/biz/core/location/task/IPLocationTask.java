/*
 * Sends a GET request to the area-location endpoint and delivers a DataLocation to the callback.
 * It sends no parameters, so onSetupParams does nothing.
 */
package cn.com.jalvimex.biz.core.location.task;

import cn.com.jalvimex.biz.core.location.bean.DataLocation;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class IPLocationTask extends APIGetTask {

    public IPLocationTask(ApiCallback<DataLocation> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/area/location";
    }

    @Override
    public void onSetupParams(Object... val) {
    }
}
