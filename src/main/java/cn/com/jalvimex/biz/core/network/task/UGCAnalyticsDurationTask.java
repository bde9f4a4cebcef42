package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST the reading/watching time not yet reported (duration, duration type).
 */
public class UGCAnalyticsDurationTask extends APIPostFormTask {

    public UGCAnalyticsDurationTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("duration", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("type", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/upload_read_duration";
    }
}
