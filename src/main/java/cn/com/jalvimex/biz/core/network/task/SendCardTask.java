package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

/**
 * POST: give a campaign card to a friend (card id, friend's account id).
 */
public class SendCardTask extends APIPostFormTask {

    public SendCardTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Positional and optional: a missing or null argument leaves its key out.
        if (params.length > 0 && params[0] != null) {
            put("card_id", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("account_id", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/nhActivity/sendCard";
    }
}
