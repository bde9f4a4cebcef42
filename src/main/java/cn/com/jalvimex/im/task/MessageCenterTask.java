/*
 * Loads the message list through a GET with no parameters and returns it to the callback as a
 * MessageResponse.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.im.bean.MessageResponse;

import com.core.network.callback.ApiCallback;

public class MessageCenterTask extends APIGetTask {
    @Override
    public String getApi() {
        return "/api/message/list";
    }

    /**
     * Empty because this message list request adds no query parameters.
     */
    @Override
    public void onSetupParams(Object... objects) {

    }

    public MessageCenterTask(ApiCallback<MessageResponse> callback) {
        super(callback);
    }
}
