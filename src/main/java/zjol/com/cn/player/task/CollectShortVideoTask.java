/*
 * Fetches the favorite collect list from /api/favorite/collect_list, and the callback receives a
 * ShortVideoBean.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class CollectShortVideoTask extends APIGetTask {
    public CollectShortVideoTask(ApiCallback<ShortVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // start is an optional argument and is sent only when it is non-null.
        if (params != null && params.length > 0 && params[0] != null) {
            put("start", params[0]);
        }
        // category is fixed at 1 on every request, with or without arguments.
        put("category", 1);
    }

    @Override
    public String getApi() {
        return "/api/favorite/collect_list";
    }
}
