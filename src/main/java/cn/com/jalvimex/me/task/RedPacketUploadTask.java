package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.me.bean.UseRedPacketResponse;

import com.core.network.callback.ApiCallback;

/**
 * POST: hand in a red-packet link (the url the screen was opened with); the answer names the red packet won.
 */
public class RedPacketUploadTask extends APIPostFormTask {

    public RedPacketUploadTask(ApiCallback<UseRedPacketResponse> callback) {
        super(callback);
    }

    @Override
    public RedPacketUploadTask setTag(Object tag) {
        super.setTag(tag);
        return this;
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params.length > 0 && params[0] != null) {
            put("url", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.RED_PACKET_TASK;
    }
}
