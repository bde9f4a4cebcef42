package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.AccountMigrateBean;

import com.core.network.callback.ApiCallback;

/**
 * GET the contents of linked accounts that can be migrated into this one.
 */
public class AccountMigrateTask extends APIGetTask {

    public AccountMigrateTask(ApiCallback<AccountMigrateBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.ACCOUNT_MIGRATE_LIST;
    }
}
