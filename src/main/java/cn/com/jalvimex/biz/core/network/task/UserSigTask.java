/*
 * Sends a GET with no query keys to the account IM user-signature endpoint and passes the parsed
 * UserSigBean to the callback given at construction.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.UserSigBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * GET the IM userSig of the logged-in user.
 */
public class UserSigTask extends APIGetTask {

    public UserSigTask(ApiCallback<UserSigBean> callback) {
        super(callback);
    }

    /**
     * Any params passed in are ignored, so the request never carries query keys.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return "/api/account/im_user_sig";
    }
}
