/*
 * Fetches lucky-bag detail from /api/live/get_lucky_bag_detail into a LuckBagInfoBean, using the
 * same three positional ids as the lucky-bag result and question queries.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.LuckBagInfoBean;

public class QueryLuckBagInfoTask extends APIGetTask {
    public QueryLuckBagInfoTask(ApiCallback<LuckBagInfoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The slots are article_id, market_id and qy_activity_id, and each is sent only when
        // present and non-null. For example, a null market id still lets the activity id through.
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
        return "/api/live/get_lucky_bag_detail";
    }
}
