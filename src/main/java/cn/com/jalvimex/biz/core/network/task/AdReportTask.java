/*
 * Reports an ad request result by sending a GET to a URL supplied by the caller. The constructor
 * rewrites that URL once, and getApi returns it unchanged. The task is marked IgnoreParseResult
 * and its callback does nothing on success.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.IgnoreParseResult;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.utils.AdSignUtil;

import com.selrovel.core.utils.AppUtils;

/**
 * 广告请求结果上报
 */
public class AdReportTask extends APIGetTask implements IgnoreParseResult {

    private String api;

    public AdReportTask(String api) {
        super(new APIExpandCallBack<String>() {
            @Override
            public void onSuccess(String r) {
            }
        });

        String sign = AdSignUtil.getAdSign();
        // The __CHANNEL__ placeholder becomes the app channel, and a sign fresh at construction is
        // appended with "&". The incoming URL therefore needs an existing query string for the
        // result to stay well formed.
        api = api.replace("__CHANNEL__", AppUtils.getChannel()) + "&sign=" + sign;
        this.api = api;
    }

    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return api;
    }
}
