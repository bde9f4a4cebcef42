/*
 * Serializable pairing of an account id with an int type code.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * One entry of the account_ids_json list that BatchFollowTask sends.
 */
public class BatchFollowBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String accountId;
    /**
     * Defaults to 0 when never set, so a caller must set it explicitly if 0 is not the intended
     * type.
     */
    private int type;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
