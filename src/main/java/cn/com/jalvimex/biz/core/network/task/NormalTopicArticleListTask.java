/*
 * Fetches a topic article list by GET from an endpoint path the caller chooses, with optional
 * positional paging and filter parameters.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.TopicArticleListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class NormalTopicArticleListTask extends APIGetTask {

    /**
     * This is the endpoint path given at construction; getApi returns it unchanged.
     */
    private String api;

    public NormalTopicArticleListTask(ApiCallback<TopicArticleListBean> callback, String api) {
        super(callback);
        this.api = api;
    }

    @Override
    public void onSetupParams(Object... params) {
        // The positions are channel id, start, type, excluded article ids, then size. Nulls are
        // skipped, so callers can leave out a middle parameter by passing null.
        if (params != null) {
            if (params.length > 0 && params[0] != null){
                put("channel_id", params[0]);
            }
            if (params.length > 1 && params[1] != null)
                put("start", params[1]);
            if (params.length > 2 && params[2] != null)
                put("type", params[2]);
            if (params.length > 3 && params[3] != null)
                put("exclude_article_ids", params[3]);
            if (params.length > 4 && params[4] != null)
                put("size", params[4]);

        }
    }

    @Override
    public String getApi() {
        return api;
    }
}
