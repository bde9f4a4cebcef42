/*
 * Reports a watched short video to /api/article/watch_short_video with its id and video URL; the
 * callback receives no body (Void).
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class AddScoreTask extends APIGetTask {
    public AddScoreTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Arguments are positional, with id first and video_url second; each is put whenever its
        // slot exists, including when the value is null.
        if (params != null && params.length > 0) {
            put("id", params[0]);
        }
        if (params != null && params.length > 1) {
            put("video_url", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/watch_short_video";
    }
}
