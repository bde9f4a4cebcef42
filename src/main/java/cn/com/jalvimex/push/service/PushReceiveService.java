/*
 * Receives callbacks from the Getui push SDK, stores the device client id for the user and turns
 * transmitted messages into notifications. Each message is acknowledged with feedback code 60001
 * first. Its payload is then decoded as JSON into a PushBody and handed, with its task and message
 * ids, to NotificationHelper. The remaining callbacks are left empty.
 */
package cn.com.jalvimex.push.service;

import android.content.Context;

import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.push.bean.PushBody;
import cn.com.jalvimex.push.utils.NotificationHelper;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.selrovel.core.utils.JsonUtils;

public class PushReceiveService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        //设备CID 绑定用户
        UserBiz.get().setClientId(s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        if (msg == null) {
            return;
        }
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        // Feedback is sent before parsing, so it goes out even when the payload is null or is not
        // valid JSON.
        PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60001);
        if (payload != null) {
            // Bytes are decoded with the platform default charset.
            String data = new String(payload);
            try {
                // A parse or display error is caught and printed, so a malformed payload is
                // dropped instead of propagating out of the callback.
                PushBody body = JsonUtils.objectFromJson(data, PushBody.class);
                if (body != null) {
                    // The service itself is passed as the context, not the context argument.
                    NotificationHelper.getInstance().showPush(this, body, taskId, messageId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
