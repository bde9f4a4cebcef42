package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: bind an Alipay account (account number, real name).
 */
public class BindAliPayTask extends APIPostFormTask {

    public BindAliPayTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("alipay_no", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("name", params[1]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.BIND_ALIPAY;
    }
}
