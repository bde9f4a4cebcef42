/*
 * Builds a GET request for one user's info under the report API, and the callback receives an
 * ExpertAllianceAccountInfo.
 */
package zjol.com.cn.news.reporterhelp.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.reporterhelp.bean.ExpertAllianceAccountInfo;

public class ReporterHelpExpertAllianceInfoTask extends APIGetTask {
    public ReporterHelpExpertAllianceInfoTask(ApiCallback<ExpertAllianceAccountInfo> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // If no first parameter is given, or it is null, the request goes out without reporter_id.
        if (params == null || params.length <= 0 || params[0] == null) {
            return;
        }
        put("reporter_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/report/user/user_info";
    }
}
