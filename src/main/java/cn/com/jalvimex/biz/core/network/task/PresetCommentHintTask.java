package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.PresetCommentBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * GET the preset comment hints of an article: (article id, video type).
 */
public class PresetCommentHintTask extends APIGetTask {

    public PresetCommentHintTask(ApiCallback<PresetCommentBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("id", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("video_type", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/comment/preset_comment_hint";
    }
}
