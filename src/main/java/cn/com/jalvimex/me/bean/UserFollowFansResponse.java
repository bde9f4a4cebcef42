/*
 * Holds one page of a follow or fans list for an account: user entries, followed topics and a flag
 * for further pages.
 */
package cn.com.jalvimex.me.bean;

import cn.com.jalvimex.biz.core.model.FollowedTopicBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class UserFollowFansResponse implements Serializable {
    public String account_id;
    public String nick_name;
    public boolean has_more;
    public List<UserInfoBean> elements;
    public List<FollowedTopicBean> topic_label_favorite_list;
}
