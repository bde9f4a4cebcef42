package cn.com.jalvimex.me.bean.friends;

import java.io.Serializable;
import java.util.List;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

/**
 * Recommended users: from one's contacts and the popular ones (/api/ugc_recommend/list).
 */
public class FindFriendsResponse implements Serializable {
    public boolean has_more;
    public List<UserInfoBean> contacts_recommend;
    public List<UserInfoBean> hot_recommend;
}
