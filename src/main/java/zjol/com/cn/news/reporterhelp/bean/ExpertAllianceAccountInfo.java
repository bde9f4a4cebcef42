/*
 * Holds one UserInfoBean under the account_info property as a serializable wrapper.
 */
package zjol.com.cn.news.reporterhelp.bean;

import cn.com.jalvimex.biz.core.model.UserInfoBean;

import java.io.Serializable;

public class ExpertAllianceAccountInfo implements Serializable {
    private static final long serialVersionUID = 6861095789733342265L;
    /**
     * Null until set; serializing a non-null value requires UserInfoBean itself to be
     * serializable.
     */
    private UserInfoBean account_info;

    public UserInfoBean getAccount_info() {
        return account_info;
    }

    public void setAccount_info(UserInfoBean account_info) {
        this.account_info = account_info;
    }
}
