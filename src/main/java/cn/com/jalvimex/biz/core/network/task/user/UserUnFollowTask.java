/*
 * Defines a form POST that unfollows a user, identified by account_id. It mirrors the follow
 * request and shares its UserFollowResponse result type.
 */
package cn.com.jalvimex.biz.core.network.task.user;

import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * 取消关注
 */
public class UserUnFollowTask extends APIPostFormTask {

    public UserUnFollowTask(ApiCallback<UserFollowResponse> callback) {
        super(callback);
    }

    /**
     * @param params 关注用户ID
     */
    @Override
    public void onSetupParams(Object... params) {
        // At least one argument is required, since params[0] is read unchecked. A null value is
        // still passed to put.
        put("account_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/user_follow/unfollow";
    }
}
