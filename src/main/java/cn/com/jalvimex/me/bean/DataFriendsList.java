/*
 * Holds one page of a friends list: the owning account, its nickname, the user entries and a flag
 * for more pages.
 */
package cn.com.jalvimex.me.bean;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述 "我的" 的 数据 好友列表
 */
public class DataFriendsList implements Serializable {

    public String account_id;
    public String nick_name;
    public boolean has_more;
    public List<UserInfoBean> elements;

}
