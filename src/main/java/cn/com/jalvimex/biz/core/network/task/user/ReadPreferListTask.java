/*
 * Defines a GET request that lists all reading-preference categories. It sends type 1 on every
 * call, ignores its arguments, and types the results as ReadPreferListBean.
 */
package cn.com.jalvimex.biz.core.network.task.user;

import cn.com.jalvimex.biz.core.model.user.ReadPreferListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 查询所有阅读偏好分类
 */
public class ReadPreferListTask extends APIGetTask {

    public ReadPreferListTask(ApiCallback<ReadPreferListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        //type固定为1
        put("type", 1);
    }

    @Override
    public String getApi() {
        return "/api/hobby/list";
    }
}
