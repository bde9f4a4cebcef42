/*
 * Asks /api/live/get_lucky_bag_result for the result of opening a lucky bag, and the callback
 * receives an OpenLuckyBagBean.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.OpenLuckyBagBean;

public class OpenLuckyBagTask extends APIGetTask {
    public OpenLuckyBagTask(ApiCallback<OpenLuckyBagBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The positional arguments map to article_id, market_id and qy_activity_id. A short array
        // or a null entry leaves that field out, so passing only the article id is allowed.
        if (params != null) {
            if (params.length > 0 && params[0] != null) {
                put("article_id", params[0]);
            }
            if (params.length > 1 && params[1] != null) {
                put("market_id", params[1]);
            }
            if (params.length > 2 && params[2] != null) {
                put("qy_activity_id", params[2]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/live/get_lucky_bag_result";
    }
}
