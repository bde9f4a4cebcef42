/*
 * Sends a form POST asking the server to create a group, taking code, category id, name, logo URL
 * and description as five positional arguments.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class CreateGroupTask extends APIPostFormTask {
    @Override
    public String getApi() {
        return "/api/social_group/apply_create_group";
    }

    public CreateGroupTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // Arguments are read by index without checks, so callers must pass at least five values in
        // exactly this order.
        put("code", objects[0]);
        put("category_id", objects[1]);
        put("group_name", objects[2]);
        put("group_logo_url", objects[3]);
        put("group_desc", objects[4]);
    }
}
