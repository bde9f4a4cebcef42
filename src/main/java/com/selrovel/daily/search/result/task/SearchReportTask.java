/*
 * GET request task for the report search list, mapping positional arguments to named parameters.
 */
package com.selrovel.daily.search.result.task;

import cn.com.jalvimex.biz.core.model.ReporterHelpZoneBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * Tip-off search: positional params keyword, start; a null one is left out.
 */
public class SearchReportTask extends APIGetTask {
    public SearchReportTask(ApiCallback<ReporterHelpZoneBean> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params == null) {
            return;
        }
        // Arguments past the second are ignored. For example, ("fire", 20) sends keyword and
        // start, while (null, 20) sends only start.
        if (params.length > 0 && params[0] != null) {
            put("keyword", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/report/search_list";
    }
}
