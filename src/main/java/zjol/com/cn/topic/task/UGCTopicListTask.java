/*
 * Describes the GET request for the user topic list, paged by a start value.
 */
package zjol.com.cn.topic.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.topic.bean.UGCTopicListBean;

/**
 * Description: 用户专题列表
 */

public class UGCTopicListTask extends APIGetTask {
    public UGCTopicListTask(ApiCallback<UGCTopicListBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Without a non-null start at index 0, nothing is put, so the request carries no start
        // parameter.
        if (params == null || params.length <= 0 || params[0] == null) {
            return;
        }

        put("start",params[0]);
    }

    @Override
    public String getApi() {
        return "/api/ugc_topic/list";
    }
}
