/*
 * Posts to the topic label column follow endpoint, sending the column id and an action. Each is
 * sent only when present and non-null, so an empty array sends neither.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class FollowTopicTask extends APIPostFormTask {

    public FollowTopicTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params != null) {
            if (params.length > 0 && params[0] != null)
                put("topic_label_column_id", params[0]);
            if (params.length > 1 && params[1] != null)
                put("action", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/topic_label_column/follow";
    }
}
