package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.UrlCheckBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * GET whether a page may open a link of another scheme (url).
 */
public class UrlCheckTask extends APIGetTask {

    public UrlCheckTask(ApiCallback<UrlCheckBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("url", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/white_list/url_check";
    }
}
