/*
 * Fetches videos for a set of ids from /api/article/slide_mode_list, and the callback receives a
 * ShortVideoBean.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class ShortVideoSeriesTask extends APIGetTask {
    public ShortVideoSeriesTask(ApiCallback<ShortVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The first argument is passed as ids unchanged, in whatever form the caller built it.
        if (params != null && params.length > 0 && params[0] != null){
            put("ids",params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/slide_mode_list";
    }
}
