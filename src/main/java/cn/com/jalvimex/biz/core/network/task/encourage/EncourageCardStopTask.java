/*
 * Defines a form POST that stops an incentive card, identified by its id. The callback is typed
 * Void, so no result object is declared for this call.
 */
package cn.com.jalvimex.biz.core.network.task.encourage;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * 停用卡片
 */
public class EncourageCardStopTask extends APIPostFormTask {

    public EncourageCardStopTask(ApiCallback<Void> callback) {
        super(callback);
    }

    /**
     * @param objects 按顺序 1: id
     */
    @Override
    public void onSetupParams(Object... objects) {
        // With a null or empty argument list, or a null first element, no id is added to the form.
        if (objects != null && objects.length > 0 && objects[0] != null) {
            put("id", objects[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/ugc/encourage/card/stop";
    }
}
