/*
 * The response of the daily sign-in query: the user's total score and the week's sign-in state,
 * read-only once parsed.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;

/**
 * The daily sign-in state (/api/account_sign/query).
 */
public class AccountSignResponse implements Serializable {
    private int total_score;
    private AccountSignBean account_sign;

    public int getTotal_score() {
        return total_score;
    }

    public AccountSignBean getAccount_sign() {
        return account_sign;
    }
}
