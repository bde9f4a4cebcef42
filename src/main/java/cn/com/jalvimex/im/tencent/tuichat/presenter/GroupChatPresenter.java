/*
 * Reuses ChatPresenter for the group's messages and adds a one-off profile lookup. setGroupInfo
 * stores the group as the chat that the inherited methods work on. loadGroupInfo changes no state
 * and only reports its result through the callback.
 */
package cn.com.jalvimex.im.tencent.tuichat.presenter;

import cn.com.jalvimex.im.tencent.tuichat.bean.GroupInfo;
import cn.com.jalvimex.im.tencent.tuicore.component.interfaces.IUIKitCallback;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * A group chat: the chat of the group, and the group's profile from the IM SDK.
 */
public class GroupChatPresenter extends ChatPresenter {
    public void setGroupInfo(GroupInfo groupInfo) {
        setChatInfo(groupInfo);
    }

    /** An unknown group (or a failed lookup) ends in onError. */
    public void loadGroupInfo(String groupId, IUIKitCallback<GroupInfo> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                // A null or empty result list gives code -1. Otherwise a nonzero result code on
                // the first entry is passed on, so code 5 becomes onError("GroupChatPresenter", 5,
                // "group not found").
                if (results == null || results.isEmpty() || results.get(0).getResultCode() != 0) {
                    int code = results == null || results.isEmpty() ? -1 : results.get(0).getResultCode();
                    callback.onError("GroupChatPresenter", code, "group not found");
                    return;
                }
                // Only the first result is read, since exactly one id was asked for.
                callback.onSuccess(new GroupInfo().covertTIMGroupInfo(results.get(0).getGroupInfo()));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("GroupChatPresenter", code, desc);
            }
        });
    }
}
