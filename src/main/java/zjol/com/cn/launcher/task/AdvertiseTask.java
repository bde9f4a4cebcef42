/*
 * Parameterless GET request to the advert-page endpoint. onSetupParams adds nothing, and the
 * result is delivered to the caller's callback typed as AdvertiseResponse.
 */
package zjol.com.cn.launcher.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.AdvertiseResponse;

public class AdvertiseTask extends APIGetTask {
    public AdvertiseTask(ApiCallback<AdvertiseResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/app_advert_page/get";
    }

    @Override
    public void onSetupParams(Object... obj) {
    }
}
