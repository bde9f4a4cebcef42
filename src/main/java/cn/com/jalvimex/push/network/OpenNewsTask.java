/*
 * Form-posts a single id field to the open_news push endpoint and reports the result to the given
 * callback, which carries no body.
 */
package cn.com.jalvimex.push.network;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class OpenNewsTask extends APIPostFormTask {

    public OpenNewsTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Callers must pass the id as the first parameter; calling with no parameters throws.
        put("id",params[0]);
    }

    @Override
    public String getApi() {
        return "/api/push_notify/open_news";
    }

}
