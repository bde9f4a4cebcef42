package cn.com.jalvimex.biz.core.model.user;

import java.io.Serializable;

/**
 * Result of follow/unfollow: the follow status after the change.
 */
public class UserFollowResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    public int follow_status;

    public int getFollow_status() {
        return follow_status;
    }
}
