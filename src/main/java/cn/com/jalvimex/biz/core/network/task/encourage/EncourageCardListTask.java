/*
 * Defines a GET request for the incentive card list. It takes an "unused" value and a paging
 * start, and gives the result to the callback as EncourageCardListBean.
 */
package cn.com.jalvimex.biz.core.network.task.encourage;

import cn.com.jalvimex.biz.core.model.EncourageCardListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 获取卡片列表
 */
public class EncourageCardListTask extends APIGetTask {

    public EncourageCardListTask(ApiCallback<EncourageCardListBean> callback) {
        super(callback);
    }

    /**
     * @param objects 按顺序 1.unused 2：start
     */
    @Override
    public void onSetupParams(Object... objects) {
        // Whether start is sent depends on the first argument. ("x", 20) sends both keys, (null,
        // 20) sends neither, and ("x") sends only unused.
        if (objects != null && objects.length > 0 && objects[0] != null) {
            put("unused", objects[0]);
            if (objects.length > 1 && objects[1] != null) {
                put("start", objects[1]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/ugc/encourage/card/list";
    }
}
