/*
 * Form-post task that saves the user's location; its Void callback means no result data is
 * expected.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class ReportLocationTask extends APIPostFormTask {


    public ReportLocationTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // One argument is required, and it is sent as location.
        put("location",params[0]);
    }

    @Override
    public String getApi() {
        return "/api/area/location_save";
    }


}
