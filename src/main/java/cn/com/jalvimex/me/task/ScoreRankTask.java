package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.score.ScoreRankResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET a score ranking (board type, 0 total or 1 weekly, paging start).
 */
public class ScoreRankTask extends APIGetTask {

    public ScoreRankTask(ApiCallback<ScoreRankResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("rank_type", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("rank_scope", params[1]);
        }
        if (params.length > 2 && params[2] != null) {
            put("start", params[2]);
        }
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.SCORE_RANK;
    }
}
