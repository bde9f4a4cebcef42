/*
 * Defines a form POST that saves or resets reading preferences. It sends type 1 on every call,
 * plus the chosen category ids when they are given.
 */
package cn.com.jalvimex.biz.core.network.task.user;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * 阅读偏好设置 / 重新设置
 */
public class ReadPreferSaveTask extends APIPostFormTask {

    public ReadPreferSaveTask(ApiCallback<Void> callback) {
        super(callback);
    }

    /**
     * @param objects 1. ids(分类ids)
     */
    @Override
    public void onSetupParams(Object... objects) {
        //type固定为1
        put("type", 1);
        // objects must hold at least one element, because it is indexed with no null or length
        // check. A null first element sends type alone.
        if (objects[0] != null) {
            put("ids", objects[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/hobby/save";
    }
}
