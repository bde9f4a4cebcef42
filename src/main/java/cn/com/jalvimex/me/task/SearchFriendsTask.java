package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.friends.SearchFriendsResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET users by name (keyword, search type, paging start).
 */
public class SearchFriendsTask extends APIGetTask {

    public SearchFriendsTask(ApiCallback<SearchFriendsResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("keyword", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("search_type", params[1]);
        }
        if (params.length > 2 && params[2] != null) {
            put("start", params[2]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.FRIENDS_SEARCH;
    }
}
