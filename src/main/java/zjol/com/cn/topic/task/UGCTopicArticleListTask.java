/*
 * Describes the GET request for a user topic's detail and article list, mapping positional
 * arguments to parameters.
 */
package zjol.com.cn.topic.task;

import cn.com.jalvimex.biz.core.model.TopicArticleListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * Description: 用户专题文章列表
 */

public class UGCTopicArticleListTask extends APIGetTask {
    public UGCTopicArticleListTask(ApiCallback<TopicArticleListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Arguments are positional: index 0 is the id, 1 the sort order, 2 the start. Each null or
        // absent one is skipped, and start is read only when index 1 exists.
        if (params != null && params.length > 0) {
            if (params[0] != null) {
                put("id", params[0]);
            }
            if (params.length > 1) {
                if (params[1] != null) {
                    put("sort_by", params[1]);
                }
                if (params.length > 2 && params[2] != null) {
                    put("start", params[2]);
                }
            }
        }
        // Page size 12 and the statistics types are added on every call, even with no arguments.
        put("size", 12);
        put("show_statics_type","1,2,3,4");
    }

    @Override
    public String getApi() {
        return "/api/ugc_topic/detail";
    }
}
