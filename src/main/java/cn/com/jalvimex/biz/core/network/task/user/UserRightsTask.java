/*
 * Defines a GET request for the author's rights and benefits list. It sends no parameters and
 * delivers the result as UserRightsBean.
 */
package cn.com.jalvimex.biz.core.network.task.user;

import cn.com.jalvimex.biz.core.model.user.UserRightsBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 获取作者权益列表
 */
public class UserRightsTask extends APIGetTask {

    public UserRightsTask(ApiCallback<UserRightsBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/hcontent/rights_interests";
    }

    @Override
    public void onSetupParams(Object... objects) {
    }
}
