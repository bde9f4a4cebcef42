package cn.com.jalvimex.im.interfaces;

import cn.com.jalvimex.im.bean.ContactItemBean;

/**
 * 好友信息界面布局接口
 */
public interface IFriendProfileLayout {

    /**
     * 展示联系人信息
     */
    void showProfile(ContactItemBean bean);

}
