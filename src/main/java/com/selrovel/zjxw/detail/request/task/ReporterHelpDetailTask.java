/*
 * GET request to the report detail endpoint whose result goes to a callback typed for the
 * report-help detail wrapper.
 */
package com.selrovel.zjxw.detail.request.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpDetailWrapperBean;

public class ReporterHelpDetailTask extends APIGetTask {


    public ReporterHelpDetailTask(ApiCallback<ReporterHelpDetailWrapperBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // The id parameter is added only when a first non-null argument exists.
        if ((objects != null) && (objects.length > 0) && (objects[0] != null)) {
            put("id", objects[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/report/report_detail";
    }
}
