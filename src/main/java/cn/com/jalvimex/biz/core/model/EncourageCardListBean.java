/*
 * Holds a list of EncourageCardBean items and a has_more flag. The flag is stored as given, not
 * derived from the list size, and getList returns the stored list, or null if unset.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class EncourageCardListBean implements Serializable {
    private List<EncourageCardBean> list;
    private boolean has_more;

    public List<EncourageCardBean> getList() {
        return list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setList(List<EncourageCardBean> list) {
        this.list = list;
    }
}
