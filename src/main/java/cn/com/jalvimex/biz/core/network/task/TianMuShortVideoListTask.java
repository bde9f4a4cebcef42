package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * GET a page of the organisations' short videos (paging start).
 */
public class TianMuShortVideoListTask extends APIGetTask {

    public TianMuShortVideoListTask(ApiCallback<ShortVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("start", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/org_slide_list";
    }
}
