package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.ReportResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * GET the report reasons for a report type.
 */
public class ReportTagsTask extends APIGetTask {

    public ReportTagsTask(ApiCallback<ReportResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("type", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/complaint/tag_list";
    }
}
