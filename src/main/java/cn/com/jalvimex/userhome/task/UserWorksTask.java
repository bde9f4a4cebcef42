/*
 * Requests one account's user video list from the server, filtered by a type argument.
 */
package cn.com.jalvimex.userhome.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.userhome.bean.UserVideoResponse;

import com.core.network.callback.ApiCallback;

/**
 * 用户作品
 */
public class UserWorksTask extends APIGetTask {

    public UserWorksTask(ApiCallback<UserVideoResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // objects[0] and objects[1] are read unchecked, so two arguments are required; an optional
        // third is sent as start.
        put("account_id", objects[0]);
        put("type", objects[1]);
        if (objects.length > 2) {
            put("start", objects[2]);
        }
        // This fixed value is added to every request, whatever arguments are passed.
        put("show_statics_type", "1,2,3,4");
    }

    @Override
    public String getApi() {
        return "/api/user_video/list";
    }
}
