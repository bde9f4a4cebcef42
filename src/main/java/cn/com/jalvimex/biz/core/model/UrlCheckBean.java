package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * Result of the URL check; allow_jump is "true" when the link may be opened.
 */
public class UrlCheckBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String allow_jump;

    public String getAllow_jump() {
        return allow_jump;
    }

    public void setAllow_jump(String allow_jump) {
        this.allow_jump = allow_jump;
    }
}
