/*
 * Task for the hot-word list, feeding a HotSearchResponse callback; it needs no parameters and
 * only names its API path.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.HotSearchResponse;

public class HotSearchTask extends APIGetTask {
    public HotSearchTask(ApiCallback<HotSearchResponse> callback) {
        super(callback);

    }

    @Override
    public void onSetupParams(Object... params) {

    }

    @Override
    public String getApi() {
        return "/api/hot_word/list";
    }
}
