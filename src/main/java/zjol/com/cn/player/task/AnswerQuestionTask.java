/*
 * Submits a live quiz answer as a form POST to /api/live/to_answer, and the callback receives an
 * AnswerQuestionBean. onSetupParams maps up to eight positional arguments to form fields in a
 * fixed order, so callers must pass them in exactly that order.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.AnswerQuestionBean;

public class AnswerQuestionTask extends APIPostFormTask {

    public AnswerQuestionTask(ApiCallback<AnswerQuestionBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Each slot is checked for length and for null, so trailing arguments may be left off and
        // any null is skipped rather than sent; for example, passing only article id, market id
        // and activity id sends those three fields.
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
                put("question_id", params[3]);
            }
            if (params.length > 4 && params[4] != null) {
                put("answer", params[4]);
            }
            if (params.length > 5 && params[5] != null) {
                put("sort", params[5]);
            }
            if (params.length > 6 && params[6] != null) {
                put("end_status", params[6]);
            }
            // qy_back_activity_id is the eighth slot, so sending it needs all seven earlier
            // positions filled, using null for unused ones.
            if (params.length > 7 && params[7] != null) {
                put("qy_back_activity_id", params[7]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/live/to_answer";
    }
}
