/*
 * Holds one page of contacts as user entries, with has_more telling whether another page exists.
 */
package cn.com.jalvimex.me.bean.friends;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人列表请求接口返回数据
 */

public class ContactsListResponse implements Serializable {
    public boolean has_more;
    public List<UserInfoBean> list;
}
