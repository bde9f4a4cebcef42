package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST the audio listening time not yet reported.
 */
public class UploadListenTimeTask extends APIPostFormTask {

    public UploadListenTimeTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("duration", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/audio_play_upload";
    }
}
