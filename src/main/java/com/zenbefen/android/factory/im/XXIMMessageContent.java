/*
 * Serializable base for message payloads. It holds the sender's user info and a message type that
 * subclasses set in their constructors.
 */
package com.zenbefen.android.factory.im;

import com.zenbefen.android.factory.bean.XXUserInfo;

import java.io.Serializable;

public class XXIMMessageContent implements Serializable {
    protected XXUserInfo userInfo;
    /**
     * Null on a plain instance, because only subclasses or setType assign it.
     */
    protected XXIMMessageType type;

    public XXUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(XXUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public XXIMMessageType getType() {
        return type;
    }

    public void setType(XXIMMessageType type) {
        this.type = type;
    }
}
