/*
 * Account model with an id, phone number, a password-set flag and the bound third-party logins. It
 * has only getters, so nothing in this class sets the fields.
 */
package com.selrovel.passport.Entity;

import java.util.List;

/**
 * Account details from /web/account/detail.
 */
public class AccountInfo {

    private String id;
    private String phone_number;
    private boolean password_set;
    private List<ThirdPartiesBean> third_parties;

    public String getId() {
        return id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public boolean isPassword_set() {
        return password_set;
    }

    public List<ThirdPartiesBean> getThird_parties() {
        return third_parties;
    }

    /**
     * A third-party login bound to the account.
     */
    public static class ThirdPartiesBean {

        /**
         * A raw int; the class gives no names to its values.
         */
        private int auth_type;
        private String auth_uid;

        public int getAuth_type() {
            return auth_type;
        }

        public String getAuth_uid() {
            return auth_uid;
        }
    }
}
