/*
 * Posts an ad slot request to a dedicated ad service instead of the usual API path. Setup sends
 * the device id, a fixed version and, when given, the slots payload. getApi picks the online or
 * test service address from the current host setting.
 */
package cn.com.jalvimex.biz.core.network.task;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.network.IgnoreParseResult;
import cn.com.jalvimex.biz.core.network.compatible.APIPostTask;
import cn.com.jalvimex.biz.core.utils.AdSignUtil;

import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.UIUtils;

public class AdTask extends APIPostTask implements IgnoreParseResult {

    public AdTask(ApiCallback<String> callback) {
        super(callback);
        String sign = AdSignUtil.getAdSign();
        // The sign is computed when the task is built, not when it runs, so it reflects the moment
        // of creation.
        addHeader("X-Request-Sign", sign);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("id", AppUtils.getUniqueDeviceId());
        put("version", "1.0");
        if (params != null && params.length > 0) {
            put("slots", params[0]);
        }
    }

    @Override
    public String getApi() {
        // 线上环境与测试环境使用不同的广告服务地址
        String host = TextUtils.equals(SettingManager.getInstance().getHost(), UIUtils.getStringById(R.string.env_online)) ?
                "https://adms-api.newsapp.example" : "https://testadms.newsapp.example/adapi";
        // The host setting is compared with the env_online string resource. Any other value,
        // including an unset one, selects the test address.
        return host + "/v1/ad/request";
    }
}
