package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.me.bean.UseRedPacketResponse;

import com.core.network.callback.ApiCallback;

/**
 * POST: open a red packet (its id).
 */
public class UseRedPacketTask extends APIPostFormTask {

    public UseRedPacketTask(ApiCallback<UseRedPacketResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.USE_RED_PACKET;
    }
}
