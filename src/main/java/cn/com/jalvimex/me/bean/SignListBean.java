/*
 * One day of the sign-in week as parsed from the response. Server fields are read-only;
 * continue_sign_flag and divider have setters, so screens can change them locally after parsing.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;

/**
 * One day of the sign-in week: current is non-empty on today; divider is set by SignLine.
 */
public class SignListBean implements Serializable {
    private String current;
    private String date_str;
    /**
     * The score shown for that day, stored as sent.
     */
    private int score;
    private boolean signed;
    private boolean double_flag;
    /**
     * Parsed per day but overwritable through the setter, so a screen can change it without
     * touching the server data.
     */
    private boolean continue_sign_flag;
    /**
     * false by default, so a day has no divider unless one is set.
     */
    private boolean divider;

    public String getCurrent() {
        return current;
    }

    public String getDate_str() {
        return date_str;
    }

    public int getScore() {
        return score;
    }

    public boolean isSigned() {
        return signed;
    }

    public boolean isDouble_flag() {
        return double_flag;
    }

    public boolean isContinue_sign_flag() {
        return continue_sign_flag;
    }

    public void setContinue_sign_flag(boolean continue_sign_flag) {
        this.continue_sign_flag = continue_sign_flag;
    }

    public boolean isDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }
}
