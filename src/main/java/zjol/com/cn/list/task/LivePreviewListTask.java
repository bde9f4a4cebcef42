/*
 * Builds the GET request for the forecast live list endpoint, adding a "start" parameter only when
 * a non-null first argument is given, and passes the result to a DataArticleList callback.
 */
package zjol.com.cn.list.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.list.bean.DataArticleList;

public class LivePreviewListTask extends APIGetTask {

    @Override
    public void onSetupParams(Object... args) {
        if (args != null && args.length > 0 && args[0] != null) {
            put("start", args[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/forecast_live_list";
    }

    public LivePreviewListTask(ApiCallback<DataArticleList> callback) {
        super(callback);
    }
}
