/*
 * Sets a user video's is_top flag by form POST to /api/user_video/top; the callback receives no
 * body.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class TopTask extends APIPostFormTask {
    public TopTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Exactly two arguments are expected, and both are read with no length or null checks.
        put("article_id", params[0]);
        put("is_top", params[1]);
    }

    @Override
    public String getApi() {
        return "/api/user_video/top";
    }
}
