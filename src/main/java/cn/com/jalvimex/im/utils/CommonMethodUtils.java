/*
 * Static IM helpers. getDisplayName picks what to show for a user, onGroupCreateDone broadcasts a
 * kit event, and sendMessage turns a share card into a custom message. sendMessage serializes the
 * bean to JSON, uses the card title as the description and extension, sends to a user or a group,
 * and reports through the callback with the sent message wrapped in a TUIMessageBean.
 */
package cn.com.jalvimex.im.utils;

import android.text.TextUtils;

import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.reply.ShareTextImageWithDescMessageBean;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.torvavel.tencent.tuicore.TUICore;

import com.selrovel.core.utils.JsonUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

/**
 * Shared IM helpers: names, share cards and the group-created signal.
 */
public class CommonMethodUtils {
    public static String getDisplayName(String nickName, String userId) {
        // TextUtils.isEmpty treats null and "" alike: ("", "u1") gives "u1", ("Ann", "u1") gives
        // "Ann".
        return TextUtils.isEmpty(nickName) ? userId : nickName;
    }

    /** Tells the kit's listeners that a group was created (applied for). */
    public static void onGroupCreateDone() {
        // No parameter map is passed, so listeners get only the key and subkey.
        TUICore.notifyEvent("eventGroup", "eventSubKeyGroupCreated", null);
    }

    /** Sends the card as a custom message to the user, or to the group when isGroup. */
    public static void sendMessage(ShareTextImageWithDescMessageBean bean, boolean isGroup, String targetId,
                                   IUIKitCallback<TUIMessageBean> callback) {
        // The whole bean becomes the message payload as a JSON string.
        String data = JsonUtils.toJson(bean);
        // A null title becomes "", so the getBytes call on the next line cannot hit a null.
        String title = bean.getTitle() == null ? "" : bean.getTitle();
        // The title serves as both the description and the extension bytes; getBytes uses the
        // platform default charset.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), title, title.getBytes());
        // Exactly one target is set: with isGroup the id goes in the group slot and the receiver
        // is null, otherwise the reverse. Default priority, not online-only, and no offline push
        // info.
        V2TIMManager.getMessageManager().sendMessage(message, isGroup ? null : targetId, isGroup ? targetId : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        // callback is called with no null check here, so it must be non-null.
                        callback.onSuccess(new TUIMessageBean(sent));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError("CommonMethodUtils", code, desc);
                    }
                });
    }
}
