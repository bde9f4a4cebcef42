/*
 * Loads the live question list from /api/live/get_question_list, and the callback receives a
 * QueryQuestionBean.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.im.bean.QueryQuestionBean;

import com.core.network.callback.ApiCallback;

public class QueryQuestionTask extends APIGetTask {

    public QueryQuestionTask(ApiCallback<QueryQuestionBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The order is fixed: article id, market id, activity id. A null slot is dropped rather
        // than sent, so a null placeholder keeps later arguments in their positions.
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
        return "/api/live/get_question_list";
    }
}
