/*
 * Parameterless GET request to the nav-recommend endpoint. onSetupParams adds nothing, and the
 * result goes to the caller's callback typed as NavRecommendBean.
 */
package zjol.com.cn.launcher.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.launcher.bean.NavRecommendBean;

public class NavRecommendTask extends APIGetTask {

    public NavRecommendTask(ApiCallback<NavRecommendBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/nav_recommend/get";
    }

    @Override
    public void onSetupParams(Object... obj) {
    }
}
