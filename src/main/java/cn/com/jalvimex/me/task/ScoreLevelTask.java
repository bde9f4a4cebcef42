/*
 * Declares a GET request to the SCORE_LEVEL endpoint that sends no parameters, with its result
 * typed for the callback as ScoreLevelResponse.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.score.ScoreLevelResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET the score levels and one's current level.
 */
public class ScoreLevelTask extends APIGetTask {

    public ScoreLevelTask(ApiCallback<ScoreLevelResponse> callback) {
        super(callback);
    }

    /**
     * Left empty, so the request never carries parameters regardless of the arguments passed.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.SCORE_LEVEL;
    }
}
