/*
 * Defines a GET request for the detail of one incentive card. Its only parameter is the card id,
 * and the callback receives the result as EncourageCardDetailBean.
 */
package cn.com.jalvimex.biz.core.network.task.encourage;

import cn.com.jalvimex.biz.core.model.EncourageCardDetailBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 获取卡片详情
 */
public class EncourageCardDetailTask extends APIGetTask {

    public EncourageCardDetailTask(ApiCallback<EncourageCardDetailBean> callback) {
        super(callback);
    }

    /**
     * @param objects 按顺序 1:id
     */
    @Override
    public void onSetupParams(Object... objects) {
        // The id is added only when a non-null first argument exists. With a null or empty
        // argument list, or a null first element, the request goes out without an id and does not
        // fail.
        if (objects != null && objects.length > 0 && objects[0] != null)
            put("id", objects[0]);
    }

    @Override
    public String getApi() {
        return "/api/ugc/encourage/card/detail";
    }
}
