/*
 * Groups an AccountManagementBean with a payment-account string. The nested class carries a
 * country code, a phone number and three boolean flags as public fields. No serialVersionUID is
 * declared, so Java computes one from the class shape, and any change to the class alters it.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

public class AccountDataResponse implements Serializable {
    private AccountManagementBean account_management;
    private String alipay_no;

    public AccountManagementBean getAccount_management() {
        return account_management;
    }

    public String getAlipay_no() {
        return alipay_no;
    }

    public void setAccount_management(AccountManagementBean account_management) {
        this.account_management = account_management;
    }

    public void setAlipay_no(String alipay_no) {
        this.alipay_no = alipay_no;
    }

    /**
     * A static nested class, so it holds no reference to an outer instance and can be serialized
     * on its own. Its fields are public and have no accessors.
     */
    public static class AccountManagementBean implements Serializable {
        public String country_code;
        public String phone_number;
        public boolean qq;
        public boolean wei_bo;
        public boolean wei_xin;
    }
}
