package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.IgnoreParseResult;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;

import com.core.network.callback.ApiCallback;

/**
 * GET the share-card page of a user. The caller reads the whole body (its "data" member), so the
 * body comes back raw.
 */
public class UserShareCardTask extends APIGetTask implements IgnoreParseResult {

    public UserShareCardTask(ApiCallback<String> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("account_id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.USER_PAGE;
    }
}
