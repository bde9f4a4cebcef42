/*
 * Builds the GET request for the report_list endpoint, and the callback receives a
 * ReporterHelpZoneBean.
 */
package zjol.com.cn.news.reporterhelp.task;

import cn.com.jalvimex.biz.core.model.ReporterHelpZoneBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 记者站 list 接口
 */
public class ReportListTask extends APIGetTask {
    public ReportListTask(ApiCallback<ReporterHelpZoneBean> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Parameters are positional: biz_type, then sort_type, then start. A null or missing value
        // ends setup at that point, so a later value is never sent after an earlier null.
        if (params == null || params.length <= 0 || params[0] == null) {
            return;
        }

        put("biz_type", params[0]);

        if (params == null || params.length <= 1 || params[1] == null) {
            return;
        }
        put("sort_type", params[1]);

        if (params == null || params.length <= 2 || params[2] == null) {
            return;
        }
        put("start", params[2]);
    }

    @Override
    public String getApi() {
        return "/api/report/report_list";
    }
}
