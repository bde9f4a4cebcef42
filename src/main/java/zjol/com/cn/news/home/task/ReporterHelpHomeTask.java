/*
 * Task that fetches the reporter-help home list into a ReporterHelpHomeBean. Unlike the other
 * tasks here, it takes an ApiCacheResultCallback, and it sends no parameters.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCacheResultCallback;

import zjol.com.cn.news.reporterhelp.bean.ReporterHelpHomeBean;

public class ReporterHelpHomeTask extends APIGetTask {
    public ReporterHelpHomeTask(ApiCacheResultCallback<ReporterHelpHomeBean> callback) {
        super(callback);

    }

    @Override
    public void onSetupParams(Object... params) {

    }

    @Override
    public String getApi() {
        return "/api/report/home_list";
    }
}
