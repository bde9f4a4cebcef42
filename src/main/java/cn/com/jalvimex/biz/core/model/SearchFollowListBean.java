/*
 * Serializable holder for a has_more flag, a nickname, an account id and a list of UserInfoBean
 * elements. Each field stays at its Java default (false or null) until its setter runs, and the
 * setters store the given references as is.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class SearchFollowListBean implements Serializable {
    /**
     * Fixed serial version, so serialized instances keep deserializing across compatible class
     * changes.
     */
    private static final long serialVersionUID = 5354996766140139776L;

    private boolean has_more;
    private String nick_name;
    private String account_id;
    /**
     * Null until set; the getter returns the same list reference the setter received.
     */
    private List<UserInfoBean> elements;

    public String getAccount_id() {
        return account_id;
    }

    public List<UserInfoBean> getElements() {
        return elements;
    }

    public String getNick_name() {
        return nick_name;
    }

    public boolean isHas_more() {
        return has_more;
    }


    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setElements(List<UserInfoBean> elements) {
        this.elements = elements;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
