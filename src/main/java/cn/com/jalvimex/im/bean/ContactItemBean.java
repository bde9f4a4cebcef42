/*
 * A serializable holder of a contact's id, nickname, avatar URL, remark, signature and blacklist
 * flag, read and written through plain getters and setters.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;

/**
 * One contact as the profile page shows it.
 */
public class ContactItemBean implements Serializable {
    private String id;
    private String nickName;
    private String avatarUrl;
    private String remark;
    private String signature;
    /**
     * false until setBlackList is called with Boolean.TRUE.
     */
    private boolean blackList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isBlackList() {
        return blackList;
    }

    public void setBlackList(Boolean blackList) {
        // The setter takes a boxed value: null and false both store false, and only true stores
        // true.
        this.blackList = blackList != null && blackList;
    }
}
