/*
 * Serializable holder of one list of untyped entries, read and replaced whole; it stays null until
 * setList is called.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /api/social_group/group_infomation.
 */
public class GroupNoticeBean implements Serializable {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
