/*
 * Requests the personal report list for one account, with the callback typed for
 * ReporterHelpZoneBean.
 */
package cn.com.jalvimex.userhome.task;

import cn.com.jalvimex.biz.core.model.ReporterHelpZoneBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 个人记者爆料
 */
public class UserReportsTask extends APIGetTask {

    public UserReportsTask(ApiCallback<ReporterHelpZoneBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // When the account id is missing or null, no parameters are sent at all, so start is added
        // only together with account_id.
        if (objects != null && objects.length > 0 && objects[0] != null) {
            put("account_id", objects[0]);
            if (objects.length > 1 && objects[1] != null) {
                put("start", objects[1]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/report/report_personal_list";
    }

}
