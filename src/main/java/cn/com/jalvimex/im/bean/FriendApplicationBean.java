/*
 * Wraps an IM SDK friend request in a Serializable bean.
 */
package cn.com.jalvimex.im.bean;

import com.tencent.imsdk.v2.V2TIMFriendApplication;

import java.io.Serializable;

/**
 * A friend request as the IM SDK gives it.
 */
public class FriendApplicationBean implements Serializable {
    /**
     * transient: the request is not written when the bean is serialized, so a deserialized copy
     * returns null here.
     */
    private transient V2TIMFriendApplication friendApplication;

    public V2TIMFriendApplication getFriendApplication() {
        return friendApplication;
    }

    public void setFriendApplication(V2TIMFriendApplication friendApplication) {
        this.friendApplication = friendApplication;
    }
}
