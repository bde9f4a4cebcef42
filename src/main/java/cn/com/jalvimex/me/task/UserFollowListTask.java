package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.UserFollowFansResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET the users a user follows (account id, paging start).
 */
public class UserFollowListTask extends APIGetTask {

    public UserFollowListTask(ApiCallback<UserFollowFansResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("account_id", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.USER_FOLLOW_LIST;
    }
}
