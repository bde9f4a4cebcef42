package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.List;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

/**
 * New fans, for the fans notification list.
 */
public class FansNotifyResponse implements Serializable {
    private List<UserInfoBean> elements;

    public List<UserInfoBean> getElements() {
        return elements;
    }
}
