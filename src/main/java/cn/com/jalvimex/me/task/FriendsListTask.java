package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.DataFriendsList;

import com.core.network.callback.ApiCallback;

/**
 * GET one's friends, users followed both ways (paging start).
 */
public class FriendsListTask extends APIGetTask {

    public FriendsListTask(ApiCallback<DataFriendsList> callback) {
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
        return APIManager.endpoint.USER_FRIEND_LIST;
    }
}
