/*
 * Requests the account dynamics list from the server for one account, with the callback typed for
 * DataCommentResponse.
 */
package cn.com.jalvimex.userhome.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.userhome.bean.DataCommentResponse;

import com.core.network.callback.ApiCallback;

/**
 * 个人动态
 */
public class UserDynamicsTask extends APIGetTask {

    public UserDynamicsTask(ApiCallback<DataCommentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // objects[0] is read without a check, so at least one argument is required; an optional
        // second argument is sent as start.
        put("account_id", objects[0]);
        if (objects.length > 1) {
            put("start", objects[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/account_dynamic/new_dynamic_list";
    }
}
