/*
 * Builds a GET request for the report_notice endpoint, with results delivered through a caching
 * result callback typed for ReporterHelpHeaderBean.
 */
package zjol.com.cn.news.reporterhelp.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCacheResultCallback;

import zjol.com.cn.news.reporterhelp.bean.ReporterHelpHeaderBean;

public class ReporterHeaderTask extends APIGetTask {
    public ReporterHeaderTask(ApiCacheResultCallback<ReporterHelpHeaderBean> cb) {
        super(cb);
    }

    @Override
    public String getApi() {
        return "/api/report/report_notice";
    }

    @Override
    public void onSetupParams(Object... params) {

    }

}
