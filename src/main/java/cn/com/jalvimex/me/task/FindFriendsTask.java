package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.friends.FindFriendsResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET recommended users (1 when contacts may be read, paging start).
 */
public class FindFriendsTask extends APIGetTask {

    public FindFriendsTask(ApiCallback<FindFriendsResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("is_contact", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.FIND_FRIENDS;
    }
}
