/*
 * Holds one page of friend search results as user entries, with a flag for further pages.
 */
package cn.com.jalvimex.me.bean.friends;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 查找好友返回数据
 */

public class SearchFriendsResponse implements Serializable {

    public boolean has_more;
    public List<UserInfoBean> list;
}
