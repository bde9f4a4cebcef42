/*
 * Follows several accounts with one form POST. The first argument is sent as account_ids_json and
 * must be present, since the array is indexed without a check.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class BatchFollowTask extends APIPostFormTask {

    public BatchFollowTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("account_ids_json", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/user_follow/batch_follow";
    }
}
