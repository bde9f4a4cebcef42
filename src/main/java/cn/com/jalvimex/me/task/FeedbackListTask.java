/*
 * Declares a GET request to the FEEDBACK_HELP_LIST endpoint that takes no parameters, with its
 * result typed for the callback as FeedbackListResponse.
 */
package cn.com.jalvimex.me.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.bean.feedback.FeedbackListResponse;

import com.core.network.callback.ApiCallback;

/**
 * GET the self-service questions and one's feedback answers.
 */
public class FeedbackListTask extends APIGetTask {

    public FeedbackListTask(ApiCallback<FeedbackListResponse> callback) {
        super(callback);
    }

    /**
     * Nothing is put here, so every call sends the same request regardless of the arguments.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.FEEDBACK_HELP_LIST;
    }
}
