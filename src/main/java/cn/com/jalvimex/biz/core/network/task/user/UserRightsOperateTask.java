/*
 * Defines a form POST that records the user's agree status for rights confirmation. It sends type
 * 7 on every call, together with agree_status when one is given.
 */
package cn.com.jalvimex.biz.core.network.task.user;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * 用户确权接口
 */
public class UserRightsOperateTask extends APIPostFormTask {

    public static final int AGREE = 1;
    public static final int DISAGREE = 2;

    public UserRightsOperateTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("type", 7);
        // objects needs at least one element, because it is indexed without a check. A null first
        // element sends type alone.
        if (objects[0] != null) {
            put("agree_status", objects[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/hcontent/update_agree_status";
    }
}
