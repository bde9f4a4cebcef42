package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST the user's default home channel.
 */
public class UpdateDefaultChannelTask extends APIPostFormTask {

    public UpdateDefaultChannelTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("type", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/account_channel_preference/update_type";
    }
}
