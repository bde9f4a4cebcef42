package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: migrate the contents of one category into this account.
 */
public class AccountMigrateSubmitTask extends APIPostFormTask {

    public AccountMigrateSubmitTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("category", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.ACCOUNT_MIGRATE_SUBMIT;
    }
}
