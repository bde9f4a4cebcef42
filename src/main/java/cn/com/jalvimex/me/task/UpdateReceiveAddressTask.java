package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST the delivery address (name, phone, address); with no params it is cleared.
 */
public class UpdateReceiveAddressTask extends APIPostFormTask {

    public UpdateReceiveAddressTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("delivery_user_name", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("delivery_phone_number", params[1]);
        }
        if (params.length > 2 && params[2] != null) {
            put("delivery_address", params[2]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.UPDATE_RECEIVE_ADDRESS;
    }
}
