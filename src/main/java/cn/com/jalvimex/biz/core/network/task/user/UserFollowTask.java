/*
 * Defines a form POST that follows a user, identified by account_id, with the result typed as
 * UserFollowResponse.
 */
package cn.com.jalvimex.biz.core.network.task.user;

import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * 关注用户
 */
public class UserFollowTask extends APIPostFormTask {

    public UserFollowTask(ApiCallback<UserFollowResponse> callback) {
        super(callback);
    }

    /**
     * @param params 关注用户ID
     */
    @Override
    public void onSetupParams(Object... params) {
        // The first argument is read without checks, so callers must pass at least one. It is
        // handed to put even when it is null.
        put("account_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/user_follow/follow";
    }
}
