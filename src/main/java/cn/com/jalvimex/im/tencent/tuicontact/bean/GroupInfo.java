/*
 * Copies a group's id, name and avatar URL out of an IM SDK group profile once, at construction,
 * into final fields, so the object never changes afterwards.
 */
package cn.com.jalvimex.im.tencent.tuicontact.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfo;

/**
 * A group as the contact lists show it.
 */
public class GroupInfo {
    private final String id;
    private final String groupName;
    private final String faceUrl;

    /**
     * info must be non-null; each value is read here and only here.
     */
    public GroupInfo(V2TIMGroupInfo info) {
        id = info.getGroupID();
        groupName = info.getGroupName();
        faceUrl = info.getFaceUrl();
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
