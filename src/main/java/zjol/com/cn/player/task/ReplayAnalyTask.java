/*
 * Sends an article id and video URL to /api/article/replay; the callback receives no body (Void).
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class ReplayAnalyTask extends APIGetTask {
    public ReplayAnalyTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Both slots are put whenever present, null included, with id first and video_url second.
        if (params != null && params.length > 0) {
            put("id", params[0]);
        }
        if (params != null && params.length > 1) {
            put("video_url", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/replay";
    }
}
