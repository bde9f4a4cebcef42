/*
 * Builds the GET request for the report user list endpoint, and the callback receives a
 * ReporterListBean.
 */
package zjol.com.cn.news.reporterhelp.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.reporterhelp.bean.ReporterListBean;

/**
 * 特约记者 list 接口
 */
public class ReporterListTask extends APIGetTask {
    public ReporterListTask(ApiCallback<ReporterListBean> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params == null || params.length <= 0) {
            return;
        }

        // A null type is skipped, but processing continues, so tag_name and start can still be
        // sent without it.
        if (params[0] != null) {
            put("type", params[0]);
        }

        if (params.length <= 1) {
            return;
        }
        if (params[1] != null) {
            put("tag_name", params[1]);
        }

        // Unlike the earlier checks, a null start only ends setup, because it is the last
        // parameter.
        if (params.length <= 2 || params[2] == null) {
            return;
        }
        put("start", params[2]);
    }

    @Override
    public String getApi() {
        return "/api/report/user/list";
    }
}
