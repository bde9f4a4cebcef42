/*
 * Group chat target; the constructor fixes the type to TYPE_GROUP, and covertTIMGroupInfo fills
 * id, name, face URL, role and custom info from an SDK group profile and returns this for
 * chaining.
 */
package cn.com.jalvimex.im.tencent.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A group chat: the chat target plus the group's profile and the user's role in it (0 = not a member).
 */
public class GroupInfo extends ChatInfo {
    private String groupName;
    private String faceUrl;
    private int role;
    private HashMap<String, byte[]> customInfo;

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    public GroupInfo covertTIMGroupInfo(V2TIMGroupInfo info) {
        setId(info.getGroupID());
        setChatName(info.getGroupName());
        // The group name fills both chatName and groupName, so they match right after conversion.
        groupName = info.getGroupName();
        faceUrl = info.getFaceUrl();
        role = info.getRole();
        // A new map is made so later changes to the SDK's map do not show here; the byte arrays
        // inside are shared.
        customInfo = info.getCustomInfo() == null ? null : new HashMap<>(info.getCustomInfo());
        return this;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getRole() {
        return role;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
