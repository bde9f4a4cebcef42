/*
 * The chat view hands in its ChatInfo and message list, then calls loadMessages. That fetches one
 * history page into the list and registers an SDK listener, which appends new messages for this
 * chat as they arrive. sendTextMessage appends its message only after the SDK confirms the send.
 * The listening flag is the state shared by loadMessages and release, and it allows at most one
 * registration at a time. While no list view is set, every list update does nothing.
 */
package cn.com.jalvimex.im.tencent.tuichat.presenter;

import android.text.TextUtils;

import cn.com.jalvimex.im.tencent.tuichat.bean.ChatInfo;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuichat.ui.view.message.MessageRecyclerView;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;
import cn.com.torvavel.tencent.tuicore.TUILogin;
import cn.com.torvavel.tencent.tuicore.util.ErrorMessageConverter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.selrovel.core.utils.ZBToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One chat's messages: loads the latest page from the IM SDK, shows new ones as they arrive and
 * sends text (with @mentions in groups). The SDK's message calls need an IM login: without one
 * the list stays empty and a send fails with 6014.
 */
public class ChatPresenter {
    /**
     * The number of messages asked for per history request; a chat with 50 messages shows only its
     * newest 20 after loadMessages.
     */
    private static final int PAGE = 20;
    protected ChatInfo chatInfo;
    private MessageRecyclerView messageListView;
    /**
     * True while receiver is registered. loadMessages sets it before adding and release clears it
     * before removing, so repeated calls neither register twice nor remove twice.
     */
    private boolean listening;
    /**
     * Kept as a single instance so that release removes the same object loadMessages added; it
     * drops messages of other chats before appending.
     */
    private final V2TIMAdvancedMsgListener receiver = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (isThisChat(msg)) {
                addMessage(new TUIMessageBean(msg));
            }
        }
    };

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMessageListView(MessageRecyclerView view) {
        messageListView = view;
    }

    /**
     * A group chat matches on the group id alone. A one-to-one chat needs a message with no group
     * id whose user id equals the chat id: in chat "u1", a message from u1 inside a group is
     * rejected because its group id is set.
     */
    boolean isThisChat(V2TIMMessage msg) {
        if (chatInfo == null) {
            return false;
        }
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP) {
            return TextUtils.equals(chatInfo.getId(), msg.getGroupID());
        }
        return TextUtils.isEmpty(msg.getGroupID()) && TextUtils.equals(chatInfo.getId(), msg.getUserID());
    }

    public void loadMessages() {
        // Without a login it returns with no request and no listener, so the call made after login
        // is the one that fills the list.
        if (TUILogin.getLoginUser() == null) {
            return;
        }
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage m : list) {
                    beans.add(new TUIMessageBean(m));
                }
                // The SDK gives newest first; the list shows oldest at the top.
                Collections.reverse(beans);
                if (messageListView != null) {
                    messageListView.setMessages(beans);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (messageListView != null) {
                    ZBToast.showShortText(messageListView.getContext(), ErrorMessageConverter.convertIMError(code, desc));
                }
            }
        };
        // Both calls pass null as the last message, so the page starts from the newest message of
        // the group or the one-to-one chat.
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, callback);
        }
        // The listener is added after the history request is issued. A second loadMessages call
        // only reloads the page and does not add the listener again.
        if (!listening) {
            listening = true;
            V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
        }
    }

    public void release() {
        if (!listening) {
            return;
        }
        listening = false;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
    }

    void addMessage(TUIMessageBean bean) {
        if (messageListView != null) {
            messageListView.addMessage(bean);
        }
    }

    /** Sends text; in a group, the mentioned user ids make it an @ message. */
    public void sendTextMessage(String text, List<String> atUserIds, IUIKitCallback<TUIMessageBean> callback) {
        // Without a login this fails through the callback before any message is created.
        if (TUILogin.getLoginUser() == null) {
            if (callback != null) {
                callback.onError("ChatPresenter", 6014, "未登录");
            }
            return;
        }
        boolean group = chatInfo.getType() == ChatInfo.TYPE_GROUP;
        // Only a group send with at least one id becomes an @ message; a one-to-one chat sends
        // plain text even if ids are passed.
        V2TIMMessage message = group && atUserIds != null && !atUserIds.isEmpty()
                ? V2TIMManager.getMessageManager().createTextAtMessage(text, atUserIds)
                : V2TIMManager.getMessageManager().createTextMessage(text);
        // Only one of receiver and group id is set: the chat id goes in the receiver slot for
        // one-to-one chats and in the group slot for groups.
        V2TIMManager.getMessageManager().sendMessage(message, group ? null : chatInfo.getId(), group ? chatInfo.getId() : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        TUIMessageBean bean = new TUIMessageBean(sent);
                        // The sent message is appended only here, after the SDK confirms it, so a
                        // failed send never appears in the list.
                        addMessage(bean);
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError("ChatPresenter", code, desc);
                        }
                    }
                });
    }
}
