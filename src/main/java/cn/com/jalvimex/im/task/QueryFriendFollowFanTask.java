/*
 * Queries group members with a GET. Its three optional positional arguments map to group id,
 * search type and page number, and the result arrives as a FriendFollowFanBean.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.im.bean.FriendFollowFanBean;

import com.core.network.callback.ApiCallback;

public class QueryFriendFollowFanTask extends APIGetTask {
    public QueryFriendFollowFanTask(ApiCallback<FriendFollowFanBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // A null array, a short array or a null element leaves that parameter out, so callers may
        // pass only the leading ones; passing just (groupId) sends only group_id.
        if (objects != null) {
            if (objects.length > 0 && objects[0] != null) {
                put("group_id", objects[0]);//粉丝圈id
            }
            if (objects.length > 1 && objects[1] != null) {
                put("search_type", objects[1]);//搜索类型
            }
            if (objects.length > 2 && objects[2] != null) {
                put("current", objects[2]); //当前页
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/social_group/query_member_lis";
    }
}
