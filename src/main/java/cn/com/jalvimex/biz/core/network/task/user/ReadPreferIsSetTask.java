/*
 * Defines a GET request that asks whether reading preferences have been set. It sends type 1 on
 * every call and ignores any arguments passed in; the answer arrives as ReadPreferSetBean.
 */
package cn.com.jalvimex.biz.core.network.task.user;

import cn.com.jalvimex.biz.core.model.user.ReadPreferSetBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 按类型获取阅读偏好分类是否设置偏好
 */
public class ReadPreferIsSetTask extends APIGetTask {

    public ReadPreferIsSetTask(ApiCallback<ReadPreferSetBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        //type固定为1
        put("type", 1);
    }

    @Override
    public String getApi() {
        return "/api/hobby/is_setted";
    }
}
