package cn.com.jalvimex.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /api/social_group/query_off_list: ids of the groups that are switched off.
 */
public class QueryOffListBean implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
