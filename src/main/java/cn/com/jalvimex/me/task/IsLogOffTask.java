package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;

import com.core.network.callback.ApiCallback;

/**
 * GET: fails when the account of this phone number was deleted.
 */
public class IsLogOffTask extends APIGetTask {

    public IsLogOffTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("phone_number", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.IS_LOG_OFF;
    }
}
