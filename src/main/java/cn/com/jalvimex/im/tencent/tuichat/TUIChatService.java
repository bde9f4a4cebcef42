/*
 * Lazily created singleton that, on first getInstance, registers itself with TUICore and attaches
 * a message listener and a group listener to the IM SDK. New messages that carry a group id,
 * member entries and REST custom data are fanned out to every registered GroupChatEventListener in
 * registration order. onCall answers TUICore calls and, for a processed join request, tells
 * GroupNotifyManager the unread state changed.
 */
package cn.com.jalvimex.im.tencent.tuichat;

import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuichat.interfaces.GroupChatEventListener;
import cn.com.jalvimex.im.utils.GroupNotifyManager;
import cn.com.torvavel.tencent.tuicore.TUICore;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat service: registered with TUICore as "TUIChatService", it listens to the IM SDK and
 * hands group messages, member changes and custom group notices to its group listeners.
 */
public class TUIChatService implements ITUIChatService {
    private static TUIChatService instance;
    /**
     * Copy-on-write lets listeners add or remove themselves during a dispatch loop without a
     * ConcurrentModificationException; each loop walks a snapshot.
     */
    private final List<GroupChatEventListener> groupListeners = new CopyOnWriteArrayList<>();

    /**
     * synchronized makes the null check and init happen once even with concurrent first calls, so
     * the SDK listeners are not added twice.
     */
    public static synchronized TUIChatService getInstance() {
        if (instance == null) {
            instance = new TUIChatService();
            instance.init();
        }
        return instance;
    }

    private void init() {
        TUICore.registerService("TUIChatService", this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Messages without a group id, such as one-to-one chats, are not passed on.
                if (msg.getGroupID() == null || msg.getGroupID().isEmpty()) {
                    return;
                }
                TUIMessageBean bean = new TUIMessageBean(msg);
                for (GroupChatEventListener l : groupListeners) {
                    l.onGroupMessage(bean);
                }
            }
        });
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupId, List<V2TIMGroupMemberInfo> memberList) {
                for (GroupChatEventListener l : groupListeners) {
                    l.onGroupMembersChanged(groupId, memberList);
                }
            }

            @Override
            public void onReceiveRESTCustomData(String groupId, byte[] customData) {
                // Bytes are decoded with the platform default charset; null data becomes an empty
                // notice rather than being skipped.
                String notice = customData == null ? "" : new String(customData);
                for (GroupChatEventListener l : groupListeners) {
                    l.onGroupNotice(groupId, notice);
                }
            }
        });
    }

    public void addGroupChatEventListener(GroupChatEventListener listener) {
        // The contains check keeps a listener from being registered twice and so from getting each
        // event twice.
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupChatEventListener(GroupChatEventListener listener) {
        groupListeners.remove(listener);
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> params) {
    }

    /** "groupApplicationProcessed": a join request was answered, so the unread count changed. */
    @Override
    public Object onCall(String method, Map<String, Object> params) {
        if ("groupApplicationProcessed".equals(method)) {
            GroupNotifyManager.notifyUnreadChanged();
        }
        // Returns null for every method, including the handled one.
        return null;
    }
}
