/*
 * Claims a live prize by form POST to /api/live/receive_prize, and the reply is parsed into the
 * same OpenLuckyBagBean used for lucky-bag results.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.OpenLuckyBagBean;

public class ReceiveAwardTask extends APIPostFormTask {
    public ReceiveAwardTask(ApiCallback<OpenLuckyBagBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // There are five positional slots: article_id, market_id, qy_activity_id, type and
        // qy_back_activity_id. Each is sent only when in range and non-null, so sending
        // qy_back_activity_id needs the four slots before it filled, using null for unused ones.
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
            if (params.length > 3 && params[3] != null) {
                put("type", params[3]);
            }
            if (params.length > 4 && params[4] != null) {
                put("qy_back_activity_id", params[4]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/live/receive_prize";
    }
}
