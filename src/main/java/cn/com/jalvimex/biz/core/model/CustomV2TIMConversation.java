/*
 * Copies the display fields of an imported V2TIMConversation into a plain object the app can
 * change, plus an isShow flag that starts true. covertToCustomV2TIMConversation fills this
 * instance and returns it, so the call can be chained right after construction. The setters then
 * let callers override any copied value.
 */
package cn.com.jalvimex.biz.core.model;

import com.tencent.imsdk.v2.V2TIMConversation;

public class CustomV2TIMConversation{
    private int type;
    private String userID;
    private String groupID;
    private String showName;
    private String faceUrl;
    private boolean isShow = true;

    /**
     * Overwrites all five copied fields on every call but leaves isShow as it is. A null argument
     * throws NullPointerException at the first getter call.
     */
    public CustomV2TIMConversation covertToCustomV2TIMConversation(V2TIMConversation v2TIMConversation){
        type = v2TIMConversation.getType();
        userID = v2TIMConversation.getUserID();
        groupID = v2TIMConversation.getGroupID();
        showName = v2TIMConversation.getShowName();
        faceUrl = v2TIMConversation.getFaceUrl();
        return this;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
