package cn.com.jalvimex.biz.core.model;

/**
 * An IM group as the share sheet lists it; filled from V2TIMGroupInfo by JSON copy. shared marks a group already sent to.
 */
public class CustomV2TIMGroupInfo {
    private String groupID;
    private String groupName;
    private String faceUrl;
    private String groupType;
    private boolean shared;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }
}
