package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.TopicLabelListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * GET topics matching a keyword: (keyword, topic type, scene, from, offset of the next page).
 */
public class SearchTopicListTask extends APIGetTask {

    public SearchTopicListTask(ApiCallback<TopicLabelListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("keyword", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("type", params[1]);
        }
        if (params.length > 2 && params[2] != null) {
            put("scene", params[2]);
        }
        if (params.length > 3 && params[3] != null) {
            put("from", params[3]);
        }
        if (params.length > 4 && params[4] != null) {
            put("start", params[4]);
        }
    }

    @Override
    public String getApi() {
        return "/api/ugc_topic/search";
    }
}
