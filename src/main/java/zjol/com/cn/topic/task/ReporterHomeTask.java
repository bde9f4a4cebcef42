/*
 * Describes the GET request for a reporter's article list and fills its parameters from positional
 * arguments.
 */
package zjol.com.cn.topic.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.topic.bean.ReporterHomeBean;

/**
 * Description: 记者主页
 */

public class ReporterHomeTask extends APIGetTask {

    public ReporterHomeTask(ApiCallback<ReporterHomeBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The reporter id at index 0 is required; without it, neither it nor start is added.
        if (params == null || params.length <= 0 || params[0] == null) {
            return;
        }
        put("reporter_id", params[0]);
        // An optional start value at index 1 is added only when present and not null.
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/report/user/article_list";
    }
}
