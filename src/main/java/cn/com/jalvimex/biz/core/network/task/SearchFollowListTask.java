package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.SearchFollowListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * GET the accounts a user follows, filtered by name: (keyword, account id, paging start).
 */
public class SearchFollowListTask extends APIGetTask {

    public SearchFollowListTask(ApiCallback<SearchFollowListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("keyword", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("account_id", params[1]);
        }
        if (params.length > 2 && params[2] != null) {
            put("start", params[2]);
        }
    }

    @Override
    public String getApi() {
        return "/api/user_follow/search_by_name";
    }
}
