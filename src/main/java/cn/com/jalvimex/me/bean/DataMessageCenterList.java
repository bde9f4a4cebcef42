/*
 * One page of pushed messages from the list request, with a flag telling whether another page
 * follows.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of pushed messages (/api/push_notify/list).
 */
public class DataMessageCenterList implements Serializable {
    private List<PushMessageBean> push_message_list;
    /**
     * false ends paging; true means there is another page to ask for.
     */
    private boolean has_more;

    public List<PushMessageBean> getPush_message_list() {
        return push_message_list;
    }

    public boolean isHas_more() {
        return has_more;
    }
}
