package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.model.BaseScoreBean;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: send feedback (type, text, comma-joined image ids, video id, video seconds).
 */
public class FeedbackAddTask extends APIPostFormTask {

    public FeedbackAddTask(ApiCallback<BaseScoreBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("type", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("content", params[1]);
        }
        if (params.length > 2 && params[2] != null) {
            put("image_ids", params[2]);
        }
        if (params.length > 3 && params[3] != null) {
            put("video_id", params[3]);
        }
        if (params.length > 4 && params[4] != null) {
            put("play_time", params[4]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.FEEDBACK_ADD;
    }
}
