// Stand-in over the served com.tencent.imsdk 5.1.62 class of the same name: the same fields and
// members, and Serializable as in later SDKs, so a user profile can travel in an Intent.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMUserInfo implements Serializable {
    private String userID = "";
    private String nickName = "";
    private String faceUrl = "";

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    protected void setUserID(String userID) {
        this.userID = userID;
    }

    protected void setNickName(String nickName) {
        this.nickName = nickName;
    }

    protected void setBaseFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
