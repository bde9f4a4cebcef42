/*
 * Wraps one list of GroupTypeBean, null until setList is called and returned by getList as the
 * same reference.
 */
package cn.com.jalvimex.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 群类型bean
 */
public class GroupTypeListBean implements Serializable {
    private List<GroupTypeBean> list;

    public List<GroupTypeBean> getList() {
        return list;
    }

    public void setList(List<GroupTypeBean> list) {
        this.list = list;
    }
}
