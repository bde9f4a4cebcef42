package cn.com.jalvimex.im.tencent.tuichat.interfaces;

import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.List;

/**
 * Group events that TUIChatService hands on: members joining, new group messages and the
 * server's custom group notices.
 */
public abstract class GroupChatEventListener {
    public void onGroupMembersChanged(String groupId, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onGroupMessage(TUIMessageBean messageBean) {
    }

    public void onGroupNotice(String groupId, String customMessage) {
    }
}
