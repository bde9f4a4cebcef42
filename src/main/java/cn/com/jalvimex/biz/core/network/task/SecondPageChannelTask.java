package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.SecondPageChannelList;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * GET the child channels of a nav entry (nav id).
 */
public class SecondPageChannelTask extends APIGetTask {

    public SecondPageChannelTask(ApiCallback<SecondPageChannelList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/app_nav/get_nav_child_by_id";
    }
}
