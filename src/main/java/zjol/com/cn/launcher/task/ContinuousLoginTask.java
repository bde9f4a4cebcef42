/*
 * Form POST to the continuous-login endpoint with no parameters set. The callback is typed Void,
 * so it carries no result data.
 */
package zjol.com.cn.launcher.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class ContinuousLoginTask extends APIPostFormTask {

    public ContinuousLoginTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/account/continuous_login";
    }

    @Override
    public void onSetupParams(Object... obj) {
    }

}
